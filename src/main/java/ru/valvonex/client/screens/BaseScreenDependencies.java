package ru.valvonex.client.screens;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterScope;

/**
 * Groups the three dependencies shared by screen presenters, and the error handlers built on them. The scope annotation gives one
 * instance per BasePresenterScope component.
 */
@BasePresenterScope
public class BaseScreenDependencies {

    public final AppStatesGraph mAppStatesGraph;
    public final ConnectionController mConnectionController;
    public final Navigator mNavigator;
    public final CommonStateHandlers mCommonStateHandlers;

    static {
        // Runs once when the class loads and passes nulls for every dependency.
        new BaseScreenDependencies(null, null, null);
    }

    @Inject
    public BaseScreenDependencies(
            AppStatesGraph appStatesGraph,
            ConnectionController connectionController,
            Navigator navigator) {

        mAppStatesGraph = appStatesGraph;
        mConnectionController = connectionController;
        mNavigator = navigator;
        mCommonStateHandlers = new CommonStateHandlers(navigator);
    }

    /**
     * Error handlers that screen presenters share.
     */
    public static final class CommonStateHandlers {

        /** A failed request shows the error popup with the error. */
        public final BaseScreenPresenter.ErrorHandler requestErrorDialogScreenStateHandler;

        public CommonStateHandlers(final Navigator navigator) {
            requestErrorDialogScreenStateHandler = error -> navigator.showSomethingWentWrong(error);
        }
    }
}
