/*
 * Carries no fields of its own; only its type sets it apart from ScreenState.
 */
package ru.valvonex.client.screensimpl.content.state;

import ru.valvonex.models.screen.state.ScreenState;

public class ExpandTrailerState extends ScreenState {}
