/*
 * Listens to download-queue, per-task and offline-catalog events, records task keys in progress,
 * completed and failed sets, and renders them as one ongoing informer with title, subtitle, icon
 * and progress. Most handlers update state and call refresh, which throttles redraws to one per
 * 400 ms window by posting mUpdateTask on the main-thread handler; pause and failure events call
 * doUpdate directly. doUpdate picks a single-file, many-file or completed composer from the counts
 * and fills the shared builder from it. A user click or swipe marks the informer dismissed until
 * the queue shows new waiting keys or the active task is gone, and a completed state posts a
 * 30-second auto-close. destroy unregisters the queue listener and drops the informer and
 * navigator so later updates show nothing.
 */
package ru.valvonex.client.view;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.model.IContentDownloader;
import ru.valvonex.client.utils.MobileContentUtils;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.download.process.IDownloadsQueue;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.download.task.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.modelutils.DownloadErrorTypeMessages;
import ru.valvonex.modelutils.DownloadUtils;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.informer.InformerModel;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ObjectUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.Tracer;

/**
 * Handlers and the posted Runnables read and write the fields below without any locking.
 */
public final class DownloadsInfoController implements DownloadTaskListener, IDownloadsQueue.DownloadsQueueListener, IContentDownloader.OfflineFileChangeListener {

    public final IOfflineCatalogManager mCatalogManager;
    public final IDownloadsQueue mDownloadsQueue;

    public UiKitInformerController mInformer;
    public final StringResourceWrapper mStrings;
    public final InformerModel.Builder mInformerModelBuilder;

    /**
     * The three sets hold task keys, which are also the keys used for catalog lookups; a key can
     * leave one set and enter another as its task changes state.
     */
    public final Set<String> mProgressDownloadsTasks = new HashSet<>();
    public final Set<String> mCompletedDownloadsTasks = new HashSet<>();
    public final Set<String> mErrorDownloadsTasks = new HashSet<>();

    public Navigator mNavigator;

    /**
     * Null until the first onQueueChange; holds the queue's own collection, not a copy, and feeds
     * both the many-file byte total and the completion check.
     */
    public Collection<String> mWaitingTasks;
    public IDownloadTask mActiveTask;
    /**
     * Count of active tasks from the last queue change; onProgress raises it to 1 when it is still
     * 0.
     */
    public int mActiveTaskCount;

    /**
     * Read only by the single-file error subtitle; set by onFailed and cleared by onPaused when
     * the paused key was in the error set.
     */
    public DownloadErrorType mLastError;
    /**
     * Starts at construction time, so a refresh within the first 400 ms is deferred rather than
     * drawn at once.
     */
    public long mLastShowTime = System.currentTimeMillis();
    public boolean mIsDismissedByUser = false;
    /**
     * Snapshot of waiting keys taken when the user clicks to hide the informer; onQueueChange
     * reopens it only for keys outside this snapshot.
     */
    public final Collection<String> mDismissedWaitingTasks = new ArrayList<>();
    /**
     * Lets doUpdate cancel the auto-close callback only when one has actually been posted.
     */
    public boolean mIsDelayedAutoCloseTaskPosted = false;

    public final int mProgressDrawableId; // иконка для любого прогресса, кроме 100%
    public final int mSuccessDrawableId;  // иконка 100%
    public final int mErrorDrawableId;

