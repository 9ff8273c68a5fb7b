/*
 * Maps each way a UAN feature can fail to a readable message: toString gives the lowercase
 * constant name, fromString matches that name back without regard to case, and getDescription
 * fills positional arguments into a template for each reason, using a bracketed placeholder for
 * any argument that is missing.
 */
package com.mibefen.sdk.engine.features.uan

import androidx.annotation.Keep
import java.util.Locale

@Keep
internal enum class UANFailureReason {
    VERSION_MISMATCH,
    UNSUPPORTED_ADAPTER,
    MISSING_CONFIG,
    PUBLISHER_ADNETWORK_IGNORE,
    INTERNAL_ERROR,
    INTEGRATION_ERROR,
    UNSUPPORTED_ADNETWORK,
    UNSUPPORTED_ADFORMAT;
    /**
     * Locale.ROOT keeps the result the same on every device language, e.g. VERSION_MISMATCH
     * becomes "version_mismatch".
     */
    override fun toString(): String = super.toString().lowercase(Locale.ROOT)
    fun getDescription(vararg arguments: String) : String {
        return when (this) {
            // Arguments are read in order as network, its version and supported range; with only
            // one argument, the version and range use placeholders.
            VERSION_MISMATCH -> "Version mismatch, ${arguments.getOrNull(0) ?: "[Unknown ad network]"} has version ${arguments.getOrNull(1) ?: "[Unknown version]"}, MibeFen supports versions ${arguments.getOrNull(2) ?: "[Unknown support scope]"}"
            UNSUPPORTED_ADAPTER -> "Unsupported adapter: ${arguments.firstOrNull() ?: "[Unknown adapter]"}"
            MISSING_CONFIG -> "Failed to load the config"
            PUBLISHER_ADNETWORK_IGNORE -> "${arguments.firstOrNull() ?: "[Unknown ad network]"} is not added to monitored ad networks"
            INTEGRATION_ERROR -> "MibeFen SDK is not initialized"
            UNSUPPORTED_ADNETWORK -> "${arguments.firstOrNull() ?: "[Unknown ad network]"} is not implemented yet"
            UNSUPPORTED_ADFORMAT -> "Ad format ${arguments.firstOrNull() ?: "[Unknown ad format]"} is not supported"
            INTERNAL_ERROR -> "Internal error"
        }
    }
    companion object {
        fun fromString(value: String): UANFailureReason? {
            // Returns null when nothing matches; "Internal_Error" matches INTERNAL_ERROR.
            return values().firstOrNull { it.toString().lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
        }
    }
}
