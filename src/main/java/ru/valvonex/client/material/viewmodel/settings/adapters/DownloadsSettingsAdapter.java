/*
 * Fills a fixed three-row download settings list from a DownloadsSettingsPresenter and sends row
 * events back to it. onBindViewHolder first resets enabled and alpha state, because view holders
 * are reused between rows. It then sets each row's icon, texts and listeners by position. Rows 0
 * and 1 pass their popup anchor to presenter methods that show popups. Row 2 shows a switch, and
 * the switch and a tap on the row both call onConnectTypeChanged.
 */
package ru.valvonex.client.material.viewmodel.settings.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import ru.valvonex.client.databinding.SettingItemBinding;
import ru.valvonex.client.material.presenter.settings.DownloadsSettingsPresenter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;

public final class DownloadsSettingsAdapter extends BaseSettingsAdapter<DownloadsSettingsPresenter> {

    public DownloadsSettingsAdapter(final DownloadsSettingsPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemCount() {
        // Fixed at three to match cases 0 to 2 in onBindViewHolder; a larger count would leave
        // extra rows with only the reset state.
        return 3;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder must be a BindingViewHolder whose binding is a SettingItemBinding.
        final SettingItemBinding binding = (SettingItemBinding) ((BindingViewHolder) holder).LayoutBinding;
        // Reset on every bind: a holder last used for a disabled row 1 would otherwise stay
        // disabled and dimmed.
        binding.mRoot.setEnabled(true);
        binding.settingItemIcon.setAlpha(1f);
        binding.settingItemSubtitle.setAlpha(1f);
        binding.settingItemTitle.setAlpha(1f);
        binding.settingItemSubtitleSwitch.setEnabled(true);
        switch (position) {
            case 0:
                binding.settingItemIcon.setImageResource(2131231397);
                binding.settingItemTitle.setText(2131821660);
                binding.settingItemSubtitle.setText(mPresenter.getChosenQualitySubText());
                binding.mRoot.setOnClickListener(new ChooseQualityOnClickListener(mPresenter, binding.settingItemPopupAnchor));
                // Hidden because a holder last used for row 2 would still show its switch.
                binding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                break;
            case 1:
                binding.settingItemIcon.setImageResource(2131231395);
                binding.settingItemTitle.setText(2131821771);
                binding.settingItemSubtitle.setText(mPresenter.getChosenTargetDirectoryName());
                binding.mRoot.setOnClickListener(new ChooseTargetDirectoryOnClickListener(mPresenter, binding.settingItemPopupAnchor));
                binding.settingItemSubtitleSwitch.setVisibility(View.GONE);

                // Worked out on each bind from the row's context, so the row reflects the current
                // ability to change the directory.
                final boolean enable = mPresenter.isCanChangeTargetDirectory(binding.mRoot.getContext());
                binding.mRoot.setEnabled(enable);

                // A disabled row is dimmed; for example, enable false puts the icon, title and
                // subtitle at 0.4 alpha, and true restores 1.
                binding.settingItemIcon.setAlpha(enable ? 1 : 0.4f);
                binding.settingItemSubtitle.setAlpha(enable ? 1 : 0.4f);
                binding.settingItemTitle.setAlpha(enable ? 1 : 0.4f);

                binding.settingItemSubtitleSwitch.setEnabled(enable);

                break;
            case 2:
                binding.settingItemIcon.setImageResource(2131231393);
                binding.settingItemTitle.setText(2131820900);
                binding.settingItemSubtitle.setText(2131820901);
                binding.settingItemSubtitleSwitch.setVisibility(View.VISIBLE);
                // The listener is removed first so that setting the checked state from code does
                // not fire onConnectTypeChanged.
                binding.settingItemSubtitleSwitch.setOnCheckedChangeListener(null);
                // The checked state and both listeners are applied in a posted runnable, so they
                // take effect after this bind returns.
                binding.settingItemSubtitleSwitch.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.settingItemSubtitleSwitch.setChecked(mPresenter.isConnectTypeChecked());
                        binding.settingItemSubtitleSwitch.setOnCheckedChangeListener(
                                new ChooseConnectTypeOnCheckedChangeListener(mPresenter));
                        binding.mRoot.setOnClickListener(new ChooseConnectTypeOnClickListener(mPresenter, binding.settingItemPopupAnchor));
                    }
                });
                break;
        }
    }

    /**
     * isChecked is ignored; the presenter decides the new connect type itself, just as it does for
     * a tap on the row.
     */
    final class ChooseConnectTypeOnCheckedChangeListener extends BaseSettingItemOnCheckedListener {

        private ChooseConnectTypeOnCheckedChangeListener(final DownloadsSettingsPresenter presenter) {
            super(presenter);
        }

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            mPresenter.onConnectTypeChanged();
        }
    }

    final class ChooseConnectTypeOnClickListener extends BaseSettingItemOnClickListener {

        private ChooseConnectTypeOnClickListener(final DownloadsSettingsPresenter presenter, final View popupAnchorView) {
            super(presenter, popupAnchorView);
        }

        @Override
        public void onClick(final View v) {
            mPresenter.onConnectTypeChanged();
        }
    }

    private final class ChooseTargetDirectoryOnClickListener extends BaseSettingItemOnClickListener {

        private ChooseTargetDirectoryOnClickListener(final DownloadsSettingsPresenter presenter, final View popupAnchorView) {
            super(presenter, popupAnchorView);
        }

        @Override
        public void onClick(final View v) {
            // The anchor is the row's popup anchor, fixed when the row was bound.
            mPresenter.showChooseTargetDirectoryPopup(mPopupAnchorView);
        }
    }

    private final class ChooseQualityOnClickListener extends BaseSettingItemOnClickListener {

        private ChooseQualityOnClickListener(final DownloadsSettingsPresenter presenter, final View popupAnchorView) {
            super(presenter, popupAnchorView);
        }

        @Override
        public void onClick(final View v) {
            // Same pattern as the directory row: the presenter shows the quality choices against
            // the row's anchor.
            mPresenter.showChooseQualityPopup(mPopupAnchorView);
        }
    }
}
