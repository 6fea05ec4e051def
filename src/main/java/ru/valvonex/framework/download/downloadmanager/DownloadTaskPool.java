/*
 * Process-wide lookup of tasks by the integer id that DownloadManager.getIdForKey derives from a
 * key. Keys that yield the same id share one slot, and putTask overwrites it. A null key reads as
 * no task, and the class has no removal.
 */
package ru.valvonex.framework.download.downloadmanager;

import android.util.SparseArray;

public final class DownloadTaskPool {

    public static  DownloadTaskPool INSTANCE = new DownloadTaskPool();
    private final SparseArray<IDownloadTask> mDownloadTasPool = new SparseArray<>();

    private DownloadTaskPool() {
    }

    public final IDownloadTask getTask(String key) {
        return key == null ? null : getTask(DownloadManager.getIdForKey(key));
    }

    public final IDownloadTask getTask(int key) {
        return mDownloadTasPool.get(key);
    }

    protected final void putTask(String key, IDownloadTask task) {
        int id = DownloadManager.getIdForKey(key);
        mDownloadTasPool.put(id, task);
    }

    protected final boolean containsTask(String key) {
        int id = DownloadManager.getIdForKey(key);
        return mDownloadTasPool.indexOfKey(id) >= 0;
    }
}
