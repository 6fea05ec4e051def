/*
 * Requests version info for the current whoami and publishes the answer as a version check result
 * on the app state graph. Each user event that passes the filter below triggers one whoami lookup
 * and one version request, and the answer comes back through a listener built for that request.
 */
package ru.valvonex.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.auth.UserUpdatedEvent;
import ru.valvonex.appcore.events.version.VersionInfoCheckResult;
import ru.valvonex.appcore.events.version.VersionInfoCheckResultData;
import ru.valvonex.appcore.version.VersionInfoProviderFactory;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.IAppVersionReader;

/**
 * Listens to user change events and, except for the first one,
 * requests version info for the actual whoami.
 */
@Singleton
public class UseCaseChangeVersionInfoOnProfileChange extends BaseUseCase {
    @Inject
    public UseCaseChangeVersionInfoOnProfileChange(AliveRunner aliveRunner,
                                                    AppStatesGraph appStatesGraph,
                                                    IAppVersionReader appVersionReader,
                                                    VersionInfoProvider.WhoAmIRunner whoAmIRunner) {
        // Consecutive user updates of the same active profile collapse to one. skip(1) then drops
        // the first profile (the one the app starts with), so only a change of profile goes on.
        Disposable mDisposable = appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent.class)
                .distinctUntilChanged((previous, current) -> previous.mActiveProfileId == current.mActiveProfileId)
                .skip(1)
                .doOnNext(l("use case!"))
                .subscribe(data -> {
                    // The whoami given to this callback is used to read the app version and is
                    // also captured by the listener. As a result, each check result pairs the
                    // version info with the whoami that asked for it.
                    whoAmIRunner.withWhoAmI(whoAmI -> {
                        SimpleVersionInfoListener simpleVersionInfoListener = new SimpleVersionInfoListener() {
                            @Override
                            public final void onVersionInfo(int requestCode, VersionInfo info) {
                                // The request code is ignored, and the second slot of the result
                                // data is null.
                                VersionInfoCheckResult result = new VersionInfoCheckResult(new VersionInfoCheckResultData(new Pair<>(whoAmI, info), null));
                                appStatesGraph.notifyEvent(result);
                            }
                        };
                        // The listener is passed along with the version read for this whoami, so
                        // the answer is tied to this request.
                        VersionInfoProviderFactory.getVersionInfo(appVersionReader.readAppVersion(whoAmI), simpleVersionInfoListener);
                    });
                }, RxUtils.assertOnError(), Functions.EMPTY_ACTION);

        // Disposing the alive runner's set stops further user events from being handled here.
        aliveRunner.mAliveDisposable.add(mDisposable);
    }
}
