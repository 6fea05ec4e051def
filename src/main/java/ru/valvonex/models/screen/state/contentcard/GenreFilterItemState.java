package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.ScreenState;

/**
 * GenreFilterItemState as its object map (ru.valvonex.processor.GenreFilterItemStateObjectMap) reads and writes it.
 */
public class GenreFilterItemState extends ScreenState {
}
