/*
 * Version-info callback that augments and stores the response like the stored-info listener. It
 * also applies the response's log level and subsite globally and reports the outcome on the app
 * state graph. Success and failure both post a VersionInfoCheckResult. On success its data pairs
 * the who-am-I captured when this listener was created with the response; on error it holds only
 * the error container.
 */
package ru.valvonex.appcore.usecase;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import ru.valvonex.appcore.events.version.VersionInfoCheckResult;
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.utils.Assert;

public class StartedWhoAmIVersionInfoListener extends SimpleVersionInfoListener {
    private final UseCaseAppCheckVersionInfoAfterWhoAmI useCase;
    private final WhoAmI startedWhoAmI;

    public StartedWhoAmIVersionInfoListener(UseCaseAppCheckVersionInfoAfterWhoAmI useCase, final WhoAmI startedWhoAmI) {
        this.useCase = useCase;
        this.startedWhoAmI = startedWhoAmI;
    }

    @Override
    public void onError(@NonNull RequestRetrier.MapiErrorContainer errorContainer) {
        // The pair slot is null here to mark failure, so consumers must check which slot is set.
        useCase.mAppStatesGraph.notifyEvent(new VersionInfoCheckResult(new VersionInfoCheckResultData(null, errorContainer)));
    }

    @Override
    public void onVersionInfo(int request_id, @NonNull VersionInfo response) {
        Assert.assertNotNull(response);
        useCase.augmentVersionInfo(response);
        useCase.mAppStarter.storeVersionInfo(request_id, response, useCase.mCache);
        // The global log priority and the subsite are both set before the result event is posted,
        // so subscribers to that event see them already applied.
        L.sPriority = response.parameters.player_log_level;
        AppConfiguration.setActualSubsite(response.subsite_id);
        useCase.mAppStatesGraph.notifyEvent(new VersionInfoCheckResult(new VersionInfoCheckResultData(new Pair<>(startedWhoAmI, response), null)));
    }
}
