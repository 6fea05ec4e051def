package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.ScreenState;

/**
 * Marker state with no fields; its type alone signals an empty name.
 */
public class NameIsEmptyErrorState extends ScreenState {
}
