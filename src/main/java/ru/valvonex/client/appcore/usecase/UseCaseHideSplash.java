/*
 * Hides the splash by combining several AppStatesGraph event streams into one trigger that can
 * fire at most once. The single subscriber passes the work to UseCaseMapiActionLambda1, which
 * carries the alive runner and view controller. The subscription is kept in the AliveRunner's
 * composite disposable.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.fragments.FragmentsAddEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.mapi.RxUtils;

/**
 * Прячем сплеш тогда, когда
 * Activity была запущена
 * Загрузилась главная страница или добавлен фрагмент не главной страницы
 * Пришло событие TURK_DIZI_STATE_CHANGED
 */
@Singleton
public class UseCaseHideSplash extends BaseUseCase {
    @Inject
    public UseCaseHideSplash(final AliveRunner aliveRunner,
                             final AppStatesGraph appStatesGraph,
                             ActivityViewController activityViewController) {

        // Either source counts as a load: the first-page-loaded event, or a FragmentsAddEvent that
        // passes the UseCaseEventOperators(21) filter.
        Observable<Object> fragmentsLoaded = Observable.merge(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED),
                appStatesGraph.eventsOfType(1, FragmentsAddEvent.class).filter(new UseCaseEventOperators(21))
        );

        // combineLatest emits only once both inputs have emitted. zip pairs the n-th load with the
        // n-th state-change event, and its take(1) keeps just the first pair. Example: a start
        // event, then one load and one state change, reaches the subscriber once, and the outer
        // take(1) stops later start events from firing it again.
        aliveRunner.mAliveDisposable.add(Observable.combineLatest(
                        appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventStart.class)
                                .doOnNext(stage("started")),
                        Observable.zip(fragmentsLoaded,
                                        appStatesGraph.eventsOfType(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED),
                                        new UseCaseEventOperators(19))
                                .take(1)
                                .doOnNext(stage("main loaded or non main page fragment added")),
                        new UseCaseEventOperators(20))
                .take(1)
                .doOnNext(BaseUseCase.l("use case!"))
                .doOnNext(notifyStartupUseCase())
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(new UseCaseMapiActionLambda1(aliveRunner, activityViewController,3),
                        RxUtils.assertOnError()));

    }

}
