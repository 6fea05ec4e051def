/*
 * Turns download task callbacks into analytics events sent through Rocket. The start, completed,
 * cancelled, final-failure and paused callbacks each compare the task's offline file key with the
 * last key seen for that same callback. That key is kept in a volatile field of the shared
 * UseCaseOfflineCatalog, and an event goes out only when the key differs, so repeated callbacks
 * for one file are sent once. The file is then looked up again in the OfflineCatalogManager, and
 * nothing is sent if it is absent. Compilation files pass their compilation value to the event
 * factory, and every event carries quality and language details.
 */
package ru.valvonex.client.appcore.usecase;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.task.ContentDownloadTask;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

class DownloadTaskRocketListener implements DownloadTaskListener {

    /**
     * Owner of the last-reported key fields, which every reporting callback below reads and
     * overwrites.
     */
    private final UseCaseOfflineCatalog catalog;
    private final OfflineCatalogManager offlineCatalogManager;
    private final Rocket rocket;

    public DownloadTaskRocketListener(UseCaseOfflineCatalog catalog, final OfflineCatalogManager offlineCatalogManager, Rocket rocket) {
        this.catalog = catalog;
        this.offlineCatalogManager = offlineCatalogManager;
        this.rocket = rocket;
    }

    /**
     * Builds the details attached to every event: the quality enum name in lower case and the
     * short language code, each replaced by an empty string when null. The label string is the
     * second argument, so a quality constant named FHD is stored as fhd under the quality label.
     */
    private static RocketBaseEvent.Details getDetails(OfflineFile offlineFile) {
        RocketBaseEvent.Details details = new RocketBaseEvent.Details();
        details.put(offlineFile.quality != null ? offlineFile.quality.name().toLowerCase() : "", "quality");
        details.put(offlineFile.langShort != null ? offlineFile.langShort : "", "language");
        return details;
    }


    @Override
    public void onStartCurrent(ContentDownloadTask task) {
        // The null test and the repeated non-null test together mean: report unless this key was
        // the last one reported at start. The key is stored before the catalog lookup, so a file
        // missing from the catalog still counts as seen and is not retried on its next start
        // callback.
        if (catalog.mOnStartTaskKey == null
                || (catalog.mOnStartTaskKey != null && !catalog.mOnStartTaskKey.equals(task.getOfflineFile().getKey()))) {
            catalog.mOnStartTaskKey = task.getOfflineFile().getKey();
            // The file is re-read from the catalog by key rather than taken from the task. A null
            // result means it is no longer in the catalog, and no event is sent.
            OfflineFile file = offlineCatalogManager.get(task.getOfflineFile().getKey());
            if (file != null) {
                RocketUIElement rocketType;
                // Compilation files also pass their compilation value to the factory; other files
                // pass only id and title.
                if (file.isCompilation()) {
                    rocketType = RocketUiFactory.downloadStart(file.id, file.compilation, file.title);
                } else {
                    rocketType = RocketUiFactory.downloadStart(file.id, file.title);
                }
                rocket.downloadEvent(rocketType, getDetails(file));
            }
        }
    }

    /**
     * Pending and progress callbacks send nothing and leave the remembered keys untouched.
     */
    @Override
    public void onPendingCurrent(ContentDownloadTask task) {

    }

    @Override
    public void onProgressCurrent(ContentDownloadTask task) {

    }

    @Override
    public void onCompletedCurrent(ContentDownloadTask task) {
        // Same check as on start but with its own key field, so a file that was started and then
        // completes is reported once for each.
        if (catalog.mOnCompletedTaskKey == null
                || (catalog.mOnCompletedTaskKey != null && !catalog.mOnCompletedTaskKey.equals(task.getOfflineFile().getKey()))) {
            catalog.mOnCompletedTaskKey = task.getOfflineFile().getKey();
            OfflineFile file = offlineCatalogManager.get(task.getOfflineFile().getKey());
            if (file != null) {
                RocketUIElement rocketType;
                if (file.isCompilation()) {
                    rocketType = RocketUiFactory.downloadFinished(file.id, file.compilation, file.title);
                } else {
                    rocketType = RocketUiFactory.downloadFinished(file.id, file.title);
                }
                rocket.downloadEvent(rocketType, getDetails(file));
            }
        }

    }

