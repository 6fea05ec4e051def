/*
 * Shows language rows of the download-choose list. Each DownloadChooseLangItemState is bound to
 * the language item layout, and each row's check toggle fires a LangPickEventEvent with the row
 * position on the holder's bus. The adapter gives every row one view type, wraps the inflated
 * binding in an ItemHolder, and derives item ids from the title and the language name. The holder
 * binds the whole state object, returns no subscription callbacks and does nothing on recycle.
 */
package ru.valvonex.client.screensimpl.downloadchoose.adapter;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.event.LangPickEventEvent;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.DownloadChooseLangItemState;
import ru.valvonex.screendownloadchoose.databinding.DownloadChooseScreenLayoutLangItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class DownloadChooseLangsAdapter
        extends BaseSubscriableAdapter<DownloadChooseLangItemState, DownloadChooseScreenLayoutLangItemBinding, DownloadChooseLangsAdapter.ItemHolder> {

    public DownloadChooseLangsAdapter(BaseScreen.AutoSubscriptionProvider subscriptionProvider) {
        super(subscriptionProvider);
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        // The cast holds because getItemRecyclerViewType returns the language item layout for
        // every position, so only that generated binding type reaches here.
        final DownloadChooseScreenLayoutLangItemBinding b = (DownloadChooseScreenLayoutLangItemBinding) binding;
        return new DownloadChooseLangsAdapter.ItemHolder(b);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int position, DownloadChooseLangItemState item, DownloadChooseLangItemState[] items) {
        // layout resource of the language item
        return new CustomRecyclerViewType(R.layout.download_choose_screen_layout_lang_item, 0);
    }

    @Override
    public final long getUniqueItemId(int position, DownloadChooseLangItemState item, DownloadChooseLangItemState[] items) {
        // A null title gives id 1, whatever the language name is. Otherwise Objects.hash(title,
        // langName) is widened to long, so rows equal in both fields, or with colliding hashes,
        // share an id.
        return item.title == null ? 1 : Objects.hash(item.title, item.langName);
    }

    public static class ItemHolder extends SubscribableScreenViewHolder<DownloadChooseScreenLayoutLangItemBinding, DownloadChooseLangItemState> {
        public ItemHolder(DownloadChooseScreenLayoutLangItemBinding binding) {
            super(binding);
        }

        @Override
        public final void bindState(DownloadChooseScreenLayoutLangItemBinding binding, DownloadChooseLangItemState state) {
            // Passing the state object lets the layout read its own fields; the holder sets
            // nothing else on the binding.
            binding.setState(state);
        }

        @Override
        public final BaseScreen.Subscriber createSubscriptionCallbacks() {
            // No subscription callbacks are made for this holder; its only wiring is the toggle
            // listener set in createClicksCallbacks.
            return null;
        }

        /**
         * The new checked state is ignored, so both checking and unchecking send a pick. The
         * position is read when the change happens, so a recycled holder reports its current row.
         *
         */
        @Override
        public final void createClicksCallbacks(DownloadChooseScreenLayoutLangItemBinding binding) {
            binding.button.setOnCheckChangeListener((v, s) ->
                    getBus().fireEvent(new LangPickEventEvent(getCurrPos())));
        }

        @Override
        public final void recycleViews(DownloadChooseScreenLayoutLangItemBinding binding) {

        }
    }
}
