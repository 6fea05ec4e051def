/*
 * Drives the download control for a single video, identified by one download key. setVideo or
 * setOfflineFile fixes the key, then subscribe picks an initial state from the offline catalog or
 * the download manager and registers for downloader callbacks and the event bus. Each downloader
 * callback checks the key and sends a view state, plus the task's progress where a task is known,
 * straight to the controller. mVideo is null after setOfflineFile, which rules out a fresh
 * download in tryResume and the view update in onCancelled.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.client.utils.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.download.downloadmanager.DownloadManager;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public final class VideoDownloadControlPresenterImpl extends BaseDownloadControlPresenterImpl<VideoDownloadController>
        implements Handler.Callback, VideoDownloadControlPresenter, ContentDownloader.ContentDownloaderListener {

    /**
     * Null when the presenter is bound through setOfflineFile.
     */
    private Video mVideo;
    private String mKey;

    public VideoDownloadControlPresenterImpl(VideoDownloadController controller) {
        super(controller);
    }

    @Override
    public final void setVideo(Video video) {
        mVideo = video;
        // The key is derived from the video and looked up in the catalog; a null result means
        // nothing is stored for it yet.
        mKey = OfflineFile.getKey(video);
        final OfflineFile file = OfflineCatalogManager.INSTANCE.get(mKey);
        subscribe(file);
    }

    @Override
    public final void setOfflineFile(OfflineFile file) {
        mVideo = null;
        // Clearing mVideo makes download() fail its assertion and makes tryResume report an error
        // instead of starting a new download.
        mKey = file.getKey();
        subscribe(file);
    }

    private void subscribe(OfflineFile file) {
        unSubscribe();
        Assert.assertTrue(file != null || mVideo != null);
        // Three cases: no catalog file and download allowed gives CAN_DOWNLOAD; a catalog file
        // with an empty Episodes list asks the download manager for status; anything else, such as
        // a file with episodes or a video with no file that cannot be downloaded, gives NONE with
        // no downloader listener.
        if (file == null && (GeneralConstants.DevelopOptions.sEnableDownloadAll || mVideo.isEnableDownload())) {
            mController.updateViewState(ViewState.CAN_DOWNLOAD);
            ContentDownloader.getInstance().addListener(mKey, this);
        } else if (file != null && file.Episodes.size() == 0) {
            // The state is read from the file itself only when requestStatus returns false,
            // checking error first, then paused, then downloaded, else downloading; a file that is
            // both paused and in error shows ERROR.
            if (!DownloadManager.getInstance().requestStatus(mKey, this)) {
                mCurrentProgress = file.downloadProgress;
                mController.updateViewState(file.isError ? ViewState.ERROR : file.isPaused ? ViewState.PAUSE : file.isDownloaded ? ViewState.ALREADY_DOWNLOADED : ViewState.DOWNLOADING);
            }
            ContentDownloader.getInstance().addListener(mKey, this);
        } else {
            mController.updateViewState(ViewState.NONE);
        }
        EventBus.getInst().subscribe(this);
    }

    @Override
    final void download() {
        Assert.assertNotNull(mVideo);

        mController.onDownloadButtonClick(mVideo);
    }

    @Override
    protected final void tryResume() {
        // Same fallback chain as the season presenter: resume, then reload, then a fresh download
        // from mVideo, else RESUME_TASK_ERROR.
        if (!ContentDownloader.getInstance().resumeDownload(mKey)) {
            if (!ContentDownloader.getInstance().reload(mKey)) {
                if (mVideo != null) {
                    ContentDownloader.getInstance().download(mVideo);
                } else {
                    onError(mKey, DownloadErrorType.RESUME_TASK_ERROR);
                }
            }
        }
    }

    @Override
    protected final void cancel() {
        ContentDownloader.getInstance().remove(mKey);
        // Unlike the season presenter, the view is updated at once through onCancelled with a null
        // task.
        onCancelled(mKey, null);
    }

    @Override
    protected final void play() {
        if (mController.getCurrentState() == ViewState.ALREADY_DOWNLOADED) {
            mController.onPlayButtonClick(OfflineCatalogManager.INSTANCE.get(mKey));
        }
    }

    @Override
    public final void onError(String key, DownloadErrorType error) {
        Assert.assertEquals(mKey, key);
        mErrorType = error;
        mController.updateViewState(ViewState.ERROR);
    }

    @Override
    public final void onFileReady(OfflineFile offlineFile) {
        Assert.assertEquals(mKey, offlineFile.getKey());
        mController.updateViewState(ViewState.ALREADY_DOWNLOADED);
    }

    @Override
    public final void onStart(String key, IDownloadTask task) {
        final String taskId = task == null ? key : task.getKey();
        Assert.assertEquals(mKey, taskId);
        // Without a task, progress restarts at 0; onPaused does the same.
        mCurrentProgress = task == null ? 0 : task.getProgress();
        mController.updateViewState(ViewState.DOWNLOADING);
    }

    @Override
    public final void onPending(IDownloadTask task) {
        Assert.assertEquals(mKey, task.getKey());
        mCurrentProgress = task.getProgress();
        mController.updateViewState(ViewState.DOWNLOADING);
    }

    @Override
    public final void onCompleted(IDownloadTask task) {
        // Only checks the key; the view turns ALREADY_DOWNLOADED through onFileReady.
        Assert.assertEquals(mKey, task.getKey());
    }

    @Override
    public final void onProgress(IDownloadTask task) {
        Assert.assertEquals(mKey, task.getKey());
        mCurrentProgress = task.getProgress();
        mController.updateViewState(ViewState.DOWNLOADING);
    }

    @Override
    public final void onFailed(IDownloadTask task, DownloadErrorType error) {
        Assert.assertEquals(mKey, task.getKey());
        mErrorType = error;
        mController.updateViewState(ViewState.ERROR);
    }

    @Override
    public final void onPaused(String key, IDownloadTask task) {
        final String taskId = task == null ? key : task.getKey();
        Assert.assertEquals(mKey, taskId);
        mCurrentProgress = task == null ? 0 : task.getProgress();
        mController.updateViewState(ViewState.PAUSE);
    }

    @Override
    public final void onCancelled(String key, IDownloadTask task) {
        // Skips the key check and changes the view only when a Video is bound, so a control bound
        // to an offline file keeps its current state.
        if (mVideo != null) {
            mController.updateViewState(ViewState.CAN_DOWNLOAD);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            // request to detach the download controller
            case 2090:
                if (mController != null) {
                    VideoDownloadController.detach();
                }
                break;
        }
        // Returning false lets the Handler go on to its own handleMessage for every message,
        // including this one.
        return false;
    }
}
