/*
 * Routes popup input objects to navigation. Each handler registered in the constructor is matched
 * by the class of the input. It either closes the popup and opens a target screen, or closes
 * screens and notifies the app state. Most handlers pass both steps to one doInOneTransaction
 * call. The AutoLoginErrorEvent, CloseScreenAction and GoToMainEvent handlers call the navigator
 * directly instead. AppStatesGraph is used only by the GoToMainEvent handler.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.AutoLoginErrorEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.CloseScreenAction;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.CloseSomethingWentWrongEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.GoToDownloadsEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.GoToMainEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.GoToSettingsEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.SessionDiedEvent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentForPlayer;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedCollection;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.utils.AppRestarter;
import ru.valvonex.utils.ThreadUtils;

public class NavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public NavigationInteractor(
            final Navigator navigator,
            final AppStatesGraph appStatesGraph) {
        super(navigator);
        // Each registration keys a handler by input class. The lambdas capture navigator and
        // appStatesGraph from the constructor arguments, not from fields.
        registerInputHandler(GoToDownloadsEvent.class, event -> {
            navigator.doInOneTransaction(transactionNavigator -> {
                transactionNavigator.closeCurrentFragment();
                transactionNavigator.showDownloads();
            });
        });
        registerInputHandler(GoToSettingsEvent.class, event -> {
            navigator.doInOneTransaction(transactionNavigator -> {
                transactionNavigator.closeCurrentFragment();
                transactionNavigator.showSettingsScreen();
            });
        });
        registerInputHandler(SessionDiedEvent.class, event -> {
            navigator.doInOneTransaction(transactionNavigator -> {
                transactionNavigator.closeCurrentFragment();
                transactionNavigator.showAuth(ChatInitData.From.WHATEVER);
            });
        });
        registerInputHandler(AutoLoginErrorEvent.class, event -> {
            // Closes the current screen and the previous one outside any transaction, then opens
            // authorization as a separate step.
            navigator.closeCurrentFragmentWithPrevious();
            navigator.showAuth(ChatInitData.From.WHATEVER);
        });
        registerInputHandler(CloseScreenAction.class, action -> {
            // closePrevious defaults to false, so a CloseScreenAction left unset closes only the
            // current screen.
            if (action.closePrevious) {
                navigator.closeCurrentFragmentWithPrevious();
            } else {
                navigator.closeCurrentFragment();
            }
        });
        registerInputHandler(ContentForPlayer.class, content -> {
            navigator.doInOneTransaction(transactionNavigator -> {
                transactionNavigator.closeCurrentFragment();
                transactionNavigator.goToPlayer(content, null);
            });
        });
        registerInputHandler(GoToMainEvent.class, event -> {
            navigator.closeCurrentFragment();
            // The graph is notified after the close, so the welcome-flow event follows the removal
            // of the popup.
            appStatesGraph.notifyEvent(AppStatesGraph.Type.WELCOME_SCREEN_END_OR_SKIP);
        });
        registerInputHandler(TvChannel.class, tvChannel -> {
            navigator.doInOneTransaction(transactionNavigator -> {
                transactionNavigator.closeCurrentFragment();
                transactionNavigator.showTvChannelPlayer(tvChannel);
            });
        });
        registerInputHandler(IContent.class, content -> {
            navigator.doInOneTransaction(transactionNavigator -> {
                transactionNavigator.closeCurrentFragment();
                // A PurchasedCollection opens a collection screen built from its id with
                // purchasable set. Any other IContent opens its content screen through the forced
                // variant.
                if (content instanceof PurchasedCollection) {
                    // Only id and purchasable are filled in; the other CollectionInfo fields keep
                    // their defaults.
                    final CollectionInfo collectionInfo = new CollectionInfo();
                    collectionInfo.id = content.getId();
                    collectionInfo.purchasable = true;
                    transactionNavigator.showCollection(collectionInfo);
                } else {
                    transactionNavigator.showContentScreenForced(content, null);
                }
            });
        });
        registerInputHandler(CloseSomethingWentWrongEvent.class, event -> {
            // The whole decision is wrapped in ThreadUtils.runOnUiThread, so both the root check
            // and the close or restart happen on the UI thread.
            ThreadUtils.runOnUiThread(() -> {
                if (navigator.isCurrentFragmentFirstRoot()) {
                    //Ошибка при старте приложения. Нет предыдущего экрана для перехода.
                    AppRestarter.restartApp();
                } else {
                    // close comes from the base interactor and runs only when the current screen
                    // is not the first root, so there is a screen to return to.
                    close();
                }
            });
        });
    }
}
