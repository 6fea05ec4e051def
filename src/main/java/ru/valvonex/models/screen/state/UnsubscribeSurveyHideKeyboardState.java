/*
 * Carries no fields; only its type sets it apart.
 */
package ru.valvonex.models.screen.state;


public class UnsubscribeSurveyHideKeyboardState extends ScreenState {
}
