/*
 * Publishes a TvChannelsMovedOnBoarding event on the states graph after loading the segment that
 * carries its value. Two triggers start a load: every user update event, and the first
 * started-version-info event. Both triggers use the same request chain, built from the version
 * info runner's pairs, and the same result handling. A cache miss publishes nothing, a success
 * publishes the segment's value, and any other result or error publishes false.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.Observable;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.auth.UserUpdatedEvent;
import ru.valvonex.appcore.events.tvchannel.TvChannelsMovedOnBoarding;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.error.NotInCacheError;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.TvChannelsMovedOnboardingSegment;
import ru.valvonex.tools.cache.ICacheManager;

public final class UseCaseTvChannelsMovedOnBoarding extends BaseUseCase {

    public UseCaseTvChannelsMovedOnBoarding(AliveRunner aliveRunner, final AppStatesGraph graph, final VersionInfoProvider.Runner versionInfoRunner, final ICacheManager cacheManager) {

        // switchMap drops the request for an older user update as soon as a newer one arrives,
        // so only the latest update's result is published.
        aliveRunner.mAliveDisposable.add(graph.eventsOfType(AppStatesGraph.Type.USER, UserUpdatedEvent.class)
                .switchMap(__ -> getSegmentResultObservable(versionInfoRunner, cacheManager))
                .subscribe(result -> {
                    // A NotInCacheError publishes nothing, so the last published value stays in
                    // place. Any other result that is not a SuccessResult falls through to an
                    // event of false.
                    if (!(result instanceof NotInCacheError)) {
                        if (result instanceof SuccessResult) {
                            saveTvChannelsMovedOnBoarding(graph, result);
                        } else {
                            saveTvChannelsMovedOnBoarding(graph, null);
                        }
                    }
                }, throwable -> {
                    // An error publishes false and, as with any RxJava onError, ends this
                    // subscription. Later user updates then no longer trigger a request.
                    saveTvChannelsMovedOnBoarding(graph, null);
                }));

        // take(1) reacts only to the first version-info start, so this stream runs a single
        // request chain. Its results go through the same three-way decision as the user stream.
        aliveRunner.mAliveDisposable.add(graph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO)
                .take(1)
                .flatMap(__ -> getSegmentResultObservable(versionInfoRunner, cacheManager), Integer.MAX_VALUE)
                .subscribe(result -> {
                    if (!(result instanceof NotInCacheError)) {
                        if (result instanceof SuccessResult) {
                            saveTvChannelsMovedOnBoarding(graph, result);
                        } else {
                            saveTvChannelsMovedOnBoarding(graph, null);
                        }
                    }
                }, throwable -> {
                    saveTvChannelsMovedOnBoarding(graph, null);
                }));
    }

    /**
     * Turns each pair emitted by fromVersion into a segment request keyed by the pair's first
     * element. flatMap places no limit on how many of these requests run at once.
     */
    private static Observable<RequestResult<TvChannelsMovedOnboardingSegment>> getSegmentResultObservable(final VersionInfoProvider.Runner versionInfoRunner, ICacheManager cacheManager) {
        return versionInfoRunner.fromVersion()
                .flatMap(pair -> Requester.getTvChannelsMovedOnboardingSegmentRx(pair.first, cacheManager),
                        Integer.MAX_VALUE)
                .compose(RxUtils.betterErrorStackTrace());
    }

    private static void saveTvChannelsMovedOnBoarding(AppStatesGraph graph, RequestResult<TvChannelsMovedOnboardingSegment> result) {
        // For example, a success whose segment field is true publishes true. A null result, a null
        // segment or a null field each publish false.
        if (result != null) {
            TvChannelsMovedOnboardingSegment segment = result.get();
            if (segment != null && segment.tvChannelsMovedOnboarding != null) {
                graph.notifyEvent(new TvChannelsMovedOnBoarding(segment.tvChannelsMovedOnboarding));
                return;
            }
        }
        graph.notifyEvent(new TvChannelsMovedOnBoarding(false));
    }

}
