/*
 * Contract for a download task. The task is itself a lifecycle listener and also exposes its key,
 * URL, path, progress, size and place in a parent chain.
 */
package ru.valvonex.framework.download.downloadmanager;

import java.util.ArrayList;
import java.util.List;

public interface IDownloadTask extends DownloadTaskListener {
    /**
     * суффиксы, из которых строятся ключи подзадач
     */
    List<String> KEY_SUFFIXES = new ArrayList<>();

    String getUrl();

    String getKey();

    void setProgress(int progress);

    int getProgress();

    void setSizeInBytes(long sizeInBytes);

    long getSizeInBytes();

    String getPath();

    boolean hasTask();

    FileDownloadTask[] getTask();

    boolean needForceReDownload();

    boolean hasParentTask();

    String getParentKey();

    IDownloadTask getParentTask();

    boolean isOnSdCard();
}
