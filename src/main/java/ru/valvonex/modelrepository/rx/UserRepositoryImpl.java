/*
 * Implements the user repository as RxJava observables built over API calls. Many methods start
 * from mVersionProvider.fromVersion() and flatMap each VersionData into a request through small
 * Function classes selected by a classId; others take the app version as an argument. Session
 * refresh is the stateful path: refreshSession or refreshSessionForChannelRow hand the current
 * user to SessionRefreshRequests, which asks needUpdateSessionInner whether a refresh is due, then
 * either refreshes or restores through updateSessionsFromPrefs, and the results are reduced to at
 * most one item. Several typed methods keep only SuccessResult items and unwrap them with
 * RequestResult::get, so a failed result emits nothing.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceMaybe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingManagerFunction37;
import ru.valvonex.billing.BillingManagerLambda42;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.billing.BillingRequester;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest;
import ru.valvonex.mapi.RequesterWithExtendParams;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.ExtendParams;
import ru.valvonex.mapi.retrofit.params.MasterParams;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Segment;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.RequestResultSteps;
import ru.valvonex.models.phone.PinRecoveryMethod;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.user.Balance;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.models.auth.ProfileAvatarGroup;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Filter;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.billing.PurchaseItem;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.WatchHistoryContent;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.Assert;

public class UserRepositoryImpl implements UserRepository {

    /**
     * Shared with SessionRefreshRequests, which passes it to the handler of each session result;
     * also used to cache array requests and to hold the saved user filter.
     */
    public final ICacheManager mCacheManager;
    public final VersionInfoProvider.Runner mVersionProvider;
    public final UserController mUserController;
    public final DeviceIdProvider mDeviceIdProvider;
    /**
     * Holds the last refresh time and app version that SessionUpdateRecorder writes and
     * needUpdateSessionInner reads, plus the strings looked up with user and profile ids.
     */
    public final PreferencesManager mPrefs;

    @Inject
    public UserRepositoryImpl(ICacheManager cacheManager,
                              VersionInfoProvider.Runner versionProvider,
                              UserController userController,
                              DeviceIdProvider deviceIdProvider,
                              PreferencesManager prefs) {
        mCacheManager = cacheManager;
        mVersionProvider = versionProvider;
        mUserController = userController;
        mDeviceIdProvider = deviceIdProvider;
        mPrefs = prefs;
    }

    @Override
    public final Observable saveGcmToken(final String gcmToken) {
        final User user = mUserController.getCurrentUser();
        // With no current user, nothing is requested and the observable completes at once.
        if (user == null) return ObservableEmpty.INSTANCE;
        // Each version data item becomes the request built by RepositoryResultFunction(4) with the
        // token, and that request's result is then flatMapped through RepositoryResultMappers(21).
        return ((Observable) mVersionProvider.fromVersion())
                .flatMap(new RepositoryResultFunction(4, gcmToken, this))
                .flatMap(new RepositoryResultMappers(21));
    }

    @Override
    public final Observable refreshSession() {
        final User user = mUserController.getCurrentUser();
        if (user == null) return ObservableEmpty.INSTANCE;
        // classId 0 takes the refresh window from the server's session_refresh_debounce; each
        // emitted item is mapped with RepositoryResultMappers(20) before the reduction.
        final Observable sessionResults = mVersionProvider.fromVersion()
                .flatMap(new SessionRefreshRequests(this, user, 0))
                .map(new RepositoryResultMappers(20));
        final RequestResultSteps reducer = new RequestResultSteps(14);
        // The reduction folds every mapped result into one with the RequestResultSteps(14)
        // accumulator. A single item passes through unchanged, and with no items the Maybe is
        // empty and the observable completes without emitting.
        return new ObservableReduceMaybe<>(sessionResults, reducer).toObservable();
    }

    /**
     * Returns true when a new session fetch is due: the user's or any profile's stored string is
     * empty or blank, the app version differs from the last recorded one, nothing was recorded, or
     * the window has run out since the last recorded refresh. user.mProfiles must be non-null
     * here, because the loop reads it directly.
     */
    public final boolean needUpdateSessionInner(int appVersion, long sessionRefreshDebounce, User user) {
        // Defaults to 0 when no refresh was ever recorded, which makes the time test below true.
        final long lastSessionUpdateTime = mPrefs.get(0L, "last_session_update_time_key");
        final String userSession = mPrefs.get(Long.toString(user.id), "");
        final int lastAppVersion = mPrefs.get(-1, "last_app_version_key");
        if (isSessionInvalid(userSession)) {
            return true;
        }
        final Profile[] profiles = user.mProfiles;
        for (Profile profile : profiles) {
            String profileSession = mPrefs.get(Long.toString(profile.id), "");
            if (isSessionInvalid(profileSession)) {
                return true;
            }
        }
        // Example: last refresh at 1,000,000 ms, window 900,000 ms and clock at 1,950,000 ms give
        // 1,900,000 < 1,950,000, so a refresh is due even when the version matches; at a clock of
        // 1,850,000 ms it is due only if the version changed.
        return lastAppVersion != appVersion
                || lastAppVersion == -1
                || (lastSessionUpdateTime + sessionRefreshDebounce) < System.currentTimeMillis();
    }

    /**
     * Blank test by Unicode code point: "" and "  \t" are invalid, while " a" is valid as soon as
     * 'a' is reached. The argument must be non-null, because isEmpty is called on it first.
     */
    public static boolean isSessionInvalid(String session) {
        if (session.isEmpty()) return true;
        int index = 0, length = session.length();
        while (index < length) {
            int code = session.codePointAt(index);
            if (!Character.isWhitespace(code))
                return false;
            // Advances by 2 for a supplementary code point, so a surrogate pair is read as a
            // single character.
            index += Character.charCount(code);
        }
        return true;
    }

    /**
     * Same pipeline as refreshSession, except that classId 1 fixes the window at one day and the
     * results are folded with RequestResultSteps(15).
     */
    public final Observable refreshSessionForChannelRow() {
        final User user = mUserController.getCurrentUser();
        if (user == null) return ObservableEmpty.INSTANCE;
        final Observable sessionResults = mVersionProvider.fromVersion()
                .flatMap(new SessionRefreshRequests(this, user, 1))
                .map(new RepositoryResultMappers(20));
        final RequestResultSteps reducer = new RequestResultSteps(15);
        return new ObservableReduceMaybe<>(sessionResults, reducer).toObservable();
    }

    /**
     * Puts the session strings from preferences back on the user and on each profile. When the
     * user's string is empty or blank, Assert.fail is called and neither the user nor the profiles
     * are changed.
     */
    public final void updateSessionsFromPrefs(User user) {
        final String userSession = mPrefs.get(Long.toString(user.id), "");
        if(isSessionInvalid(userSession)) {
            Assert.fail("Something went wrong with user session");
        } else {
            // The old session's cache entry is cleared before setSession replaces the session; in
            // the other order the old value would already be gone and its cache entry would be
            // left behind.
            mCacheManager.clearSessionCache(user.session);
            user.setSession(userSession);
            final Profile[] profiles = user.mProfiles;
            for (User profile : profiles) {
                final Long id = profile.id;
                final String profileSession = mPrefs.get(Long.toString(id), "");
                mCacheManager.clearSessionCache(profile.session);
                profile.setSession(profileSession);
            }
        }
    }

    @Override
    public final ObservableMap getSegmentRx(int appVersion, String methodVersion) {
        // throwApiExceptionIfServerError runs before the filter and map, so server errors reach
        // the subscriber as onError rather than going through them.
        final Observable result = Requester.getSegmentRx(appVersion, methodVersion);
        return (ObservableMap) result
                .compose(RxUtils.throwApiExceptionIfServerError())
                .filter(new RequestResultSteps(17))
                .map(new RepositoryResultMappers(22));
    }

    @Override
    public final ObservableMap getSegmentRxWithProfileSession(int appVersion, String methodVersion) {
        boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        DefaultParams params = new DefaultParams(appVersion);
        // Builds the user segment request with DefaultParams, parses the body as a Segment, and
        // wraps the result with withCallSiteErrors before the filter and map.
        return (ObservableMap) MapiRequestShapes.withCallSiteErrors(MapiRequestShapes.requestObject(
                        Requester.GENERAL_API.getUserSegment(methodVersion, params), null, Segment.class, true))
                .filter(new RequestResultSteps(16))
                .map(new RepositoryResultMappers(22));
    }

    @Override
    public final ObservableMap getSegmentAsStringResultRx(int appVersion, String methodVersion) {
        boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        MasterParams params = new MasterParams(appVersion);
        // The endpoint takes an array of method versions; this array holds only the given one.
        String[] methodVersions = {methodVersion};
        Call userSegment = Requester.GENERAL_API.getUserSegment(params, methodVersions);
        // Fetched without the cache and kept as the raw String body, which
        // RepositoryResultMappers(11) then maps.
        return (ObservableMap) MapiRequestShapes.withCallSiteErrors(IviHttpRequester.getWithRxNoCache(
                        new MapiRetrofitRequest<>(userSegment, null, String.class, true, false, true), true))
                .map(new RepositoryResultMappers(11));
    }

    @Override
    public final Observable setAgreedGdprUserProperty(int appVersion) {
        boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        DefaultParams params = new DefaultParams(appVersion);
        // Posts the agreement as TRUE; items that pass the filter and map reach
        // GdprAgreementConsumer with id 0 as a side effect, and the emitted value is unchanged.
        return MapiRequestShapes.withCallSiteErrors(MapiRequestShapes.postForSuccess(
                        Requester.GENERAL_API.setAgreedGdpr(Boolean.TRUE, params), true))
                .filter(new RequestResultSteps(24))
                .map(new BillingManagerFunction37(25))
                .doOnNext(new GdprAgreementConsumer(this, 0));
    }

    @Override
    public final Observable postUserAgreedGdpr() {
        // Version-driven form: classId 1 takes the non-pin branch of
        // UserRepositoryVersionRequests, which posts the same agreement and uses
        // GdprAgreementConsumer with id 1.
        return mVersionProvider.fromVersion()
                .flatMap(new UserRepositoryVersionRequests(this, 1));
    }

    @Override
    public final Observable resetPincode(final String gcmToken) {
        // The pin reset request, sent with the app version of each version data.
        return mVersionProvider.fromVersion()
                .flatMap(versionData -> MapiRequestShapes.postForSuccess(
                        ru.valvonex.mapi.requester.RequesterUser.USER_API.resetPincode(gcmToken, new DefaultParams(versionData.first)), false));
    }

    /**
     * The onboarding likes: the content (a video, or a compilation) leaves the user's preferences.
     */
    @Override
    public final Observable<Boolean> deleteContentFromUserPreferences(int appVersion, int contentId, boolean isCompilation) {
        return deleteContentFromUserPreferences(appVersion, contentId, "onboarding", isCompilation);
    }

    /**
     * Same as deleteContentFromUserPreferences, with "add".
     */
    @Override
    public final Observable<Boolean> addContentToUserPreferences(int appVersion, int contentId, boolean isCompilation) {
        return addContentToUserPreferences(appVersion, contentId, "onboarding", isCompilation);
    }

    @Override
    public final Observable<Boolean> deleteContentFromUserPreferences(int appVersion, int contentId, String preferenceType, boolean isCompilation) {
        return modifyUserPreference(appVersion, contentId, preferenceType, isCompilation, "delete");
    }

    @Override
    public final Observable<Boolean> addContentToUserPreferences(int appVersion, int contentId, String preferenceType, boolean isCompilation) {
        return modifyUserPreference(appVersion, contentId, preferenceType, isCompilation, "add");
    }

    /**
     * The "compilation" or "video" preference of the given type gets the action; emits the
     * server's answer of a successful request only.
     */
    private static Observable<Boolean> modifyUserPreference(int appVersion, int contentId, String preferenceType,
                                                            boolean isCompilation, String action) {
        // The type argument is "compilation" when isCompilation is true and "video" otherwise;
        // action is "add" or "delete", as set by the public overloads.
        final Call<byte[]> call = Requester.GENERAL_API.modifyUserPreference(isCompilation ? "compilation" : "video",
                action, preferenceType, contentId, new DefaultParams(appVersion));
        // Only a SuccessResult passes, so any other result emits nothing; RequestResult::get then
        // unwraps the Boolean from the server's answer.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(call), true)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable deleteCollectionsFromUserPreferences(int... ids) {
        // classId 1 takes the delete branch of OnboardingPreferenceRequests; the varargs array is
        // handed to the request as it is.
        return mVersionProvider.fromVersion()
                .flatMap(new OnboardingPreferenceRequests(ids, 1));
    }

    @Override
    public final Observable addCollectionsToUserPreferences(int... ids) {
        // classId 0 takes the add branch.
        return mVersionProvider.fromVersion()
                .flatMap(new OnboardingPreferenceRequests(ids, 0));
    }

    @Override
    public final Observable savePaymentCredentials(int appVersion, String paymentMethodHash) {
        boolean sessionProviderInitialized = Requester.sWasSessionProviderInitialized;
        DefaultParams params = new DefaultParams(appVersion);
        // The result passes two filters, one on each side of the mapping, and only then does
        // BillingManagerLambda42 receive each remaining item together with the hash, as a side
        // effect.
        return MapiRequestShapes.withCallSiteErrors(MapiRequestShapes.postForSuccess(
                        Requester.GENERAL_API.savePaymentCredentials(paymentMethodHash, null, params), true))
                .filter(new RequestResultSteps(18))
                .map(new BillingManagerFunction37(25))
                .filter(new RequestResultSteps(19))
                .doOnNext(new BillingManagerLambda42(this, paymentMethodHash, 8));
    }

    @Override
    public final Observable<Boolean> savePaymentCredentials(int appVersion, String phone, String email) {
        // The email goes in the position where the other overload puts the payment hash, and the
        // phone where that overload passes null.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(
                        Requester.GENERAL_API.savePaymentCredentials(email, phone, new DefaultParams(appVersion))), true)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable sendPincode(PinRecoveryMethod recoveryMethod) {
        // classId 0 sends a pin code with the recovery method's token, or with a null token when
        // the method is null.
        return mVersionProvider.fromVersion()
                .flatMap(new UserRepositoryVersionRequests(recoveryMethod, 0));
    }

    @Override
    public final Observable getDevices() {
        // RepositoryResultMappers(23) is used here as the flatMap function on each version data
        // item, so it builds the request itself.
        return mVersionProvider.fromVersion()
                .flatMap(new RepositoryResultMappers(23));
    }

    @Override
    public final Observable<ProfileAvatarGroup> getAvatarGroup(int appVersion, Map<String, String> requestParams) {
        return RequesterWithExtendParams.getProfilesAvatarGroups(appVersion, requestParams, mCacheManager)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable<UserlistContent[]> getQueue(int appVersion, int page, int pageSize) {
        // Pages start at 1 here and the range is inclusive: page 3 with pageSize 20 gives from 40
        // and to 59, and page 1 gives 0 to 19.
        final int from = (page - 1) * pageSize;
        return IviHttpRequester.getWithRx(RequesterWithExtendParams.getUserFavouritesRx(appVersion, null, mCacheManager,
                        from, from + pageSize - 1))
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    /** Not cached: a page comes once, so the caller's paging adds each page a single time. */
    @Override
    public final Observable<WatchHistoryContent[]> getWatchHistory(int appVersion, int from, int to) {
        return Requester.getWatchHistoryRx(appVersion, from, to, null)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable<Segment> getSegmentForCustomErrorHandling(int appVersion) {
        // Fixed method version "svod_without_tvod_est"; as in getSegmentRx, server errors are
        // raised before the success filter, so the caller receives them as onError.
        return Requester.getSegmentRx(appVersion, "svod_without_tvod_est")
                .compose(RxUtils.<RequestResult<Segment>>throwApiExceptionIfServerError())
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get);
    }

    @Override
    public final Observable<LastWatchedVideo[]> getLastWatched(int appVersion, int count) {
        // Inclusive range from 0 to count − 1, so count 10 asks for items 0 to 9; the field list
        // is derived from LastWatchedVideo.
        return lastWatched(Requester.GENERAL_API.getUnfinishedVideo(new ExtendParams(null),
                JacksonJsoner.getFieldsParameter(LastWatchedVideo.class), 0, count - 1, new DefaultParams(appVersion)));
    }

    @Override
    public final Observable<LastWatchedVideo[]> getLastWatched(int appVersion) {
        // Plain form of the request, with no range, no field list and no extend params.
        return lastWatched(Requester.GENERAL_API.getUnfinishedVideo(null, null, new DefaultParams(appVersion)));
    }

    private Observable<LastWatchedVideo[]> lastWatched(Call<byte[]> call) {
        // Shared by both getLastWatched overloads; responses go through mCacheManager and are then
        // filtered and unwrapped by the singleton filter and extractor.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, mCacheManager, LastWatchedVideo.class))
                .filter(LastWatchedVideoSuccessFilter.INSTANCE)
                .map(LastWatchedVideoExtractor.INSTANCE);
    }

    @Override
    public final Observable<CardlistContent[]> getOnboarding(int appVersion, int page) {
        // Pages start at 0 here, with a fixed size of 20: page 2 asks for items 40 to 59
        // inclusive, unlike the 1-based pages of getQueue.
        final int from = page * 20;
        return RxRequests.successValues(RxRequests.array(Requester.GENERAL_API.getHydraOnboarding(from, from + 19, null,
                JacksonJsoner.getFieldsParameter(CardlistContent.class), new DefaultParams(appVersion)), mCacheManager, CardlistContent.class));
    }

    public final Observable<Balance> getUserBalance(int appVersion) {
        return RxRequests.successValues(BillingRequester.getUserBalance(appVersion));
    }

    public final Observable<PaymentSystemAccount[]> getUserPsAccounts(int appVersion) {
        return RxRequests.successValues(BillingRequester.getPsAccounts(appVersion));
    }

    /** The options (and the user's purchases among them) are handed to the current user. */
    public final Observable<ProductOptions> getSubscriptionProductOptions(int appVersion) {
        // Each options item reaches the user controller before the subscriber sees it.
        return RxRequests.successValues(BillingRequester.getSubscriptionProductOptions(appVersion, false, false, false, false))
                .doOnNext(mUserController::setSubscriptionOptions);
    }

    public final Observable<IviPurchase> getSubscriptionInfo(int appVersion) {
        return RxRequests.successValues(BillingRequester.getSubscriptionInfoRx(appVersion));
    }

    /** The cache key under which saveUserFilter keeps the last filter (no user-filter API exists). */
    private static final String USER_FILTER_CACHE_KEY = "user_filter";

    public Observable<Collection<IContent>> getPurchaseHistory(int appVersion) {
        return BillingRequester.getPurchasesCatalogue(appVersion)
                .filter(result -> result instanceof SuccessResult)
                .map(RequestResult::get)
                .map(items -> {
                    // Collects each item's objectInfoContent in catalogue order, skipping null
                    // items and items without content; an empty catalogue gives an empty list.
                    final List<IContent> contents = new ArrayList<>();
                    for (final PurchaseItem item : items) {
                        if (item != null && item.objectInfoContent != null) {
                            contents.add(item.objectInfoContent);
                        }
                    }
                    return contents;
                });
    }

    public Observable<Boolean> saveUserFilter(int appVersion, Filter filter) {
        // fromCallable defers the save until subscription, so each subscription saves again; it
        // emits true on success, and an exception from saveObject reaches the subscriber as
        // onError.
        return Observable.fromCallable(() -> {
            mCacheManager.saveObject(filter, Filter.class, USER_FILTER_CACHE_KEY);
            return true;
        });
    }
}
