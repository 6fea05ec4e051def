/*
 * Routes rate-app popup clicks to the chat. The constructor registers handlers so that report
 * clicks and suggest-improvement clicks both call ZenvirenChatController.openChat(), and the
 * handlers ignore the event contents.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.ZenvirenChatController;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screenrateapppopup.events.ReportClickEvent;
import ru.valvonex.client.screensimpl.screenrateapppopup.events.SuggestImprovementClickEvent;

public class RateAppNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public RateAppNavigationInteractor(Navigator navigator,
                                       ZenvirenChatController zenvirenChatController) {
        // The base class receives the Navigator before any handler is registered, since Java
        // requires the super call to come first.
        super(navigator);
        registerInputHandler(ReportClickEvent.class, event -> zenvirenChatController.openChat());
        registerInputHandler(SuggestImprovementClickEvent.class, event -> zenvirenChatController.openChat());
    }
}
