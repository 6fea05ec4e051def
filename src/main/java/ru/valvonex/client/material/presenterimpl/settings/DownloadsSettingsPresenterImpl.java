/*
 * Backs the downloads settings screen: it keeps the chosen download quality, the Wi-Fi-only flag
 * and the target storage in fields that are mirrored to preferences and to DownloadManager, and it
 * measures device and SD card storage for the memory bars and captions. initSettings must run
 * before the storage getters; until then both MemoryInfo fields are null and every percent and
 * size reads as zero. User actions come through the on... methods, which update a field, persist
 * it and then ask the attached DownloadsSettingsHandler to redraw one list row. Removing all
 * downloads wipes catalogs and storage folders in the background, and each finished folder clear,
 * like message 1158, asks the handler to re-initialise the screen.
 */
package ru.valvonex.client.material.presenterimpl.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.valvonex.client.material.listeners.DownloadsSettingsHandler;
import ru.valvonex.client.material.presenter.settings.DownloadsSettingsPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.download.downloadmanager.DownloadManager;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.player.R;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.StorageUtils;

public final class DownloadsSettingsPresenterImpl extends
        BaseFragmentWithActionBarPresenterImpl implements
        DownloadsSettingsPresenter, StorageUtils.OnClearDirectoryCompleteListener {

    /**
     * Callback into the view. It may be null, so every call through it is guarded. It is set
     * through setDownloadsSettingsHandler.
     */
    DownloadsSettingsHandler mDownloadsSettingsHandler;

    /**
     * Sizes for the SD card path. This is null when initSettings found no SD card path, and it
     * stays null before initSettings runs.
     */
    private MemoryInfo mSdCardMemoryInfo;
    /**
     * Sizes for the external storage path when that storage is available, otherwise for the
     * internal storage directory. Only initSettings sets it.
     */
    private MemoryInfo mInternalMemoryInfo;

    /**
     * Stored quality code: 50 is shown as SD and any other value as HD. onVideoQualitySelected
     * only ever writes 50 or 51.
     */
    private int mVideoQuality;
    /**
     * True when the Wi-Fi-only connect option is on. onConnectTypeChanged toggles it and pushes it
     * to DownloadManager.
     */
    private boolean mConnectTypeWiFi;
    /**
     * 1 selects device storage and 2 the SD card. Any value other than 1 is shown and positioned
     * as the second option.
     */
    private int mTargetDirectory;

    /**
     * Immutable snapshot of one storage location, taken by initSettings: the capacity and free
     * space of the volume, plus the size of the folder at the measured path.
     */
    private static final class MemoryInfo {

        private final long mTotalBytes;

        final long mFreeBytes;

        final long mUsedBytes;

        private MemoryInfo(final long totalBytes, final long freeBytes, final long usedBytes) {
            mTotalBytes = totalBytes;
            mFreeBytes = freeBytes;
            mUsedBytes = usedBytes;
        }

        /**
         * Считаем сколько занято всеми приложениями
         *
         * @return итог
         */
        final long getUserUsedSpace() {
            // Space taken by everything else: total minus free minus the measured folder, floored
            // at 0 so that it never goes negative. Example: 32 GB total, 10 GB free and a 2 GB
            // folder give 20 GB.
            return Math.max(0, mTotalBytes - mFreeBytes - mUsedBytes);
        }

    }

    @Override
    public final void initSettings(final Context context) {
        // The three preference reads pass 50, false and 1 as their defaults, that is SD quality,
        // Wi-Fi-only off and device storage.
        mVideoQuality = PreferencesManager.getInst().get("pref_download_video_quality", 50);
        mConnectTypeWiFi = PreferencesManager.getInst().get(
                "pref_downloads_connect_type", false);
        mTargetDirectory = PreferencesManager.getInst().get(
                "pref_target_downloads_directory", 1);
        // A stored SD card choice falls back to device storage when the card is not available now.
        // The fallback is kept only in the field and in DownloadManager; the stored preference is
        // not rewritten.
        if (mTargetDirectory == 2
                && !StorageUtils.isSDCardAvailable(context)) {
            mTargetDirectory = 1;
        }
        // DownloadManager is given the effective target on every init, so it matches the field
        // even after the fallback above.
        DownloadManager.getInstance().setTargetStorage(mTargetDirectory, context);
        File usedFile;
        // The "internal" figures come from external storage when that is available, else from the
        // internal storage directory.
        if (StorageUtils.isExternalStorageAvailable(context)) {
            usedFile = StorageUtils.getExternalStoragePath(context);
        } else {
            usedFile = StorageUtils.getInternalStorageDirPath(context);
        }
        long totalBytes = StorageUtils.getTotalMemorySizeBytes(usedFile);
        long freeBytes = StorageUtils.getFreeMemorySizeBytes(usedFile);
        long usedBytes = StorageUtils.getFileFolderSize(usedFile);
        mInternalMemoryInfo = new MemoryInfo(totalBytes, freeBytes, usedBytes);
        // A null SD path clears mSdCardMemoryInfo. That drops getStorageCount to 1 and removes the
        // SD row from getTargetDirsPopupData.
        usedFile = StorageUtils.getSDCardStoragePath(context);
        if (usedFile != null) {
            totalBytes = StorageUtils.getTotalMemorySizeBytes(usedFile);
            freeBytes = StorageUtils.getFreeMemorySizeBytes(usedFile);
            usedBytes = StorageUtils.getFileFolderSize(usedFile);
            mSdCardMemoryInfo = new MemoryInfo(totalBytes, freeBytes, usedBytes);
        } else {
            mSdCardMemoryInfo = null;
        }
        // The view is notified only if a handler is already attached. Calling initSettings before
        // setDownloadsSettingsHandler just fills the fields.
        if (mDownloadsSettingsHandler != null) {
            mDownloadsSettingsHandler.fireToUpdateMemoryInfo();
        }
    }

    @Override
    public final String[] getPopupDataKeys() {
        // The single key under which both popup data builders store each row title.
        String[] keys = {"KEY_TITLE"};
        return keys;
    }

    @Override
    public final void setDownloadsSettingsHandler(final DownloadsSettingsHandler listener) {
        mDownloadsSettingsHandler = listener;
    }

    @Override
    public final int getChosenQualitySubText() {
        if (mVideoQuality == 50) {
            return R.string.quality_sd;
        }
        return R.string.quality_hd;
    }

    @Override
    public final int getChosenTargetDirectoryName() {
        if (mTargetDirectory == 1) {
            return R.string.device_storage;
        }
        return R.string.android_storage;
    }

    @Override
    public final void showChooseQualityPopup(final View popupAnchorView) {
        if (mDownloadsSettingsHandler != null) {
            mDownloadsSettingsHandler.showChooseQualityPopup(popupAnchorView);
        }
    }

    @Override
    public final void showChooseTargetDirectoryPopup(final View popupAnchorView) {
        if (mDownloadsSettingsHandler != null) {
            mDownloadsSettingsHandler.showChooseTargetDirectoryPopup(popupAnchorView);
        }
    }

    @Override
    public final void onConnectTypeChanged() {
        // Flip the flag, mirror the new value to DownloadManager and preferences, then redraw row
        // 2, the row this toggle refreshes.
        mConnectTypeWiFi = !mConnectTypeWiFi;
        DownloadManager.getInstance().mConnectTypeWiFI = mConnectTypeWiFi;
        PreferencesManager.getInst().put("pref_downloads_connect_type",
                mConnectTypeWiFi);
        if (mDownloadsSettingsHandler != null) {
            mDownloadsSettingsHandler.fireToUpdateSettingsList(2);
        }
    }

    @Override
    public final List<? extends Map<String, String>> getQualitiesPopupData(final Resources resources) {
        // Row order must match getChosenVideoQualityPosition and onVideoQualitySelected: row 0 is
        // SD and row 1 is HD.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        data.add(new HashMap<String, String>() {
            {
                put("KEY_TITLE", resources.getString(R.string.quality_sd));
            }
        });
        data.add(new HashMap<String, String>() {
            {
                put("KEY_TITLE", resources.getString(R.string.quality_hd));
            }
        });
        return data;
    }

    @Override
    public final List<? extends Map<String, String>> getTargetDirsPopupData(final Context context) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        data.add(new HashMap<String, String>() {
            {
                put("KEY_TITLE", context.getString(R.string.device_storage));
            }
        });
        // The second row is added only when both storages were measured, so row 1 always stands
        // for the SD card choice (value 2).
        if (getStorageCount() == 2) {
            data.add(new HashMap<String, String>() {

                {
                    put("KEY_TITLE", context.getString(R.string.android_storage));
                }
            });
        }
        return data;
    }

    @Override
    public final int getChosenVideoQualityPosition() {
        // Maps the stored code to a popup row: 50 is row 0 and any other code is row 1.
        return mVideoQuality == 50 ? 0 : 1;
    }

    @Override
    public final int getChosenTargetDirectoryPosition() {
        return mTargetDirectory == 1 ? 0 : 1;
    }

    @Override
    public final boolean isConnectTypeChecked() {
        return mConnectTypeWiFi;
    }

    @Override
    public final boolean isCanChangeTargetDirectory(final Context context) {
        // This checks whether external storage is available now, not whether an SD card was
        // measured in initSettings.
        return StorageUtils.isExternalStorageAvailable(context);
    }

    @Override
    public final void onVideoQualitySelected(final int whichButton) {
        // Picking the row that is already selected does nothing: there is no preference write and
        // no redraw.
        if (getChosenVideoQualityPosition() != whichButton) {
            if (whichButton == 0) {
                mVideoQuality = 50;
            } else {
                // Any row other than 0 stores 51.
                mVideoQuality = 51;
            }
            PreferencesManager.getInst().put("pref_download_video_quality",
                    mVideoQuality);
            if (mDownloadsSettingsHandler != null) {
                mDownloadsSettingsHandler.fireToUpdateSettingsList(0);
            }
        }
    }

    @Override
    public final void onTargetDirectorySelected(final int whichButton, final Context context) {
        // Same guard as for quality. A new choice goes to DownloadManager before it is stored, and
        // then row 1 is redrawn.
        if (getChosenTargetDirectoryPosition() != whichButton) {
            if (whichButton == 0) {
                mTargetDirectory = 1;
            } else {
                mTargetDirectory = 2;
            }
            DownloadManager.getInstance().setTargetStorage(mTargetDirectory, context);
            PreferencesManager.getInst().put("pref_target_downloads_directory",
                    mTargetDirectory);
            if (mDownloadsSettingsHandler != null) {
                mDownloadsSettingsHandler.fireToUpdateSettingsList(1);
            }
        }
    }

    @Override
    public final int getStorageCount() {
        // Returns 2 when both locations are measured, 1 with only the internal one, and 0
        // otherwise, including before initSettings. A state with an SD card but no internal info
        // also counts as 0.
        return mInternalMemoryInfo != null && mSdCardMemoryInfo != null ? 2
                : mInternalMemoryInfo != null ? 1 : 0;
    }

    @Override
    public final int getStorageName(final int storageNumber) {
        // Storage number 1 gets the app-storage label; any other number gets the second resource
        // id.
        return storageNumber == 1 ? R.string.some_application_storage : 2131821742;
    }

    @Override
    public final double getUsedIviSpacePercent(final int storageNumber) {
        // Share of the storage taken by the measured folder, from 0 to 100. The total is floored
        // at 1 byte so there is no division by zero, and the result is capped at 100. Example: a 2
        // GB folder on a 32 GB volume gives 6.25. Numbers other than 1 and 2, or missing info,
        // give 0.
        double result = 0;
        switch (storageNumber) {
            case 1:
                if (mInternalMemoryInfo != null) {
                    result = Math.min((double) mInternalMemoryInfo.mUsedBytes
                                    / (double) Math.max(mInternalMemoryInfo.mTotalBytes, 1) * 100,
                            100);
                }
                break;
            case 2:
                if (mSdCardMemoryInfo != null) {
                    result = Math.min((double) mSdCardMemoryInfo.mUsedBytes
                            / (double) Math.max(mSdCardMemoryInfo.mTotalBytes, 1) * 100, 100);
                }
                break;
        }
        return result;
    }

    /**
     * Считаем, какую долю памяти занимают остальные данные
     *
     * @param storageNumber кого
     * @return итог
     */
    @Override
    public final double getUsedSpacePercent(final int storageNumber) {
        double result = 0;
        switch (storageNumber) {
            case 1:
                if (mInternalMemoryInfo != null) {
                    // Same floor and cap as getUsedIviSpacePercent, but applied to
                    // getUserUsedSpace: 20 GB of 32 GB gives 62.5.
                    result = Math.min((double) mInternalMemoryInfo.getUserUsedSpace()
                            / (double) Math.max(mInternalMemoryInfo.mTotalBytes, 1) * 100, 100);
                }
                break;
            case 2:
                if (mSdCardMemoryInfo != null) {
                    result = Math.min((double) mSdCardMemoryInfo.getUserUsedSpace()
                            / (double) Math.max(mSdCardMemoryInfo.mTotalBytes, 1) * 100, 100);
                }
                break;
        }
        return result;
    }

    // Доля свободной памяти в процентах
    private double getFreeSpacePercent(final int storageNumber) {
        double result = 0;
        switch (storageNumber) {
            case 1:
                if (mInternalMemoryInfo != null) {
                    // Free share with the same floor and cap: 10 GB free of 32 GB gives 31.25.
                    result = Math.min((double) mInternalMemoryInfo.mFreeBytes
                            / (double) Math.max(mInternalMemoryInfo.mTotalBytes, 1) * 100, 100);
                }
                break;
            case 2:
                if (mSdCardMemoryInfo != null) {
                    result = Math.min((double) mSdCardMemoryInfo.mFreeBytes
                            / (double) Math.max(mSdCardMemoryInfo.mTotalBytes, 1) * 100, 100);
                }
                break;
        }
        return result;
    }

    @Override
    public final Spannable getFreeSpaceDesc(final int storageNumber, final Resources resources) {
        // An unknown storage number or missing info leaves freeBytes at 0, and it is then
        // formatted as a zero size.
        long freeBytes = 0;
        switch (storageNumber) {
            case 1:
                if (mInternalMemoryInfo != null) {
                    freeBytes = mInternalMemoryInfo.mFreeBytes;
                }
                break;
            case 2:
                if (mSdCardMemoryInfo != null) {
                    freeBytes = mSdCardMemoryInfo.mFreeBytes;
                }
                break;
        }
        // The format arguments are a double percent followed by a readable size string.
        // getFreeSpacePercent repeats the storage lookup on its own.
        String desc = String.format(Locale.getDefault(),
                resources.getString(R.string.settings_storage_memory_available_decs),
                getFreeSpacePercent(storageNumber), StorageUtils
                        .getReadableSize(resources, freeBytes));

        return createSpannableForDesc(desc, resources);
    }

    @Override
    public final Spannable getUsedIviSpaceDesc(final int storageNumber, final Resources resources) {
        // Takes the measured folder size for the given storage, or 0.
        long usedBytes = 0;
        switch (storageNumber) {
            case 1:
                if (mInternalMemoryInfo != null) {
                    usedBytes = mInternalMemoryInfo.mUsedBytes;
                }
                break;
            case 2:
                if (mSdCardMemoryInfo != null) {
                    usedBytes = mSdCardMemoryInfo.mUsedBytes;
                }
                break;
        }
        // Uses the same format string as getFreeSpaceDesc, filled with the folder's percent and
        // size.
        String desc = String.format(Locale.getDefault(),
                resources.getString(R.string.settings_storage_memory_available_decs),
                getUsedIviSpacePercent(storageNumber), StorageUtils.getReadableSize(resources,
                        usedBytes));
        return createSpannableForDesc(desc, resources);
    }

    /**
     * Для отображения количества расходуемой памяти.
     *
     * @param storageNumber кого
     * @return описание
     */
    @Override
    public final Spannable getUsedSpaceDesc(final int storageNumber, final Resources resources) {
        long usedBytes = 0;
        switch (storageNumber) {
            case 1:
                if (mInternalMemoryInfo != null) {
                    // Uses the space of everything else, not the measured folder, so it pairs with
                    // getUsedSpacePercent.
                    usedBytes = mInternalMemoryInfo.getUserUsedSpace();
                }
                break;
            case 2:
                if (mSdCardMemoryInfo != null) {
                    usedBytes = mSdCardMemoryInfo.getUserUsedSpace();
                }
                break;
        }
        String desc = String.format(Locale.getDefault(),
                resources.getString(R.string.settings_storage_memory_available_decs),
                getUsedSpacePercent(storageNumber), StorageUtils.getReadableSize(resources,
                        usedBytes));
        return createSpannableForDesc(desc, resources);
    }

    private static Spannable createSpannableForDesc(final String desc, final Resources resources) {
        // Colours the characters before the first space of the formatted text with the header
        // colour; the rest keeps the default colour.
        Spannable spannable = new SpannableString(desc);
        spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.download_if_dialog_header_color_new)), 0, desc.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public final boolean isDeleteButtonVisible$faab209() {
        // True when either measured location has a non-empty folder. Missing info counts as empty.
        return mInternalMemoryInfo != null && mInternalMemoryInfo.mUsedBytes != 0
                || mSdCardMemoryInfo != null && mSdCardMemoryInfo.mUsedBytes != 0;
    }

    @Override
    public final void onRemoveAllDownloadsClick(final Context context) {
        // Catalog entries and downloads are removed first, then listeners hear about the clear,
        // then the folders are wiped in the background.
        ContentDownloader downloader = ContentDownloader.getInstance();
        downloader.mOfflineCatalogManager.removeAll();
        DownloadManager.removeAll();
        // Null entries in the listener list are skipped.
        for (ContentDownloader.OfflineFileChangeListener listener : downloader.mOfflineFileChangeListeners) {
            if (listener != null) {
                listener.onOfflineFilesCleared();
            }
        }
        File dir;
        // Up to three folders are cleared. Each one reports back through onClearDirectoryComplete,
        // so the screen can be re-initialised once per cleared folder.
        dir = StorageUtils.getInternalStorageDirPath(context);
        if (dir != null) {
            StorageUtils.clearDirectoryAsync(dir, this);
        }
        dir = StorageUtils.getExternalStoragePath(context);
        if (dir != null) {
            StorageUtils.clearDirectoryAsync(dir, this);
        }
        dir = StorageUtils.getSDCardStoragePath(context);
        if (dir != null) {
            StorageUtils.clearDirectoryAsync(dir, this);
        }
        // Tracking of the remove-all event waits for version info so that its subsite id can be
        // attached.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int initiator, final VersionInfo versionInfo) {
                GrootTrackData groot =
                        new GrootTrackData("content_load_remove_all",
                                initiator,
                                versionInfo.subsite_id);
                GrootHelper.trackGroot(groot);
            }
        });
    }

    @Override
    public final void onClearDirectoryComplete() {
        // Completion arrives from the background clear, so the view call is posted to the UI
        // thread.
        BaseUtils.runOnUiThread(() -> {
            if (mDownloadsSettingsHandler != null) {
                mDownloadsSettingsHandler.fireToReInitSettings();
            }
        });
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The superclass sees every message first; message 1158 then triggers a full re-init of
        // the view. The method always returns false.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1158:
                if (mDownloadsSettingsHandler != null) {
                    mDownloadsSettingsHandler.fireToReInitSettings();
                }
                break;
        }
        return false;
    }

}
