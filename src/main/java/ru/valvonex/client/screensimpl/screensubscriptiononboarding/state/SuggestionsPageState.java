/*
 * Suggestions page state: an array of SuggestionItemState, null until set, and a loading flag.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SuggestionItemState;
import ru.valvonex.processor.Value;

public class SuggestionsPageState extends ScreenState {
    @Value
    public SuggestionItemState[] suggestionsStates;

    /**
     * A boxed Boolean initialized to false, so it starts non-null, but it can later be set to
     * null.
     */
    @Value
    public Boolean isLoading = false;
}
