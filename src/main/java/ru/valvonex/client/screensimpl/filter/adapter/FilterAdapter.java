/*
 * Binds filter option states to list rows, picking a checkbox row for genre and country options
 * and a radio-button row for every other filter type. Each holder gives its control a change
 * listener that fires a FilterItemClickEvent on the holder's bus, carrying the item's filter type
 * and the holder's position. Neither holder sets up separate click callbacks or subscription
 * callbacks.
 */
package ru.valvonex.client.screensimpl.filter.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.filter.events.FilterItemClickEvent;
import ru.valvonex.client.screensimpl.filter.utils.FilterUtils;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.screen.databinding.FilterCheckboxItemBinding;
import ru.valvonex.screen.databinding.FilterRadioButtonItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class FilterAdapter extends BaseSubscriableAdapter<CheckableFilterItemState, ViewDataBinding,
        SubscribableScreenViewHolder<ViewDataBinding, CheckableFilterItemState>> {

    public FilterAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public long getUniqueItemId(CheckableFilterItemState[] items, CheckableFilterItemState item, int position) {
        // The row id comes from the state's own id rather than the position, so the id follows the
        // item if the list is reordered.
        return item.id;
    }

    @Override
    protected RecyclerViewType getItemRecyclerViewType(CheckableFilterItemState[] items, int position, CheckableFilterItemState item) {
        // Only GENRES and COUNTRIES map to the checkbox row type; any other type, YEARS for
        // example, maps to the radio-button row type.
        return (item.type == FilterType.GENRES || item.type == FilterType.COUNTRIES) ? RecyclerViewTypeImpl.FILTER_CHECKBOX_ITEM : RecyclerViewTypeImpl.FILTER_RADIO_BUTTON_ITEM;
    }

    @Override
    protected SubscribableScreenViewHolder createLayoutBindingViewHolder(RecyclerViewType type, ViewDataBinding binding) {
        // The casts rely on getItemRecyclerViewType pairing the checkbox type with a
        // FilterCheckboxItemBinding; any other type takes the radio-button branch, so a binding of
        // the wrong kind throws ClassCastException here.
        return type == RecyclerViewTypeImpl.FILTER_CHECKBOX_ITEM ? new MultiplyItemViewHolder((FilterCheckboxItemBinding) binding)
                : new SingleItemViewHolder((FilterRadioButtonItemBinding) binding);
    }

    public static class MultiplyItemViewHolder extends SubscribableScreenViewHolder<FilterCheckboxItemBinding, CheckableFilterItemState> {

        public MultiplyItemViewHolder(FilterCheckboxItemBinding holder) {
            super(holder);
        }

        @Override
        protected void createClicksCallbacks(FilterCheckboxItemBinding holder) {
            //empty
        }

        @Override
        protected void bindState(FilterCheckboxItemBinding holder, CheckableFilterItemState state) {
            // The listener captures state.type at bind time but calls getCurrPos() only when it
            // fires, so the event reports the holder's position at the moment of the change.
            FilterUtils.bindCheckbox(holder.checkbox, state,
                    (buttonView, isChecked) -> getBus().fireEvent(new FilterItemClickEvent(state.type, getCurrPos())));
        }

        @Override
        protected void recycleViews(FilterCheckboxItemBinding holder) {
            //empty
        }

        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            // No subscription callbacks are supplied for this holder.
            return null;
        }
    }

    public static class SingleItemViewHolder extends SubscribableScreenViewHolder<FilterRadioButtonItemBinding, CheckableFilterItemState> {

        public SingleItemViewHolder(FilterRadioButtonItemBinding holder) {
            super(holder);
        }

        @Override
        protected void createClicksCallbacks(FilterRadioButtonItemBinding holder) {
            //empty
        }

        @Override
        protected void bindState(FilterRadioButtonItemBinding holder, CheckableFilterItemState state) {
            // Same listener pattern as the checkbox holder: the type is fixed at bind time and the
            // position is read when the change happens.
            FilterUtils.bindRadioButton(holder.radioButton, state,
                    (buttonView, isChecked) -> getBus().fireEvent(new FilterItemClickEvent(state.type, getCurrPos())));
        }

        @Override
        protected void recycleViews(FilterRadioButtonItemBinding holder) {
            //empty
        }

        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            return null;
        }
    }

    @Override
    public boolean isSharedRecycledViewPoolEnabled() {
        // Opts this adapter into the shared recycled view pool offered by the base adapter.
        return true;
    }
}
