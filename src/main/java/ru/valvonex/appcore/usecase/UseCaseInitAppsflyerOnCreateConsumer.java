/*
 * Consumer that runs one of two fixed actions chosen by classId, reading its five constructor
 * arguments as different types in each case. Case 0 starts AppsFlyer: it builds a start listener,
 * initialises AppsFlyer with the activity and the current user id, waits, copies the AppsFlyer UID
 * to the current user, activates the rocket and registers a cleanup with the activity cleaner. Any
 * other classId clears local removal sets, deletes stored preference keys, sends a view message
 * and clears the cache. The value passed to accept is ignored in both cases.
 */
package ru.valvonex.appcore.usecase;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.ActivityCleaner;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.entity.WatchLaterController;
import ru.valvonex.auth.UserController;
import ru.valvonex.groot.utils.AppsFlyerUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.ICache;
import ru.valvonex.tools.PreferencesManager;

public final class UseCaseInitAppsflyerOnCreateConsumer implements Consumer {
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    public UseCaseInitAppsflyerOnCreateConsumer(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int classId) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                // For case 0 the argument order is graph, rocket, activity, user controller,
                // activity cleaner, matching the call in UseCaseInitAppsflyerOnCreate. Any other
                // order fails with a ClassCastException here.
                final Rocket rocket = (Rocket) secondArg;
                final UseCaseInitAppsflyerOnCreate.AppsFlyerStartListener appsFlyerStartListener = new UseCaseInitAppsflyerOnCreate.AppsFlyerStartListener((AppStatesGraph) firstArg, rocket, 0);
                final UserController userController = (UserController) fourthArg;
                final long currentUserId = userController.getCurrentUserId();
                final Activity activity = (Activity) thirdArg;
                AppsFlyerUtils.init(activity, currentUserId, appsFlyerStartListener);
                // wait before reading the AppsFlyer UID
                try {
                    // An interrupt or other exception ends the wait early and is passed to L.e.
                    // The method then goes on as though the wait had finished.
                    TimeUnit.SECONDS.sleep(3);
                } catch (Exception e) {
                    L.e(e);
                }
                User currentUser = userController.getCurrentUser();
                // With no current user the UID is not stored, but the rocket is still activated.
                if (currentUser != null) {
                    currentUser.appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(activity);
                }
                rocket.activateRocket();
                // The cleanup is registered last, so the listener keeps its graph and rocket
                // references until the cleaner runs it.
                final UseCaseInitAppsflyerOnCreateCleanup useCaseInitAppsflyerOnCreateCleanup = new UseCaseInitAppsflyerOnCreateCleanup(appsFlyerStartListener);
                ((ActivityCleaner) fifthArg).invoke(useCaseInitAppsflyerOnCreateCleanup);
                return;
            default:
                ((WatchLaterController) firstArg).mLocalRemovedIds.clear();
                ((WatchHistoryController) secondArg).mLocalRemovedIds.clear();
                PreferencesManager preferencesManager = (PreferencesManager) thirdArg;
                preferencesManager.remove("count_gift_show");
                preferencesManager.remove("pref_history_search");
                preferencesManager.remove("preference_current_quality");
                preferencesManager.remove("player_session_count");
                preferencesManager.remove("PREF_PROFILE_PROPAGANDA_SHOWN");
                preferencesManager.remove("PREF_SHOW_DOWNLOADS_ONBOARDING");
                ((EventBus) fourthArg).sendViewMessage(1010);
                ((ICache) fifthArg).clearCacheExcludeWhoAmI();
                return;
        }
    }
}