    public DownloadsInfoController(IDownloadsQueue downloadsQueue,
                                   UiKitInformerController informerController,
                                   StringResourceWrapper stringResourceWrapper,
                                   IOfflineCatalogManager catalogManager,
                                   Navigator navigator) {
        mDownloadsQueue = downloadsQueue;
        mInformer = informerController;
        mStrings = stringResourceWrapper;
        mNavigator = navigator;
        downloadsQueue.addQueueListener(this);
        mCatalogManager = catalogManager;

        mProgressDrawableId = R.drawable.ui_kit_download_32_red;
        mSuccessDrawableId = R.drawable.ui_kit_success_32_green;
        mErrorDrawableId = R.drawable.ui_kit_warning_32_white;
        // One builder is reused for every model: tag, link, click and dismiss handlers and the
        // ongoing flag are fixed here, and each doUpdate overwrites title, icon, progress,
        // subtitle and error flag before build.
        mInformerModelBuilder = new InformerModel.Builder(INFORMER_TAG)
                .withLink(true)
                .withNotificationClickEvent(this::onNotificationClick)
                .withDismissEvent(this::onDismiss)
                .setIsOngoing(true);
    }

    /**
     * After this, doUpdate returns early because mNavigator is null, and removeInformer does
     * nothing because mInformer is null.
     */
    public void destroy() {
        mDownloadsQueue.removeQueueListener(this);
        mInformer = null;
        mNavigator = null;
    }

    /**
     * Supplies the three variable parts of an informer model; doUpdate reads title, progress and
     * subtitle once per redraw.
     */
    public interface InformerModelComposer {
        int progress();
        CharSequence subtitle();
        CharSequence title();
    }

    /**
     * Composers are inner classes, so they read controller state such as mStrings, mLastError,
     * mCatalogManager and the task sets at the moment they are built or queried.
     */
    public abstract class BaseModelComposer implements InformerModelComposer {
        public final boolean mIsErrorState;

        public BaseModelComposer(boolean isErrorState) {
            mIsErrorState = isErrorState;
        }

        /**
         * Progress icon by default; doUpdate uses it only when there is no error, otherwise it
         * shows the error icon.
         */
        public int getNormalDrawableId() {
            return mProgressDrawableId;
        }
    }

    public class OneFileProgressComposer extends BaseModelComposer {
        public final OfflineFile mActiveFile;
        public final int mTaskProgress;
        public final long mSizeBytes;
        public final long mLoadedBytes;

        public OneFileProgressComposer(boolean isErrorState, OfflineFile activeFile, int taskProgress, long loadedBytes, long sizeBytes) {
            super(isErrorState);
            mActiveFile = activeFile;
            mTaskProgress = taskProgress;
            mSizeBytes = sizeBytes;
            mLoadedBytes = loadedBytes;
        }

        @Override
        public int progress() {
            return mTaskProgress;
        }

        @Override
        public CharSequence subtitle() {
            // In error state the subtitle is the message for the last failure type reported
            // through onFailed.
            if (mIsErrorState) {
                final CharSequence error = DownloadErrorTypeMessages.getError(mStrings, mLastError);
                return error;
            } else if (mSizeBytes <= 0) {
                return "";
            } else {
                // Loaded and total sizes are each formatted in GB or MB, e.g. 370 MB loaded of a
                // 1000 MB file.
                return mStrings.getString(ru.valvonex.screen.R.string.downloads_info_view_subtitile_single,
                        MobileContentUtils.getSizeTextGbMb(mLoadedBytes, mStrings), MobileContentUtils.getSizeTextGbMb(mSizeBytes, mStrings));
            }
        }

        @Override
        public CharSequence title() {
            if (mIsErrorState) {
                return mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_title_error);
            }

