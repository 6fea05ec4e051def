package ru.valvonex.models.screen.state;

import ru.valvonex.client.screens.state.ScreenState;

/**
 * Marker state with no fields; its type alone signals an empty description.
 */
public class DescriptionIsEmptyErrorState extends ScreenState {
}
