/*
 * Static entry points for the MAPI. Most methods turn their arguments into a Retrofit call on
 * GENERAL_API with DefaultParams or CustomParams and hand it to IviHttpRequester. They either
 * return an Rx stream of RequestResult, through getRx or a Mapi*Request, or block on that stream
 * for its first answer. Other methods fill a RequestBuilder through the static param setters and
 * post or get it directly. Session, master session, AB bucket and age restriction come from static
 * volatile providers that may be set after class loading, and the two session setters remember the
 * last value they obtained.
 */
package ru.valvonex.mapi;

import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;

import org.json.JSONException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import ru.valvonex.appivicore.PlatformRetriever;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.result.NotModifiedResult;
import ru.valvonex.mapi.request.MapiRetrofitStringRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.mapi.result.cache.CachedResult;
import ru.valvonex.mapi.result.cache.ExpiredCachedResult;
import ru.valvonex.mapi.result.cache.ExpiredMemCachedResult;
import ru.valvonex.mapi.result.cache.MemCachedResult;
import ru.valvonex.mapi.result.error.NotInCacheError;
import ru.valvonex.mapi.result.error.ServerAnswerError;
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.PartnerParams;
import ru.valvonex.mapi.retrofit.params.ExtendParams;
import ru.valvonex.mapi.retrofit.params.MasterParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.service.GeneralApi;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.utils.LocaleUtils;
import ru.valvonex.models.Page;
import ru.valvonex.models.ContentRatingData;
import ru.valvonex.models.Segment;
import ru.valvonex.models.SortModel;
import ru.valvonex.models.WatchHistoryOffline;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.polls.Polls;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.Category;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.CountryList;
import ru.valvonex.models.content.LightContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoWatchtime;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.WatchHistoryContent;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.LightAutoComplete;
import ru.valvonex.models.SearchPreset;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.Tracer;

@SuppressWarnings("unused")
public class Requester {

    /**
     * Supplies the current user session and the master session; SESSION_SETTER and
     * MASTER_SESSION_SETTER ask it again on every request they fill.
     */
    public interface UserSessionProvider {
        String provideSession();

        String provideMasterSession();
    }

    /**
     * Supplies the AB bucket that USER_AB_BUCKET_SETTER adds to each request while a provider is
     * set.
     */
    public interface AbBucketProvider {
        String provideAbBucket();
    }

    public static final String API_URL = "https://api.service.example/mobileapi";

    public static final String API_URL_CATEGORIES_V6 = API_URL + "/categories/v6/";
    public static final String API_URL_COUNTRIES_V6 = API_URL + "/countries/v6/";

    public static final String API_URL_VIDEO_GETV7 = API_URL + "/video/get/v7/";
    public static final String API_URL_ADDITIONAL_VIDEO = API_URL + "/additional/video/get/v7/";

    public static final String API_URL_EMAIL_CONFIRM = API_URL + "/user/confirm/email/v5/";
    public static final String API_URL_BIND_EMAIL_CONFIRM = API_URL + "/user/bind/email/confirm/v5/";
    public static final String API_URL_BIND_PHONE_CONFIRM = API_URL + "/user/bind/phone/confirm/v5/";

    /**
     * Adds the user session as the session parameter. The provider's answer is remembered in
     * mLastSession, one field shared by every request using this setter, so once sSessionProvider
     * is set to null later requests reuse the last session instead of going without one.
     */
    public static final RequestBuilder.RequestParamSetter SESSION_SETTER = new RequestBuilder.RequestParamSetter() {

        private String mLastSession;

        @Override
        public void setParam(final RequestBuilder builder) {
            String sessionToSet;
            if (sSessionProvider != null) {
                sessionToSet = sSessionProvider.provideSession();
                // The value is remembered even when it is empty, so a later fallback after the
                // provider is cleared sends nothing and fails the assertion below.
                mLastSession = sessionToSet;
            } else {
                sessionToSet = mLastSession;
            }

            // An empty or null session is not sent; Assert.fail reports the provider state
            // together with the stack captured when setSessionProvider last ran (null if it never
            // ran).
            if (!TextUtils.isEmpty(sessionToSet)) {
                builder.putParam(sessionToSet, "session");
            } else {
                Assert.fail("failed to obtain session, provider = " + sSessionProvider
                        + " wasInitialized = " + sWasSessionProviderInitialized, sSessionProviderInitializedStack);
            }
        }
    };

    /**
     * Works like SESSION_SETTER but takes the master session and keeps its own last value; it
     * writes the same parameter name, session, and requestBindContactConfirm uses it in place of
     * SESSION_SETTER.
     */
    public static final RequestBuilder.RequestParamSetter MASTER_SESSION_SETTER = new RequestBuilder.RequestParamSetter() {

        private String mLastMasterSession;

        @Override
        public void setParam(final RequestBuilder builder) {
            String sessionToSet;
            if (sSessionProvider != null) {
                sessionToSet = sSessionProvider.provideMasterSession();
                mLastMasterSession = sessionToSet;
            } else {
                sessionToSet = mLastMasterSession;
            }

            // On failure only the message is reported here, without the captured stack that
            // SESSION_SETTER passes.
            if (!TextUtils.isEmpty(sessionToSet)) {
                builder.putParam(sessionToSet, "session");
            } else {
                Assert.fail("failed to obtain master session, provider = " + sSessionProvider
                        + " wasInitialized = " + sWasSessionProviderInitialized);
            }
        }
    };

    // The provider is read on every request, it may be set after this class is initialized
    public static final RequestBuilder.RequestParamSetter USER_AB_BUCKET_SETTER = builder -> {
        // The volatile field is read once into a local, so the null check and the call use the
        // same provider even if it is replaced meanwhile.
        final AbBucketProvider provider = Requester.sAbBucketProvider;
        if (provider != null) {
            builder.putParam(provider.provideAbBucket(), RequestBuilder.AB_BUCKET);
        }
    };
    public static final RequestBuilder.RequestParamSetter PARTNER_ID_SETTER = RequestBuilder.putParamIfNotEmpty(RequestBuilder.PARTNER_ID, GeneralConstants.PARTNER_ID);
    /**
     * LocaleUtils.getDefaultLanguage() is called once, at class initialisation, so a later change
     * of the default language does not reach requests built with LANG_SETTER.
     */
    public static final RequestBuilder.RequestParamSetter LANG_SETTER = RequestBuilder.putParamIfNotEmpty("lang", LocaleUtils.getDefaultLanguage());

    /**
     * Set together by setSessionProvider; volatile so that a provider set on one thread is seen by
     * the threads building requests.
     */
    public static volatile boolean sWasSessionProviderInitialized = false;
    public static volatile AgeRestrictionProvider sAgeRestrictionProvider;
    public static volatile UserSessionProvider sSessionProvider;
    public static volatile AbBucketProvider sAbBucketProvider;
    /**
     * Holds an Error created in setSessionProvider only to record the stack of that call, which
     * SESSION_SETTER hands to Assert.fail.
     */
    public static volatile java.lang.Error sSessionProviderInitializedStack;

    /**
     * Gives the platform name for getWhoAmICall; while it is null no platform from it is sent.
     */
    public static PlatformRetriever sPlatformProvider = null;

    /**
     * One Retrofit service instance shared by every method here, created when the class is
     * initialised.
     */
    public static final GeneralApi GENERAL_API = RetrofitServiceGenerator.createRetrofitService(GeneralApi.class);

    public interface AgeRestrictionProvider {
        int provideAgeRestriction();
    }

    /** Solves the captcha the API asked for; emits the token, or "" when it was not solved. */
    public interface BlacklistProvider {
        Observable<String> solve(boolean isPivi);
    }

