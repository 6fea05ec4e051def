package ru.valvonex.tools.imagefetcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BitmapUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Disk cache for bitmaps
 */
public final class BitmapFileCache {
    /**
     * Cache format
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    /**
     * A single thread for saving images in cache
     */
    public final ExecutorService mDiscCacheSaverExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("disk cache saver").ofPriority(Thread.NORM_PRIORITY - 2));
    /**
     * Thread for trimming the cache (removing the oldest files)
     */
    public final ExecutorService mTrimCacheExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("trim cache pool").ofPriority(Thread.NORM_PRIORITY - 2));
    /**
     * Thread for reading from cache
     */
    public final ExecutorService mDiscCacheLoaderExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("disk cache loader"));

    public final String mCachePathName;

    /**
     * Current cache size in bytes
     */
    public volatile long mCurrentCacheSize = 0;
    /**
     * States of cache files by file name
     */
    public final HashMap mStates = new HashMap();

    public final Object mSizeLock = new Object();

    /**
     * Names of files saved to the disk cache
     */
    public final Set mDiscCacheMap = new HashSet();

    public interface OnWriteEndedListener {
        void onWriteEnded(Bitmap bitmap);
    }

    public final OnWriteEndedListener mWriteEndedListener;
    /**
     * Whether expired files may be deleted
     */
    public final boolean mCanDelete = true;

    /**
     * The size scan runs on the saver thread, so any save or delete queued later on that thread
     * sees mCurrentCacheSize already set. Only regular files are counted; if listFiles returns
     * null, the size becomes 0.
     */
    public BitmapFileCache(Context context, String subdir, OnWriteEndedListener writeEndedListener) {
        mWriteEndedListener = writeEndedListener;
        mCachePathName = getDiskCacheDir(context, subdir).getAbsolutePath() + File.separator;
        mDiscCacheSaverExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File[] array = new File(mCachePathName).listFiles();
                long size = 0;
                if (array != null) {
                    for (int index = 0, length = array.length; index < length; index++) {
                        if (array[index].isFile()) {
                            size += array[index].length();
                        }
                    }
                }
                mCurrentCacheSize = size;
            }
        });
    }

    /**
     * Stub cache with a write listener that does nothing
     */
    public BitmapFileCache() {
        mWriteEndedListener = bitmap -> {
        };
        // No size scan is started here. The write listener ignores its argument.
        mCachePathName = "no-op";
    }

    /**
     * Delete a file for a specified url keys.
     * @param key key
     */
    public void deleteFile(String key) {
        // The file is removed on the saver thread, so it is ordered after any write already queued
        // there. mCurrentCacheSize is left unchanged.
        Assert.assertNotNull(key);
        final String external_file_name = getFilenameForKeyUrl(key);
        final File file = new File(external_file_name);
        mDiscCacheSaverExecutor.execute(new Runnable() {
            @Override
            public void run() {
                removeFile(file);
            }
        });
    }

    /**
     * @param key - key for cache
     * @return  path of the cache file for the key
     */
    public String getFilenameForKeyUrl(String key) {
        // For example, this gives "<cache dir>/<md5 of key>_v2_.PNG". The extension comes from the
        // enum constant's name.
        return mCachePathName + StringUtils.getMd5Hash(key) + "_v2_." + DEFAULT_COMPRESS_FORMAT;
    }

    public boolean isBitmapInDisk(String key) {
        return new File(getFilenameForKeyUrl(key)).exists();
    }

    /**
     * Diskcache directory
     * @param context context, or null for the current directory
     * @param c - name of our folder
     * @return cache directory
     */
    public static File getDiskCacheDir(Context context, String c) {
        // With a null context the relative directory "./" is returned, and subdir is neither
        // checked nor created.
        if (context == null) {
            return new File("./");
        }
        Assert.assertNotNull(c);
        String path = null;
        //Returns the absolute path to the internal cache on the device's file system. Files,The directory is uninstalled along with an application.
        File dir = context.getCacheDir();
        path = dir == null ? null : dir.getPath();
        //Returns the absolute path to the app's files directory on the device's internal storage.The directory is uninstalled along with an application.
        dir = context.getFilesDir();
        // The files directory takes precedence. The cache directory is used only when getFilesDir
        // returns null.
        if (dir != null) {
            path = dir.getPath();
        }
        dir = new File(path + File.separator + c + File.separator);
        if (!dir.exists()) {
            try{
                dir.mkdirs();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return dir;
    }

    /**
     * This blocks the caller for up to MAX_WAIT_TIME_MLS while decoding on the loader thread. It
     * returns null for a missing file, an expired file, a failed decode or a timeout.
     */
    public Bitmap load(String key) {
        Assert.assertNotNull(key);
        String filename = getFilenameForKeyUrl(key);
        Assert.assertNotNull(filename);
        final File file = new File(filename);

        // Files older than 30 days (2592000000 ms) are deleted in the background, and this call
        // returns null without decoding.
        if (file.exists() && mCanDelete && System.currentTimeMillis() - file.lastModified() > DateUtils.DAY_IN_MILLIS * 30){
            Assert.assertNotNull(filename);
            mDiscCacheSaverExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    removeFile(file);
                }
            });
        } else if (file.exists()) {
            try {
                Future<Bitmap> future = mDiscCacheLoaderExecutor.submit(() -> {
                    Bitmap bitmap = BitmapUtils.decodeFile(filename, 0, 0, true, 1);
                    return bitmap;
                });
                // A timeout is caught below and gives null. The submitted decode is not cancelled,
                // so it still runs.
                return future.get(MAX_WAIT_TIME_MLS, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Max wait time for loading from disk, ms
     */
    private static final int MAX_WAIT_TIME_MLS = 5000;

    /**
     * Locked because the saver and trim threads both write states.
     */
    public void setState(String fileName, Integer state) {
        synchronized (mStates) {
            mStates.put(fileName, state);
        }
    }

    /**
     * State codes of cache files
     */
    public static class State {
        private static final int REMOVE_FILE = -77;
        private static final int REMOVE_FILE_ERROR = -99;

        private State() {}
    }

    /**
     * if there is no file - a file is created
     * @param newFile file for created
     * @return true if the file did not exist; false if it already exists
     * @throws IOException The file was not created for some reason.
     */
    public boolean tryCreateNew(File newFile) throws IOException {
        // bandage! The method createNewFile does not guarantee synchronization of file system operations with other threads / processes
        synchronized (mSizeLock) {
            // true if a file or directory with that name is already exists
            if (newFile.exists()) {
                return false;
            }
            newFile.createNewFile();
        }
        return true;
    }

    /**
     * Deleting a file from the cache and recording its state
     * @param file file for deleting
     * @return  true if the file was deleted
     */
    public boolean removeFile(File file) {
        // The name leaves mDiscCacheMap and the state is set before deleting. The name is not
        // restored if the delete fails.
        Assert.assertNotNull(file);
        final String fileName = file.getName();
        mDiscCacheMap.remove(fileName);
        setState(fileName, State.REMOVE_FILE);
        try {
            // A plain false return keeps REMOVE_FILE. Only an exception records REMOVE_FILE_ERROR.
            // The caller adjusts mCurrentCacheSize.
            return file.delete();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            setState(fileName, State.REMOVE_FILE_ERROR);
            return false;
        }
    }
}
