/*
 * Opens the rate-app popup when the player fragment becomes current and two stored preference
 * flags are both true. Each fragment change event for PlayerFragment reads both flags. Only when
 * both hold does the navigator open the popup, and the subscriber then sets both flags to false.
 * After that, later player visits do nothing until something stores true again. The subscription
 * is added to the alive runner's disposable.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.fragments.FragmentsChangeEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.player.PlayerFragment;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.RateAppPopupScreenInitData;
import ru.valvonex.tools.PreferencesManager;

public final class UseCaseShowRateAppPopup extends BaseUseCase {

    public UseCaseShowRateAppPopup(AliveRunner aliveRunner, final AppStatesGraph graph,
                            PreferencesManager preferencesManager,
                            final Navigator navigator,
                            AppBuildConfiguration appBuildConfiguration) {
        aliveRunner.mAliveDisposable.add(graph.eventsOfType(AppStatesGraph.Type.FRAGMENT_CHANGED, FragmentsChangeEvent.class)
                .filter(event -> event.data().first == PlayerFragment.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .map(event -> {
                    // The two defaults differ: a missing install flag reads as true, but a missing
                    // player flag reads as false. With neither flag stored, the result is false
                    // and no popup opens.
                    final boolean screenShowedAfterInstall = preferencesManager.get("PREF_SHOW_RATE_APP_POPUP_AFTER_INSTALL", true);
                    final boolean screenShowedAfterPlayer = preferencesManager.get("PREF_SHOW_RATE_APP_POPUP_AFTER_PLAYER", false);
                    return screenShowedAfterInstall && screenShowedAfterPlayer;
                })
                .filter((display) -> display)
                .filter((display) -> true)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe(o -> {
                    navigator.showRateAppPopupScreen(new RateAppPopupScreenInitData());
                    // Clearing both flags right after showing is what makes the popup appear once.
                    // For example, true && true opens it, and the next player event reads false &&
                    // false and is filtered out.
                    preferencesManager.put("PREF_SHOW_RATE_APP_POPUP_AFTER_INSTALL", false);
                    preferencesManager.put("PREF_SHOW_RATE_APP_POPUP_AFTER_PLAYER", false);
                }, RxUtils.assertOnError())
        );
    }
}
