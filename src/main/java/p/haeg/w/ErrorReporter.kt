package p.haeg.w

internal object ErrorReporter {
    fun report(throwable: Throwable) {
        Logger2.log(throwable)
    }
}
