package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.appcore.events.auth.UserLogoutEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.PreferencesManager;

/**
 * One instance per component. The constructor wires the logout handling, so it is active as soon
 * as the instance exists.
 */
@Singleton
public class UseCaseUpdateUserAuthStateOnLogout extends BaseUseCase {

    @Inject
    public UseCaseUpdateUserAuthStateOnLogout(AliveRunner aliveRunner,
                                              AppStatesGraph appStatesGraph,
                                              PreferencesManager preferencesManager,
                                              EventBus eventBus,
                                              WatchLaterController watchLaterController,
                                              WatchHistoryController watchHistoryController,
                                              ICache cache) {
        // A logout does not trigger cleanup by itself. flatMap waits for whoAmIEvent, which emits
        // once, so the cleanup runs once per logout.
        final Observable<Integer> event = appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_AUTH, UserLogoutEvent.class)
                .doOnNext(l("user logout"))
                .flatMap(v -> appStatesGraph.whoAmIEvent());
        aliveRunner.mAliveDisposable.add(event.compose(RxUtils.betterErrorStackTrace())
                .subscribe(
                        v -> {
                            // Runs only after the who-am-i event that follows a logout. It clears
                            // the locally hidden ids of the watch-later and watch-history lists,
                            // preferences, event-bus tasks and the cache, in that order.
                            watchLaterController.mLocalRemovedIds.clear();
                            watchHistoryController.mLocalRemovedIds.clear();
                            preferencesManager.clear();
                            eventBus.destroyTasks();
                            cache.clearCache();
                        },
                        RxUtils.assertOnError(),
                        Functions.EMPTY_ACTION
                ));
    }
}
