/*
 * Describes an onboarding screen listing StickerState items with a count of selected ones, plus
 * title, optional subtitle, button caption and flags for the button, loading and success
 * animation.
 */
package ru.valvonex.models.screen.state.onboarding

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
public class OnboardingNewState : ScreenState() {

    @Value
    public var title: String = ""

    @Value
    public var subtitle: String? = null

    @Value
    public var items: Array<StickerState> = emptyArray()

    @Value
    public var buttonText: String = ""

    @Value
    public var selectedCount: Int = 0

    /**
     * Starts disabled, alongside a selection count that starts at zero.
     */
    @Value
    public var isButtonDisabled: Boolean = true

    @Value
    public var isLoading: Boolean = false

    @Value
    public var showSuccessAnimation: Boolean = false
}
