/*
 * Shows the player's quality choices as a RecyclerView list, one row per option, each drawn as a
 * UiKitPlainControlButton. It gets the count, names, availability, footnotes, offline flag and
 * current selection from a QualityAdapterPresenter. Each bind copies the adapter's presenter onto
 * the holder. The click listener made in onCreateViewHolder reads the presenter back from that
 * holder and passes the row's current adapter position to onQualityClick.
 */
package ru.valvonex.client.media;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerQualityLangBinding;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.uikit.UiKitPlainControlButton;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public final class QualityPlayerAdapter
        extends BasePresentableAdapter<QualityAdapterPresenter, ItemSettingsPlayerQualityLangBinding> {
    public QualityPlayerAdapter(final QualityAdapterPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemCount() {
        return mPresenter.getQualityCount();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_settings_player_quality_lang;
    }

    @Override
    public BindingViewHolder<ItemSettingsPlayerQualityLangBinding> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder = super.onCreateViewHolder(parent, viewType);
        ItemSettingsPlayerQualityLangBinding binding = holder.LayoutBinding;
        // The listener is attached once per holder and looks up the position only at click time,
        // so a recycled holder reports the row it shows now.
        binding.plainControlButton.setOnClickListener(new ItemOnClickListener(holder));
        UiKitPlainControlButton plainControlButton = binding.plainControlButton;
        plainControlButton.setCheckedIconMode(true);
        // 16dp left and right, 10dp top and bottom, each converted to pixels by
        // ViewUtils.pxFromDp.
        plainControlButton.setPadding(ViewUtils.pxFromDp(binding.plainControlButton, 16), ViewUtils.pxFromDp(binding.plainControlButton, 10), ViewUtils.pxFromDp(binding.plainControlButton, 16), ViewUtils.pxFromDp(binding.plainControlButton, 10));
        return holder;
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder, final int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        // The click listener reaches the presenter only through this holder field, so it must be
        // set before any click is handled.
        bindingHolder.mPresenter = mPresenter;
        ItemSettingsPlayerQualityLangBinding binding = (ItemSettingsPlayerQualityLangBinding) bindingHolder.LayoutBinding;
        final Resources res = binding.getRoot().getResources();
        final UiKitPlainControlButton button = binding.plainControlButton;
        final QualityAvailabilityTypes availabilityType = ((QualityAdapterPresenter) bindingHolder.mPresenter).getQualityAvailabilityType(position);
        String footnote = ((QualityAdapterPresenter) bindingHolder.mPresenter).getQualityFootnoteBase(position);
        final String capitalizedQualityName;

        final boolean unavailableInVersion = availabilityType == QualityAvailabilityTypes.UNAVAILABLE_IN_VERSION;
        button.setEnabled(!unavailableInVersion);
        // Holders are recycled, so the margin is written on every bind: margin32 for an
        // UNAVAILABLE_IN_VERSION row and 0 for every other row, so no stale margin carries over.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) button.getLayoutParams();
        lp.topMargin = unavailableInVersion ? res.getDimensionPixelSize(R.dimen.margin32) : 0;
        button.setLayoutParams(lp);
        // Chooses an optional suffix for the footnote. The two unavailable states each get their
        // own account string, and an available row in offline mode gets the lower-cased auto
        // title. Otherwise the suffix is null.
        if (unavailableInVersion) {
            capitalizedQualityName = res.getString(R.string.quality_not_avalaible_in_account);
        } else if (availabilityType == QualityAvailabilityTypes.UNAVAILABLE_NOT_BOUGHT) {
            capitalizedQualityName = res.getString(R.string.quality_not_avalaible_in_account_1);
        } else if (((QualityAdapterPresenter) bindingHolder.mPresenter).isOffline()) {
            capitalizedQualityName = res.getString(R.string.auto_title).toLowerCase();
        } else {
            capitalizedQualityName = null;
        }
        // A null or blank suffix leaves the base footnote alone. Otherwise the footnote and the
        // suffix go to StringUtils.concat with " • " as the separator.
        button.setFootnoteText(StringUtils.isBlank(capitalizedQualityName) ? footnote : StringUtils.concat(" • ", footnote, capitalizedQualityName));

        String name = ((QualityAdapterPresenter) bindingHolder.mPresenter).getQualityName(position);
        button.setCaptionText(name);
        button.setChecked(((QualityAdapterPresenter) bindingHolder.mPresenter).isQualitySelected(position));
    }


    /**
     * onBindViewHolder compares each of these three availability states to choose the row's
     * enabled state, margin and footnote suffix.
     */
    public enum QualityAvailabilityTypes {AVAILABLE, UNAVAILABLE_NOT_BOUGHT, UNAVAILABLE_IN_VERSION}

    public static final class ItemOnClickListener implements View.OnClickListener {
        public final BindingViewHolder mHolder;

        private ItemOnClickListener(final BindingViewHolder<ItemSettingsPlayerQualityLangBinding> holder) {
            mHolder = holder;
        }

        @Override
        public void onClick(View v) {
            ItemSettingsPlayerQualityLangBinding binding = (ItemSettingsPlayerQualityLangBinding) mHolder.LayoutBinding;
            // Clicks on a disabled row or on the quality already checked are dropped, so the
            // presenter hears only about a change to a selectable option.
            if (binding.plainControlButton.isEnabled() && !binding.plainControlButton.isChecked()) {
                int position = mHolder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION when the holder no longer maps to a row,
                // for example after removal, and that click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    ((QualityAdapterPresenter) mHolder.mPresenter).onQualityClick(position);
                }
            }
        }
    }
}
