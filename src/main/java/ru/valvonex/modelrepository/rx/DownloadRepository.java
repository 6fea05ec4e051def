/*
 * Contract for loading the full video data needed for download, for one content id or an array of
 * ids. The results come as Observables of RequestResult, so a failed lookup arrives as a result.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.user.User;

public interface DownloadRepository {
    Observable<RequestResult<VideoFull>> getDownloadVideoFull(int appVersion, VersionInfo versionInfo, int contentId, AbTestsManager abTestsManager, User user);
    Observable<RequestResult<VideoFull[]>> getDownloadVideosFull(int appVersion, VersionInfo versionInfo, int[] contentIds, AbTestsManager abTestsManager, User user);
}
