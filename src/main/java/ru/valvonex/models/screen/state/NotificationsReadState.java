package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.ScreenState;

/**
 * Has no fields; only its type carries meaning.
 */
public final class NotificationsReadState extends ScreenState {
}
