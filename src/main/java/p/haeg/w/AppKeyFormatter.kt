/*
 * Trims whitespace from a key; a blank key becomes empty, not null.
 */
package p.haeg.w

object AppKeyFormatter {
    fun format(key: String?): String? = key?.trim()
}
