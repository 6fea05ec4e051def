/*
 * Pairs an optional ContentShield with an optional image string for a section item. Both default
 * to null, and @JvmField exposes them as plain fields.
 */
package ru.valvonex.models.screen.state.contentcard.main

import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Stable
class PromoShieldItemState : SectionItemScreenState() {
    @JvmField
    @Value
    var contentShield: ContentShield? = null

    @JvmField
    @Value
    var partnerShieldImage: String? = null
}
