package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.util.Collection;
import java.util.Map;

import ru.valvonex.models.Segment;
import ru.valvonex.models.auth.ProfileAvatarGroup;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.WatchHistoryContent;

import ru.valvonex.models.phone.PinRecoveryMethod;
import ru.valvonex.models.user.Balance;

public interface UserRepository {
    public Observable setAgreedGdprUserProperty(int userId);
    public Observable postUserAgreedGdpr();
    Observable savePaymentCredentials(int userId, String credentials);

    /** Saves where payment statements go: a phone or an e-mail (the other null). */
    Observable<Boolean> savePaymentCredentials(int appVersion, String phone, String email);

    Observable saveGcmToken(String token);

    /**
     * isCollection says whether id refers to content or to a collection; these forms mark the
     * onboarding preference.
     */
    Observable<Boolean> addContentToUserPreferences(int appVersion, int id, boolean isCollection);

    Observable<Boolean> deleteContentFromUserPreferences(int appVersion, int id, boolean isCollection);

    /** The same for a preference of the given type. */
    Observable<Boolean> addContentToUserPreferences(int appVersion, int id, String preferenceType, boolean isCollection);

    Observable<Boolean> deleteContentFromUserPreferences(int appVersion, int id, String preferenceType, boolean isCollection);

    /**
     * The batch forms take arrays of compilation ids.
     */
    Observable addCollectionsToUserPreferences(int[] compilationsIds);

    Observable deleteCollectionsFromUserPreferences(int[] compilationsIds);

    ObservableMap getSegmentRx(int userId, String segments);

    /**
     * Takes the same inputs as getSegmentRx.
     */
    ObservableMap getSegmentRxWithProfileSession(int userId, String segments);

    /**
     * Same inputs as getSegmentRx; the name marks a string result.
     */
    ObservableMap getSegmentAsStringResultRx(int userId, String segments);

    /** The contents of the user's purchases catalogue (those that carry one). */
    Observable<Collection<IContent>> getPurchaseHistory(int appVersion);

    /** Keeps the filter as the user's last chosen one; answers true. */
    Observable<Boolean> saveUserFilter(int appVersion, Filter filter);

    Observable resetPincode(String login);

    Observable sendPincode(PinRecoveryMethod recoveryMethod);

    Observable getDevices();

    Observable refreshSession();

    /** The avatar group a page block's request params name (the avatars offered to a new profile). */
    Observable<ProfileAvatarGroup> getAvatarGroup(int appVersion, Map<String, String> requestParams);

    /** Page page (from 1) of pageSize items of the user's watch-later queue (the favourites). */
    Observable<UserlistContent[]> getQueue(int appVersion, int page, int pageSize);

    /** Items from..to (inclusive) of the user's watch history. */
    Observable<WatchHistoryContent[]> getWatchHistory(int appVersion, int from, int to);

    /** The user's svod_without_tvod_est segment; a server error comes as the stream's error. */
    Observable<Segment> getSegmentForCustomErrorHandling(int appVersion);

    /** The videos the user left unfinished, the first count of them. */
    Observable<LastWatchedVideo[]> getLastWatched(int appVersion, int count);

    /** The videos the user left unfinished, as many as the server gives. */
    Observable<LastWatchedVideo[]> getLastWatched(int appVersion);

    /** A page (from 0, 20 items) of the onboarding's contents to choose from. */
    Observable<CardlistContent[]> getOnboarding(int appVersion, int page);

    /** The user's balance. */
    Observable<Balance> getUserBalance(int appVersion);

    /** The user's payment system accounts (linked cards and the like). */
    Observable<PaymentSystemAccount[]> getUserPsAccounts(int appVersion);

    /** The subscription options offered to the user, which the user controller keeps. */
    Observable<ProductOptions> getSubscriptionProductOptions(int appVersion);

    /** The user's subscription purchase. */
    Observable<IviPurchase> getSubscriptionInfo(int appVersion);
}
