package p.haeg.w

import org.json.JSONObject

object JsonValueReader {
    /**
     * The value under [key]; null when it is missing or JSON null.
     */
    fun getValue(json: JSONObject, key: String): Any? = if (json.isNull(key)) null else json.get(key)
}
