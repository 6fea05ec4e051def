/*
 * Has no fields, so the state's type alone conveys this condition.
 */
package ru.valvonex.models.screen.state;


public class DescriptionIsEmptyErrorState extends ScreenState {
}
