/*
 * Gathers the optional states of six sub-items into one PapirusBlockState subclass. Each slot
 * starts as null and stays null until a caller assigns it, so any code that reads this block has
 * to treat null as an absent item. Because the fields are @JvmField, Java code reads and writes
 * them as plain fields.
 */
package ru.valvonex.models.screen.state.contentcard.main

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.processor.Value

@Immutable
@Stable
class MainBlockState: PapirusBlockState() {
    @JvmField
    @Value
    var metaItemState: MetaItemState? = null

    @JvmField
    @Value
    var metaAdditionalItemState: MetaAdditionalItemState? = null

    @JvmField
    @Value
    var metaQualitiesItemState: MetaQualitiesItemState? = null

    @JvmField
    @Value
    var promoShieldItemState: PromoShieldItemState? = null

    @JvmField
    @Value
    var threeReasonsItemState: ThreeReasonsItemState? = null

    @JvmField
    @Value
    var metaPersonsItemState: MetaPersonsItemState? = null
}
