/*
 * Writes one bitmap to its cache file, then updates the owning BitmapFileCache's size count, name
 * set and state map. When the count passes 209715200 bytes, it queues a trim on the cache's trim
 * executor. The file is claimed with tryCreateNew first, so an existing file is left alone.
 * Whenever the cache path is non-null, the write-ended listener receives the bitmap, whether the
 * write happened, was skipped or failed.
 */
package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;


public final /* synthetic */ class BitmapFileWriteTask implements Runnable {
    public final /* synthetic */ BitmapFileCache cache;
    public final /* synthetic */ String path;
    public final /* synthetic */ Bitmap bitmap;
    public final /* synthetic */ String key;

    public /* synthetic */ BitmapFileWriteTask(BitmapFileCache bitmapFileCache, String path, Bitmap bitmap, String key) {
        this.cache = bitmapFileCache;
        this.path = path;
        this.bitmap = bitmap;
        this.key = key;
    }

    public final void run() {
        BitmapFileCache bitmapFileCache = this.cache;
        String path = this.path;
        Bitmap bitmap = this.bitmap;
        String key = this.key;
        if (bitmapFileCache.mCachePathName != null) {
            try {
                File file = new File(path);
                // tryCreateNew returns false when the file already exists, so that file is neither
                // rewritten nor counted twice, yet the listener in finally still fires.
                if (bitmapFileCache.tryCreateNew(file)) {
                    String name = file.getName();
                    // The state under the file name is -11 while compressing and becomes -22 or
                    // -33 once the outcome is known.
                    bitmapFileCache.setState(name, -11);
                    // A failed compress is printed, the partial file is deleted and the write is
                    // marked as failed below.
                    boolean written = true;
                    try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                        bitmap.compress(BitmapFileCache.DEFAULT_COMPRESS_FORMAT, 60, bufferedOutputStream);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        written = false;
                        file.delete();
                    }
                    File file2 = new File(bitmapFileCache.getFilenameForKeyUrl(key));

                    // Presence is checked on the file name derived from key. Only a write that did
                    // not throw and left that file in place adds to the name set and the size.
                    boolean exists = written && file2.exists();
                    if (exists) {
                        bitmapFileCache.mDiscCacheMap.add(file2.getName());
                    }
                    if (exists) {
                        bitmapFileCache.mCurrentCacheSize += file.length();
                    }

                    bitmapFileCache.setState(name, exists ? -22 : -33);

                    // The size is checked here and again inside the task because trims queue on
                    // one thread. By the time a later trim runs, an earlier one may already have
                    // brought the size down.
                    if (bitmapFileCache.mCurrentCacheSize > 209715200L) {
                        // Trims the cache, removing the oldest files first
                        bitmapFileCache.mTrimCacheExecutor.execute(() -> {
                            if (bitmapFileCache.mCurrentCacheSize > 209715200L) {
                                // files sorted by modification time, oldest first
                                Set<File> oldFilesSet = new TreeSet<File>(new Comparator<File>() {
                                    @Override
                                    public int compare(File lhs, File rhs) {
                                        int result = Long.compare(lhs.lastModified(), rhs.lastModified());
                                        // Files with equal modification times are ordered by path,
                                        // so the TreeSet keeps both instead of dropping one as a
                                        // duplicate.
                                        return result != 0 ? result : lhs.compareTo(rhs);
                                    }
                                });
                                File[] files = new File(bitmapFileCache.mCachePathName).listFiles();
                                if (files != null) {
                                    Collections.addAll(oldFilesSet, files);
                                }
                                long bytesFreed = 0;
                                // removeFile leaves mCurrentCacheSize unchanged, so the target
                                // stays fixed. With 210000000 bytes counted, deletion stops once
                                // at least 175047467 bytes are freed.
                                for (File oldFile : oldFilesSet) {
                                    long length = oldFile.length();
                                    if (bitmapFileCache.removeFile(oldFile)) {
                                        bytesFreed += length;
                                    }
                                    // stop when no more than 34952533 bytes are left in cache
                                    if (bytesFreed >= bitmapFileCache.mCurrentCacheSize - 34952533L) {
                                        break;
                                    }
                                }
                                // Subtracts the bytes freed, clamping at zero if more was freed
                                // than counted.
                                bitmapFileCache.mCurrentCacheSize = bytesFreed <= bitmapFileCache.mCurrentCacheSize ? bitmapFileCache.mCurrentCacheSize - bytesFreed : 0;
                                bitmapFileCache.mDiscCacheMap.clear();
                            }
                        });
                    }

                }
            } catch (IOException e) {
                // Errors creating the file are logged with its path.
                Log.e("error", "error ImageCacheClient " + path, e);
            } finally {
                bitmapFileCache.mWriteEndedListener.onWriteEnded(bitmap);
            }
        }
    }
}
