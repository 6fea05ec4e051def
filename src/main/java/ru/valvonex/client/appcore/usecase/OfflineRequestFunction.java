/*
 * An RxJava Function that turns a Pair into a follow-up Observable, with classId selecting the
 * mode. Mode 0 reads the app version from the WhoAmI in the pair and requests the offline file's
 * content info through a retrier that waits for a connection. Any other mode, when online, holds
 * the pair until an event of type 45 arrives or ten seconds pass, and when offline passes it on at
 * once. Each of these steps is reported through the owner's stage callbacks. owner, subject and
 * dependency are cast to the types each mode needs.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.tools.RetryStrategy;
import ru.valvonex.tools.cache.ICacheManager;

public final class OfflineRequestFunction implements Function {
        public final int classId;
        public final Object owner;
        public final Object subject;
        public final Object dependency;

        public OfflineRequestFunction(int classId, Object owner, Object subject, Object dependency) {
            this.classId = classId;
            this.owner = owner;
            this.subject = subject;
            this.dependency = dependency;
        }

        @Override
        public final Object apply(Object e) {
            final Object owner = this.owner;
            final Object subject = this.subject;
            final Object dependency = this.dependency;
            final Pair pair = (Pair) e;

            switch (this.classId) {
                case 0:
                    RetryStrategy retryStrategy = RetryStrategy.regular();

                    final WhoAmI whoAmI = (WhoAmI)pair.first;
                    final Integer kidsAppVersion = whoAmI.kids_app_version;
                    // The kids version wins when present. With kids_app_version 3 and
                    // actual_app_version 7 the request uses 3; with a null kids version it uses 7.
                    final int appVersion = (kidsAppVersion != null) ? kidsAppVersion : whoAmI.actual_app_version;

                    // subject must be the OfflineFile whose id is requested and dependency the
                    // cache manager; the answer is parsed as FilmSerialCardContent under the
                    // regular retry strategy.
                    return ((ConnectionAwareResultRetrier) owner)
                            .requestOrRetryAwaitConnection(retryStrategy, Requester.getContentInfoRx(appVersion, ((OfflineFile) subject).id, true, false, true, (ICacheManager) dependency, FilmSerialCardContent.class));
                default:
                    BaseUseCaseShowMainPageAfterOnboardings params = (BaseUseCaseShowMainPageAfterOnboardings) owner;
                    ConnectionController connectionController = (ConnectionController) subject;
                    AppStatesGraph appStatesGraph = (AppStatesGraph) dependency;

                    // Online: take(1) keeps whichever comes first, the event or the ten-second
                    // timer on the computation scheduler. An error or an empty end still yields
                    // the original pair, and map replaces the winner with the pair, so the caller
                    // gets the pair once, at most about ten seconds later.
                    if (connectionController.checkIsNetworkConnected()) {
                        return Observable.mergeDelayError(
                                appStatesGraph.eventsOfType(45).doOnNext(
                                        params.stage("have ab tests")),
                                Observable.timer(10, TimeUnit.SECONDS, Schedulers.computation())
                                        .doOnNext(params.stage("finish awaiting ab tests, time exceed")))
                                .take(1)
                                .onErrorReturnItem(pair)
                                .switchIfEmpty(Observable.just(pair))
                                .map(abTestsOrTimeout -> pair);
                    }

                    // Offline: no waiting; the pair goes on at once, with the no connection stage
                    // callback.
                    return Observable.just(pair).doOnNext(params.stage("no connection"));
            }
        }
    }
