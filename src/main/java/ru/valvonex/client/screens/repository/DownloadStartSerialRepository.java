/*
 * Loads full video records for a set of video ids as an Rx stream of success results. request
 * chains a version lookup into a download repository call and routes the response through the
 * server-error check in RxUtils. Empty payloads are then dropped, and what remains is wrapped in
 * Result and then SuccessResult. The A/B tests manager and user controller are injected once and
 * passed along on every repository call.
 */
package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.DownloadRepository;
import ru.valvonex.models.content.VideoFull;

@BasePresenterScope
public class DownloadStartSerialRepository implements Repository<DownloadStartSerialRepository.Result, DownloadStartSerialRepository.Params> {
    private final VersionInfoProvider.Runner mVersionProvider;
    private final DownloadRepository mDownloadRepository;
    private final AbTestsManager mAbTestsManager;
    private final UserController mUserController;

    @Inject
    public DownloadStartSerialRepository(final VersionInfoProvider.Runner versionProvider,
                                         final DownloadRepository downloadRepository,
                                         final AbTestsManager testsManager,
                                         final UserController controller) {
        this.mVersionProvider = versionProvider;
        this.mDownloadRepository = downloadRepository;
        this.mAbTestsManager = testsManager;
        this.mUserController = controller;
    }

    @Override
    public Observable<RequestResult<Result>> request(final Params params) {
        // Each pair emitted by fromVersion starts one repository call, and the current user is
        // read at that moment, not when request is invoked. A response that fails notEmpty is
        // filtered out, so the stream can complete without emitting any result. The explicit type
        // witness on the last map widens SuccessResult to RequestResult so the return type
        // matches.
        return mVersionProvider
                .fromVersion()
                .flatMap(p -> mDownloadRepository.getDownloadVideosFull(p.first, p.second, params.videoIds, mAbTestsManager, mUserController.getCurrentUser()))
                .compose(RxUtils.<RequestResult<VideoFull[]>>throwApiExceptionIfServerError())
                .filter(RequestResult::notEmpty)
                .map(RequestResult::get)
                .map(Result::new)
                .<RequestResult<Result>>map(SuccessResult::new);
    }

    public static class Result {
        /**
         * Holds the same array object that RequestResult.get returned. The field is public and can
         * be reassigned by callers.
         */
        public VideoFull[] videosFull;

        public Result(final VideoFull[] videosFull) {
            this.videosFull = videosFull;
        }
    }

    public static class Params {
        /**
         * Stored as given, without copying. request reads this field inside flatMap, so changes
         * made to the caller's array before subscription are seen by the repository call.
         */
        public int[] videoIds;
        public Params(final int[] videoIds) {
            this.videoIds = videoIds;
        }
    }

}
