/*
 * Bundles several small Rx callbacks and navigator transactions into one class, with classId
 * choosing each behaviour and captured holding the one value that behaviour needs. apply and test
 * serve stream operators over state events, and doAll runs a screen change on a Navigator. Each
 * path casts captured to the type its id expects, so pairing an id with a value of another type
 * throws ClassCastException when the callback runs, not when the object is built.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorTransaction;
import ru.valvonex.client.appcore.entity.ShortcutController;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData;
import ru.valvonex.models.screen.initdata.SubscriptionInitData;
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;

/**
 * classId picks the behaviour. captured holds the one captured value, and its type depends on the
 * id.
 */
public final /* synthetic */ class UseCaseCapturingOperators
implements BiFunction,
Predicate,
NavigatorTransaction {
    /**
     * Read on every call; any id not listed in a switch falls to that switch's default branch.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object captured;

    public /* synthetic */ UseCaseCapturingOperators(Object object, int n) {
        this.classId = n;
        this.captured = object;
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Both events are ignored. Id 0 returns the captured Redirect and every other id returns
        // the captured Long, so the operator maps any pair of events to the same constant.
        switch (this.classId) {
            default: {
                AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object;
                AppStatesGraph.StateEvent stateEvent2 = (AppStatesGraph.StateEvent)object2;
                return (Long)this.captured;
            }
            case 0: 
        }
        AppStatesGraph.StateEvent stateEvent = (AppStatesGraph.StateEvent)object2;
        return (UseCaseRedirect.Redirect)this.captured;
    }

    @Override
    public boolean test(Object object) {
        object = (AppStatesGraph.StateEvent)object;
        // Passes an event only while the captured ShortcutController reports that collection info
        // is not loaded; the XOR with true negates the flag, and classId is not consulted.
        return ((ShortcutController)this.captured).isCollectionInfoLoaded() ^ true;
    }

    @Override
    public /* synthetic */ void doAll(Navigator navigator) {
        // Ids 3 to 10 close the player before showing a screen built from captured; the default
        // branch instead closes the current fragment and reads captured as a UserController.
        Object object = this.captured;
        switch (this.classId) {
            default: {
                navigator.closeCurrentFragment();
                UserController userController = (UserController)object;
                User user = userController.getCurrentUser();
                // A VerimatrixUser loses its age confirmation and gets the session-died screen;
                // any other user, including null since instanceof is false for it, goes to
                // who-is-watching.
                if (user instanceof VerimatrixUser) {
                    userController.resetAgeConfirmation();
                    navigator.showSessionDied();
                    return;
                }
                navigator.showWhoIsWatching(new WhoIsWatchingInitData());
                return;
            }
            case 10: {
                navigator.closePlayerFragment();
                navigator.showLiveStreamContentCard((LiveStreamContentCardInitData)object);
                return;
            }
            case 9: {
                ((Runnable) object).run();
                return;
            }
            case 8: {
                navigator.closePlayerFragment();
                navigator.showTvChannelPlayer((TvChannel)object);
                return;
            }
            case 7: {
                navigator.closePlayerFragment();
                navigator.showBroadcastDetailScreen((BroadcastInfo)object);
                return;
            }
            case 6: {
                navigator.closePlayerFragment();
                navigator.showCodeLoginChatScreen((String)object);
                return;
            }
            case 5: {
                navigator.closePlayerFragment();
                navigator.showPersonScreen((Person)object);
                return;
            }
            case 4: {
                navigator.closePlayerFragment();
                navigator.showGenresScreen((CatalogInfo)object);
                return;
            }
            case 3: 
        }
        // Reached only for id 3, whose empty case label falls through past the switch.
        navigator.closePlayerFragment();
        navigator.showSubscription((SubscriptionInitData)object);
    }
}
