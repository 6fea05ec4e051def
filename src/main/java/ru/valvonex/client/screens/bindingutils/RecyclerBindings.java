/*
 * Binds an items array to a RecyclerView by passing it to the view's BaseSubscriableAdapter.
 */
package ru.valvonex.client.screens.bindingutils;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.models.screen.state.ScreenState;

public class RecyclerBindings {

    @BindingAdapter("items")
    public static void setItems(RecyclerView recyclerView,
                                final Object[] items) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // With no adapter, or with another adapter type, the items are dropped; the cast succeeds
        // only if the array was created as a ScreenState array.
        if (adapter instanceof BaseSubscriableAdapter) {
            ((BaseSubscriableAdapter) adapter).setItems((ScreenState[]) items);
        }
    }
}
