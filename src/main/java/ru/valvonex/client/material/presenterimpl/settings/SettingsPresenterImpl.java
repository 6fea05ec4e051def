/*
 * Drives the main settings screen: it holds the chosen playback quality and the safe search flag,
 * persists changes, and asks the attached SettingsHandler to redraw rows or open sub-screens.
 * Choosing a quality needs calls in a fixed order: getQualitiesPopupData fills the sorted
 * mAvailableQualities from version info, and only then can getQualitiesPopupSelectedPosition and
 * onQualitiesPopupItemClicked index into it. Full HD is applied directly only with an active
 * subscription or mVersionPaywall. Picked from the menu without those, it starts a subscription
 * purchase instead, while message 1501 retries the apply without buying. Navigation clicks act
 * only when a handler is attached and checkConnection passes.
 */
package ru.valvonex.client.material.presenterimpl.settings;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.valvonex.client.material.listeners.SettingsHandler;
import ru.valvonex.client.material.presenter.settings.SettingsPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;

public final class SettingsPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements
        Handler.Callback, SettingsPresenter {

    /**
     * May be null; every use is guarded.
     */
    private SettingsHandler mSettingsHandler;

    private boolean mSafeSearchChecked;

    /**
     * The quality shown and saved. initCurrentQuality may downgrade it, and
     * getQualitiesPopupSelectedPosition may replace it.
     */
    private ContentQuality mCurrentQuality;
    /**
     * Sorted copy of the available qualities, including any auto entry. It stays null until
     * getQualitiesPopupData sees a non-null set.
     */
    private ContentQuality[] mAvailableQualities;

    public SettingsPresenterImpl() {
        // Quality and safe search state are read once here; loadQuality later rereads only the
        // quality.
        initCurrentQuality();
        mSafeSearchChecked = PreferencesManager.getInst().get(
                "pref_check_safe_mode_search", false);
    }

    private void initCurrentQuality() {
        mCurrentQuality = ContentSettingsController.readOrInitUserQuality();

        if (mCurrentQuality == ContentQuality.HD_1080 && !UserController.getInstance().hasActiveSubscription()) {
            // пользователе ранее сохранил качество HD, но потом он отключил подписку,
            // и видео сейчас может воспроизводиться только в SQ 720p
            mCurrentQuality = ContentQuality.HD_720;
        }
    }

    //Данный метод предназначается для смены качества HD на SQ 720p, если у пользователя нет активной подписки.
    @Override
    public final void loadQuality() {
        initCurrentQuality();
    }

    @Override
    public final int getQualitySubText() {
        return ContentSettingsController.getQualityNameResId(mCurrentQuality);
    }

    @Override
    public final List<Map<String, String>> getQualitiesPopupData(VersionInfo versionInfo, final Resources resources) {

        final Set<ContentQuality> availableQualities = versionInfo.PlayerSettings.mAvailableContentQualities;

        List<Map<String, String>> result = null;
        if (availableQualities != null) {
            // Sorting gives a fixed order, which the binarySearch in
            // getQualitiesPopupSelectedPosition relies on.
            mAvailableQualities = availableQualities.toArray(new ContentQuality[availableQualities.size()]);
            Arrays.sort(mAvailableQualities);
            result = new ArrayList<>();
            for (ContentQuality quality : mAvailableQualities) {
                // Auto entries get no row, so row positions and array indices can differ;
                // onQualitiesPopupItemClicked maps them back.
                if (!quality.isAuto()) {
                    Map<String, String> data = new HashMap<>();
                    data.put("KEY_TITLE", resources.getString(ContentSettingsController.getQualityNameResId(quality)));
                    result.add(data);
                }
            }
        }
        // Null when the version info carries no set. mAvailableQualities is then left as it was.
        return result;
    }

    @Override
    public final String[] getQualitiesPopupDataKeys() {
        return new String[]{"KEY_TITLE"};
    }

    @Override
    public final int getQualitiesPopupSelectedPosition() {
        int selectedPosition = 0;
        if (!ArrayUtils.isEmpty(mAvailableQualities)) {
            selectedPosition = Arrays.binarySearch(mAvailableQualities, mCurrentQuality);
            if (selectedPosition < 0) {
                // бывает набор доступных качеств, не включет установленное ранее
                mCurrentQuality = mAvailableQualities[0];
                selectedPosition = 0;
            }
        }
        return selectedPosition;
    }

    @Override
    public final void onQualitiesPopupItemClicked(final int position) {
        // position must be within mAvailableQualities, so getQualitiesPopupData must have run
        // first.
        // Popup rows leave out the auto option, so the row position is mapped back to the array.
        int index = position;
        // Example: with an auto entry at index 0 and position 0, the check at i=0 sees auto and
        // makes index 1, the check at i=1 finds no auto, and the entry at index 1 is chosen.
        for (int i = 0; i <= index; i++) {
            if (mAvailableQualities[i].isAuto()) {
                index++;
            }
        }
        final ContentQuality selectedQuality = mAvailableQualities[index];
        if (mCurrentQuality != selectedQuality) {
            // Full HD picked from the popup goes through the subscription check. Without a handler
            // it is applied directly, like any other quality.
            if (selectedQuality == ContentQuality.HD_1080 && mSettingsHandler != null) {
                handleHdQualitySelected(true);
            } else {
                applyQualitySelection(selectedQuality);
            }
        }
    }

    private void applyQualitySelection(final ContentQuality selectedQuality) {
        mCurrentQuality = selectedQuality;
        // The choice is persisted through ContentSettingsController, and then quality row 0 is
        // redrawn.
        ContentSettingsController.saveCurrentQuality(mCurrentQuality);
        if (mSettingsHandler != null) {
            mSettingsHandler.fireToUpdateSettingsList(0);
        }
    }

    @Override
    public final String getSafeSearchSubtext(Resources mResources) {
        // Reads the preference on each call rather than mSafeSearchChecked; onSafeSearchClick
        // writes both, so they agree after a toggle.
        final boolean mode = PreferencesManager.getInst().get("pref_check_safe_mode_search", false);
        return mResources.getString(mode ? 2131821718 : 2131821717);
    }

    @Override
    public final void setSettingsHandler(final SettingsHandler settingsHandler) {
        mSettingsHandler = settingsHandler;
    }

    @Override
    public final boolean isSafeSearchCheckedState() {
        return mSafeSearchChecked;
    }

    @Override
    public final void onChooseQualityClick(final View popupAnchorView) {
        // The quality popup opens only with a handler and a passing checkConnection, the same gate
        // the navigation clicks below use.
        if (mSettingsHandler != null && checkConnection()) {
            mSettingsHandler.showQualityPopup(popupAnchorView);
        }
    }

    @Override
    public final void onSafeSearchClick() {
        // Toggle, persist, then redraw row 1.
        mSafeSearchChecked = !mSafeSearchChecked;
        PreferencesManager.getInst().put("pref_check_safe_mode_search", mSafeSearchChecked);
        if (mSettingsHandler != null) {
            mSettingsHandler.fireToUpdateSettingsList(1);
        }
    }

    @Override
    public final void onDownloadsSettingsClick() {
        if (mSettingsHandler != null && checkConnection()) {
            mSettingsHandler.showDownloadsSettings();
        }
    }

    @Override
    public final void onAgreementClick() {
        if (mSettingsHandler != null && checkConnection()) {
            mSettingsHandler.showAgreement();
        }
    }

    @Override
    public final void onPolicyClick() {
        if (mSettingsHandler != null && checkConnection()) {
            mSettingsHandler.showPolicy();
        }
    }

    @Override
    public final void onCertificateRulesClick() {
        if (mSettingsHandler != null && checkConnection()) {
            mSettingsHandler.showCertificateRules();
        }
    }

    @Override
    public final void onAboutClick() {
        if (mSettingsHandler != null && checkConnection()) {
            mSettingsHandler.showAbout();
        }
    }

    @Override
    public final void onDebugModeClick() {
        if (mSettingsHandler != null && checkConnection()) {
            mSettingsHandler.showDebugSettings();
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Message 1501 re-runs the Full HD check without offering a purchase. The method always
        // returns false after the superclass has handled the message.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1501:
                if (mViewModel != null) {
                    handleHdQualitySelected(false);
                }
                break;
        }
        return false;
    }

    private void handleHdQualitySelected(final boolean isFromMenu) {
        if (mViewModel != null) {
            // An active subscription or mVersionPaywall lets Full HD through. Otherwise only a
            // menu selection starts the purchase, with MENU as the source; other callers leave the
            // quality unchanged.
            if (UserController.getInstance().hasActiveSubscription() || mVersionPaywall) {
                applyQualitySelection(ContentQuality.HD_1080);
            } else if (isFromMenu) {
                mViewModel.buySubscription$58ee19c7(GrootConstants.From.MENU);
            }
        }
    }
}
