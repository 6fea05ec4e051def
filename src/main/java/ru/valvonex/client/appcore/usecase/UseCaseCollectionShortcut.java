/*
 * Keeps a collection shortcut in step with user changes and activity stops. User-updated and stop
 * events are merged into one stream, each passes a ShortcutController consumer and a flatMap step
 * backed by version info and the content repository, and the results reach a final
 * ShortcutController consumer. The subscription is kept in the AliveRunner's composite disposable.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.auth.UserUpdatedEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStop;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;

@Singleton
public class UseCaseCollectionShortcut extends BaseUseCase {
    @Inject
    public UseCaseCollectionShortcut(AliveRunner aliveRunner, AppStatesGraph appStatesGraph,
                                     final ShortcutController shortcutController, ContentRepository contentRepository,
                                     VersionInfoProvider.Runner versionInfoProvider) {

        // distinctUntilChanged compares the active profile ids of consecutive user events, so ids
        // 5, 5, 7 pass only the first 5 and the 7. flatMap subscribes to inner streams without
        // waiting, so results can interleave. Any error ends the chain after
        // RxUtils.assertOnError() receives it.
        aliveRunner.mAliveDisposable.add(Observable.merge(
                        appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent.class)
                                .distinctUntilChanged(user -> user.getActiveProfileId())
                                .doOnNext(BaseUseCase.l("user updated")),
                        appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStop.class)
                                .filter(new UseCaseCapturingOperators(shortcutController, 2))
                                .doOnNext(BaseUseCase.l("onStop")))
                .doOnNext(new CollectionShortcutConsumer(shortcutController,0))
                .flatMap(new UseCaseFlatMapFunctions(versionInfoProvider, contentRepository, 4))
                .doOnNext(BaseUseCase.l("use case!"))
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(new CollectionShortcutConsumer(shortcutController,1), RxUtils.assertOnError())
        );
    }

}
