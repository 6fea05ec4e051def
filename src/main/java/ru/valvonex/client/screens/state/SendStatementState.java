/*
 * Screen state with no fields or behaviour beyond ScreenState.
 */
package ru.valvonex.client.screens.state;

public class SendStatementState extends ScreenState {
}
