/*
 * Fires FIRST_LAUNCH_AFTER_INSTALL on the first STARTED_VERSION_INFO event seen while a stored
 * preference is still unset or true.
 */
package ru.valvonex.appcore.usecase;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.tools.PreferencesManager;

public final class UseCaseDetectFirstLaunchAfterInstall extends BaseUseCase {

    public UseCaseDetectFirstLaunchAfterInstall(final AliveRunner aliveRunner, final AppStatesGraph appStatesGraph,
                                                final PreferencesManager preferencesManager) {

        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfType(AppStatesGraph.Type.STARTED_VERSION_INFO)
                .compose(RxUtils.betterErrorStackTrace())
                .subscribe((event) -> {
                    // An absent preference reads as true. Writing false before notifying means
                    // later version-info events, in this run or later ones, skip the notify.
                    if (preferencesManager.get("PREF_IS_FIRST_LAUNCH_AFTER_INSTALL", true)) {
                        preferencesManager.put("PREF_IS_FIRST_LAUNCH_AFTER_INSTALL", false);
                        appStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_LAUNCH_AFTER_INSTALL);
                    }
                }, RxUtils.assertOnError()));
    }
}
