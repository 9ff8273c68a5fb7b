/*
 * Holds a handed-in settings source object for other readers, and finds a LevelPlayAdInfo in a
 * given source.
 */
package p.haeg.w

import com.unity3d.mediation.LevelPlayAdInfo

object AdInfoProvider {
    @Volatile
    private var networkSettingsSource: Any? = null

    /**
     * Hands in the object that holds ironSource's NetworkSettings.
     */
    fun setNetworkSettingsSource(source: Any?) {
        networkSettingsSource = source
    }

    fun getNetworkSettingsSource(): Any? = networkSettingsSource

    /**
     * Depth 1 means the source itself or one of its direct fields.
     */
    fun getLevelPlayAdInfo(source: Any?): LevelPlayAdInfo? =
        NetworkSettingsReader.findByType(LevelPlayAdInfo::class.java, source, 1)
}