            String contentTitle;
            // Videos use their own title; an episode with a positive, non-virtual season uses the
            // season-and-episode template; any other episode uses the episode-only template.
            if (mActiveFile.isVideo) {
                contentTitle = mActiveFile.title;
            } else if (mActiveFile.season > 0 && !mActiveFile.isVirtualSeason) {
                final String subtitleTpl = mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_subtitle_content_with_season);
                contentTitle = String.format(DateUtils.RU_LOCALE, subtitleTpl, mActiveFile.getContentTitle(), mActiveFile.season, mActiveFile.episode);
            } else {
                final String subtitleTpl = mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_subtitle_content);
                contentTitle = String.format(DateUtils.RU_LOCALE, subtitleTpl, mActiveFile.getContentTitle(), mActiveFile.episode);
            }

            return contentTitle;
        }
    }

    /**
     * Aggregates bytes over completed files, the active file and waiting files so progress
     * reflects the whole batch rather than one task.
     */
    public class ManyFilesProgressComposer extends BaseModelComposer {
        public final int mCompletedCount;
        public final int mTotalCount;
        public final int mErrorsCount;
        public final long mTotalBytesAll;
        public final long mLoadedBytesAll;
        public final long mSizeBytes;
        public final long mLoadedBytes;

        public ManyFilesProgressComposer(boolean isErrorState, int totalCount, int errorsCount, int completedCount, long loadedBytes, long sizeBytes) {
            super(isErrorState);
            mLoadedBytes = loadedBytes;
            mSizeBytes = sizeBytes;

            mTotalCount = totalCount;
            mErrorsCount = errorsCount;
            mCompletedCount = completedCount;

            // Completed bytes come from catalog sizes of the completed keys; a key the catalog no
            // longer has adds nothing.
            long completedBytes = 0;
            for (String key : mCompletedDownloadsTasks) {
                final OfflineFile offlineFile = mCatalogManager.get(key);
                if (offlineFile != null) {
                    completedBytes += offlineFile.getFileSizeBytes();
                }
            }
            // Example: active task 40 of 100 MB, two completed files of 50 MB, one waiting file of
            // 200 MB gives loaded 140 MB and total 400 MB.
            mLoadedBytesAll = mLoadedBytes + completedBytes;
            long totalBytes = completedBytes + mSizeBytes;

            long waitingBytes = 0;
            if (mWaitingTasks != null) {
                for (String key : mWaitingTasks) {
                    final OfflineFile offlineFile = mCatalogManager.get(key);
                    if (offlineFile != null) {
                        waitingBytes += offlineFile.getFileSizeBytes();
                    }
                }
            }
            mTotalBytesAll = totalBytes + waitingBytes;
        }

        @Override
        public int progress() {
            // Computed in double and truncated by the cast, so 140 of 400 MB gives 35 and 1 of 3
            // gives 33.
            return (int) (mLoadedBytesAll * 100.0 / mTotalBytesAll);
        }

        @Override
        public CharSequence subtitle() {
            if (mIsErrorState) {
                final CharSequence error = mStrings.getQuantityString(ru.valvonex.appivicore.R.plurals.error_download_plural, mErrorsCount, mErrorsCount);
                return error;
            } else {
                // One-based position of the running file, e.g. 2 completed of 5 shows "3 of 5".
                final int current = mCompletedCount + 1;
                CharSequence subtitle;
                if (mSizeBytes > 0) {
                    subtitle = mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_subtitile,
                            current, mTotalCount, calcProgressSize(mStrings)
                    );
                    // The formatted resource string is parsed with Html.fromHtml so markup in the
                    // resource is rendered as styled text; the same applies to the size-less
                    // variant below.
                    subtitle = Html.fromHtml(subtitle.toString());
                } else {
                    subtitle = mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_subtitile2,
                            current, mTotalCount
                    );
                    subtitle = Html.fromHtml(subtitle.toString());
                }
                return subtitle;
            }
        }

        private String calcProgressSize(StringResourceWrapper resourceWrapper) {
            return MobileContentUtils.getProgressSizeTextGbMb(mLoadedBytesAll, mTotalBytesAll, resourceWrapper);
        }

        @Override
        public CharSequence title() {
            // The progress title is formatted with the total count passed in, which doUpdate sets
            // differently for error and non-error states.
            return mIsErrorState ? mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_title_error)
                    : String.format(DateUtils.RU_LOCALE, mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_title_progress), mTotalCount);
        }
    }

    /**
     * Сообщение о завершении задачи или нескольких задач
     */
    public class CompletedModelComposer extends BaseModelComposer {

        /**
         * Holds the file doUpdate takes from the current active task; it is named only when
         * exactly one file completed.
         */
        public final OfflineFile mActiveFile;
        public final int mCompletedCount;
        public final int mErrorsCount;

        public CompletedModelComposer(boolean isErrorState, OfflineFile lastCompletedFile, int completedCount, int errorsCount) {
            super(isErrorState);
            mActiveFile = lastCompletedFile;
            mCompletedCount = completedCount;
            mErrorsCount = errorsCount;
        }

        @Override
        public int progress() {
            // Completion shows no progress value.
            return 0;
        }

        @Override
        public int getNormalDrawableId() {
            // Overrides the progress icon so a finished batch without errors shows the success
            // icon.
            return mSuccessDrawableId;
        }

        @Override
        public CharSequence subtitle() {
            final CharSequence subtitle;
            if (mIsErrorState) {
                subtitle = mStrings.getQuantityString(ru.valvonex.appivicore.R.plurals.error_download_plural, mErrorsCount, mErrorsCount);
            } else {
                // With exactly one completed file the subtitle names it using the same title rules
                // as the single-file composer; with several it shows a generic downloads string.
                if (mCompletedCount == 1) {
                    String contentTitle;

                    if (mActiveFile.isVideo) {
                        contentTitle = mActiveFile.title;
                    } else if (mActiveFile.season > 0 && !mActiveFile.isVirtualSeason) {
                        final String subtitleTpl = mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_subtitle_content_with_season);
                        contentTitle = String.format(DateUtils.RU_LOCALE, subtitleTpl, mActiveFile.getContentTitle(), mActiveFile.season, mActiveFile.episode);
                    } else {
                        final String subtitleTpl = mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_subtitle_content);
                        contentTitle = String.format(DateUtils.RU_LOCALE, subtitleTpl, mActiveFile.getContentTitle(), mActiveFile.episode);
                    }
                    subtitle = contentTitle;
                } else {
                    subtitle = mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_go);
                }
            }
            return subtitle;
        }

        @Override
        public CharSequence title() {
            // Error title wins; otherwise one file gets the single-success title and several get a
            // title formatted with their count.
            return mIsErrorState ? mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_title_error)
                    : (mCompletedCount == 1 ? mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_success)
                            : String.format(DateUtils.RU_LOCALE, mStrings.getString(ru.valvonex.client.appivi.R.string.downloads_info_view_title_complete), mCompletedCount));
        }
    }


    /**
     * Builds and shows the informer from current state, or returns early when there is nothing to
     * show, the user dismissed it, or the current screen already lists downloads.
     */
    public final void doUpdate() {
        // Any pending throttled update is dropped, since this run uses the latest state.
        ThreadUtils.removeUiCallback(mUpdateTask);

        final IDownloadTask activeTask = mActiveTask;
        // With no active task the dismissal is reset and the informer is removed.
        if (activeTask == null) {
            setDismissedByUser(false);
            removeInformer();
            return;
        }

        final OfflineFile activeFile = mCatalogManager.get(activeTask.getKey());

        // A key missing from the catalog resets dismissal but leaves any shown informer unchanged.
        if (activeFile == null) {
            setDismissedByUser(false);
            return;
        }

        final int completedCount = mCompletedDownloadsTasks.size();
        final int progressCount = mProgressDownloadsTasks.size();

        // Counts active and completed tasks; the single-file versus many-file choice below uses
        // the progress set size instead.
        int totalCount = mActiveTaskCount + completedCount;

        // No active, completed or progressing tasks means nothing to report.
        final boolean byeBye = (totalCount == 0 && progressCount == 0);
        if (byeBye) {
            setDismissedByUser(false);
            return;
        }

        //завершено - когда все загрузили:
        //активных задач нет, очередь ожидания пуста и есть завершённые закачки
        boolean completed = mActiveTaskCount == 0 && (mWaitingTasks == null ? 0 : mWaitingTasks.size()) == 0 && mCompletedDownloadsTasks.size() > 0;

        // Completion clears the completed set so the next batch starts from zero; completedCount
        // was read above, so this pass still reports it. Example: 3 completed, none active or
        // waiting gives "3 completed" and a close after 30 seconds.
        if (completed) {
            setDismissedByUser(false);
            mCompletedDownloadsTasks.clear();
            ThreadUtils.getMainThreadHandler().postDelayed(mDelayedAutoCloseTask, 30 * 1000L);
            mIsDelayedAutoCloseTaskPosted = true;
        }

        // Any non-completed pass cancels a pending auto-close, so new downloads keep the informer
        // open.
        if (!completed && mIsDelayedAutoCloseTaskPosted) {
            ThreadUtils.getMainThreadHandler().removeCallbacks(mDelayedAutoCloseTask);
            mIsDelayedAutoCloseTaskPosted = false;
        }

        // With no navigator or a user dismissal the method returns without drawing; the screen
        // check also returns while on a download-list screen.
        if (mNavigator != null && !mIsDismissedByUser) {
            // прячем информер, если находимся в том фрагменте, из которого можно посмотреть очередь загрузок
            if (NavigationHelper.needRemoveDownloadInformer(mNavigator.getCurrentFragment())) {
                return;
            }
        } else {
            return;
        }

        final int errorCount = mErrorDownloadsTasks.size();
        final boolean hasError = errorCount > 0;

        final BaseModelComposer modelComposer;
        if (completed) {
            modelComposer = new CompletedModelComposer(hasError, activeFile, completedCount, errorCount);
        } else {

            //Прогресс активной задачи в процентах
            final int taskProgress = activeTask.getProgress();
            // loadedBytes is derived from the percentage in long arithmetic, e.g. 37 percent of
            // 1,000,000 bytes gives 370,000.
            final long sizeBytes = DownloadUtils.getFileSize(activeTask, activeFile.files);
            final long loadedBytes = taskProgress * sizeBytes / 100;

            final int progressTaskCount = mProgressDownloadsTasks.size();
            // At most one key in progress uses the single-file view; otherwise the many-file view,
            // whose total count is the progress set size when there are errors and active plus
            // completed otherwise.
            if (progressTaskCount <= 1) {
                modelComposer = new OneFileProgressComposer(hasError, activeFile, taskProgress, loadedBytes, sizeBytes);
            } else {
                if (hasError) {
                    modelComposer = new ManyFilesProgressComposer(true, progressTaskCount, errorCount, completedCount, loadedBytes, sizeBytes);
                } else {
                    modelComposer = new ManyFilesProgressComposer(false, totalCount, errorCount, completedCount, loadedBytes, sizeBytes);
                }
            }

        }

        // Any error forces the error icon, whichever composer was chosen.
        InformerModel informerModel =
                mInformerModelBuilder.withTitle(modelComposer.title())
                        .withIcon(hasError ? mErrorDrawableId : modelComposer.getNormalDrawableId())
                        .withProgress(modelComposer.progress())
                        .withSubtitle(modelComposer.subtitle())
                        .setIsError(hasError)
                        .build();

        // The timestamp is updated even when mInformer is null, so throttling in refresh still
        // applies.
        mLastShowTime = System.currentTimeMillis();
        if (mInformer != null) {
            // An informer already shown under this tag is updated in place instead of shown again.
            if (mInformer.hasInformer(informerModel.tag)) {
                mInformer.updateInformer(informerModel.tag, informerModel);
            } else {
                mInformer.showInformer(informerModel);
            }
        }
    }

    /**
     * Coalesces bursts of events: last show at 1000 ms and a call at 1150 ms posts an update in
     * 250 ms; a further call at 1300 ms replaces it with one in 100 ms.
     */
    public final void refresh() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastShowTime < SHOW_TIMEOUT) { // не обновляем информер, пока не прошло SHOW_TIMEOUT миллисекунд с прошлого показа
            ThreadUtils.removeUiCallback(mUpdateTask);
            ThreadUtils.getMainThreadHandler().postDelayed(mUpdateTask, SHOW_TIMEOUT - (currentTime - mLastShowTime));
        } else {
            doUpdate();
        }
    }

    /**
     * Задача добавлена в очередь загрузок
     */
    @Override
    public void onQueueAdded(IDownloadTask activeTask, @Nullable String action, int count) {
        // The added task becomes the active task the informer describes.
        Tracer.logCallStack("key=" + activeTask.getKey() + " count=" + count);
        mActiveTask = activeTask;
        refresh();
    }

    @Override
    public void onQueueChange(@Nullable String action, int activeTasksCount, Collection<String> waitingTaskKeys, Collection<String> ignoredTaskKeys) {
        // Keys are compared with the snapshot taken at dismissal: dismissed with {a, b}, new
        // waiting {b, c} leaves c, so the informer is allowed to reappear.
        final Collection<String> helpList = new ArrayList<>(waitingTaskKeys);
        helpList.removeAll(mDismissedWaitingTasks);
        if (mIsDismissedByUser && !helpList.isEmpty()) {
            setDismissedByUser(false);
        }
        // Stored by reference, so later changes the queue makes to this collection show up in the
        // next update.
        mWaitingTasks = waitingTaskKeys;
        mActiveTaskCount = activeTasksCount;
        refresh();
    }

    /**
     * Сообщение о старте загрузки нового или следующего ролика в очереди
     */
    @Override
    public void onStart(String action, @Nullable IDownloadTask task) {
        Tracer.logCallStack("key=" + task.getKey());
        // Starting a task clears its earlier failure and marks it as in progress.
        mErrorDownloadsTasks.remove(task.getKey());
        mProgressDownloadsTasks.add(task.getKey());
        refresh();
    }

    /**
     * Загрузка приостановлена
     */
    @Override
    public void onPaused(String action, @Nullable IDownloadTask task) {
        Tracer.logCallStack("key=" + action);
        // The catalog is looked up by the action string; files already downloaded, flagged as
        // error, or absent cause no update.
        OfflineFile offlineFile = mCatalogManager.get(action);
        if (offlineFile == null || offlineFile.isDownloaded || offlineFile.isError) {
            return;
        }

        // The last error is cleared only when the paused task had been counted as failed.
        if (mErrorDownloadsTasks.remove(task.getKey())) {
            mLastError = null;
        }

        // Redraws at once, bypassing the throttle.
        doUpdate();
    }

    @Override
    public void onProgress(@NonNull IDownloadTask activeTask) {
        // Progress also sets the active task, so the informer follows whichever task last reported
        // progress.
        mProgressDownloadsTasks.add(activeTask.getKey());
        mActiveTask = activeTask;
        //раз идёт прогресс, считаем активной хотя бы одну задачу
        if (mActiveTaskCount == 0) mActiveTaskCount = 1;
        refresh();
    }

    @Override
    public void onPending(@NonNull IDownloadTask task) {
        Tracer.logCallStack("key=" + task.getKey());
        // Pending is treated like start: no longer failed, counted as in progress.
        mErrorDownloadsTasks.remove(task.getKey());
        mProgressDownloadsTasks.add(task.getKey());
        refresh();
    }

    @Override
    public void onCompleted(@NonNull IDownloadTask task) {
        Tracer.logCallStack("key=" + task.getKey());
        // The key is added to the completed set after refresh, so an update that refresh runs
        // immediately does not count it yet; a later or delayed update does.
        mProgressDownloadsTasks.remove(task.getKey());

        refresh();
        mCompletedDownloadsTasks.add(task.getKey());
    }

    @Override
    public void onFailed(@NonNull IDownloadTask task, DownloadErrorType reason) {
        // A failure is counted only if the catalog still has the key, but the reason is always
        // kept for the single-file error subtitle.
        final boolean exist = mCatalogManager.isExist(task.getKey());
        if (exist) {
            mErrorDownloadsTasks.add(task.getKey());
        }
        mLastError = reason;

        doUpdate();
    }

    @Override
    public void onCancelled(String action, @Nullable IDownloadTask task) {
        Tracer.logCallStack("key=" + action);
        // A cancelled task leaves both sets; if it was the active task, the next update removes
        // the informer.
        mErrorDownloadsTasks.remove(task.getKey());
        mProgressDownloadsTasks.remove(task.getKey());
        if (mActiveTask != null && ObjectUtils.equals(task.getKey(), mActiveTask.getKey())) {
            mActiveTask = null;
        }

        refresh();
    }

    @Override
    public void onOfflineFileAdded(String path) {
        // Adding a file changes no state here; only a trace is logged.
        Tracer.logCallStack("key=" + path);
    }

    @Override
    public void onOfflineFileRemoved(String path) {
        Tracer.logCallStack("key=" + path);
        // A removed file is forgotten from all three sets; no redraw is requested here.
        mErrorDownloadsTasks.remove(path);
        mCompletedDownloadsTasks.remove(path);
        mProgressDownloadsTasks.remove(path);
    }

    @Override
    public void onOfflineFilesCleared() {
        Tracer.logCallStack("cleared");
        // Clearing the whole catalog resets all sets and removes the informer at once.
        mCompletedDownloadsTasks.clear();
        mErrorDownloadsTasks.clear();
        mProgressDownloadsTasks.clear();

        removeInformer();
    }

    public void removeInformer() {
        if (mInformer != null) {
            mInformer.removeInformer(INFORMER_TAG);
        }
    }

    /**
     * A click toggles: when already dismissed it reopens and redraws immediately; otherwise it
     * hides the informer, snapshots waiting keys and cancels the auto-close.
     */
    private void onNotificationClick() {
        if (mIsDismissedByUser) {
            setDismissedByUser(false);
            doUpdate();
        } else {
            setDismissedByUser(true);
            if (mInformer != null) {
                mInformer.removeInformer(INFORMER_TAG);
            }

            mDismissedWaitingTasks.clear();
            if (mWaitingTasks != null) {
                mDismissedWaitingTasks.addAll(mWaitingTasks);
            }
            ThreadUtils.removeUiCallback(mDelayedAutoCloseTask);
        }
    }

    /**
     * Clearing the dismissal also drops the waiting-key snapshot, so a later dismissal starts from
     * an empty snapshot unless a click fills it.
     */
    public final void setDismissedByUser(boolean dismissedByUser) {
        mIsDismissedByUser = dismissedByUser;
        if (!dismissedByUser) {
            mDismissedWaitingTasks.clear();
        }
    }

    /**
     * A swipe dismissal takes no snapshot, so any waiting key outside the current snapshot, which
     * is often empty, reopens the informer on the next queue change.
     */
    private void onDismiss() {
        setDismissedByUser(true);
        ThreadUtils.removeUiCallback(mDelayedAutoCloseTask);
    }

    /**
     * Posted by refresh for throttled redraws and removed by doUpdate.
     */
    public final Runnable mUpdateTask = this::doUpdate;
    /**
     * Auto-close counts as a user dismissal, so the informer stays hidden until dismissal is
     * reset.
     */
    public final Runnable mDelayedAutoCloseTask = () -> {
        onDismiss();
        removeInformer();
    };

    /**
     * Minimum gap in milliseconds between informer redraws.
     */
    private static final int SHOW_TIMEOUT = 400;
    /**
     * Same tag for building, updating and removing the informer, so there is only one per
     * controller.
     */
    private static final String INFORMER_TAG = "download_DownloadsInfoController";

}
