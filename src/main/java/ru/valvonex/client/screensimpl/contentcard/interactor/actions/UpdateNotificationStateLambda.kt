/*
 * A function object that replaces the notification item with a new one. Its checked flag follows
 * isInNotify, which picks the solid pull icon when true and the plain pull icon otherwise.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor.Companion.CHECKED_NOTIFY_ICON
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor.Companion.UNCHECKED_NOTIFY_ICON
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.NotificationActionItemState

internal class UpdateNotificationStateLambda(
    private val interactor: ActionsStateInteractor,
    private val isInNotify: Boolean,
) : (ActionsBlockState) -> Unit {
    override fun invoke(state: ActionsBlockState) {
        state.notificationState = NotificationActionItemState().also {
            it.isChecked = isInNotify
            it.iconName = if (isInNotify) {
                CHECKED_NOTIFY_ICON
            } else {
                UNCHECKED_NOTIFY_ICON
            }.nameAndSize
            // Forced visible, so every update also undoes any earlier hiding of this item.
            it.isInvisible = false
        }
    }
}
