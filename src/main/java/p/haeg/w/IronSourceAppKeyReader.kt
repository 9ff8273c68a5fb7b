/*
 * Reads the application key from the controllerConfig JSON of a NetworkSettings found in the
 * settings source. It returns null when the class is unavailable or the key is blank. Otherwise it
 * hands the key, possibly null, to the formatter.
 */
package p.haeg.w

import com.ironsource.mediationsdk.model.NetworkSettings
import org.json.JSONObject

object IronSourceAppKeyReader : () -> String? {

    override fun invoke(): String? {
        val className = "com.ironsource.mediationsdk.model.NetworkSettings"
        if(!ClassChecker.isClassAvailable(className)) return null
        val networkSettings: NetworkSettings? =
            NetworkSettingsReader.findByType(NetworkSettings::class.java, AdInfoProvider.getNetworkSettingsSource(), 1)
        val controllerConfig: JSONObject? = if (networkSettings != null) {
            JsonFieldExtractor.extract(networkSettings, 1, arrayOf("controllerConfig"), 0)
        } else {
            null
        }
        // The cast throws unless the stored value is a String or null.
        val applicationKey = controllerConfig?.let { JsonValueReader.getValue(it, "applicationKey") } as String?
        // Only a blank key is rejected; a missing key is still passed to the formatter
        if (applicationKey != null && applicationKey.isBlank()) return null
        return AppKeyFormatter.format(applicationKey)
    }
}
