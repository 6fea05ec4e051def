package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.ScreenState;

/**
 * Has no fields, so only its type distinguishes this state.
 */
public class LowRateState extends ScreenState {
}
