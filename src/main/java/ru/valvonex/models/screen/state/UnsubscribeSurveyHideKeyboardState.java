package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.ScreenState;

/**
 * Has no fields; the type of the state alone carries the signal.
 */
public class UnsubscribeSurveyHideKeyboardState extends ScreenState {
}
