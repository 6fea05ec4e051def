/*
 * Presents one download control for a whole season by tracking a state per episode and folding
 * them into one aggregate state for the controller. setSeason builds an episode key array and a
 * key-to-state map, picks an initial view state from the offline catalog and the season's download
 * flag, and registers for downloader callbacks and the event bus. Each downloader callback records
 * the state of its episode key and calls applyViewState, which counts the states and pushes the
 * winning one plus a progress percentage to the controller. tryResume, cancel and play loop over
 * the same keys, so setSeason must run before any of them.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.utils.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class SeasonDownloadControlPresenterImpl extends BaseDownloadControlPresenterImpl<SeasonDownloadController>
    implements Handler.Callback, SeasonDownloadControlPresenter, ContentDownloader.ContentDownloaderListener {

    private Season mSeason;
    /**
     * Download keys in episode order: mKeys[i] belongs to mSeason.getEpisode(i), and tryResume
     * relies on that index match.
     */
    private String[] mKeys;
    /**
     * Last known state of each episode key; setSeason fills it with CAN_DOWNLOAD and only the
     * downloader callbacks overwrite it.
     */
    private HashMap<String, ViewState> mViewStateHashMap;

    public SeasonDownloadControlPresenterImpl(SeasonDownloadController controller) {
        super(controller);
    }

    @Override
    final void download() {
        // Passes the whole season to the controller, which forwards it to its listener; the
        // assertion fails if setSeason has not run.
        Assert.assertNotNull(mSeason);

        mController.onDownloadButtonClick(mSeason);
    }

    @Override
    protected final void tryResume() {
        // Each episode is tried in turn: resume an existing task, else reload it, else start a new
        // download from the episode Video, and only when that Video is null report
        // RESUME_TASK_ERROR for that key. The count comes from mSeason while the keys come from
        // mKeys, so both must come from the same setSeason call.
        final int count = mSeason.getCount();

        for (int i = 0; i < count; i++) {
            final String key = mKeys[i];
            if (!ContentDownloader.getInstance().resumeDownload(key)) {
                if (!ContentDownloader.getInstance().reload(key)) {
                    final Video video = mSeason.getEpisode(i);
                    if (video != null) {
                        ContentDownloader.getInstance().download(video);
                    } else {
                        onError(key, DownloadErrorType.RESUME_TASK_ERROR);
                    }
                }
            }
        }
    }

    @Override
    protected final void cancel() {
        // Removes every episode key from the downloader but changes neither the map nor the view
        // here; those change only when callbacks such as onCancelled arrive.
        if (!ArrayUtils.isEmpty(mKeys)) {
            for (String key : mKeys) {
                ContentDownloader.getInstance().remove(key);
            }
        }
    }

    @Override
    protected final void play() {
        // Acts only while the aggregate state is ALREADY_DOWNLOADED, and plays the first episode
        // in season order whose catalog entry is marked downloaded; the return stops after that
        // one file.
        if (mController.getCurrentState() == ViewState.ALREADY_DOWNLOADED && !ArrayUtils.isEmpty(mKeys)) {
            for (String key : mKeys) {
                final OfflineFile file = OfflineCatalogManager.INSTANCE.get(key);
                if (file != null && file.isDownloaded) {
                    mController.onPlayButtonClick(file);
                    return;
                }
            }
        }
    }

    @Override
    public final void onError(String key, DownloadErrorType error) {
        // Every callback first asserts that the key belongs to this season. The error type goes
        // into the shared mErrorType, so when several episodes fail, the last reported error is
        // the one kept.
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, key) >= 0);
        mErrorType = error;
        mViewStateHashMap.put(key, ViewState.ERROR);
        applyViewState();
    }

    @Override
    public final void onFileReady(OfflineFile offlineFile) {
        // A ready file is the only callback that marks an episode ALREADY_DOWNLOADED.
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, offlineFile.getKey()) >= 0);
        mViewStateHashMap.put(offlineFile.getKey(), ViewState.ALREADY_DOWNLOADED);
        applyViewState();
    }

    @Override
    public final void onStart(String key, IDownloadTask task) {
        // The task may be null, and then the plain key is used, as in onPaused and onCancelled.
        final String taskId = task == null ? key : task.getKey();
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, taskId) >= 0);
        mViewStateHashMap.put(taskId, ViewState.DOWNLOADING);
        applyViewState();
    }

    @Override
    public final void onPending(IDownloadTask task) {
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, task.getKey()) >= 0);
        mViewStateHashMap.put(task.getKey(), ViewState.DOWNLOADING);
        applyViewState();
    }

    @Override
    public final void onCompleted(IDownloadTask task) {
        // Only checks the key; the episode counts as completed once onFileReady reports its file.
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, task.getKey()) >= 0);
    }

    @Override
    public final void onProgress(IDownloadTask task) {
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, task.getKey()) >= 0);
        mViewStateHashMap.put(task.getKey(), ViewState.DOWNLOADING);
        applyViewState();
    }

    @Override
    public final void onFailed(IDownloadTask task, DownloadErrorType error) {
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, task.getKey()) >= 0);
        mErrorType = error;
        mViewStateHashMap.put(task.getKey(), ViewState.ERROR);
        applyViewState();
    }

    @Override
    public final void onPaused(String key, IDownloadTask task) {
        final String taskId = task == null ? key : task.getKey();
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, taskId) >= 0);
        mViewStateHashMap.put(taskId, ViewState.PAUSE);
        applyViewState();
    }

    @Override
    public final void onCancelled(String key, IDownloadTask task) {
        final String taskId = task == null ? key : task.getKey();
        Assert.assertTrue(ArrayUtils.indexOf(mKeys, taskId) >= 0);
        // A cancelled episode goes back to CAN_DOWNLOAD, so cancelling all of them returns the
        // aggregate to CAN_DOWNLOAD.
        mViewStateHashMap.put(taskId, ViewState.CAN_DOWNLOAD);
        applyViewState();
    }

    @Override
    public final void setSeason(Season season) {
        mSeason = season;
        // Rebuilds keys and map from scratch, sizing both by the episode count; every key starts
        // as CAN_DOWNLOAD even when the catalog already holds its file.
        final int count = season.getCount();
        mKeys = new String[count];
        mViewStateHashMap = new HashMap<>(count);
        OfflineFile[] downloadedFiles = null;

        for (int i = 0; i < count; i++) {
            final String key = OfflineFile.getKey(season.getEpisode(i));
            mKeys[i] = key;
            final OfflineFile file = OfflineCatalogManager.INSTANCE.get(key);
            if (file != null) {
                // Allocated only on the first catalog hit, so null after the loop means no episode
                // of the season is in the offline catalog.
                if (downloadedFiles == null) {
                    downloadedFiles = new OfflineFile[count];
                }
                downloadedFiles[i] = file;
            }
            mViewStateHashMap.put(key, ViewState.CAN_DOWNLOAD);
        }
        // Runs before the new listener and event bus registrations below, so a reused presenter
        // registers for the new season afterwards.
        unSubscribe();
        Assert.assertTrue(downloadedFiles != null || mSeason != null);
        // Initial state: no catalog entry and download allowed (by the develop flag or by the
        // season) gives CAN_DOWNLOAD; any catalog entry with the season enabled gives DOWNLOADING;
        // anything else gives NONE with no downloader listener. The develop flag only matters when
        // nothing is in the catalog. This state is set directly, not from the map, until the first
        // callback calls applyViewState.
        if (downloadedFiles == null && (GeneralConstants.DevelopOptions.sEnableDownloadAll || mSeason.isEnableDownload)) {
            mController.updateViewState(ViewState.CAN_DOWNLOAD);
            ContentDownloader.getInstance().addListener(mKeys, this);
        } else if (downloadedFiles != null && mSeason.isEnableDownload) {
            mController.updateViewState(ViewState.DOWNLOADING);
            ContentDownloader.getInstance().addListener(mKeys, this);
        } else {
            mController.updateViewState(ViewState.NONE);
        }
        // The event bus subscription happens in all three branches.
        EventBus.getInst().subscribe(this);
    }

    /**
     * Counts the map's states and picks one aggregate in a fixed order: any DOWNLOADING wins, then
     * complete, then all CAN_DOWNLOAD, then PAUSE, then ERROR. Note that downloadingCount counts
     * CAN_DOWNLOAD entries.
     */
    private void applyViewState() {
        final int allCount = mKeys.length;
        int downloadingCount = 0;
        int progressCount = 0;
        int completedCount = 0;
        int errorCount = 0;
        int pauseCount = 0;

        for (Map.Entry<String, ViewState> entry : mViewStateHashMap.entrySet()) {
            switch (entry.getValue()) {
                case CAN_DOWNLOAD:
                    downloadingCount++;
                    break;
                case ALREADY_DOWNLOADED:
                    completedCount++;
                    break;
                case ERROR:
                    errorCount++;
                    break;
                case DOWNLOADING:
                    progressCount++;
                    break;
                case PAUSE:
                    pauseCount++;
                    break;
            }
        }

        if (progressCount != 0) {
            // Progress is the completed share of episodes that are downloading or completed; keys
            // in CAN_DOWNLOAD, PAUSE or ERROR are left out. Example: 2 completed and 3 downloading
            // give 2 / 5.0 = 0.4, so 40.
            mCurrentProgress = (int) ((completedCount / (progressCount + completedCount * 1f)) * 100);
            mController.updateViewState(ViewState.DOWNLOADING);
        } else if (completedCount == allCount || completedCount != 0 && errorCount == 0 && pauseCount == 0 && progressCount == 0) {
            mController.updateViewState(ViewState.ALREADY_DOWNLOADED);
        } else if (downloadingCount == allCount) {
            mController.updateViewState(ViewState.CAN_DOWNLOAD);
        } else if (pauseCount != 0) {
            // The same share with paused keys in place of downloading ones: 1 completed and 3
            // paused give 25. A paused key also outranks an error, so one PAUSE plus one ERROR
            // shows PAUSE.
            mCurrentProgress = (int) ((completedCount / (pauseCount + completedCount * 1f)) * 100);
            mController.updateViewState(ViewState.PAUSE);
        } else if (errorCount != 0) {
            mController.updateViewState(ViewState.ERROR);
        } else {
            // Reached only when no count above matches; the assertion flags it and NONE is shown.
            Assert.assertFalse(true);
            mController.updateViewState(ViewState.NONE);
        }
    }
}
