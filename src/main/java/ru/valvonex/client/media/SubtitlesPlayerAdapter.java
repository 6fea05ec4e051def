/*
 * Shows the player's subtitle tracks as a RecyclerView list, using the same row layout and button
 * setup as the quality list. The SubtitleAdapterPresenter supplies each row's name,
 * unavailability, selection, footnote and superscript. Binding stores the presenter on the holder.
 * A click on the row root sends the row's current position to onSubtitleClick, but only if that
 * row's button is enabled and not yet checked.
 */
package ru.valvonex.client.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerQualityLangBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.uikit.UiKitPlainControlButton;
import ru.valvonex.utils.ViewUtils;

public final class SubtitlesPlayerAdapter
        extends BasePresentableAdapter<SubtitleAdapterPresenter, ItemSettingsPlayerQualityLangBinding> {
    public SubtitlesPlayerAdapter(final SubtitleAdapterPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemCount() {
        return mPresenter.getSubtitleCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_settings_player_quality_lang;
    }

    @Override
    public BindingViewHolder<ItemSettingsPlayerQualityLangBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder = super.onCreateViewHolder(parent, viewType);
        ItemSettingsPlayerQualityLangBinding binding = holder.LayoutBinding;
        // The listener goes on the row's root view, not on the button itself. It reads the
        // button's checked and enabled state when the click arrives.
        binding.getRoot().setOnClickListener(new ItemOnClickListener(holder));
        UiKitPlainControlButton plainControlButton = binding.plainControlButton;
        plainControlButton.setCheckedIconMode(true);
        // 16dp horizontal and 10dp vertical padding, converted to pixels for this button.
        plainControlButton.setPadding(ViewUtils.pxFromDp(binding.plainControlButton, 16), ViewUtils.pxFromDp(binding.plainControlButton, 10), ViewUtils.pxFromDp(binding.plainControlButton, 16), ViewUtils.pxFromDp(binding.plainControlButton, 10));
        return holder;
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder, final int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        // The click listener gets the presenter from this field, so every bind must set it.
        bindingHolder.mPresenter = mPresenter;
        ItemSettingsPlayerQualityLangBinding binding = (ItemSettingsPlayerQualityLangBinding) bindingHolder.LayoutBinding;
        binding.getRoot().getResources();
        String name = mPresenter.getSubtitleName(position);
        UiKitPlainControlButton plainControlButton = binding.plainControlButton;
        plainControlButton.setCaptionText(name);
        // An unavailable subtitle is disabled. It is also never shown as checked, even when the
        // presenter reports it as the selected track.
        plainControlButton.setEnabled(!mPresenter.isSubtitleUnavailable(position));
        plainControlButton.setChecked(mPresenter.isSubtitleSelected(position) && !mPresenter.isSubtitleUnavailable(position));
        plainControlButton.setFootnoteText(mPresenter.getSubtitleFootnote(position));
        plainControlButton.setSuperscriptText(mPresenter.getSubtitleSuperscript(position));
    }

    public static final class ItemOnClickListener implements View.OnClickListener {
        public final BindingViewHolder mHolder;

        private ItemOnClickListener(final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            ItemSettingsPlayerQualityLangBinding binding = (ItemSettingsPlayerQualityLangBinding) mHolder.LayoutBinding;
            // A disabled button or a track that is already selected makes the click a no-op.
            if (!binding.plainControlButton.isChecked() && binding.plainControlButton.isEnabled()) {
                int position = mHolder.getAdapterPosition();
                // NO_POSITION means the holder is detached from the data, so there is no row to
                // report.
                if (position != RecyclerView.NO_POSITION) {
                    ((SubtitleAdapterPresenter) mHolder.mPresenter).onSubtitleClick(position);
                }
            }
        }
    }
}
