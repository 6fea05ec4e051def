package ru.valvonex.client.screensimpl.notifications.state;

import ru.valvonex.client.screens.state.ScreenState;

/**
 * Has no fields; only its type carries meaning.
 */
public final class NotificationsReadState extends ScreenState {
}
