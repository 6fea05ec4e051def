/*
 * Leaf task for one file: it has work until its own completion event runs. It holds progress, size
 * and destination path as plain fields that a downloader fills in.
 */
package ru.valvonex.framework.download.downloadmanager;

public final class FileDownloadTask extends DownloadTask {
    private final String mPath;
    private int mProgress = 0;
    private long mSizeInBytes = 0;
    private boolean mDownloaded = false;

    public FileDownloadTask(final String key,
                            final String url,
                            final String parentTaskKey,
                            final String path,
                            final boolean isOnSdCard,
                            final boolean isNeedForceReDownload) {
        super(key, url, parentTaskKey, isOnSdCard, isNeedForceReDownload);
        mPath = path;
    }

    /**
     * No parent and no forced re-download; the path and the SD-card flag come from DownloadManager
     * for this key.
     */
    public FileDownloadTask(final String key, final String url) {
        this(key, url, null, DownloadManager.getInstance().generatePath(key), DownloadManager.getInstance().isGeneratedPathOnSdCard(), false);
    }

    /**
     * The event propagates first and the flag is set after, so listeners and DownloadsQueue still
     * see hasTask as true while handling completion.
     */
    @Override
    public final void onCompleted(final IDownloadTask task) {
        super.onCompleted(task);
        mDownloaded = true;
    }

    @Override
    public final boolean hasTask() {
        return !mDownloaded;
    }

    /**
     * Returns itself as the only element while work remains, and null rather than an empty array
     * once downloaded.
     */
    @Override
    public final FileDownloadTask[] getTask() {
        return mDownloaded ? null : new FileDownloadTask[]{this};
    }

    @Override
    public final void setProgress(int progress) {
        mProgress = progress;
    }

    @Override
    public final int getProgress() {
        return mProgress;
    }

    @Override
    public final String getPath() {
        return mPath;
    }

    @Override
    public final void setSizeInBytes(long sizeInBytes) {
        mSizeInBytes = sizeInBytes;
    }

    @Override
    public final long getSizeInBytes() {
        return mSizeInBytes;
    }
}
