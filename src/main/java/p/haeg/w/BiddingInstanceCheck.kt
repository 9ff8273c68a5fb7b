/*
 * Tests the source's instance name for "bidding", ignoring case; null if unresolved.
 */
package p.haeg.w

class BiddingInstanceCheck(private val source: Any) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return AdInfoProvider.getLevelPlayAdInfo(source)?.getInstanceName()?.contains("bidding", ignoreCase = true)
    }
}
