/*
 * Implements an RxJava Function holding one captured target, with behaviour chosen by classId. Id
 * 0 sends a billing statement for the current version. Id 1 reconciles a download status with the
 * offline catalog and the interactor's status and history maps. Id 2 ignores its input and returns
 * the captured DownloadsCatalogInteractor.Parameters. Any other id stores a fetched season in
 * GetSerialEpisodesInteractor's season map and rebuilds its result. The target is cast per case,
 * so classId and target type must match.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import ru.valvonex.client.screens.repository.GetSerialEpisodesRepository;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;

public final class InteractorStepFunction
        implements Function {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object target;

    public /* synthetic */ InteractorStepFunction(
            Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final java.lang.Object apply(java.lang.Object value) {
        switch (this.classId) {
            case 0:
                VersionData versionData = (VersionData) value;
                return ((SendStatementInteractor) this.target).mBillingRepository.sendStatement(versionData.first);
            case 1:
                DownloadProgressInteractor.Status status = (DownloadProgressInteractor.Status) value;
                DownloadProgressInteractor downloadProgressInteractor = (DownloadProgressInteractor) this.target;
                downloadProgressInteractor.getClass();
                String key = status.key;
                // A null catalog entry means the file is no longer stored, so the key is dropped
                // from both the status map and the history map.
                OfflineFile offlineFile = downloadProgressInteractor.mOfflineFilesInteractor.mOfflineCatalog.get(key);
                ConcurrentHashMap filesHistory = downloadProgressInteractor.mKeyToFilesHistory;
                ConcurrentHashMap statuses = downloadProgressInteractor.mKeyToStatuses;
                if (offlineFile == null) {
                    statuses.remove(key);
                    OfflineFile historyFile = (OfflineFile) filesHistory.remove(key);
                    IContent iContent = status.content;
                    // A file seen before yields a NONE-state status with -1 progress fields. When
                    // the incoming status has no content, a Video is built from the remembered
                    // file.
                    if (historyFile != null) {
                        if (iContent == null) {
                            iContent = new Video(historyFile);
                        }
                        return Observable.just(new DownloadProgressInteractor.Status(iContent, DownloadProgressInteractor.State.NONE, DownloadErrorType.NONE, -1, -1, OfflineFile.getKey(iContent), -1L, 0L));
                    }
                    // Content that was never seen as a file gets a fresh status from
                    // createStatusForFile with no file.
                    if (iContent != null) {
                        return Observable.just(DownloadProgressInteractor.createStatusForFile(null, iContent));
                    }
                } else {
                    // When the file is present, it is remembered in the history, and any stored
                    // status for the key wins over the incoming one.
                    filesHistory.put(key, offlineFile);
                    DownloadProgressInteractor.Status storedStatus = (DownloadProgressInteractor.Status) statuses.get(key);
                    if (storedStatus != null) {
                        status = storedStatus;
                    }
                    return Observable.just(status);
                }
                // With no file, no history and no content, the step emits nothing.
                return ObservableEmpty.INSTANCE;
            case 2:
                // Replaces whatever upstream emitted with the fixed parameters captured at
                // construction.
                return (DownloadsCatalogInteractor.Parameters) this.target;
            default:
                GetSerialEpisodesRepository.Result result = (GetSerialEpisodesRepository.Result) value;
                GetSerialEpisodesInteractor getSerialEpisodesInteractor = (GetSerialEpisodesInteractor) this.target;
                getSerialEpisodesInteractor.getClass();
                // Seasons without episodes are not stored, but a result is still built from the
                // seasons already held.
                if (ArrayUtils.notEmpty(result.season.episodes)) {
                    ConcurrentSkipListMap seasons = getSerialEpisodesInteractor.mSeasons;
                    Season season = result.season;
                    int seasonKey = season.id;
                    boolean isNumbered = season.isNumbered;
                    // An unnumbered season is keyed by its first episode number instead of its id.
                    // Example: an unnumbered season starting at episode 41 is stored under key 41,
                    // and the skip-list map orders it by that key.
                    if (!isNumbered && !ArrayUtils.isEmpty(season.episodes)) {
                        seasonKey = season.episodes[0].episode;
                    }
                    seasons.put(seasonKey, season);
                }
                return getSerialEpisodesInteractor.createResult();
        }
    }
}
