/*
 * Accepts ad data only when its server data is neither null nor blank.
 */
package p.haeg.w

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

object ServerDataNotBlankCheck : (AdData) -> Boolean {
    override fun invoke(adData: AdData): Boolean {
        return !adData.serverData.isNullOrBlank()
    }
}
