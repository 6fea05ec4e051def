package ru.valvonex.client.screens;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterScope;

/**
 * Groups the three dependencies shared by screen presenters. The scope annotation gives one
 * instance per BasePresenterScope component.
 */
@BasePresenterScope
public class BaseScreenDependencies {

    public final AppStatesGraph mAppStatesGraph;
    public final ConnectionController mConnectionController;
    public final Navigator mNavigator;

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
    }
}
