/*
 * Presents the settings screen's video quality choice and safe-search toggle, saving each change
 * and notifying a single SettingsUpdatedListener. Quality handling needs a fixed order of calls:
 * getQualitiesPopupData sorts the offered qualities into mAvailableQualities, and then
 * getQualitiesPopupSelectedPosition and onQualitiesPopupItemClicked both index into that same
 * array. When a listener is set, picking 1080p is handed to the listener, and only
 * applyHdQualitySelection stores it. Safe search is read and written directly through
 * PreferencesManager under one key, so nothing about it is cached here.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.SettingsUpdatedListener;
import ru.valvonex.client.material.presenter.SettingsPresenter;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.model.PreferencesManager;
import ru.valvonex.framework.model.value.ContentQuality;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.ArrayUtils;

public class SettingsPresenterImpl extends BaseDrawerLayoutActivityPresenterImpl implements SettingsPresenter, Handler.Callback {
    private static final String KEY_TITLE = "KEY_TITLE";

    private SettingsUpdatedListener mSettingsUpdatedListener;
    /**
     * Read once at construction. loadQuality re-reads it so the presenter picks up a quality
     * stored elsewhere.
     */
    private ContentQuality mCurrentQuality = ContentSettingsController.readOrInitCurrentQuality();
    /**
     * Sorted copy of the version's offered qualities. It stays null until getQualitiesPopupData
     * finds a non-null list, and popup positions are indexes into it.
     */
    private ContentQuality[] mAvailableQualities;

    @Override
    public void loadQuality() {
        mCurrentQuality = ContentSettingsController.readOrInitCurrentQuality();
    }

    @Override
    public int getQualitySubText() {
        return ContentSettingsController.getQualityNameResId(mCurrentQuality);
    }

    @Override
    public List<Map<String, String>> getQualitiesPopupData(final VersionInfo versionInfo, final Resources resources) {
        // Stays null when the version lists no qualities. In that case mAvailableQualities keeps
        // whatever an earlier call left in it.
        List<Map<String, String>> popupData = null;
        if (versionInfo.mAvailableContentQualities != null) {
            mAvailableQualities = versionInfo.mAvailableContentQualities.toArray(new ContentQuality[versionInfo.mAvailableContentQualities.size()]);
            // Sorting by natural ordering fixes the popup order and is required for the binary
            // search in getQualitiesPopupSelectedPosition.
            Arrays.sort(mAvailableQualities);
            popupData = new ArrayList<>();
            for (ContentQuality quality : mAvailableQualities) {
                // Each row map holds only KEY_TITLE. For three offered qualities the list gets
                // three single-entry maps in sorted order.
                final Map<String, String> data = new HashMap<>();
                data.put(KEY_TITLE, resources.getString(ContentSettingsController.getQualityNameResId(quality)));
                popupData.add(data);
            }
        }
        return popupData;
    }

    @Override
    public String[] getQualitiesPopupDataKeys() {
        // Must name the same key used in the row maps built by getQualitiesPopupData.
        return new String[]{KEY_TITLE};
    }

    @Override
    public int getQualitiesPopupSelectedPosition() {
        int selectedPosition = 0;
        if (!ArrayUtils.isEmpty(mAvailableQualities)) {
            // This only works because the array was sorted when it was filled. A negative result
            // means the current quality is not offered.
            selectedPosition = Arrays.binarySearch(mAvailableQualities, mCurrentQuality);
            if (selectedPosition < 0) {
                // current quality is not offered, fall back to the first available one
                mCurrentQuality = mAvailableQualities[0];
                selectedPosition = 0;
            }
        }
        return selectedPosition;
    }

    @Override
    public void onQualitiesPopupItemClicked(int selectedPosition) {
        // The position is an index into the sorted array, so getQualitiesPopupData must have run
        // first. Picking the quality that is already current does nothing.
        final ContentQuality selectedQuality = mAvailableQualities[selectedPosition];
        if (mCurrentQuality != selectedQuality) {
            // With a listener set, 1080p is not stored here; the listener is told and confirms
            // through applyHdQualitySelection. Without a listener, 1080p is applied at once like
            // any other quality.
            if (selectedQuality == ContentQuality.HD_1080 && mSettingsUpdatedListener != null) {
                mSettingsUpdatedListener.handleHdQualitySelected(true);
            } else {
                applyQualitySelection(selectedQuality);
            }
        }
    }

    /**
     * Updates the cached value, saves it through ContentSettingsController, then notifies. This
     * order means listeners read the new quality.
     */
    private void applyQualitySelection(ContentQuality selectedQuality) {
        mCurrentQuality = selectedQuality;
        ContentSettingsController.setCurrentQuality(mCurrentQuality);
        fireQualitySettingUpdated();
    }

    private void fireQualitySettingUpdated() {
        if (mSettingsUpdatedListener != null) {
            mSettingsUpdatedListener.onQualitySettingUpdated();
        }
    }

    @Override
    public String getSafeSearchSubtext(Resources resources) {
        // Uses the same key and false default as onSafeSearchCheckedChanged and
        // getSafeSearchCheckedState, so all three must stay in step.
        boolean enabled = PreferencesManager.getInst().get("pref_check_safe_mode_search", false);
        return enabled ? resources.getString(R.string.settings_safe_search_enabled)
                : resources.getString(R.string.settings_safe_search_disabled);
    }

    @Override
    public void onSafeSearchCheckedChanged(boolean isChecked) {
        PreferencesManager.getInst().put("pref_check_safe_mode_search", isChecked);
        if (mSettingsUpdatedListener != null) {
            mSettingsUpdatedListener.onSearchSettingUpdated();
        }
    }

    @Override
    public void setSettingsUpdatedListener(SettingsUpdatedListener listener) {
        mSettingsUpdatedListener = listener;
    }

    @Override
    public void applyHdQualitySelection() {
        applyQualitySelection(ContentQuality.HD_1080);
    }

    @Override
    public boolean getSafeSearchCheckedState() {
        return PreferencesManager.getInst().get("pref_check_safe_mode_search", false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class handles the message first, and returning false leaves it for other
        // callbacks. Message 1501 passes false to handleHdQualitySelected, while the click path
        // passes true.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1501:
                if (mSettingsUpdatedListener != null) {
                    mSettingsUpdatedListener.handleHdQualitySelected(false);
                }
                break;
        }
        return false;
    }
}
