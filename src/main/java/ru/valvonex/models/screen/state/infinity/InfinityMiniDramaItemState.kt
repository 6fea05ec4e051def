/*
 * Section item for one mini drama, with nullable title, media and shield fields, a favourite flag,
 * and texts for its end and error screens.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityMiniDramaItemState : SectionItemScreenState() {

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null

    @Value
    var isInFavourite: Boolean = false

    @Value
    var titleImageUrl: String? = null

    /**
     * Starts as false.
     */
    @Value
    var titleImageWidthBiggerThanHeight: Boolean = false

    @Value
    var preview: String? = null

    /**
     * Stays null until a shield is set.
     */
    @Value
    var shield: BeerkaShieldState? = null

    /**
     * These end screen and error texts start empty rather than null, unlike the nullable fields
     * above.
     */
    @Value
    var endScreenTitle: String = ""

    @Value
    var endScreenFirstButtonText: String = ""

    @Value
    var endScreenSecondButtonText: String = ""

    @Value
    var errorTitle: String = ""

    @Value
    var errorSubtitle: String = ""

    @Value
    var errorButtonText: String = ""
}
