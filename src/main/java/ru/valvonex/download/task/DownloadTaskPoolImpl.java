/*
 * Keeps download tasks in one process-wide pool, reached through INSTANCE or getInstance(), in a
 * SparseArray keyed by the tag's String.hashCode(). Every tag-based method hashes the tag first,
 * so getTask(tag) and getTask(hash) reach the same entry. Two tags with equal hashes share one
 * slot, so a later put replaces the earlier task.
 */
package ru.valvonex.download.task;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;

public final class DownloadTaskPoolImpl implements DownloadTaskPool {

    public static final DownloadTaskPool INSTANCE = new DownloadTaskPoolImpl();

    public static DownloadTaskPool getInstance() {
        return INSTANCE;
    }

    public final SparseArray<IDownloadTask> mPool = new SparseArray<>();

    @Override
    public void clear() {
        mPool.clear();
    }

    @NonNull
    @Override
    public IDownloadTask[] getAllNotCompletedTasks() {
        ArrayList<IDownloadTask> tasks = new ArrayList<>();
        for (int i = 0; i < mPool.size(); i++) {
            IDownloadTask task = mPool.valueAt(i);
            // Progress below 100 counts as unfinished: a task at 99 is returned and a task at 100
            // is not.
            if (task.getProgress() < 100) {
                tasks.add(task);
            }
        }
        return ArrayUtils.toArray(tasks, IDownloadTask.class);
    }

    @Override
    @Nullable
    public IDownloadTask getTask(int hash) {
        return mPool.get(hash);
    }

    @Override
    @Nullable
    public IDownloadTask getTask(@Nullable String tag) {
        return (tag == null) ? null : getTask(tag.hashCode());
    }

    @Override
    public boolean isContainsTask(@NonNull String tag) {
        return mPool.indexOfKey(tag.hashCode()) >= 0;
    }

    @Override
    public void putTask(@NonNull String tag, @NonNull IDownloadTask task) {
        mPool.put(tag.hashCode(), task);
    }

    @Override
    public void removeTask(@NonNull String tag) {
        final int key = tag.hashCode();
        // The parent removes its child tasks before it leaves the pool, and an unknown tag changes
        // nothing.
        IDownloadTask task = mPool.get(key);
        if (task != null) {
            task.removeChildTasks();
            mPool.remove(key);
        }
    }
}
