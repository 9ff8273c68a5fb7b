/*
 * Reports a throwable by logging it through the SDK's Logger.
 */
package p.haeg.w

internal object ErrorReporter {
    fun report(throwable: Throwable) {
        Logger.log(throwable)
    }
}
