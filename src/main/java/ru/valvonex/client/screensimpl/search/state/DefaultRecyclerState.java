/*
 * Screen state for the default preset list. The loading flag starts true and is cleared only when
 * the supplied items array is non-empty.
 */
package ru.valvonex.client.screensimpl.search.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

/**
 * Стейт дефолтного рекклера в пресетах.
 *
 */
public class DefaultRecyclerState extends ScreenState {
    @Value
    public SuggestItemState[] items;
    @Value
    public boolean isLoading  = true;

    private  DefaultRecyclerState(SuggestItemState[] items) {
        this.items = items;
        // A null or empty items array leaves isLoading true. For example, create(new
        // SuggestItemState[0]) still reports loading.
        if(!ArrayUtils.isEmpty(items)){
            isLoading = false;
        }
    }

    public static DefaultRecyclerState create(SuggestItemState[] items){
        return new DefaultRecyclerState(items);
    }
}
