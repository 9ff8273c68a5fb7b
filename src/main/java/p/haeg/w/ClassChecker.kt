/*
 * Tells whether a class of the given name can be loaded.
 */
package p.haeg.w

object ClassChecker {
    fun isClassAvailable(name: String): Boolean = runCatching { Class.forName(name) }.isSuccess
}
