/*
 * Packs small stream operators into one class: apply merges two values, test filters one, and
 * doAll drives a Navigator through a fixed pair of screens. A kind with no case of its own in one
 * of these methods falls to that method's default branch. So each kind only makes sense with the
 * method whose cases define it. Every branch casts its inputs to the types its kind expects, so a
 * mismatched value throws ClassCastException.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.events.groot.GrootSourceData;
import ru.valvonex.appcore.events.profiles.ProfilesUpdatedData;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;
import ru.valvonex.client.screensimpl.flow.FlowScreen;
import ru.valvonex.client.screensimpl.infinity.InfinityScreen;
import ru.valvonex.client.utils.NavigationHelper;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.LoginInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.user.User;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.tools.RetryStrategy;

/**
 * One class acting as BiFunction, Predicate, error handler, error checker and navigator
 * transaction. kind selects the behaviour in apply, test and doAll, while check and onError
 * ignore it.
 */
public final /* synthetic */ class UseCaseEventOperators
        implements BiFunction, Predicate, AliveRunner.ErrorHandler, RetryStrategy.ErrorChecker, NavigatorTransaction {
    /**
     * Set once in the constructor and never changed, so an instance keeps one behaviour for its
     * whole life.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ UseCaseEventOperators(int n) {
        this.kind = n;
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Kind 0 marks repeated redirects. Kinds 2, 6 and 13 keep the second argument, 5, 7 and 19
        // keep the first, and 20 and 22 to 24 pack both into a Pair. Kinds 11 and 17 and any
        // unlisted kind yield RxUtils.IGNORED.
        switch (this.kind) {
            case 0: {
                UseCaseRedirect.Redirect redirect = (UseCaseRedirect.Redirect)object;
                UseCaseRedirect.Redirect nextRedirect = (UseCaseRedirect.Redirect)object2;
                // Paths are compared only when both are URI redirects and the next one has
                // appsFlyerRedirect set; otherwise nextRedirect is returned with toSkip as it was.
                if (redirect instanceof UseCaseRedirect.Redirect.RedirectUri && nextRedirect instanceof UseCaseRedirect.Redirect.RedirectUri && ((UseCaseRedirect.Redirect.RedirectUri)nextRedirect).appsFlyerRedirect) {
                    Uri uri = (Uri)redirect.data;
                    Uri nextUri = (Uri)nextRedirect.data;
                    boolean samePath;
                    compare: {
                        if (uri != nextUri) {
                            List<String> pathSegments = uri.getPathSegments();
                            List<String> nextPathSegments = nextUri.getPathSegments();
                            // Two null segment lists count as the same path; exactly one null list
                            // fails the guard below and leaves samePath false.
                            if (pathSegments != null || nextPathSegments != null) {
                                samePath = false;
                                if ((pathSegments != null || nextPathSegments == null)
                                        && (pathSegments == null || nextPathSegments != null)
                                        && pathSegments.size() == nextPathSegments.size()) {
                                    for (int index = 0; index < pathSegments.size(); index++) {
                                        // A null segment in the earlier URI is not compared.
                                        // Example: /movie/42 against /movie/42 runs to the end,
                                        // while /movie/42 against /movie/43 breaks out at index 1
                                        // with samePath false.
                                        if (pathSegments.get(index) != null
                                                && !pathSegments.get(index).equals(nextPathSegments.get(index))) {
                                            break compare;
                                        }
                                    }
                                    // After the positional pass, containsAll also checks
                                    // membership, which covers the null positions skipped above.
                                    samePath = pathSegments.containsAll(nextPathSegments);
                                }
                            } else {
                                samePath = true;
                            }
                        } else {
                            samePath = true;
                        }
                    }
                    if (samePath) {
                        // Marks the later redirect as a repeat of the earlier one; test with kind
                        // 1 then drops it.
                        nextRedirect.toSkip = true;
                    }
                }
                return nextRedirect;
            }
            case 2: {
                return (Pair)object2;
            }
            case 5: {
                return (Pair)object;
            }
            case 6: {
                return (Long)object2;
            }
            case 7: {
                return (Long)object;
            }
            case 11: {
                return RxUtils.IGNORED;
            }
            case 13: {
                return (ProfilesUpdatedData)object2;
            }
            case 17: {
                return RxUtils.IGNORED;
            }
            case 19: {
                return object;
            }
            case 20: {
                // Kind 20 keeps object2 untyped, while 22, 23 and 24 cast it to Pair and so expect
                // the second input to be a pair already.
                return new Pair<>((AppStatesGraph.StateEvent)object, object2);
            }
            case 22: {
                return new Pair<>((AppStatesGraph.StateEvent)object, (Pair)object2);
            }
            case 23: {
                return new Pair<>((GrootSourceData)object, (Pair)object2);
            }
            case 24: {
                return new Pair<>((Intent)object, (Pair)object2);
            }
            default: {
                return RxUtils.IGNORED;
            }
        }
    }

    @Override
    public final boolean check(Object object) {
        // Gives the same answer for every kind: only SESSION_ERROR yields false, and any other
        // value counts as a match.
        if (object != RequestRetrier.MapiError.SESSION_ERROR) return true;
        return false;
    }

    @Override
    public final void doAll(Navigator navigator) {
        // Only kind 25 reaches the two calls after the switch, because its empty case leaves the
        // switch while default and 26 return. The default branch covers every other kind.
        switch (this.kind) {
            default: {
                navigator.showFavouriteScreen();
                navigator.showDownloads();
                return;
            }
            case 26: {
                navigator.showProfileScreen(new ScreenInitData());
                // The profile screen is opened before login, which gets the user-accounts login
                // context and Boolean.FALSE.
                navigator.showLogin(new LoginInitData(NavigationContext.LOGIN_FROM_ACTION_USER_ACCOUNTS, null, null, Boolean.FALSE));
                return;
            }
            case 25: 
        }
        navigator.showProfileScreen(new ScreenInitData());
        navigator.showFamilyManagementScreen();
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public boolean test(Object object) {
        switch (this.kind) {
            // Pairs with apply kind 0 and passes only redirects that are not marked toSkip.
            case 1: {
                return !((UseCaseRedirect.Redirect)object).toSkip;
            }
            case 3: {
                // Kinds 3 and 4 run the same check: the event's Pair must have InfinityScreen, the
                // main screen class from NavigationHelper or FlowScreen as its second element.
                // Kind 10 returns the exact opposite.
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                Object second = ((Pair)event.data()).second;
                return second == InfinityScreen.class || second == NavigationHelper.getMainScreenCls(false) || second == FlowScreen.class;
            }
            case 4: {
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                Object second = ((Pair)event.data()).second;
                return second == InfinityScreen.class || second == NavigationHelper.getMainScreenCls(false) || second == FlowScreen.class;
            }
            case 8: {
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                // Kind 8 passes events whose data unboxes to true, and kind 9 passes those with
                // false; null data throws NullPointerException on unboxing.
                return (Boolean)event.data();
            }
            case 9: {
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                return !((Boolean)event.data());
            }
            case 10: {
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                Object second = ((Pair)event.data()).second;
                return second != InfinityScreen.class && second != NavigationHelper.getMainScreenCls(false) && second != FlowScreen.class;
            }
            case 12: {
                return (Boolean)object;
            }
            case 14: {
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                if (event.data() == null) return false;
                return true;
            }
            case 18: {
                // Used by case 4 of UseCaseFlatMapFunctions to skip loading when
                // new_movies_collection is 0.
                if (((VersionData)object).second.parameters.new_movies_collection == 0) return false;
                return true;
            }
            case 21: {
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                Object second = ((Pair)event.data()).second;
                // Unlike kind 10, this compares with Object.class instead of FlowScreen, so a
                // FlowScreen second element passes here.
                if (second != InfinityScreen.class && second != NavigationHelper.getMainScreenCls(false) && second != Object.class) return true;
                return false;
            }
            default: {
                AppStatesGraph.StateEvent event = (AppStatesGraph.StateEvent)object;
                // Every kind not listed above lands here: it passes only events whose User data
                // has a positive master_uid, and null data fails.
                if (event.data() != null && ((User)event.data()).master_uid > 0L) return true;
                return false;
            }
        }
    }
}
