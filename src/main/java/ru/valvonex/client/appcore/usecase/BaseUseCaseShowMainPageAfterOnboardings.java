/*
 * Waits for a fixed sequence of AppStatesGraph events at app start, then calls the subclass's
 * showPage once. The constructor subscribes a single Rx chain with these stages: activity create
 * plus welcome end-or-skip, then profile data, then a user event with non-null data, then a
 * segment check on the current version. The two helper methods build the profile-data stage, one
 * gated on GDPR and one with an offline shortcut.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.events.GdprCheck;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventCreate;
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedData;
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedEvent;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.interactor.CheckSegmentInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;

public abstract class BaseUseCaseShowMainPageAfterOnboardings extends BaseUseCase {

    public BaseUseCaseShowMainPageAfterOnboardings(
            AliveRunner aliveRunner,
            AppStatesGraph graph,
            ActivityViewController activityViewController,
            ConnectionController connectionController,
            VersionInfoProvider.Runner versionInfoProviderRunner,
            UserController userController,
            CheckSegmentInteractor checkSegmentInteractor) {
        // zip needs one LIFECYCLE create event and one welcome end-or-skip event and passes on
        // only the welcome event. Connectivity is read twice, here and after the segment check,
        // and each reading stands alone; for example, being online here and offline later means
        // the GDPR-gated stream is used first and an extra STARTED_VERSION_INFO wait is added
        // afterwards.
        final Disposable requestDisposable = Observable.zip(
                graph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventCreate.class).doOnNext(stage("lifecycle oncreate")),
                graph.eventsOfType(AppStatesGraph.Type.WELCOME_SCREEN_END_OR_SKIP).doOnNext(stage("have welcome or skip")),
                (lifecycleEvent, welcomeEvent) -> welcomeEvent)
                .flatMap(o -> connectionController.checkIsNetworkConnected()
                        ? getProfilesUpdateDataObservable(graph)
                        : getProfilesUpdateWithoutWaiting(graph))
                // wait for the user state event (type 21) before going on
                .flatMap(profilesUpdatedData -> graph.eventsOfType(21)
                        .filter(event -> event.data() != null)
                        .take(1)
                        .doOnNext(stage("await user"))
                        .map(event -> profilesUpdatedData))
                // the version's flow segment is checked (UseCaseRedirect lambda kind 2) and paired with the data
                .flatMap(profilesUpdatedData -> versionInfoProviderRunner.fromVersion()
                        .flatMap(new UseCaseFlatMapFunctions(checkSegmentInteractor, profilesUpdatedData, 2)))
                .flatMap(pair -> connectionController.checkIsNetworkConnected()
                        ? Observable.just(pair)
                        : graph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO).take(1).map(event -> pair))
                .doOnNext(BaseUseCase.l("use case!"))
                .doOnNext(notifyStartupUseCase())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.betterErrorStackTrace())
                .take(1)
                .subscribe(pair -> versionInfoProviderRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, versionInfo) -> showPage((Pair) pair, versionInfo)),
                        RxUtils.assertOnError());
        // Registers the subscription with the AliveRunner's disposable container; take(1) already
        // ends the chain after the first result.
        aliveRunner.mAliveDisposable.add(requestDisposable);
    }

    /**
     * Called from the withVersion success callback, with the raw pair produced by
     * UseCaseFlatMapFunctions and the VersionInfo passed to that callback.
     */
    public abstract void showPage(Pair pair, VersionInfo versionInfo);

    /**
     * zip pairs the nth GDPR_CHECKED value that survives the filter with the nth PROFILES_UPDATED
     * event, so a GDPR value of true is dropped and nothing is emitted until a false one arrives.
     * For example, profiles updated followed by GDPR false emits that profile data, while GDPR
     * true alone emits nothing.
     */
    public final Observable<ProfilesUpdatedData> getProfilesUpdateDataObservable(AppStatesGraph graph) {
        return Observable.zip(
                graph.eventsOfTypeWithData(AppStatesGraph.Type.GDPR_CHECKED, GdprCheck.class)
                        .filter(showGdprFlow -> !showGdprFlow)
                        .doOnNext(stage("gdpr checked")),
                graph.eventsOfTypeWithData(AppStatesGraph.Type.PROFILES_UPDATED, ProfilesUpdatedEvent.class)
                        .doOnNext(stage("profiles updated")),
                (showGdprFlow, profilesUpdatedData) -> profilesUpdatedData
        );
    }


    /**
     * Offline variant that keeps whichever of two routes emits first: after a STARTED_VERSION_INFO
     * event it passes on PROFILES_UPDATED data with no GDPR gate, or it takes the gated stream.
     * take(1) cancels the other route as soon as one emits.
     */
    public final Observable<ProfilesUpdatedData> getProfilesUpdateWithoutWaiting(AppStatesGraph graph) {
        return Observable.merge(
                graph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                        .doOnNext(stage("no connection, have version"))
                        .flatMap(version -> graph.eventsOfTypeWithData(AppStatesGraph.Type.PROFILES_UPDATED, ProfilesUpdatedEvent.class))
                        .map(profilesUpdatedData -> (ProfilesUpdatedData) profilesUpdatedData),
                getProfilesUpdateDataObservable(graph)
        ).take(1);

    }
}