    @Override
    public void onCancelled(ContentDownloadTask task) {
        // Cancellation is checked against its own field in the same way; a file cancelled twice in
        // a row is reported once.
        if (catalog.mOnCancelledTaskKey == null
                || (catalog.mOnCancelledTaskKey != null && !catalog.mOnCancelledTaskKey.equals(task.getOfflineFile().getKey()))) {
            catalog.mOnCancelledTaskKey = task.getOfflineFile().getKey();
            OfflineFile file = offlineCatalogManager.get(task.getOfflineFile().getKey());
            if (file != null) {
                final RocketUIElement rocketType;
                if (file.isCompilation()) {
                    rocketType = RocketUiFactory.downloadCanceled(file.id, file.compilation, file.title);
                } else {
                    rocketType = RocketUiFactory.downloadCanceled(file.id, file.title);
                }
                rocket.downloadEvent(rocketType, getDetails(file));
            }
        }
    }

    @Override
    public void onFailedCurrent(ContentDownloadTask task, DownloadErrorType downloadErrorType) {
        // Resumable errors are ignored entirely and do not touch the failed key. Only a final
        // failure is reported, so a resumable error followed by a fatal one for the same file
        // sends one error event.
        if (!downloadErrorType.getCanBeResumed()) {
            if (catalog.mOnFailedTaskKey == null
                    || (catalog.mOnFailedTaskKey != null && !catalog.mOnFailedTaskKey.equals(task.getOfflineFile().getKey()))) {
                catalog.mOnFailedTaskKey = task.getOfflineFile().getKey();
                OfflineFile file = offlineCatalogManager.get(task.getOfflineFile().getKey());
                if (file != null) {
                    final RocketUIElement rocketType;
                    if (file.isCompilation()) {
                        rocketType = RocketUiFactory.downloadError(file.id, file.compilation, file.title);
                    } else {
                        rocketType = RocketUiFactory.downloadError(file.id, file.title);
                    }
                    // Error events take a third argument, the error type's token, beside the
                    // details.
                    rocket.downloadEvent(rocketType, getDetails(file), downloadErrorType.getToken());
                }
            }
        }
    }

    @Override
    public void onPausedCurrent(ContentDownloadTask task) {
        // A file that is paused, resumed and paused again sends only the first pause, because the
        // key stays the same until another file is paused.
        if (catalog.mOnPausedTaskKey == null
                || (catalog.mOnPausedTaskKey != null && !catalog.mOnPausedTaskKey.equals(task.getOfflineFile().getKey()))) {
            catalog.mOnPausedTaskKey = task.getOfflineFile().getKey();
            OfflineFile file = offlineCatalogManager.get(task.getOfflineFile().getKey());
            if (file != null) {
                final RocketUIElement rocketType;
                if (file.isCompilation()) {
                    rocketType = RocketUiFactory.downloadPaused(file.id, file.compilation, file.title);
                } else {
                    rocketType = RocketUiFactory.downloadPaused(file.id, file.title);
                }
                rocket.downloadEvent(rocketType, getDetails(file));
            }
        }
    }

    /**
     * Batch callbacks for several tasks send nothing; only the single-task callbacks above report.
     */
    @Override
    public void onFailedMany(List<ContentDownloadTask> tasks, DownloadErrorType downloadErrorType) {

    }

    @Override
    public void onPendingMany(ArrayList<ContentDownloadTask> tasks) {

    }

    @Override
    public void onPausedMany(ArrayList<ContentDownloadTask> tasks) {

    }
}
