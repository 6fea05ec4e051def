/*
 * Fills the main settings list: each row gets an icon, a title, an optional subtitle and subtitle
 * switch, and a click action routed to the SettingsPresenter held by the base adapter. The row
 * count and the row-to-item mapping both depend on two flags: devices before KitKat lose the
 * downloads item, and the debug item is dropped while HAS_DEBUG_MODE is false. onBindViewHolder
 * turns each adapter position into a fixed item id (0 to 7) and configures the row for that id.
 */
package ru.valvonex.client.material.viewmodel.settings.adapters;

import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.SettingItemBinding;
import ru.valvonex.client.material.presenter.settings.SettingsPresenter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.client.utils.DeveloperOption;

public final class MainSettingsAdapter extends BaseSettingsAdapter<SettingsPresenter> {

    // the debug mode item is never shown
    private static final boolean HAS_DEBUG_MODE = false;
    /**
     * Fixed once when the class loads, so the row count and the position shift in onBindViewHolder
     * always agree for the life of the process.
     */
    private static final boolean PRE_KITKAT = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;

    /**
     * Position that case 7 maps from after the pre-KitKat shift: 7 on KitKat and later, 6 before.
     * While HAS_DEBUG_MODE is false this equals getItemCount(), so no bound row has this position.
     */
    public static final int DEVELOP_OPTIONS_ITEM_POSITION = 7 - (PRE_KITKAT ? 1 : 0);

    public MainSettingsAdapter(SettingsPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getItemCount() {
        // Eight items minus one for the missing downloads item before KitKat, minus one for the
        // hidden debug item: 7 rows on KitKat and later (ids 0 to 6), 6 rows before (ids 0, 1, 3,
        // 4, 5, 6).
        return 8 - (PRE_KITKAT ? 1 : 0) - (HAS_DEBUG_MODE ? 0 : 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Rows are assumed to be BindingViewHolder instances holding a SettingItemBinding; any
        // other holder or binding type fails here with a ClassCastException.
        SettingItemBinding settingItemBinding = (SettingItemBinding) ((BindingViewHolder)holder).LayoutBinding;
        final Resources res = settingItemBinding.getRoot().getResources();
        // before KitKat the downloads item is skipped
        switch (position + (PRE_KITKAT ? position < 2 ? 0 : 1 : 0)) {
            // The switch value is the item id. Before KitKat, positions 0 and 1 keep their value
            // and every later position is raised by one, so position 2 binds case 3 (agreement)
            // and position 5 binds case 6 (about).
            case 0:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_settings_quality);
                settingItemBinding.settingItemTitle.setText(R.string.SETTINGS_MAIN_QUALITY_TITLE);
                // Holders are recycled across items, so every case sets the visibility of both the
                // subtitle and the switch rather than relying on the layout's defaults.
                settingItemBinding.settingItemSubtitle.setVisibility(View.VISIBLE);
                settingItemBinding.settingItemSubtitle.setText(mPresenter.getQualitySubText());
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                // Only this item uses the popup anchor the base listener stores; it hands it to
                // the presenter with the quality click.
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onChooseQualityClick(mPopupAnchorView);
                    }
                });
                break;
            case 1:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_settings_safe_search);
                settingItemBinding.settingItemTitle.setText(R.string.SETTINGS_MAIN_SAFE_SEARCH_TITLE);
                settingItemBinding.settingItemSubtitle.setVisibility(View.VISIBLE);
                settingItemBinding.settingItemSubtitle.setText(mPresenter.getSafeSearchSubtext(res));
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onSafeSearchClick();
                    }
                });
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.VISIBLE);
                // Removing the old listener first stops the recycled switch from reporting a
                // change to a previous listener when it is set to the new state.
                settingItemBinding.settingItemSubtitleSwitch.setOnCheckedChangeListener(null);
                // The checked state is set inside the posted task before the new listener is
                // attached, so setting it does not call onSafeSearchClick. Until the task runs,
                // the switch shows whatever state the recycled view last had.
                settingItemBinding.settingItemSubtitleSwitch.post(() -> {
                    settingItemBinding.settingItemSubtitleSwitch.setChecked(mPresenter.isSafeSearchCheckedState());
                    settingItemBinding.settingItemSubtitleSwitch.setOnCheckedChangeListener(new BaseSettingItemOnCheckedListener(mPresenter) {


                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            mPresenter.onSafeSearchClick();
                        }
                    });
                });
                break;
            case 2:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_settings_download);
                settingItemBinding.settingItemTitle.setText(R.string.SETTINGS_MAIN_DOWNLOAD_TITLE);
                // Reached only on KitKat and later, because before KitKat no position maps to id
                // 2.
                settingItemBinding.settingItemSubtitle.setVisibility(View.GONE);
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onDownloadsSettingsClick();
                    }
                });
                break;
            case 3:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_settings_agreement);
                settingItemBinding.settingItemTitle.setText(R.string.SETTINGS_MAIN_AGREEMENT);
                settingItemBinding.settingItemSubtitle.setVisibility(View.GONE);
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onAgreementClick();
                    }
                });
                break;
            case 4:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_settings_policy);
                settingItemBinding.settingItemTitle.setText(R.string.SETTINGS_MAIN_POLICY_TITLE);
                settingItemBinding.settingItemSubtitle.setVisibility(View.GONE);
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onPolicyClick();
                    }
                });
                break;
            case 5:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_remote_platform_rules);
                settingItemBinding.settingItemTitle.setText(R.string.SETTINGS_MAIN_CERTIFICATE_RULES);
                settingItemBinding.settingItemSubtitle.setVisibility(View.GONE);
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onCertificateRulesClick();
                    }
                });
                break;
            case 6:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_settings_about);
                settingItemBinding.settingItemTitle.setText(R.string.ABOUT);
                settingItemBinding.settingItemSubtitle.setVisibility(View.GONE);
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onAboutClick();
                    }
                });
                break;
            case 7:
                settingItemBinding.settingItemIcon.setImageResource(R.drawable.ic_settings_debug);
                settingItemBinding.settingItemTitle.setText(R.string.SETTINGS_MAIN_DEBUG_MODE_DRAWER_TITLE);
                settingItemBinding.settingItemSubtitle.setVisibility(View.VISIBLE);
                // Reached only if HAS_DEBUG_MODE adds the eighth row. The subtitle reads
                // DeveloperOption.ENABLED when the row is bound, so a change in that option shows
                // only after the row is bound again.
                settingItemBinding.settingItemSubtitle.setText(DeveloperOption.ENABLED.BooleanValue ? R.string.enabled : R.string.disabled);
                settingItemBinding.settingItemSubtitleSwitch.setVisibility(View.GONE);
                settingItemBinding.getRoot().setOnClickListener(new BaseSettingItemOnClickListener(mPresenter, settingItemBinding.settingItemPopupAnchor) {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onDebugModeClick();
                    }
                });
                break;
        }
    }
}
