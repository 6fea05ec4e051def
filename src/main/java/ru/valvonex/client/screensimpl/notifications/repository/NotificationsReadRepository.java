/*
 * Sends a read-notifications request for the given ids, using the version from a version-info
 * pair, and wraps the outcome as a request result; Parameters carries the ids by reference.
 */
package ru.valvonex.client.screensimpl.notifications.repository;

import android.support.v4.util.Pair;

import java.io.IOException;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.modelrepository.VersionInfoProvider;

public final class NotificationsReadRepository {
    public final VersionInfoProvider.Runner mVersionInfoRunner;

    public NotificationsReadRepository(VersionInfoProvider.Runner runner) {
        mVersionInfoRunner = runner;
    }

    public static RequestResult readNotificationsResult(Parameters parameters, Pair versionInfoPair) throws Exception {
        // An IOException becomes a ServerAnswerError, while any other exception propagates through
        // the throws clause; with no exception the result is a success holding TRUE.
        try {
            // The pair's first element must be an Integer, or the cast throws before any request
            // is sent.
            Requester.readNotifications$11d1d86a((Integer) versionInfoPair.first, parameters.ids);
        } catch (IOException e) {
            return new ServerAnswerError<>();
        }
        return new SuccessResult<>(Boolean.TRUE);
    }

    public static final class Parameters {
        public final String[] ids;

        public Parameters(String[] ids) {
            this.ids = ids;
        }
    }
}
