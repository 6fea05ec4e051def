/*
 * Wires navigation for the popup constructor screen. The constructor registers one handler per
 * input type, each forwarding to the injected Navigator, so every route is in place before the
 * instance is returned. Events, actions and plain data objects all serve as inputs alike.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenAction;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.GoToDownloadsEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.GoToMainEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.GoToSetPincodeEvent;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData;

public class PopupConstructorNavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public PopupConstructorNavigationInteractor(Navigator navigator) {
        super(navigator);

        // Each input class maps to one navigator method. The data inputs are passed to that method.
        registerInputHandler(GoToDownloadsEvent.class, event -> navigator.showDownloads());
        registerInputHandler(CloseScreenAction.class, action -> navigator.closeCurrentFragment());
        registerInputHandler(ContentForPlayer.class, content -> navigator.goToPlayer(content, null));
        registerInputHandler(GoToMainEvent.class, event -> navigator.showMainScreen());
        // Only the profile id is taken from the event; the second argument is always false on this
        // route.
        registerInputHandler(GoToSetPincodeEvent.class, event -> navigator.showEnablePincodeScreen(event.getProfileId(), false));
        // The init data object reaches showContentScreen unchanged through a method reference.
        registerInputHandler(ContentCardScreenInitData.class, navigator::showContentScreen);
    }
}
