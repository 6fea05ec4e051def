/*
 * A screen state with no fields of its own; only its type distinguishes it.
 */
package ru.valvonex.models.screen.state;


public final class NotificationsReadState extends ScreenState {
}
