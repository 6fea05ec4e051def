/*
 * Exposes login state as a stream, one instance per presenter scope. doBusinessLogic ignores its
 * Void argument. It returns the Boolean values the app states graph gives for USER_AUTH events
 * carrying UserLoginEvent data, with delivery moved to RxUtils.IO_SCHEDULER.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.auth.UserLoginEvent;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.RxUtils;

@BasePresenterScope
public class LoginStateInteractor implements Interactor<Boolean, Void> {

    public final AppStatesGraph mAppStatesGraph;

    @Inject
    public LoginStateInteractor(AppStatesGraph appStatesGraph) {
        mAppStatesGraph = appStatesGraph;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Void aVoid) {
        return mAppStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.USER_AUTH, UserLoginEvent.class)
                .observeOn(RxUtils.IO_SCHEDULER);
    }
}
