/*
 * Holds what a login screen opens with: where it was opened from, a contact, an optional content
 * item and an overlay flag.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.content.IContent
import ru.valvonex.processor.Value

data class LoginInitData(
        @Value
        var openedFrom: NavigationContext = NavigationContext.LANDING_FROM_CC,
        @Value
        var contact: String? = null,
        @JvmField
        var content: IContent? = null,
        @Value
        var shouldCallSuccessLoginPullOverlay: Boolean? = null) : ScreenInitData()
