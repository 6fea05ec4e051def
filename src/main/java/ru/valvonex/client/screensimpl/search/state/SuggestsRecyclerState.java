/*
 * Screen state carrying the suggestion rows. Unlike DefaultRecyclerState, it has no loading flag;
 * items are stored exactly as given, including null.
 */
package ru.valvonex.client.screensimpl.search.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * Стейт списка с контентом и персонами в подсказках.
 *
 */
public class SuggestsRecyclerState extends ScreenState {
    @Value
    public SuggestItemState[] items;

    private SuggestsRecyclerState(SuggestItemState[] items) {
        this.items = items;
    }

    public static SuggestsRecyclerState create(SuggestItemState[] items){
        return new SuggestsRecyclerState(items);
    }
}
