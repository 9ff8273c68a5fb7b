package p.haeg.w

/**
 * The function that [block] makes, or null when making it throws.
 */
internal inline fun <T> rawFunctionToLambda(block: () -> T): T? = runCatching(block).getOrNull()
