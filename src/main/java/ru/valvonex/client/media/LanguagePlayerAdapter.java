/*
 * Lists audio languages in a RecyclerView, reading the count, names, superscripts, footnotes and
 * selection state by position from LanguageAdapterPresenter. Each row is a checkable plain control
 * button. Tapping a row that is not already checked reports its position to the presenter through
 * onLanguageClick.
 */
package ru.valvonex.client.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerQualityLangBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.uikit.UiKitPlainControlButton;
import ru.valvonex.utils.ViewUtils;

public final class LanguagePlayerAdapter extends BasePresentableAdapter<LanguageAdapterPresenter, ItemSettingsPlayerQualityLangBinding> {

    public LanguagePlayerAdapter(@NonNull final LanguageAdapterPresenter presenter) {
        super(presenter);
    }

    @Override
    public final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> onCreateViewHolder(final ViewGroup group, final int type) {
        final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder = super.onCreateViewHolder(group, type);
        final ItemSettingsPlayerQualityLangBinding layoutBinding = holder.LayoutBinding;
        // The click listener and button styling are set once per holder here, so binding only
        // refreshes the row's text and state.
        layoutBinding.getRoot().setOnClickListener(new LanguagePlayerAdapter.ItemOnClickListener(holder, 0));
        final UiKitPlainControlButton plainControlItem = layoutBinding.plainControlButton;
        plainControlItem.setCheckedIconMode(true);
        // The padding is 16 dp left and right and 10 dp top and bottom, converted to pixels for
        // this button.
        plainControlItem.setPadding(
                ViewUtils.pxFromDp(layoutBinding.plainControlButton, 16),
                ViewUtils.pxFromDp(layoutBinding.plainControlButton, 10),
                ViewUtils.pxFromDp(layoutBinding.plainControlButton, 16),
                ViewUtils.pxFromDp(layoutBinding.plainControlButton, 10));

        return holder;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_settings_player_quality_lang;
    }

    @Override
    public final void onBindViewHolder(final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder, final int position) {
        // The holder keeps a reference to the presenter so that ItemOnClickListener can reach it
        // through the holder alone.
        holder.mPresenter = mPresenter;
        final ItemSettingsPlayerQualityLangBinding layoutBinding = holder.LayoutBinding;
        final UiKitPlainControlButton plainControlItem = layoutBinding.plainControlButton;
        plainControlItem.setCaptionText(mPresenter.getLanguageName(position));
        final boolean unavailable = mPresenter.isLanguageUnavailable(position);
        final UiKitPlainControlButton caption = layoutBinding.plainControlButton;
        caption.setEnabled(!unavailable);

        // A language that is selected but unavailable is shown both disabled and unchecked.
        final boolean isSelectedAndEnabled = mPresenter.isLanguageSelected(position) && !mPresenter.isLanguageUnavailable(position);
        caption.setChecked(isSelectedAndEnabled);
        caption.setSuperscriptText(mPresenter.getAudioSuperscript(position));
        caption.setFootnoteText(mPresenter.getAudioFootnote(position));
    }

    @Override
    public final int getItemCount() {
        // The row count comes straight from the presenter, so the list always matches the
        // presenter's current languages.
        return mPresenter.getLanguageCount();
    }

    public static final class ItemOnClickListener implements View.OnClickListener {

        public final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> mHolder;

        // the int argument is not used
        public ItemOnClickListener(final BindingViewHolder holder, final int ignored) {
            this(holder);
        }

        private ItemOnClickListener(@NonNull final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder) {
            mHolder = holder;
        }

        @Override
        public final void onClick(final View view) {
            final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> h = mHolder;

            // Tapping the row that is already checked does nothing, so the presenter hears only of
            // a change. The position is read at click time, so it reflects any shift in the list
            // since binding.
            if (!h.LayoutBinding.plainControlButton.isChecked()) {
                ((LanguageAdapterPresenter) h.mPresenter).onLanguageClick(h.getAdapterPosition());
            }
        }
    }
}