    /**
     * Builds, but does not send, the video descriptor request: id, the device uid from
     * PreferencesManager, repeat and ts always; audio_channels 2 only with 5.1 support,
     * clients_watchid only when xWatchId is non-blank, and autoplay only for roku. The caller's
     * possibleLutUid goes as ts, not as uid.
     */
    public static RequestBuilder getDescriptorRequestBuilderWithoutSign(int contentId, int appVersion, boolean repeat, String possibleLutUid, String xWatchId, boolean support51, boolean roku) {
        RequestBuilder builder = new RequestBuilder(API_URL_VIDEO_GETV7, getDefaultParamSetters(appVersion));

        builder.putParam(contentId, "id");
        builder.putParam(PreferencesManager.getInstance().getUid(), "uid");
        builder.putParam(repeat, "repeat");

        builder.putParam(possibleLutUid, "ts");

        if (support51) {
            builder.putParam(2, "audio_channels");
        }
        if (StringUtils.nonBlank(xWatchId)) {
            builder.putParam(xWatchId, "clients_watchid");
        }
        if (roku) {
            builder.putParam(Boolean.TRUE, "autoplay");
        }

        // Setter parameters are applied here, before the sort, so app_version, session and the
        // other setter values take their place in the name order too.
        builder.applyFromParamsSetters();

        // parameters are kept in name order
        Collections.sort(builder.mParamsList, (arg0, arg1) -> ((String) arg0.first).compareTo(((String) arg1.first)));
        // The sort above is stable, so parameters sharing a name keep their insertion order; for
        // example id, uid, app_version end up as app_version, id, uid. A null parameter name would
        // make compareTo throw.
        return builder;
    }

    /**
     * Builds the additional data request the same way as the descriptor one; here the caller's uid
     * goes as ts and the preferences uid as uid, with the same optional audio_channels and
     * clients_watchid and the same final sort.
     */
    public static RequestBuilder getAdditionalDataRequestBuilderWithoutSign(final String uid, final int metaBlockId, final String xWatchId,
                                                                            final boolean support51, final int appVersion) {
        RequestBuilder builder = new RequestBuilder(API_URL_ADDITIONAL_VIDEO, getDefaultParamSetters(appVersion));
        builder.putParam(metaBlockId, "id");
        builder.putParam(PreferencesManager.getInstance().getUid(), "uid");
        builder.putParam(uid, "ts");
        if (support51) {
            builder.putParam(2, "audio_channels");
        }
        if (StringUtils.nonBlank(xWatchId)) {
            builder.putParam(xWatchId, "clients_watchid");
        }
        builder.applyFromParamsSetters();
        // parameters are kept in name order
        Collections.sort(builder.mParamsList, (arg0, arg1) -> ((String) arg0.first).compareTo(((String) arg1.first)));
        return builder;
    }

    /**
     * Returns a new combo on each call because the app version setter carries the given value; it
     * lists the app version setter first, then the shared session, AB bucket, partner id and
     * language setters.
     */
    public static ComboRequestParamSetter getDefaultParamSetters(final int appVersion) {
        return new ComboRequestParamSetter(new AppVersionSetter(appVersion), SESSION_SETTER,
                USER_AB_BUCKET_SETTER, PARTNER_ID_SETTER, LANG_SETTER);
    }

    /**
     * Puts its fixed app version under app_version whenever a builder applies it.
     */
    public static class AppVersionSetter implements RequestBuilder.RequestParamSetter {
        public final int mAppVersion;

        public AppVersionSetter(int appVersion) {
            mAppVersion = appVersion;
        }

        @Override
        public void setParam(RequestBuilder builder) {
            builder.putParam(mAppVersion, "app_version");
        }
    }

    /**
     * Reads the categories from the persistent cache under the builder's cache key and asks the
     * server only on a miss. fields is put before keyForCache is taken. A non-null server answer
     * is saved under the same key; a null one is not saved, so the next call asks the server
     * again.
     */
    public static Category[] getCategories(int appVersion, PersistCache cache) {
        RequestBuilder builder = new RequestBuilder(API_URL_CATEGORIES_V6,
                getDefaultParamSetters(appVersion));

        final String fields = JacksonJsoner.getFieldsParameter(Category.class);
        builder.putParam(fields, "fields");

        Category[] result = (Category[]) cache.getCachedArray(Category.class, builder.keyForCache());

        if (result == null) {
            result = (Category[]) IviHttpRequester.getResponseArray(IviHttpRequester.requestGetStream(builder, null), Category.class, null, true);
            if (result != null) {
                cache.saveObject(result, Category.class, builder.keyForCache());
            }
        }

        return result;
    }

    /**
     * Countries are requested with only the app version and partner id setters, so no session or
     * language goes with them; the CountryList is cached like the categories and unwrapped to an
     * array, or null when neither cache nor server had it.
     */
    public static Country[] getCountries(int appVersion, PersistCache cache) {
        RequestBuilder builder = new RequestBuilder(API_URL_COUNTRIES_V6,
                new AppVersionSetter(appVersion), PARTNER_ID_SETTER);

        CountryList res = (CountryList) cache.getCachedObject(CountryList.class, builder.keyForCache());

        if (res == null) {
            res = (CountryList) IviHttpRequester.getResponseObject(IviHttpRequester.requestGetStream(builder, null), CountryList.class, null, true, false);

            if (res != null) {
                cache.saveObject(res, CountryList.class, builder.keyForCache());
            }
        }
        return res != null ? res.getCountries().toArray(new Country[0]) : null;
    }

    /**
     * The flag follows whether the provider is null, and a new stack is captured on every call,
     * null included, so an assertion message shows where the last change was made.
     */
    public static void setSessionProvider(UserSessionProvider sessionProvider) {
        sWasSessionProviderInitialized = sessionProvider != null;
        sSessionProvider = sessionProvider;
        sSessionProviderInitializedStack = new java.lang.Error();
    }

