/*
 * Holds the values for the recap unsubscribe landing. For each of its two buttons it keeps a
 * caption, a ui id and type, an Action and ActionParams, and it also holds four optional content
 * blocks. Every field is nullable and starts null, so a button or block that is never assigned
 * stays absent.
 */
package ru.valvonex.models.screen.state.unsubscription.recap

import androidx.compose.runtime.Stable

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class RecapUnsubscribeLandingState : ScreenState() {
    @Value
    var primaryButtonCaption: String? = null

    @Value
    var otherButtonCaption: String? = null

    /**
     * The ui id and type come in primary/other pairs, one pair for each button.
     */
    @Value
    var primaryButtonUiId: String? = null

    @Value
    var primaryButtonUiType: String? = null

    @Value
    var otherButtonUiId: String? = null

    @Value
    var otherButtonUiType: String? = null

    /**
     * Each button keeps its Action and its ActionParams in separate fields, which are assigned
     * independently.
     */
    @Value
    var primaryButtonAction: Action? = null

    @Value
    var otherButtonAction: Action? = null

    @Value
    var primaryButtonActionParams: ActionParams? = null

    @Value
    var otherButtonActionParams: ActionParams? = null

    /**
     * The four blocks are independent, and any of them may be left null.
     */
    @Value
    var mainBlock: RecapMainBlockState? = null

    @Value
    var popularInSvodBlock: PopularInSvodBlock? = null

    @Value
    var advertisingYouHaveNotSeenBlock: AdvertisingYouHaveNotSeenBlock? = null

    @Value
    var yourFamilyProfilesBlock: YourFamilyProfilesBlock? = null
}
