/*
 * Copies six optional item states, from the promo shield to the general meta, into a main block
 * state. Every field is overwritten, so a null argument clears whatever that field held before.
 * Nothing is derived or checked, and the block is changed in place.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState
import ru.valvonex.models.screen.state.contentcard.main.MetaAdditionalItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.models.screen.state.contentcard.main.PromoShieldItemState
import ru.valvonex.models.screen.state.contentcard.main.ThreeReasonsItemState

internal class MainBlockStateLambda(
    private val promoShield: PromoShieldItemState?,
    private val metaQualities: MetaQualitiesItemState?,
    private val metaAdditional: MetaAdditionalItemState?,
    private val threeReasons: ThreeReasonsItemState?,
    private val metaPersons: MetaPersonsItemState?,
    private val meta: MetaItemState?
): (Any?) -> Any? {
    override fun invoke(blockState: Any?): Any? {
        // The argument must be a MainBlockState or the cast throws ClassCastException; the return
        // value is always Unit.
        with(blockState as MainBlockState) {
            promoShieldItemState = promoShield
            metaQualitiesItemState = metaQualities
            metaAdditionalItemState = metaAdditional
            threeReasonsItemState = threeReasons
            metaPersonsItemState = metaPersons
            metaItemState = meta
        }
        return Unit
    }
}
