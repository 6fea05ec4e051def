package ru.valvonex.client.screensimpl.downloadchoose.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
public class DownloadChooseNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public DownloadChooseNavigationInteractor(Navigator navigator) {
        super(navigator);
        // The handler is registered for Object, so every other input type (the toolbar's back closes
        // the screen, as the base registers it) is accepted and nothing is done with it.
        registerInputHandler(Object.class, o -> {

        });

    }
}
