/*
 * Shows quality rows of the download-choose list in the same way as the language adapter. Each
 * DownloadChooseQualityItemState is bound to the quality item layout, and a change on a row's
 * check toggle fires a QualityPickEventEvent carrying that row's position. Every row gets the same
 * view type, the inflated binding is wrapped in an ItemHolder, and ids come from the title alone.
 * The holder returns no subscription callbacks and releases nothing on recycle.
 */
package ru.valvonex.client.screensimpl.downloadchoose.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.event.QualityPickEventEvent;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.DownloadChooseQualityItemState;
import ru.valvonex.screendownloadchoose.databinding.DownloadChooseScreenLayoutQualityItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class DownloadChooseQualitiesAdapter
        extends BaseSubscriableAdapter<DownloadChooseQualityItemState, DownloadChooseScreenLayoutQualityItemBinding, DownloadChooseQualitiesAdapter.ItemHolder> {

    public DownloadChooseQualitiesAdapter(BaseScreen.AutoSubscriptionProvider subscriptionProvider) {
        super(subscriptionProvider);
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        // The cast holds because every position is given the quality item layout, so no other
        // binding type is created for this adapter.
        final DownloadChooseScreenLayoutQualityItemBinding b = (DownloadChooseScreenLayoutQualityItemBinding) binding;
        return new DownloadChooseQualitiesAdapter.ItemHolder(b);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int position, DownloadChooseQualityItemState item, DownloadChooseQualityItemState[] items) {
        // layout resource of the quality item
        return new CustomRecyclerViewType(R.layout.download_choose_screen_layout_quality_item, 0);
    }

    @Override
    public final long getUniqueItemId(int position, DownloadChooseQualityItemState item, DownloadChooseQualityItemState[] items) {
        // Ids depend only on the title. A null title gives 0; otherwise title.hashCode() is
        // widened to long, so two qualities with the same title share an id even if their other
        // fields differ.
        return item.title != null ? item.title.hashCode() : 0;
    }

    public static class ItemHolder extends SubscribableScreenViewHolder<DownloadChooseScreenLayoutQualityItemBinding, DownloadChooseQualityItemState> {
        public ItemHolder(DownloadChooseScreenLayoutQualityItemBinding binding) {
            super(binding);
        }

        @Override
        public final void bindState(DownloadChooseScreenLayoutQualityItemBinding binding, DownloadChooseQualityItemState state) {
            // The layout reads whatever fields it needs from the bound state; the holder copies
            // nothing out of it.
            binding.setState(state);
        }

        @Override
        public final BaseScreen.Subscriber createSubscriptionCallbacks() {
            // The holder makes no subscription callbacks; the toggle listener below is the only
            // way a row reports anything.
            return null;
        }

        /**
         * Any check change sends a pick, whatever the new state is. The position comes from
         * getCurrPos at that moment, not at bind time. The pick goes to the screen's bus.
         */
        @Override
        public final void createClicksCallbacks(DownloadChooseScreenLayoutQualityItemBinding binding) {
            binding.button.setOnCheckChangeListener((v, s) ->
                    getBus().fireEvent(new QualityPickEventEvent(getCurrPos())));
        }

        @Override
        public final void recycleViews(DownloadChooseScreenLayoutQualityItemBinding binding) {

        }
    }
}
