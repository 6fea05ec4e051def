/*
 * Reports the runtime's heap figures and builds MemoryInfo records for the main storage and for an
 * SD card. The context is dropped when the ActivityCleaner action runs. After that the storage
 * methods return a zeroed MemoryInfo and isSDCardAvailable returns false.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.StorageUtils;

/**
 * Provides device settings such as system memory info
 */
@Singleton
public class DeviceSettingsProvider {
    /**
     * Shared zeroed record that getSdCardMemoryInfo returns when no SD card path is found.
     */
    public final static MemoryInfo UNDEFINED_MEMORY_INFO = new MemoryInfo(0, 0, 0, 0);

    public final Runtime mRuntime;
    public Context mContext;

    @Inject
    public DeviceSettingsProvider(Context context, PreferencesManager preferencesManager, ActivityCleaner activityCleaner) {
        mRuntime = Runtime.getRuntime();
        mContext = context;
        // Clearing the context lets the cleaner release it; every method that needs the context
        // checks it for null first.
        activityCleaner.invoke(() -> mContext = null);
    }

    /** The heap the runtime has free now, in bytes. */
    public long getMemoryFree() {
        return mRuntime.freeMemory();
    }

    /** The most heap the runtime will use, in bytes. */
    public long getMemoryMax() {
        return mRuntime.maxMemory();
    }

    /** The heap the runtime holds now, in bytes. */
    public long getMemoryTotal() {
        return mRuntime.totalMemory();
    }

    public MemoryInfo getDefaultMemoryInfo() {
        if (mContext == null) {
            return new MemoryInfo(0, 0, 0, 0);
        }
        // Prefers the external storage path and falls back to the internal storage directory when
        // there is none.
        File storageFile = StorageUtils.getExternalStoragePath(mContext);
        if (storageFile == null) {
            storageFile = StorageUtils.getInternalStorageDirPath(mContext);
        }
        final long totalMemory = StorageUtils.getTotalMemorySizeBytes(storageFile);
        final long freeMemory = StorageUtils.getFreeMemorySizeBytes(storageFile);
        // Used space is the measured size of the folder's contents, not total minus free, so the
        // three figures need not add up.
        final long usedMemory = StorageUtils.getFileFolderSize(storageFile);
        return new MemoryInfo(totalMemory, freeMemory, usedMemory, 1);
    }

    public boolean isSDCardAvailable() {
        return mContext != null && StorageUtils.getSDCardStoragePath(mContext) != null;
    }

    public MemoryInfo getSdCardMemoryInfo() {
        // A missing context yields a new zeroed record, while a missing SD card yields the shared
        // constant.
        if (mContext == null) {
            return new MemoryInfo(0, 0, 0, 0);
        }
        MemoryInfo result = UNDEFINED_MEMORY_INFO;
        final File sdCardStoragePath = StorageUtils.getSDCardStoragePath(mContext);
        if (sdCardStoragePath != null) {
            final long totalMemory = StorageUtils.getTotalMemorySizeBytes(sdCardStoragePath);
            final long freeMemory = StorageUtils.getFreeMemorySizeBytes(sdCardStoragePath);
            final long usedMemory = StorageUtils.getFileFolderSize(sdCardStoragePath);
            result = new MemoryInfo(totalMemory, freeMemory, usedMemory, 2);
        }
        return result;
    }
}
