/*
 * Fetches polls for the unsubscribe poll screen. For each version info emitted by the version
 * runner, it calls Requester.getPoll with the version's first component and the poll id and
 * randomize flag from Parameters. The resulting stream is then passed through
 * RxUtils.throwApiExceptionIfNoResult.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.repository;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.polls.Polls;

public final class GetPollRepository {

    public GetPollRepository(VersionInfoProvider.Runner versionProvider) {
        this.mVersionProvider = versionProvider;
    }

    public final Observable<RequestResult<Polls>> request(Parameters parameters) {
        // The Parameters fields are read inside the lambda when a version arrives, not when
        // request is called, so changing them in between changes what is requested.
        return mVersionProvider.fromVersion().flatMap(versionInfo -> Requester.getPoll(versionInfo.first, parameters.pollId, parameters.randomize), Integer.MAX_VALUE).compose(RxUtils.throwApiExceptionIfNoResult());

    }

    private final VersionInfoProvider.Runner mVersionProvider;

    public static final class Parameters {

        public int pollId;

        public boolean randomize;

        public Parameters(int pollId, boolean randomize) {
            super();
            this.pollId = pollId;
            this.randomize = randomize;
        }
    }
}
