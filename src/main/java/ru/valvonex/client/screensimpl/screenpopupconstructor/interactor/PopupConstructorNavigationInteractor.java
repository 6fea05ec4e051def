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

/**
 * Turns popup inputs into navigator calls, keyed by the input's class.
 */
public class PopupConstructorNavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public PopupConstructorNavigationInteractor(Navigator navigator) {
        super(navigator);

        // Each input class maps to one navigator method. The input object itself is passed to that
        // method.
        registerInputHandler(GoToDownloadsEvent.class, navigator::forwardToDownloadsFragment);
        registerInputHandler(CloseScreenAction.class, action -> navigator.closeCurrentFragment());
        // ContentForPlayer and ContentCardScreenInitData carry data and also act as routing keys.
        registerInputHandler(ContentForPlayer.class, navigator::forwardToPlayerFragment);
        registerInputHandler(GoToMainEvent.class, navigator::forwardToMainFragment);
        registerInputHandler(GoToSetPincodeEvent.class, navigator::forwardToSetPinCodeFromPurchase);
        registerInputHandler(ContentCardScreenInitData.class, navigator::forwardToContentCardFragment);
    }
}
