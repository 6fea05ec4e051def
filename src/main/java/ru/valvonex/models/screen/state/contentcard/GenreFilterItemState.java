package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.content.Genre;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * A genre on the content card, enabled when the catalogue filters hold it.
 */
public class GenreFilterItemState extends ScreenState {
    @Value
    public Genre genre;
    @Value
    public boolean enabled;
}
