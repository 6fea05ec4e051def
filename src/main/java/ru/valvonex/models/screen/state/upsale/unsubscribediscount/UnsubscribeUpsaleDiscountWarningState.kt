/*
 * Describes the warning part of the unsubscribe discount screen: an icon name, a title, a
 * description and two buttons. The button fields are the same captions, actions, parameters and UI
 * identifiers that the activation state uses.
 */
package ru.valvonex.models.screen.state.upsale.unsubscribediscount

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class UnsubscribeUpsaleDiscountWarningState : ScreenState() {

    /**
     * Holds a name as a string, whereas the activation state uses backgroundImageUrl and an icons
     * array instead.
     */
    @JvmField @Value var iconName: String? = null
    @JvmField @Value var title: String? = null
    @JvmField @Value var description: String? = null
    @JvmField @Value var primaryButtonCaption: String? = null
    @JvmField @Value var primaryButtonPriceOff: String? = null
    /**
     * It is -1 until set, the same unset marker the activation state uses for this field.
     */
    @JvmField @Value var primaryButtonPriceOffStartIndex: Int = -1
    @JvmField @Value var primaryButtonAction: Action? = null
    @JvmField @Value var primaryButtonActionParams: ActionParams? = null
    @JvmField @Value var otherButtonCaption: String? = null
    @JvmField @Value var otherButtonAction: Action? = null
    @JvmField @Value var otherButtonActionParams: ActionParams? = null
    @JvmField @Value var uiId: String? = null
    @JvmField @Value var primaryButtonUiId: String? = null
    @JvmField @Value var primaryButtonUiType: String? = null
    @JvmField @Value var otherButtonUiId: String? = null
    @JvmField @Value var otherButtonUiType: String? = null
}