    /**
     * Reads the rating of a video or compilation as a single-object MapiRetrofitRequest with the
     * given cache manager.
     */
    public static Observable<RequestResult<ContentRatingData>> getRating(final int appVersion, final int contentId, final ICacheManager cacheManager, final boolean videoBased) {
        final String contentType = videoBased ? "video" : "compilation";
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getRating(contentType, contentId, defaultParams);
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, ContentRatingData.class));
    }

    /**
     * Sends a rating synchronously and folds every outcome into a result: success, or a
     * ServerAnswerError holding either the server's error object or an exception's message. An age
     * of 0 or less is passed as null.
     */
    public static RequestResult setRating(final int appVersion, final int contentId, final int userAgeOnRating, final int rating, final boolean videoBased) {
        final String contentType = videoBased ? "video" : "compilation";
        try {
            final DefaultParams defaultParams = new DefaultParams(appVersion);
            final Call<byte[]> call = GENERAL_API.setRating(contentType, contentId, rating, userAgeOnRating > 0 ? userAgeOnRating : null, defaultParams);
            final Response<byte[]> response = call.execute();
            // On an unsuccessful status the error body holds the server's answer, so it is read
            // instead of body; the error object parsed from either one decides the outcome, not
            // the HTTP status.
            final byte[] serverResponse = response.errorBody() != null ? response.errorBody().bytes() : response.body();
            final ResponseData result = new ResponseData(serverResponse, call.request().url().toString());
            final ErrorObject error = IviHttpRequester.getErrorObject(result);
            // error code 904 is treated as success
            if (error == null || error.code == 904) {
                return new SuccessResult<>(true);
            }
            return new ServerAnswerError(new RequestRetrier.MapiErrorContainer(error));
        } catch (Exception e) {
            return new ServerAnswerError(new RequestRetrier.MapiErrorContainer(e.getMessage()));
        }
    }

    /**
     * The autocomplete suggestions for the query (autocomplete/common), pre-orderable content
     * included as the live search asks; age goes as the restrict parameter.
     */
    public static Observable<RequestResult<LightAutoComplete[]>> getLightAutoComplete(final int appVersion, final String query, final String age,
                                                                                   final int limit, final int personType,
                                                                                   final ICacheManager cacheManager) {
        final Call<byte[]> call = GENERAL_API.getAutoCompleteCommon(query, 1, limit,
                JacksonJsoner.getFieldsParameter(LightAutoComplete.class), age, personType, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, LightAutoComplete.class));
    }

    /** The search presets from..to (search/preset), with no block parameters. */
    public static Observable<RequestResult<SearchPreset[]>> searchPresets(final int appVersion, final int from, final int to,
                                                                          final ICacheManager cacheManager) {
        return RequesterWithExtendParams.getSearchPresets(appVersion, null, from, to, cacheManager);
    }

    /**
     * Checks the error of a light (JSON-RPC) call as the MAPI readers check theirs with no
     * listener: a session error drops the user.
     */
    public static void checkErrors(final ErrorObject errorObject, final String url) {
        // The checker is read once into a local, so it cannot change between the null check and
        // the handleSessionError call.
        final IviHttpRequester.MapiErrorChecker checker = IviHttpRequester.sChecker;
        if (errorObject != null && checker != null && IviHttpRequester.getMapiError(errorObject.code).isSessionError()) {
            IviHttpRequester.handleSessionError(checker, url);
        }
    }

    // Wraps the value into a result of the same kind as the given one
    public static <T> RequestResult<T> getSameTypeRequestResult(final RequestResult<?> result, final T value) {
        // The first matching instanceof decides, so a result that is an instance of several listed
        // classes takes the kind tested earliest. Error and not-modified kinds carry no value, so
        // value is dropped for them; a ServerAnswerError keeps the original error container. Any
        // other kind, null included, becomes a SuccessResult.
        if (result instanceof ExpiredMemCachedResult) {
            return new ExpiredMemCachedResult<>(value);
        }
        if (result instanceof MemCachedResult) {
            return new MemCachedResult<>(value);
        }
        if (result instanceof ExpiredCachedResult) {
            return new ExpiredCachedResult<>(value);
        }
        if (result instanceof CachedResult) {
            return new CachedResult<>(value);
        }
        if (result instanceof SuccessResult) {
            return new SuccessResult<>(value);
        }
        if (result instanceof NotInCacheError) {
            return new NotInCacheError<>();
        }
        if (result instanceof ServerAnswerError) {
            return new ServerAnswerError<>(((ServerAnswerError) result).mErrorContainer);
        }
        if (result instanceof NotModifiedResult) {
            return new NotModifiedResult<>();
        }
        return new SuccessResult<>(value);
    }

    /**
     * A landing chosen by arbitrary extend parameters, sent through the no-cache path with
     * refreshSessionClient set.
     */
    public static Observable<RequestResult<Landing>> getLanding(final int appVersion, final HashMap<String, String> params) {
        final ExtendParams extendParams = new ExtendParams(params);
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getLanding(extendParams, defaultParams);
        return getRx(call, null, Landing.class, true);
    }

    /**
     * The user's favourites from "from" to "to" (no fake entries, preorderable ones included, as
     * the watch-later list asks for them); array results go through the cached path.
     */
    public static Observable<RequestResult<UserlistContent[]>> getUserFavouritesRx(final int appVersion, final ICacheManager cacheManager, final int from, final int to) {
        // Goes through the three-argument getRx, the array request that takes the cache manager.
        final Call<byte[]> call = GENERAL_API.getUserFavourites(from, to, 0, 1, JacksonJsoner.getFieldsParameter(UserlistContent.class), new DefaultParams(appVersion));
        return getRx(call, cacheManager, UserlistContent.class);
    }

    /**
     * Watch history from..to through the cached array path; sendWebSubscriptions is always TRUE
     * here.
     */
    public static Observable<RequestResult<WatchHistoryContent[]>> getWatchHistoryRx(final int appVersion, final int from, final int to, final ICacheManager cacheManager) {
        final String fields = JacksonJsoner.getFieldsParameter(WatchHistoryContent.class);
        final Boolean sendWebSubscriptions = Boolean.TRUE;
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getWatchHistory(from, to, 0, fields, sendWebSubscriptions, defaultParams);
        return getRx(call, cacheManager, WatchHistoryContent.class);
    }

    /**
     * Posts offline watch records as a UTF-8 JSON array body with only the app version and partner
     * id setters, and returns whether the status was 2xx; the answer body is not read. A
     * JSONException while serialising is rethrown as IOException, as is a network failure from
     * execute.
     */
    public static boolean sendWatchHistoryOffline(final int appVersion, final String body, final WatchHistoryOffline[] watchedVideosInfo) throws IOException {
        Assert.assertFalse(ArrayUtils.isEmpty(watchedVideosInfo));
        final String json;
        try {
            json = Jsoner.toArray(watchedVideosInfo, false, true).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        final RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        final CustomParams params = new CustomParams(new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE);
        final Call<byte[]> call = GENERAL_API.sendWatchHistory(body, params, requestBody);
        return call.execute().isSuccessful();
    }

    /** Puts value under name unless it is null or empty (a CharSequence is sent as its text). */
    public static void putIfNotEmpty(final RequestBuilder builder, final String name, final CharSequence value) {
        // A null builder is ignored as well.
        if (builder != null && !TextUtils.isEmpty(value)) {
            builder.putParam(value.toString(), name);
        }
    }

    /**
     * The version info of the app version for the device uid (the request CoreDataRequester sends,
     * with the app version and partner id). Runs synchronously; null when the server answers with
     * an error.
     */
    public static VersionInfo getVersionInfo(final int appVersion, final String uid) throws IOException {
        final CustomParams params = new CustomParams(new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE);
        final Call<byte[]> call = GENERAL_API.getVersionInfo(uid, params);
        final Response<byte[]> response = call.execute();
        if (!response.isSuccessful()) {
            IviHttpRequester.handleErrorResponse(response, null);
            return null;
        }
        final ResponseData result = new ResponseData(response.body(), call.request().url().toString());
        return IviHttpRequester.getResponseObject(result, VersionInfo.class, null, true, false);
    }

    /**
     * The collection's product options, requested as BillingRequester.getCollectionOptions builds
     * the request, waiting for the answer (the bundle loaders run it off the UI thread); null when
     * the answer holds none.
     */
    public static ru.valvonex.models.billing.ProductOptions getCollectionsPurchaseOptions(final int appVersion, final int collectionId) throws IOException {
        // blockingFirst waits on the calling thread for the first emission and throws if the
        // stream completes without one; get() then gives that result's value.
        return ru.valvonex.mapi.billing.BillingRequester.getCollectionOptions(appVersion, collectionId).blockingFirst().get();
    }

    /**
     * The season's product options, requested as BillingRequester.getSeasonOptions builds the
     * request, waiting for the answer; null when the answer holds none. The answer is not cached,
     * whatever cache is given.
     */
    public static ru.valvonex.models.billing.ProductOptions getSeasonPurchaseOptions(final int appVersion, final int seasonId,
                                                                                final ru.valvonex.tools.ICache cache) throws IOException {
        return ru.valvonex.mapi.billing.BillingRequester.getSeasonOptions(appVersion, seasonId).blockingFirst().get();
    }

    /**
     * The content's product options, requested as BillingRequester.getContentOptions builds the
     * request, waiting for the answer; null when the answer holds none. allExceptBought leaves out
     * what the user has bought.
     */
    public static ru.valvonex.models.billing.ProductOptions getContentPurchaseOptions(final int appVersion, final int contentId,
                                                                                final boolean allExceptBought) throws IOException {
        return ru.valvonex.mapi.billing.BillingRequester.getContentOptions(appVersion, contentId, allExceptBought, null).blockingFirst().get();
    }

    /** The content's product options as a request stream (allExceptBought as the blocking form takes it). */
    public static Observable<RequestResult<ru.valvonex.models.billing.ProductOptions>> getContentPurchaseOptionsRx(final int appVersion, final int contentId,
                                                                                                          final boolean allExceptBought) {
        return ru.valvonex.mapi.billing.BillingRequester.getContentOptions(appVersion, contentId, allExceptBought, null);
    }

    /** The content's product options, bought ones included. */
    public static ru.valvonex.models.billing.ProductOptions getContentPurchaseOptions(final int appVersion, final int contentId) throws IOException {
        return getContentPurchaseOptions(appVersion, contentId, false);
    }

    /**
     * The subscription options, the change of card among them, waiting for the answer; a server
     * error is written into the container (when one is given) and gives null.
     */
    public static ru.valvonex.models.billing.ProductOptions getSubscriptionOptionsWithChangeCard(final int appVersion,
                                                                                          final RequestRetrier.MapiErrorContainer container) throws IOException {
        // Differs from getSubscriptionOptions only in the first boolean passed to
        // getSubscriptionProductOptions.
        return blockingResult(ru.valvonex.mapi.billing.BillingRequester.getSubscriptionProductOptions(appVersion, true, false, false, false), container);
    }

    /** The subscription options (without the change of card), waiting for the answer, as above. */
    public static ru.valvonex.models.billing.ProductOptions getSubscriptionOptions(final int appVersion,
                                                                            final RequestRetrier.MapiErrorContainer container) throws IOException {
        return blockingResult(ru.valvonex.mapi.billing.BillingRequester.getSubscriptionProductOptions(appVersion, false, false, false, false), container);
    }

    /** The subscription options (without the change of card) as a request stream. */
    public static Observable<RequestResult<ru.valvonex.models.billing.ProductOptions>> getSubscriptionOptionsRx(final int appVersion) {
        return ru.valvonex.mapi.billing.BillingRequester.getSubscriptionProductOptions(appVersion, false, false, false, false);
    }

    /** A collection's product options as a request stream; they are not cached, whatever cache is given. */
    public static Observable<RequestResult<ru.valvonex.models.billing.ProductOptions>> getCollectionsPurchaseOptionsRx(final int appVersion, final int collectionId,
                                                                                                               final ICacheManager cacheManager) {
        return ru.valvonex.mapi.billing.BillingRequester.getCollectionOptions(appVersion, collectionId);
    }

    /**
     * Adds a payment system account (a bank card for PsKey.CARDS) and gives the address of the page
     * that links it, waiting for the answer; a server error is written into the container and
     * gives null.
     */
    public static String addUserPsSystem(final int appVersion, final String psKey, final RequestRetrier.MapiErrorContainer container) throws IOException {
        // A null redirect, from a server error or from an answer without one, gives null.
        final ru.valvonex.models.RedirectUrl redirectUrl = blockingResult(ru.valvonex.mapi.billing.BillingRequester.addPsAccount(appVersion, psKey), container);
        return redirectUrl != null ? redirectUrl.redirect_url : null;
    }

    /** The first answer of a request stream; a server error is written into the container (when one is given) and gives null. */
    private static <T> T blockingResult(final Observable<RequestResult<T>> request, final RequestRetrier.MapiErrorContainer container) {
        // blockingFirst waits for the first result and throws NoSuchElementException if the stream
        // completes empty; later results are never looked at.
        final RequestResult<T> result = request.blockingFirst();
        if (result instanceof ServerAnswerError) {
            final RequestRetrier.MapiErrorContainer error = ((ServerAnswerError<?>) result).mErrorContainer;
            // The error fields are copied one by one into the caller's own container; with no
            // container, or no error stored in the result, only the null return tells of the
            // failure.
            if (container != null && error != null) {
                container.mError = error.mError;
                container.mErrorObject = error.mErrorObject;
            }
            return null;
        }
        // Any other result kind, cached or fresh, gives its value.
        return result.get();
    }

    /** TV channels of a category (-1 sends none) in from..to, UHD ones only when asked for. */
    public static Observable<RequestResult<ru.valvonex.models.tv.TvChannel[]>> getTvChannelsRx(final int appVersion, final int categoryId, final int from, final int to,
                                                                                        final boolean isUhd, final ICacheManager cacheManager) {
        // -1 for category, from or to, and false for isUhd, are passed as null rather than as
        // values.
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(GENERAL_API.getTvChannels(categoryId == -1 ? null : categoryId,
                from == -1 ? null : from, to == -1 ? null : to, isUhd ? Boolean.TRUE : null,
                new DefaultParams(appVersion)), cacheManager, ru.valvonex.models.tv.TvChannel.class));
    }

    /**
     * Posts the answers of a poll (the one shown before auto-renewal is disabled) to the survey
     * address, in the form PollRepositoryImpl posts them: the chosen answer ids under the poll id,
     * followed by the free-text answer when it is not blank. Nothing is sent until subscription.
     */
    public static Observable<Object> sendPollResult(final int pollId, final int[] answers, final String text, final int promocode,
                                                    final int contentId, final long userId, final String ver, final int version) {
        // fromCallable defers the work, so the survey post runs on the subscribing thread each
        // time the stream is subscribed; classId 0 selects the survey post in RequesterCallable,
        // and the event type is always finish.
        return Observable.fromCallable(() -> new RequesterCallable(surveyResult(pollId, answers, text, userId, "finish"), 0).call());
    }

    /** The unsubscribe survey's answers, posted the same way with the given event type. */
    @SuppressWarnings("unchecked")
    public static Observable<RequestResult<Boolean>> sendUnsubscribeSurveyResult(final int pollId, final int[] answers, final String text,
                                                                                final long uid, final String type) {
        // The unchecked cast relies on RequesterCallable's survey branch returning a SuccessResult
        // of Boolean.
        return Observable.fromCallable(() -> (RequestResult<Boolean>) new RequesterCallable(surveyResult(pollId, answers, text, uid, type), 0).call());
    }

    /**
     * Builds the survey body: the chosen answer ids as strings under the poll id, plus the text as
     * one more entry when it is non-blank. For answers {3, 5} and text "slow" the array is
     * ["3","5","slow"]; with blank text it is ["3","5"]; null answers count as none.
     */
    private static org.json.JSONObject surveyResult(final int pollId, final int[] answers, final String text, final long uid, final String type) {
        final org.json.JSONObject logRequest = new org.json.JSONObject();
        final int answerCount = answers == null ? 0 : answers.length;
        final String[] chosen = new String[ru.valvonex.utils.StringUtils.nonBlank(text) ? answerCount + 1 : answerCount];
        for (int i = 0; i < chosen.length; i++) {
            // Indices past the answers fall to the text, which only happens when the extra slot
            // was made for it.
            chosen[i] = i < answerCount ? String.valueOf(answers[i]) : text;
        }
        try {
            logRequest.put(String.valueOf(pollId), Jsoner.toArray(chosen));
            logRequest.put("campaignId", 9999999);
            logRequest.put("orderId", 9999999);
            logRequest.put("uid", uid);
            logRequest.put("type", type);
            logRequest.put("slide", 1);
            if (GeneralConstants.PARTNER_ID != null) logRequest.put("partner_id", GeneralConstants.PARTNER_ID);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return logRequest;
    }

    /**
     * Sends a problem report to support (support/v5/, its GET form) and waits for the answer.
     * True when the server accepted it; otherwise the error goes to the listener.
     */
    public static boolean sendReportAProblem(final int appVersion, final String name, final String email, final String subject,
                                             final String body, final String uid, final RequestRetrier.ErrorListener listener) throws IOException {
        // A fresh container collects any error from doRequest; the listener is called only when
        // one was recorded there.
        final RequestRetrier.MapiErrorContainer container = new RequestRetrier.MapiErrorContainer();
        final Object result = new ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest(
                GENERAL_API.sendReport(name, email, subject, body, uid, new DefaultParams(appVersion))).doRequest(container);
        if (container.hasError() && listener != null) {
            listener.onError(container.mError, container.mErrorObject);
        }
        // Any result other than Boolean.TRUE, null included, counts as failure.
        return Boolean.TRUE.equals(result);
    }

    /** Posts the app log of a device problem (log/device/problem/v5/); the answer is not read. */
    public static void postAppLog(final int appVersion, final String verimatrixId, final String log) throws IOException {
        // execute blocks and its Response is discarded, so a non-2xx status goes unreported; only
        // an IOException reaches the caller.
        GENERAL_API.logProblem(verimatrixId, log, new DefaultParams(appVersion)).execute();
    }

    /** The billing status of a credit (its id as given), waiting for the answer; null when it holds none. */
    public static ru.valvonex.models.billing.BillingStatus getCreditStatus(final int appVersion, final String creditId) {
        // Built on the RequestBuilder path with the default setters, then sent as a MapiRequest
        // without a cache manager and awaited with blockingFirst.
        final RequestBuilder request = new RequestBuilder(ru.valvonex.mapi.billing.BillingMapiUrls.CREDIT_STATUS, getDefaultParamSetters(appVersion))
                .putParam(creditId, "id");
        return IviHttpRequester.getWithRx(new ru.valvonex.mapi.request.MapiRequest<>(request, null, ru.valvonex.models.billing.BillingStatus.class)).blockingFirst().get();
    }

    /** The user's balance, waiting for the answer; null when the answer holds none. */
    public static ru.valvonex.models.user.Balance getUserBalance(final int appVersion) throws IOException {
        return ru.valvonex.mapi.billing.BillingRequester.getUserBalance(appVersion).blockingFirst().get();
    }

    /** The user's payment system accounts, waiting for the answer; null when the answer holds none. */
    public static ru.valvonex.models.billing.PaymentSystemAccount[] getUserPsAccounts(final int appVersion) throws IOException {
        return ru.valvonex.mapi.billing.BillingRequester.getPsAccounts(appVersion).blockingFirst().get();
    }

    /**
     * Asks who the device is, waiting for the answer with WhoAmIRetrier's retries (none once the
     * app is unavailable in the region); null when no attempt succeeded, after errorListener (if
     * any) has the error.
     */
    public static ru.valvonex.models.WhoAmI checkWhoAmI(final int appVersion, final String vendorId,
                                                       final ru.valvonex.tools.retrier.Retrier.OnErrorListener errorListener) {
        // The listener is set before start, since start runs the attempts inside this call.
        final WhoAmIRetrier retrier = new WhoAmIRetrier(appVersion, vendorId);
        retrier.mOnErrorListener = errorListener;
        return retrier.start();
    }

    /**
     * Builds, but does not run, the who-am-I call. uid, when it is exactly one name=value pair,
     * becomes one extra query parameter: "key=abc" gives key=abc, while "abc" or "a=b=c" add
     * nothing.
     */
    public static Call getWhoAmICall(final int appVersion, String uid) {
        // The null check after the assertion means a missing provider yields a null platform
        // whenever the assertion does not throw.
        Assert.assertNotNull(sPlatformProvider);
        String platform = sPlatformProvider == null ? null : sPlatformProvider.getPlatform();
        HashMap<String, String> queryParams = new HashMap<>();
        if (uid != null) {
            String[] tmps = uid.split("=");
            if (tmps.length == 2) {
                queryParams.put(tmps[0], tmps[1]);
            }
        }
        // Any develop option other than the empty string, null included, replaces the platform;
        // otherwise an empty platform is turned into null.
        String param = GeneralConstants.DevelopOptions.sPlatformParameter;
        if (!"".equals(param)) {
            platform = param;
        } else if (TextUtils.isEmpty(platform)) {
            platform = null;
        }
        // Only the app version and partner id go with this call; no session setter is used.
        CustomParams params = new CustomParams(new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE);
        return GENERAL_API.checkWhoAmI(platform, queryParams, params);
    }

    public static Observable<RequestResult<TvChannelCast[]>> getTvChannelCastsRx(final int appVersion,
                                                                                 final int[] tvChannelIds,
                                                                                 final String startFrom,
                                                                                 final String endBy,
                                                                                 final int limit,
                                                                                 final int page, final ICacheManager cacheManager) {
        // The time window is sent only when both ends are given; one end alone sends neither. -1
        // for limit or page becomes null.
        final String startFromResult = startFrom != null && endBy != null ? startFrom : null;
        final String endByResult = startFrom != null && endBy != null ? endBy : null;
        final Integer limitResult = limit == -1 ? null : limit;
        final Integer pageResult = page == -1 ? null : page;

        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getTelecasts(tvChannelIds, startFromResult, endByResult, limitResult, pageResult, defaultParams);
        // With no cache manager the array request goes through the no-cache path with
        // refreshSessionClient set; otherwise through the cached array path.
        if (cacheManager == null) {
            return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(call, null, TvChannelCast.class), true);
        }
        return getRx(call, cacheManager, TvChannelCast.class);
    }

    public static Observable<RequestResult<PurchasedSeason>> getSeasonInfoRx(final int appVersion, final int seasonId, final ICacheManager cacheManager) {
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getSeasonInfo(seasonId, defaultParams);
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, PurchasedSeason.class));
    }

    /**
     * Segments for the user, with master params built from userPersonalizeValue, through the
     * no-cache path with refreshSessionClient set.
     */
    public static Observable<RequestResult<Segment>> getSegmentRx(final int userPersonalizeValue, final String... segments) {
        final MasterParams params = new MasterParams(userPersonalizeValue);
        final Call<byte[]> getUserSegment = GENERAL_API.getUserSegment(params, segments);
        return getRx(getUserSegment, null, Segment.class, true);
    }

    /**
     * Fetches the server time synchronously as a pair: the time string and null on a 2xx status,
     * otherwise null and the error object parsed from the error body. An exception gives a new
     * error object instead: SOCKET_EXCEPTION's code for an IOException, -1 for anything else, with
     * the exception's message.
     */
    public static Pair<String, ErrorObject> getTimestamp() {
        Call<byte[]> call = GENERAL_API.getTimestamp();
        try {
            Response<byte[]> response = call.execute();
            byte[] serverResponse = response.errorBody() != null ? response.errorBody().bytes() : response.body();
            ResponseData data = new ResponseData(serverResponse, call.request().url().toString());
            ErrorObject error = IviHttpRequester.getErrorObject(data);

            if (response.isSuccessful()) {
                String time = (String) IviHttpRequester.getResponseObject(data, String.class, null, true, false);
                return new Pair<>(time, null);
            }
            return new Pair<>(null, error);
        } catch (Exception ex) {
            L.e(ex);
            int code = -1;
            if (ex instanceof IOException) {
                code = RequestRetrier.MapiError.SOCKET_EXCEPTION.ErrorCode;
            }
            ErrorObject error = new ErrorObject();
            error.code = code;
            error.message = ex.getMessage();
            return new Pair<>(null, error);
        }
    }

    /**
     * Asks for a confirmation email through a synchronous POST; userPopup and passwordScreen go as
     * 1 or 0, device as given, and isResponseResultOk turns the answer into the boolean result.
     */
    public static boolean requestEmailConfirmation(final int appVersion, final boolean userPopup, final boolean passwordScreen, final RequestRetrier.MapiErrorContainer container, final String device) {
        String url = API_URL_EMAIL_CONFIRM;
        int mUserPopup = userPopup ? 1 : 0;
        int mPasswordScreen = passwordScreen ? 1 : 0;

        // The array holds just the combo from getDefaultParamSetters, so this request carries the
        // usual setters plus the three parameters below.
        RequestBuilder.RequestParamSetter[] params = new RequestBuilder.RequestParamSetter[]{
                getDefaultParamSetters(appVersion)
        };
        RequestBuilder builder = new RequestBuilder(url, params);
        builder.putParam(device, "device");
        builder.putParam(mUserPopup, "user_popup");
        builder.putParam(mPasswordScreen, "set_password");
        // The post runs before builder.build() is evaluated, since Java evaluates arguments left
        // to right.
        return IviHttpRequester.isResponseResultOk(IviHttpRequester.requestPost(builder, null), builder.build(), container);
    }

    public static boolean requestBindContactConfirm(final int appVersion, final String code, final boolean isEmail, final RequestRetrier.MapiErrorContainer container) {
        // Email and phone use different addresses but the same code parameter; the master session
        // setter takes the user session's place here.
        String url = isEmail ? API_URL_BIND_EMAIL_CONFIRM : API_URL_BIND_PHONE_CONFIRM;
        RequestBuilder builder = new RequestBuilder(url,
                new RequestBuilder.RequestParamSetter[]{
                        new ComboRequestParamSetter(new AppVersionSetter(appVersion), MASTER_SESSION_SETTER,
                                USER_AB_BUCKET_SETTER, PARTNER_ID_SETTER, LANG_SETTER)
                }
        );

        builder.putParam(code, "code");
        return IviHttpRequester.isResponseResultOk(IviHttpRequester.requestPost(builder, null), builder.build(), container);
    }

    /**
     * Posts a JSON body to the given address through the RequestBuilder path, with an ErrorCapture
     * listener so the error code can be checked afterwards.
     */
    public static ResponseData sendRocket(String body, String url) throws IOException {
        RequestBuilder b = new RequestBuilder(url);
        b.mBody = body;
        b.mContentType = "application/json; charset=utf-8";
        // A one-slot array lets ErrorCapture hand the error object back out of the listener call.
        ErrorObject[] errors = new ErrorObject[1];
        ResponseData response = IviHttpRequester.requestPost(b, new ErrorCapture(errors));
        // On any error message the body is logged shortened through RequesterQueryHider, full logs
        // are switched on for Tracer globally and not switched off here, and the call stack is
        // logged with the address and body.
        if (response.mErrorMessage != null) {
            L.d("rocket ", "error=", response.mErrorMessage, RequesterQueryHider.SHRINK_ROCKET_MSG.replace(body, ".."));
            Tracer.sFullLogs = true;
            Tracer.logCallStack("rocket error:", response.mErrorMessage, url, body);
            // Only a captured error object with a code other than 400 or 500 makes this throw;
            // when the listener captured nothing, the response is returned with its error message.
            ErrorObject error = errors[0];
            // errors with codes 400 and 500 are not thrown
            if (error != null && error.code != 400 && error.code != 500) {
                throw new IOException("Failed to send data to " + url + ": " + response.mErrorMessage);
            }
        }
        return response;
    }

    /**
     * The session argument is not sent, since the request takes its session from
     * ParamSetter.SessionSetter; it only gates the result, so an empty session gives false even
     * when the server answers true. A non-2xx status gives false after handleErrorResponse
     * receives the container.
     */
    public static boolean isUserPersonalizable(final RequestRetrier.MapiErrorContainer container, final String session) throws IOException {
        final CustomParams params = new CustomParams(ParamSetter.UserAbBucketSetter.INSTANCE, ParamSetter.SessionSetter.INSTANCE, ParamSetter.PartnerIdSetter.INSTANCE);
        final Call<byte[]> call = GENERAL_API.isPersonalizable(params);
        final Response<byte[]> response = call.execute();
        if (!response.isSuccessful()) {
            IviHttpRequester.handleErrorResponse(response, container);
            return false;
        }
        final ResponseData result = new ResponseData(response.body(), call.request().url().toString());
        final Boolean responseObject = (Boolean) IviHttpRequester.getResponseObject(result, Boolean.class, container, true, false);
        return !TextUtils.isEmpty(session) && responseObject != null && responseObject;
    }

    /**
     * isMovie picks the compilation endpoint, otherwise the video one; the String answer goes
     * through the no-cache path with refreshSessionClient set.
     */
    public static Observable<RequestResult<String>> removeFromWatchHistoryRx(final int appVersion,
                                                                                      final int contentId,
                                                                                      final boolean isMovie) {
        final Call<byte[]> removeFromWatchHistory;
        if (isMovie) {
            removeFromWatchHistory = GENERAL_API.deleteCompilationWatchHistory(contentId, new DefaultParams(appVersion));
        } else {
            removeFromWatchHistory = GENERAL_API.deleteWatchHistory(contentId, new DefaultParams(appVersion));
        }
        return getRx(removeFromWatchHistory, true);
    }

    /**
     * The text of a file at any url (the body as it comes, not a wrapped answer). The string
     * request keeps no cache, so cacheManager is not used.
     */
    public static Observable<RequestResult<String>> getTextFromUrl(final String url, final ICacheManager cacheManager) {
        return IviHttpRequester.getWithRx(new MapiRetrofitStringRequest(GENERAL_API.getTextFromUrl(url, new PartnerParams()), false));
    }

    /**
     * isVideo picks the type and inQueue the list, queue or subscribe; the String answer goes
     * through the no-cache path with refreshSessionClient set.
     */
    public static Observable<RequestResult<String>> removeFromFavouriteRx(final int appVersion, final int contentId, final boolean isVideo, final boolean inQueue) {
        final String type = isVideo ? "video" : "compilation";
        final String list = inQueue ? "queue" : "subscribe";
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.removeFromFavourite(type, contentId, list, defaultParams);
        return getRx(call, true);
    }

    /**
     * The compilation's videos (season -1 for all) in from..to, waiting for the answer; null when
     * it holds none. No fakes are asked for and locked videos are not removed; it is always read
     * from the server; cache is ignored.
     */
    public static Video[] videosFromCompilation(final int appVersion, final int compilationId, final int season, final int from, final int to,
                                                final ru.valvonex.tools.ICache cache) throws IOException {
        return videosFromCompilationRx(appVersion, compilationId, season, from, to, false, null, false).blockingFirst().get();
    }

    public static Observable<RequestResult<Video[]>> videosFromCompilationRx(final int appVersion, final int compilationId, final int season, final int mFrom, final int mTo, final boolean returnFakes, final ICacheManager cacheManager, final boolean removeLockedContent) {
        // -1 for season is passed as null; from and to go as given.
        final Integer seasonResult = season == -1 ? null : season;
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getVideosFromCompilation(compilationId, seasonResult, mFrom, mTo, returnFakes, removeLockedContent, JacksonJsoner.getFieldsParameter(Video.class), defaultParams);
        return getRx(call, cacheManager, Video.class);
    }

    public static Observable<RequestResult<VideoWatchtime>> getVideoWatchTimeRx(final int appVersion, final int idForRequest, final ICacheManager cacheManager, final boolean isMovie) {
        // The type is always video; isMovie goes as a separate flag instead of changing it.
        final Call<byte[]> call = GENERAL_API.getContentWatchtime("video", idForRequest, isMovie, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, VideoWatchtime.class));
    }

    /**
     * Rates the video (or else the compilation) through SetRatingCallable on the io scheduler: its
     * success, or its server error as a ServerAnswerError result.
     */
    public static Observable<RequestResult<Boolean>> rateContent(final int appVersion, final int contentId, final int rate, final boolean isVideo) {
        return Observable.<RequestResult<Boolean>>fromCallable(new SetRatingCallable(appVersion, contentId, rate, isVideo))
                .subscribeOn(RxUtils.IO_SCHEDULER);
    }

    /** Marks the video (or else the compilation) as unwanted: the server's boolean answer as a result. */
    public static Observable<RequestResult<Boolean>> addToBadAdvice(final boolean isVideo, final int contentId, final int appVersion) {
        return RxRequests.simplePost(GENERAL_API.addToBadAdvice(isVideo ? "video" : "compilation", contentId, new DefaultParams(appVersion)), true);
    }

    /** Takes the unwanted mark off the video (or else the compilation): the server's boolean answer as a result. */
    public static Observable<RequestResult<Boolean>> deleteFromBadAdvice(final boolean isVideo, final int contentId, final int appVersion) {
        return RxRequests.simplePost(GENERAL_API.deleteFromBadAdvice(isVideo ? "video" : "compilation", contentId, new DefaultParams(appVersion)), true);
    }

    /**
     * Whether the video (or else the compilation) is marked unwanted, through CheckBadAdviceCallable
     * on the io scheduler: the answer, or a ServerAnswerError result.
     */
    public static Observable<RequestResult<Boolean>> checkInBadAdvice(final boolean isVideo, final int contentId, final int appVersion) {
        return Observable.<RequestResult<Boolean>>fromCallable(new CheckBadAdviceCallable(isVideo, contentId, appVersion))
                .subscribeOn(RxUtils.IO_SCHEDULER);
    }

    /**
     * Whether the video (or else the compilation) is in the user's queue (fromQueue) or among the
     * subscribed contents.
     */
    public static Observable<RequestResult<Boolean>> checkIsFavourite(final int appVersion, final int contentId,
                                                                      final boolean isVideo, final boolean fromQueue) {
        final Call<byte[]> call = GENERAL_API.checkIsFavourite(isVideo ? "video" : "compilation", contentId,
                fromQueue ? "queue" : "subscribe", new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, null, Boolean.class));
    }

    /**
     * The hydra recommendations of the scenario for the video (kind 1) or compilation (kind 2), as
     * FlowRequester.getLightHydraRecommendations asks for them; the successful answers' arrays.
     */
    public static Observable<CardlistContent[]> getHydraRecommendationsRx(final int appVersion, final String scenario,
            final int id, final boolean isVideo, final int top, final String[] paidTypes, final ICacheManager cacheManager) {
        final Call<byte[]> call = GENERAL_API.getHydraRecommendations(scenario, top, isVideo ? 1 : 2,
                JacksonJsoner.getFieldsParameter(CardlistContent.class), id, paidTypes, new DefaultParams(appVersion));
        return RxRequests.successValues(IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, CardlistContent.class)));
    }

    /** The person's info, as the person screen shows it. */
    public static Observable<RequestResult<Person>> getPersonRx(final int appVersion, final int personId, final ICacheManager cacheManager) {
        final Call<byte[]> call = GENERAL_API.getPersonInfo(JacksonJsoner.getFieldsParameter(Person.class), true, true, personId, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, Person.class));
    }

    /** The person's video blocks (the person screen's tabs), preorderable content included. */
    public static Observable<RequestResult<VideoPersonBlock[]>> getVideoPersonRx(final int appVersion, final int personId, final ICacheManager cacheManager) {
        final Call<byte[]> call = GENERAL_API.getPersonCatalogue(JacksonJsoner.getFieldsParameter(VideoPersonBlock.class), personId, 1, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, VideoPersonBlock.class));
    }

    /** Content found by the query in the inclusive range from..to, preorderable content included. */
    public static Observable<RequestResult<CardlistContent[]>> searchVideoRx(final int appVersion, final String query, final int from, final int to, final String ageRestrict, final ICacheManager cacheManager) {
        final Call<byte[]> call = GENERAL_API.searchVideo(query, from, to, 1, ageRestrict, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, CardlistContent.class));
    }

    /** Persons found by the query in the inclusive range from..to, of the given types (all for none). */
    public static Observable<RequestResult<SearchResultPersonItem[]>> searchPersonsRx(final int appVersion, final String query, final int from, final int to, final int[] personTypes, final ICacheManager cacheManager) {
        final Call<byte[]> call = GENERAL_API.searchPersons(query, from, to, personTypes, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, SearchResultPersonItem.class));
    }

    /** The poll by its id, questions shuffled when randomize is set; fetched past the cache. */
    public static Observable<RequestResult<Polls>> getPoll(final int appVersion, final int pollId, final boolean randomize) {
        final Call<byte[]> call = GENERAL_API.getPolls(pollId, randomize, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, null, Polls.class, true), true);
    }

    /** The support contacts (support/phone), waiting for the answer; always read from the server; cache is ignored. */
    public static ru.valvonex.models.SupportInfo getSupportInfo(final int appVersion, final ru.valvonex.tools.ICache cache) {
        final Call<byte[]> call = GENERAL_API.getSupportInfo(new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, null, ru.valvonex.models.SupportInfo.class)).blockingFirst().get();
    }

    /** The category's info (title, branding); read past the cache. */
    public static Observable<RequestResult<ru.valvonex.models.content.CategoryInfo>> getCategoryInfoRx(final int appVersion, final int categoryId) {
        final String fields = JacksonJsoner.getFieldsParameter(ru.valvonex.models.content.CategoryInfo.class);
        final Call<byte[]> call = GENERAL_API.getCategoryInfo(categoryId, fields, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, null, ru.valvonex.models.content.CategoryInfo.class));
    }

    public static Observable<RequestResult<CollectionInfo>> getCollectionInfoRx(final int appVersion, final int id, final ICacheManager cacheManager) {
        final String fields = JacksonJsoner.getFieldsParameter(CollectionInfo.class);
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getCollectionInfo(id, fields, defaultParams);
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, CollectionInfo.class));
    }

    /**
     * The content's info (a video's or a compilation's), waiting for the answer; null when it holds
     * none. It is always read from the server; cache is ignored.
     */
    public static <T> T getContentInfo(final int appVersion, final int contentId, final boolean videoBased, final ru.valvonex.tools.ICache cache,
                                       final Class<T> contentClassName) {
        return getContentInfoRx(appVersion, contentId, videoBased, false, false, null, contentClassName).blockingFirst().get();
    }

    /** The video's properties (the properties of its videoinfo), waiting for the answer; empty when it has none. */
    public static ru.valvonex.models.Property[] getVideoProperties(final int appVersion, final int videoId) {
        return getContentProperties(appVersion, videoId, true);
    }

    /** The compilation's properties (the properties of its compilationinfo), the same way. */
    public static ru.valvonex.models.Property[] getCompilationProperties(final int appVersion, final int compilationId) {
        return getContentProperties(appVersion, compilationId, false);
    }

    private static ru.valvonex.models.Property[] getContentProperties(final int appVersion, final int id, final boolean videoBased) {
        final ru.valvonex.models.content.Content content = getContentInfo(appVersion, id, videoBased, null, ru.valvonex.models.content.Content.class);
        // Reads the content through the blocking getContentInfo as the base Content class; missing
        // content and missing properties both give an empty array instead of null.
        return content == null || content.properties == null ? new ru.valvonex.models.Property[0] : content.properties;
    }

    public static <T> Observable<RequestResult<T>> getContentInfoRx(final int appVersion, final int contentId, final boolean videoBased, final boolean genre, final boolean customActors, final ICacheManager cacheManager, final Class<T> contentClassName) {
        String type = videoBased ? "video" : "compilation";
        final String fields = JacksonJsoner.getFieldsParameter(contentClassName);
        // filterVideoId comes from a develop option and is passed whatever it holds, null
        // included.
        final Integer filterVideoId = GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId();
        DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getContentInfo(type, contentId, null, genre, customActors, fields, filterVideoId, defaultParams);
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, contentClassName));
    }

    public static Observable<RequestResult<CardlistContent[]>> loadCollectionRx(final int appVersion, final int collectionId, final int from, final int to, final int basePageSize, final boolean idOnly, final ICacheManager cacheManager) {
        // Preconditions: a positive collection id and 0 <= from <= to. The next-page requests made
        // by RequesterFunction keep them, since from becomes the previous to plus one and to grows
        // by a basePageSize of at least one.
        Assert.assertTrue(collectionId > 0);
        Assert.assertTrue(from >= 0);
        Assert.assertTrue(from <= to);

        // idOnly sends "id" as the field list instead of all CardlistContent fields.
        final String fields = idOnly ? "id" : JacksonJsoner.getFieldsParameter(CardlistContent.class);

        final DefaultParams defaultParams = new DefaultParams(appVersion);
        // A page is full when its length equals basePageSize, not to - from + 1: with from 0, to
        // 49 and basePageSize 20, fifty items load nothing more, while with to 19 twenty items
        // lead to a request for 20..39. flatMap emits whatever RequesterFunction returns for each
        // result, either the result itself or, for a full page, the stream of the next request.
        final Call<byte[]> call = GENERAL_API.getCollectionCatalog(collectionId, from, to, fields, defaultParams);
        // a full page means more items may follow, so the next page is loaded as well
        return getRx(call, cacheManager, CardlistContent.class)
                .flatMap(new RequesterFunction(basePageSize, to, appVersion, collectionId, idOnly, cacheManager));
    }

    /**
     * Light items of a collection, filtered and sorted by the catalog parameters, through the
     * cached array path. filterParams must not be null; sortParams may be, and then the sort key
     * and rating model and part are passed as null.
     */
    public static Observable<RequestResult<LightContent[]>> getLightCollectionItems(final int appVersion, final int id, final int mFrom, final int mTo, final SortModel sortParams, final CatalogInfo filterParams, Map filterParamsV6, final ICacheManager cacheManager) {
        // Blocked items are always excluded; no parameter turns this off.
        final boolean mExcludeBlocked = true;
        final String fields = JacksonJsoner.getFieldsParameter(LightContent.class);
        // keys that are never passed on from the extended filter
        final String[] excludedKeys = {"id", "withpreorderable"};
        HashMap<String, String> extendFiltered = new HashMap<>();
        if (filterParamsV6 != null) {
            // Keys and values of filterParamsV6 are cast to String, so other types throw
            // ClassCastException; null entries and excluded keys are skipped, so {id: 5, genre: 2,
            // withpreorderable: 1} leaves only genre: 2.
            for (Map.Entry entry : ((Set<Map.Entry>) filterParamsV6.entrySet())) {
                if (entry == null || ArrayUtils.contains(excludedKeys, new KeyChecker(((String) entry.getKey())))) {
                    continue;
                } else {
                    extendFiltered.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        // Only the filtered copy is wrapped, so filterParamsV6 itself is not changed.
        ExtendParams extendParams = new ExtendParams(extendFiltered);

        String useInvert = sortParams != null ? sortParams.getKey() : null;
        String model = sortParams != null ? sortParams.getRatingModel() : null;
        String part = sortParams != null ? sortParams.getRatingPart() : null;

        // The category is sent only when it is positive and no genres are chosen; otherwise the
        // genres are sent in its place.
        Integer category = filterParams.category > 0 && ArrayUtils.isEmpty(filterParams.genres) ? filterParams.category : null;
        int[] genres = !ArrayUtils.isEmpty(filterParams.genres) ? filterParams.genres : null;
        String[] paidTypes = null;
        // Paid types go as their tokens; a null or empty list sends none.
        if (filterParams.paidTypes != null && filterParams.paidTypes.length != 0) {
            ArrayList<String> tokens = new ArrayList<>();
            for (ContentPaidType paidType : filterParams.paidTypes) {
                tokens.add(paidType.Token);
            }
            if (!tokens.isEmpty()) {
                paidTypes = tokens.toArray(new String[0]);
            }
        }
        int[] countries = filterParams.countries;
        // Years and the minimum rating of zero or below, and false flags, become null; true flags
        // go as 1.
        Integer yearFrom = filterParams.startYear > 0 ? filterParams.startYear : null;
        Integer yearTo = filterParams.endYear > 0 ? filterParams.endYear : null;
        Integer allowDownload = filterParams.allowDownload ? 1 : null;
        Integer allowLocalizing = filterParams.allowLocalization ? 1 : null;
        Integer allowSubtitles = filterParams.allowSubtitles ? 1 : null;
        int[] languages = filterParams.languages;
        Integer uhd = filterParams.uhd_available ? 1 : null;
        Integer fifthChannels = filterParams.has_5_1 ? 1 : null;
        Integer minRating = filterParams.ivi_rating_10_gte > 0 ? filterParams.ivi_rating_10_gte : null;
        final DefaultParams defaultParams = new DefaultParams(appVersion);
        final Call<byte[]> call = GENERAL_API.getCollectionCatalog(id, mFrom, mTo, mExcludeBlocked, fields, extendParams,
                useInvert, model, part,
                category, genres, paidTypes, countries, yearFrom, yearTo, allowDownload, allowLocalizing, allowSubtitles, languages,
                uhd, fifthChannels, minRating, defaultParams);
        // The filter values go as separate call arguments, with the extend parameters, minus id
        // and withpreorderable, beside them.
        return getRx(call, cacheManager, LightContent.class);
    }

    /**
     * A page (pages/v5) with its blocks from 'from' to 'to', chosen by the extend parameters.
     */
    public static Observable<RequestResult<Page>> getPagesRx(int appVersion, Map<String, String> extendParams, int width, int from, int to, String restrict, int personType, boolean useAgeRestriction, ICacheManager cacheManager) {
        final DefaultParams params = new DefaultParams(appVersion);
        if (useAgeRestriction) {
            params.setAgeRestriction();
        }
        final Call<byte[]> call = GENERAL_API.getPages(width, from, to, JacksonJsoner.getFieldsParameter(Page.class), new ExtendParams(extendParams), restrict, personType, params);
        return IviHttpRequester.getWithRx(new MapiRetrofitRequest<>(call, cacheManager, Page.class));
    }

    /**
     * Array request through the cached path; the raw Observable return lets each caller assign it
     * to a stream of its own result type without a cast.
     */
    private static Observable getRx(final Call<byte[]> call, final ICacheManager cacheManager, final Class type) {
        return IviHttpRequester.getWithRx(new MapiRetrofitArrayRequest<>(call, cacheManager, type));
    }

    /**
     * Single-object request through the no-cache path, with the session refresh flag passed on.
     */
    private static Observable getRx(final Call<byte[]> call, final ICacheManager cacheManager, final Class type, final boolean refreshSessionClient) {
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(call, cacheManager, type), refreshSessionClient);
    }

    /**
     * String answers with no cache manager, used by the remove calls above.
     */
    private static Observable getRx(final Call<byte[]> call, final boolean refreshSessionClient) {
        return getRx(call, null, String.class, refreshSessionClient);
    }
}
