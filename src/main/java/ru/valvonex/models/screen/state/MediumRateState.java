/*
 * A screen state with no fields beyond those it inherits from ScreenState.
 */
package ru.valvonex.models.screen.state;


public class MediumRateState extends ScreenState {
}
