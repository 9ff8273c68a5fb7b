/*
 * Tests how UANFailureReason turns into text and back. It covers lower-case names from toString
 * and descriptions filled from arguments, with placeholders for missing ones. It also covers
 * case-insensitive parsing that returns null for unknown text, and results that do not depend on
 * the default locale.
 */
package com.mibefen.sdk.engine.features.uan

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UANFailureReasonTest {
    @Test
    fun describesAndParsesReasons() {
        assertEquals("unsupported_adformat", UANFailureReason.UNSUPPORTED_ADFORMAT.toString())
        // Arguments fill the description in order: the network, its version, then the supported
        // range.
        assertEquals(
            "Version mismatch, Vungle has version 6.1, MibeFen supports versions 7.0-7.4",
            UANFailureReason.VERSION_MISMATCH.getDescription("Vungle", "6.1", "7.0-7.4"),
        )
        assertEquals(UANFailureReason.MISSING_CONFIG, UANFailureReason.fromString("missing_config"))
    }

    @Test
    fun missingArgumentsBecomePlaceholders() {
        assertEquals(
            "Version mismatch, Vungle has version [Unknown version], MibeFen supports versions [Unknown support scope]",
            UANFailureReason.VERSION_MISMATCH.getDescription("Vungle"),
        )
        // With no arguments, the ad format slot also gets its placeholder.
        assertEquals("Ad format [Unknown ad format] is not supported", UANFailureReason.UNSUPPORTED_ADFORMAT.getDescription())
    }

    @Test
    fun fromStringIgnoresCaseAndRejectsUnknownText() {
        assertEquals(UANFailureReason.INTEGRATION_ERROR, UANFailureReason.fromString("INTEGRATION_ERROR"))
        assertNull(UANFailureReason.fromString("no_such_reason"))
    }

    @Test
    fun toStringIgnoresTurkishLocale() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        try {
            assertEquals("integration_error", UANFailureReason.INTEGRATION_ERROR.toString())
            assertEquals(UANFailureReason.INTERNAL_ERROR, UANFailureReason.fromString("INTERNAL_ERROR"))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
