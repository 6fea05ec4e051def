/*
 * Navigation handler for the purchases screen. At construction it registers one handler for login
 * button click events and one for PurchasedCollection inputs, each built around this interactor.
 * The base class and the Navigator it receives do the actual routing.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.event.LoginButtonClickEvent;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor$$ExternalSyntheticLambda0;
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor$$ExternalSyntheticLambda6;
import ru.valvonex.models.content.PurchasedCollection;

@BasePresenterScope
public final class PurchasesNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public PurchasesNavigationInteractor(Navigator navigator) {
        super(navigator);
        // Registration happens in the constructor, so both handlers are in place before the
        // instance is handed out.
        registerInputHandler(LoginButtonClickEvent.class, new ChatNavigatorInteractor$$ExternalSyntheticLambda0(this));
        registerInputHandler(PurchasedCollection.class, new ChatNavigatorInteractor$$ExternalSyntheticLambda6(this));
    }
}
