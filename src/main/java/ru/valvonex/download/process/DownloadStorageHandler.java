/*
 * Works out where downloaded files live: on internal storage and on an optional SD card. It builds
 * a path for each file inside those roots and deletes files in the background. The constructor
 * calls updateStorage, which fills the two directory fields that generatePath later reads, so the
 * roots match the storage that was present at the last update. A file's path is the chosen root
 * plus an MD5 hash of its key. A static helper saves storage paths in preferences and asserts they
 * stay the same from one call to the next.
 */
package ru.valvonex.download.process;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.concurrent.ExecutorService;

import ru.valvonex.logging.L;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public class DownloadStorageHandler {

    public final Context mContext;

    /**
     * Name of the download folder created under each storage root.
     */
    public final String mDownloadDir;

    /**
     * Filled by updateStorage from external storage, or from internal storage when there is no
     * external path.
     */
    public File mInternalDownloadsDir;
    /**
     * Stays null whenever updateStorage finds no SD card.
     */
    public File mSdCardDownloadsDir;

    /**
     * Storage selector; updateStorage resets it to 1 when no SD card is present, and generatePath
     * treats any value other than 2 as internal storage.
     */
    public int mTargetStorage = 1;

    public DownloadStorageHandler(@NonNull Context context) {
        this(context, ".ivi_downloads");
    }

    /**
     @param downloadDir location of download storages
     */
    public DownloadStorageHandler(@NonNull Context context, @NonNull String downloadDir) {
        // Set before updateStorage runs, because updateStorage reads mDownloadDir to name both
        // folders.
        mDownloadDir = downloadDir;
        mContext = context;
        updateStorage(mContext);
    }

    /**
     * The first call for a key only stores the path. Later calls assert that the current absolute
     * path equals the stored one, then overwrite the stored value with the current path.
     */
    public static void assertStoragePathNotChanged(PreferencesManager prefsManager, @Nullable File file, String key) {
        if (file != null) {
            final String path = file.getAbsolutePath();
            if (path != null && !path.isEmpty()) {
                final String savedPath = prefsManager.get(key, "");
                if (savedPath != null && !savedPath.isEmpty()) {
                    Assert.assertEquals(path, "download storage changed ".concat(key), savedPath);
                }
                prefsManager.put(key, path);
            }
        }
    }

    /**
     * Returns at once and deletion runs on a worker pool, so the file may still exist right after
     * this call.
     */
    public final void deleteFile(final OfflineFile file) {
        L.l1("file{key: " + file.getKey() + ", title: " + file.getTitle() + ", isOnSdCard: " + file.isOnSdCard + "}");

        // удаляем файл с диска в отдельном потоке
        ExecutorService deleteFileExecutor = ThreadUtils.getUnboundWorkerPool();
        deleteFileExecutor.submit(() -> {
            final File localFile = new File(file.getSelectedLocalizationFile().url);

            // если файл найден, то пытаемся его удалить
            if (localFile.exists()) {
                if (!localFile.delete()) {
                    L.l1("can't delete file");
                } else {
                    final File parentDirectory = localFile.getParentFile();
                    if (parentDirectory != null) {
                        // File.delete removes a directory only when it is empty, so the folder
                        // stays if other files remain in it.
                        parentDirectory.delete();
                    }
                }
            }
        });
    }

    /**
     * Pass 2 only after updateStorage has found an SD card, since the SD root is null otherwise.
     * Example: storage 1 with key k gives the internal root, a separator, then the MD5 hash string
     * of k.
     */
    public final String generatePath(final int storage, final String fileKey) {
        String bucketHash = StringUtils.getMd5Hash(fileKey);

        String root;
        if (storage == 2) {
            root = mSdCardDownloadsDir.getAbsolutePath();
        } else {
            root = mInternalDownloadsDir.getAbsolutePath();
        }
        if (bucketHash == null) throw new IllegalStateException("can't generate real path, the file name is null");
        if (root == null) throw new IllegalStateException("can't generate real path, the directory is null");
        return root + File.separator + bucketHash;
    }

    /**
     * обновляет пути к хранилищам, попутно создавая хранилища если их не существует
     */
    public final void updateStorage(Context context) {

        File externalStorage = StorageUtils.getExternalStoragePath(context);
        if (externalStorage == null) {
            externalStorage = StorageUtils.getInternalStorageDirPath(context);
        }

        mInternalDownloadsDir = new File(externalStorage, mDownloadDir);
        if (!mInternalDownloadsDir.exists()) {
            // mkdir creates only the last folder level and its result is ignored.
            mInternalDownloadsDir.mkdir();
        }

        File sdcard = StorageUtils.getSDCardStoragePath(context);
        if (sdcard != null) {
            mSdCardDownloadsDir = new File(sdcard, mDownloadDir);
            if (!mSdCardDownloadsDir.exists()) {
                mSdCardDownloadsDir.mkdir();
            }
        } else {
            // With no card, the selector falls back to internal storage so generatePath never
            // reads the null SD root from this field's value.
            mTargetStorage = 1;
            mSdCardDownloadsDir = null;
        }
    }
}
