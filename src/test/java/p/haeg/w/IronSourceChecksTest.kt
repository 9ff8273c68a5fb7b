/*
 * Tests reading the app key out of handed-in NetworkSettings, telling bidding instances apart by
 * their LevelPlayAdInfo impression data, and checking AdData server data for non-blank content.
 * Each input is wrapped in Holder, so the readers must find the model inside a field rather than
 * receive it directly.
 */
package p.haeg.w

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.unity3d.mediation.LevelPlayAdInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What an integration hands in: an object that holds the SDK's model. */
private class Holder(val held: Any)

@RunWith(RobolectricTestRunner::class)
class IronSourceChecksTest {
    private fun handInAppKey(key: String) {
        val settings = NetworkSettings("IronSource")
        // The key sits at controllerConfig.applicationKey in the application settings.
        settings.setApplicationSettings(JSONObject().put("controllerConfig", JSONObject().put("applicationKey", key)))
        AdInfoProvider.setNetworkSettingsSource(Holder(settings))
    }

    /**
     * Only the instance name in the impression data matters to the bidding check; the other
     * arguments are fixed or null.
     */
    private fun adInfoSource(instanceName: String) = Holder(
        LevelPlayAdInfo(
            "adId", "unitId", "REWARDED",
            ImpressionData(JSONObject().put(ImpressionData.IMPRESSION_DATA_KEY_INSTANCE_NAME, instanceName)),
            null, null, null,
        ),
    )

    @Test
    fun readsTheApplicationKey() {
        handInAppKey("1a2b3c4d")
        assertEquals("1a2b3c4d", IronSourceAppKeyReader())
    }

    @Test
    fun applicationKeyIsTrimmedAndBlankOrMissingGivesNull() {
        handInAppKey("  1a2b3c4d ")
        assertEquals("1a2b3c4d", IronSourceAppKeyReader())
        handInAppKey("   ")
        // A blank key gives null, not an empty string.
        assertNull(IronSourceAppKeyReader())
        AdInfoProvider.setNetworkSettingsSource(null)
        assertNull(IronSourceAppKeyReader())
    }

    @Test
    fun tellsABiddingInstance() {
        assertEquals(true, BiddingInstanceCheck(adInfoSource("ironSource_bidding"))())
    }

    @Test
    fun biddingMatchIgnoresCaseAndNeedsAdInfo() {
        // Matching ignores case, so an upper-case BIDDING also counts, while a name without it
        // does not.
        assertEquals(true, BiddingInstanceCheck(adInfoSource("Network BIDDING"))())
        assertEquals(false, BiddingInstanceCheck(adInfoSource("Default"))())
        // A holder with no LevelPlayAdInfo yields null rather than false.
        assertNull(BiddingInstanceCheck(Holder("no ad info"))())
    }

    @Test
    fun checksServerData() {
        assertTrue(ServerDataNotBlankCheck(AdData("bid-payload", emptyMap(), emptyMap())))
    }

    @Test
    fun nullEmptyOrBlankServerDataFails() {
        // Null, empty and whitespace-only server data all fail the check.
        for (serverData in listOf(null, "", " \t\n")) {
            assertFalse(ServerDataNotBlankCheck(AdData(serverData, emptyMap(), emptyMap())))
        }
    }
}
