package ru.valvonex.utils;

import android.content.Context;

import java.io.File;

/**
 * Free space where the app keeps its databases, which the databases check before treating an
 * SQLite error as a full disk.
 */
public final class DiskUtils {

    private DiskUtils() {
    }

    /** Free space, in kilobytes, of the partition that holds the app's databases. */
    public static long getDbAvailableSpace(Context context) {
        final File databasesDir = context.getDatabasePath("db").getParentFile();
        return StorageUtils.getFreeMemorySizeBytes(databasesDir != null ? databasesDir : context.getFilesDir()) / 1024;
    }
}
