/*
 * Supplies the predicates, combiners and navigator transactions for the redirect flow, with
 * classId choosing each behaviour. test decides which intents count as redirects and which state
 * events, request results and who-am-i checks pass. apply mostly collapses its inputs to
 * RxUtils.IGNORED or hands a pair on. doAll closes a fragment and opens a fixed screen. The ids
 * are shared across the three methods, so one id means different things depending on which
 * interface the instance is used through.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.connection.Connected;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventResume;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventStart;
import ru.valvonex.appcore.events.whoami.StoredWhoAmIAbsent;
import ru.valvonex.appcore.events.whoami.WhoAmICheckResultData;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.utils.UrlSchemeUtils;

public final /* synthetic */ class UseCaseRedirectOperators
implements Predicate,
BiFunction,
NavigatorTransaction {
    public final /* synthetic */ int classId;

    public /* synthetic */ UseCaseRedirectOperators(int n) {
        this.classId = n;
    }

    /**
     * The string argument is ignored; this constructor always yields id 9, which doAll treats as
     * the search-page transaction.
     */
    public /* synthetic */ UseCaseRedirectOperators(String string) {
        this.classId = 9;
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Ids 5, 18 and 20 ignore their inputs and emit IGNORED; 14 pairs a who-am-i result with
        // the event; 2 returns its second argument unchanged; any other id tests the Long against
        // zero, so 0L gives true and 5L gives false.
        switch (this.classId) {
            default: {
                Long l = (Long)object2;
                return l == 0L;
            }
            case 20: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object2;
                return RxUtils.IGNORED;
            }
            case 18: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                AppStatesGraph.StateEvent stateEvent2 = (AppStatesGraph.StateEvent)object2;
                return RxUtils.IGNORED;
            }
            case 14: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object2;
                return new Pair((WhoAmICheckResultData)object, stateEvent);
            }
            case 5: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                Pair pair = (Pair)object2;
                return RxUtils.IGNORED;
            }
            case 2: 
        }
        // Reached only for id 2.
        AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
        Pair pair = (Pair)object2;
        return pair;
    }

    @Override
    public boolean test(Object object) {
        switch (this.classId) {
            default: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                // Default passes only events that carry data.
                return stateEvent.data() != null;
            }
            case 17: {
                Pair pair = (Pair)object;
                WhoAmICheckResultData whoAmICheckResultData = (WhoAmICheckResultData)pair.first;
                // Either region error passes at once, whatever the stored state; otherwise the
                // pair passes only when no who-am-i was stored and the check returned none.
                RequestRetrier.MapiErrorContainer mapiErrorContainer = whoAmICheckResultData.mErrorContainer;
                if (mapiErrorContainer != null) {
                    RequestRetrier.MapiError mapiError = mapiErrorContainer.mError;
                    if (mapiError == RequestRetrier.MapiError.APP_UNAVAILABLE_FOR_THIS_REGION || mapiError == RequestRetrier.MapiError.APP_REGION_NOT_FOUND) {
                        return true;
                    }
                }
                return pair.second instanceof StoredWhoAmIAbsent && whoAmICheckResultData.mWhoAmI == null;
            }
            case 16: {
                return ((RequestResult)object).notEmpty();
            }
            case 15: {
                WhoAmICheckResultData whoAmICheckResultData = (WhoAmICheckResultData)object;
                return whoAmICheckResultData.mWhoAmI != null;
            }
            case 4: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                // Either lifecycle event passes, so a start followed by a resume passes twice.
                return stateEvent instanceof LifecycleEventResume || stateEvent instanceof LifecycleEventStart;
            }
            case 3: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                return stateEvent instanceof Connected;
            }
            case 1: {
                // Ids 1 and 3 apply the same test.
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                return stateEvent instanceof Connected;
            }
            case 0: 
        }
        // Id 0 counts an intent as a redirect when any one signal is present: redirect-scheme
        // data, a true key_message flag, a page_type or ivi_deeplink extra, or a shortcut action.
        // Each check returns as soon as it matches, so the order changes only how much work is
        // done, not the result.
        Intent intent = (Intent)object;
        Uri uri = intent.getData();
        if (UrlSchemeUtils.hasRedirectUrlScheme(uri)) return true;
        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("key_message", false)) return true;
            if (bundle.containsKey("page_type")) return true;
            if (bundle.containsKey("ivi_deeplink")) return true;
        }
        if (UseCaseRedirect.hasShortcutAction(intent)) return true;
        return false;
    }

    @Override
    public /* synthetic */ void doAll(Navigator navigator) {
        switch (this.classId) {
            default: {
                // Default closes the current fragment rather than the player before showing the
                // session-died screen.
                navigator.closeCurrentFragment();
                navigator.showSessionDied();
                return;
            }
            case 12: {
                navigator.closePlayerFragment();
                navigator.showProfileScreen(new ScreenInitData());
                return;
            }
            case 11: {
                navigator.closePlayerFragment();
                navigator.showSubscriptionsManagement();
                return;
            }
            case 10: {
                navigator.closePlayerFragment();
                // Ids 7 and 10 run the same transaction.
                navigator.showDownloads();
                return;
            }
            case 9: {
                navigator.closePlayerFragment();
                navigator.showSearchPage();
                return;
            }
            case 8: {
                navigator.closePlayerFragment();
                navigator.showWatchLaterScreen();
                return;
            }
            case 7: {
                navigator.closePlayerFragment();
                navigator.showDownloads();
                return;
            }
            case 6: 
        }
        // Reached only for id 6; it calls showSearchScreen, whereas id 9 calls showSearchPage.
        navigator.closePlayerFragment();
        navigator.showSearchScreen();
    }
}
