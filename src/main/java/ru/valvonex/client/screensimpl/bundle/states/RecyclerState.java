/*
 * State of the bundle item list, with an item count and the count's visibility.
 */
package ru.valvonex.client.screensimpl.bundle.states;

import android.view.View;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public class RecyclerState extends ScreenState {

    @Value
    public String countPlurals;
    /**
     * This field holds an Android View visibility constant rather than a boolean, and it starts as
     * INVISIBLE.
     */
    @Value
    public int isCountVisible = View.INVISIBLE;
    @Value
    public BundleItemState[] items;
    @Value
    public int count;
    @Value
    public boolean isLoading;

    private RecyclerState(BundleItemState[] items) {
        // A non-empty array is shown with its length as the count, so three items give count 3 and
        // VISIBLE. An empty array means still loading, leaving items null and the count hidden.
        if (!ArrayUtils.isEmpty(items)) {
            this.items = items;
            this.isCountVisible = View.VISIBLE;
            this.count = items.length;
            this.isLoading = false;
        } else {
            isLoading = true;
        }
    }

    public static RecyclerState create(BundleItemState[] items) {
        return new RecyclerState(items);
    }
}
