/*
 * Singleton use case that waits for the first type 8 event from AppStatesGraph and then reacts to
 * VerimatrixErrorEvent events of type 37. Each pairing is merged by a combiner function and
 * delivered on the Android main thread to a consumer built with the ActivityViewController and the
 * DialogsController. The subscription lives in AliveRunner's disposable container.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.auth.VerimatrixErrorEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.mapi.RxUtils;

@Singleton
public class UseCaseVerimatrixRegisterError extends BaseUseCase {
    /**
     * Trace: errors E1 and E2 arrive, then type 8 event A, then E3. The combiner sees (A, E2) when
     * A arrives and (A, E3) afterwards, while E1 is never paired.
     */
    @Inject
    public UseCaseVerimatrixRegisterError(AliveRunner aliveRunner,
                                          AppStatesGraph appStatesGraph,
                                          final DialogsController dialogsController,
                                          final ActivityViewController activityViewController) {
        // combineLatest emits only once both sources have an item, then again for every later item.
        // The latest VerimatrixErrorEvent that arrives before the type 8 event is kept until it comes.
        Observable observable = Observable.combineLatest(appStatesGraph.eventsOfType(8).take(1).doOnNext(RxUtils.EMPTY_CONSUMER),
                appStatesGraph.eventsOfType(37, VerimatrixErrorEvent.class),
                new UseCaseRedirect$$ExternalSyntheticLambda7(17));

        // observeOn moves the consumer onto the main thread whichever thread emitted. Errors go to
        // RxUtils.assertOnError and completion to an empty action.
        aliveRunner.mAliveDisposable.add(observable.compose(RxUtils.betterErrorStackTrace())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UseCaseMapiActionLambda1(5,
                                activityViewController,
                                dialogsController),
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION));
    }
}
