package p.haeg.w

import org.json.JSONObject

object JsonFieldExtractor {
    /**
     * The JSONObject stored under the first of [keys] found in a JSONObject field of [source],
     * searching fields of fields while [depth] is below [maxDepth]; null when none.
     */
    fun extract(source: Any?, maxDepth: Int, keys: Array<String>, depth: Int): JSONObject? {
        if (source == null || depth >= maxDepth) return null
        return NetworkSettingsReader.fieldValues(source).firstNotNullOfOrNull { value ->
            if (value is JSONObject) {
                keys.firstNotNullOfOrNull { value.optJSONObject(it) }
            } else {
                extract(value, maxDepth, keys, depth + 1)
            }
        }
    }
}
