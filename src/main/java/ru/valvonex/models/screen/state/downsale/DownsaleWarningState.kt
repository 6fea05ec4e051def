/*
 * Describes the downsale warning: an icon, a title, a description and two buttons. All fields are
 * nullable and exposed directly through @JvmField. Its button fields mirror those of
 * DownsaleActivateState name for name.
 */
package ru.valvonex.models.screen.state.downsale

import kotlin.jvm.JvmField
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class DownsaleWarningState : ScreenState() {

    @Value @JvmField
    var uiId: String? = null

    @Value @JvmField
    var iconName: String? = null

    @Value @JvmField
    var title: String? = null

    @Value @JvmField
    var description: String? = null

    /* кнопки */
    @Value @JvmField
    var primaryButtonCaption: String? = null

    @Value @JvmField
    var primaryButtonUiId: String? = null

    @Value @JvmField
    var primaryButtonAction: Action? = null

    @Value @JvmField
    var primaryButtonActionParams: ActionParams? = null

    @Value @JvmField
    var primaryButtonUiType: String? = null

    @Value @JvmField
    var otherButtonCaption: String? = null

    @Value @JvmField
    var otherButtonUiId: String? = null

    @Value @JvmField
    var otherButtonAction: Action? = null

    @Value @JvmField
    var otherButtonActionParams: ActionParams? = null

    @Value @JvmField
    var otherButtonUiType: String? = null
}
