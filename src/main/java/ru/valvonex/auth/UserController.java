package ru.valvonex.auth;

import java.util.List;

import androidx.annotation.Nullable;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.models.user.User;
import ru.valvonex.models.user.VerimatrixUser;

/**
 * As an ICurrentUserProvider, any implementation can be passed where only current-user access is
 * needed.
 */
public interface UserController extends ICurrentUserProvider {

    /** The process's single controller, the one UserControllerImpl holds (and its DI modules provide). */
    static UserController getInstance() {
        return UserControllerImpl.getInstance();
    }

    /**
     * The user events (ru.valvonex.auth.events) in the order they happen. A new collector first
     * gets the latest event, so it learns whether a user is present without waiting.
     */
    kotlinx.coroutines.flow.Flow<ru.valvonex.auth.events.UserEvent> getUserEvents();

    /** The shared flow behind getUserEvents, for callers that also emit or read its replay cache. */
    kotlinx.coroutines.flow.MutableSharedFlow<ru.valvonex.auth.events.UserEvent> get_userEvents();

    /** The current user at the moment of the call: the ivi user, else the Verimatrix user. */
    User getCurrentUserNow();

    void setUserEventsListener(UserEventsListener listener);

    boolean isDebug();

    boolean isCurrentUserIvi();

    String getCurrentUserSession();

    User getCurrentUser();

    /** The current user's active profile; null without a user or a chosen profile. */
    @Nullable
    default Profile getCurrentProfile() {
        final User user = getCurrentUser();
        return user != null ? user.getActiveProfile() : null;
    }

    void saveUserIfNeed(User user);

    void saveUpdatedUserSettings(final User user);

    User getIviUser();

    VerimatrixUser getVerimatrixUser();

    void iviUserProfilesUpdated(User user, List<Profile> oldProfiles, boolean profileRemoved);

    boolean resetIviUser();

    boolean setActiveProfileId(long profileId);

    void resetAgeConfirmation();

    void setActiveProfileChild();

    void setActiveProfileMaster();

    String getCurrentUserContact();

    void setIviUser(User user);

    void setVerimatrixUser(VerimatrixUser verimatrixUser, boolean isFromMultiuserProfile);

    long getCurrentUserId();

    @Nullable
    String getStoragelessSession();

    /**
     * Null is accepted, matching the nullable value returned by getStoragelessSession.
     */
    void setStoragelessSession(@Nullable String sessionToken);

    /**
     * A master session died (the current one was currentSession): a storageless session equal to
     * the died one is dropped.
     */
    default void onSessionDied(int appVersion, String currentSession, String diedSession) {
        if (diedSession != null && diedSession.equals(getStoragelessSession())) {
            setStoragelessSession(null);
        }
    }

    long getMasterProfileId();

    long getProfileChildId();

    User getUserById(long id);

    boolean isIviUserActiveProfileRemoved(Profile[] oldUserProfiles, User user);

    /**
     * The returned List is raw, so callers must cast its elements themselves.
     */
    List getProfilesChangeDiff(Profile[] oldUserProfiles, User user);

    void setUserAgreedToGdpr();

    /** Gives the current user the subscription options (and purchases) the backend answered. */
    void setSubscriptionOptions(ProductOptions options);

    /** The current user's subscription options (as setSubscriptionOptions gave them); null without a user. */
    ProductOptions getSubscriptionOptions();

    /** Whether the current user has a subscription (SVOD) purchase that has not expired. */
    boolean hasActiveSubscription();

    /** Whether the current user has one of the default subscription (id 6). */
    boolean hasDefaultActiveSubscription();

    /** Whether the current user has any subscription (SVOD) purchase that has not expired. */
    boolean hasAnyActiveSubscription();

    /** The current user's first active subscription purchase, null when none. */
    IviPurchase getActiveSubscription();

    /** The current user's active purchase of this subscription (or one holding it), null when none. */
    IviPurchase getActiveSubscriptionById(int subscriptionId);

    /** The trial among the current user's subscription options, null when none. */
    PurchaseOption getTrialPurchaseOption();

    /** The trial among the current user's options of this subscription, null when none. */
    PurchaseOption getTrialPurchaseOption(int subscriptionId);

    /** The first of the current user's subscription options, null when none. */
    PurchaseOption getSubscriptionPurchaseOption();

    /**
     * Whether the content's option may change to the details (V2) screen: first is the option's
     * availability (isAvailable), second a message (none).
     */
    default io.reactivex.rxjava3.core.Observable<androidx.core.util.Pair<Boolean, String>> isAvailableDetailsV2ScreenChange(
            final androidx.core.util.Pair<ru.valvonex.models.content.IContent, PurchaseOption> contentAndOption) {
        return io.reactivex.rxjava3.core.Observable.just(new androidx.core.util.Pair<>(contentAndOption.second.isAvailable(), null));
    }

    /** The listener is told each time the subscription options are set, until it is removed. */
    void addSubscriptionOptionsUpdateListener(SubscriptionOptionsUpdateListener listener);

    void removeSubscriptionOptionsUpdateListener(SubscriptionOptionsUpdateListener listener);

    /** Told when the current user's subscription options were set. */
    public interface SubscriptionOptionsUpdateListener {
        void onSubscriptionOptionsUpdated();
    }

    /**
     * Told of the user's events: the cached or absent user at registration, then every update,
     * and of the profile updates.
     */
    public interface UserEventsListener {
        void userUpdated(User user);

        void notifyEvent(AppStatesGraph.StateEvent<?> event);
    }
}
