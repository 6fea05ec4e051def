/*
 * Wraps the UserApi endpoints for account, profile and age settings as Observables of
 * RequestResult. Each is built from a Retrofit call returning bytes and run through
 * IviHttpRequester.getWithRxNoCache. Calls differ in their parameter sets: DefaultParams built
 * from the app version, CustomParams listing app version and partner id (sometimes with the AB
 * bucket), or PartnerParams alone. Several senders pass null in place of empty text or
 * out-of-range numbers. loadUserValidateInfo is a blocking, deprecated variant that builds and
 * posts its request itself.
 */
package ru.valvonex.mapi;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Call;

import ru.valvonex.mapi.request.MapiRetrofitArrayRequest;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.request.MapiRetrofitSimplePostRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.params.PartnerParams;
import ru.valvonex.mapi.retrofit.service.UserApi;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.profile.AgeRestriction;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.profile.ProfileSession;
import ru.valvonex.models.profile.ProfileType;
import ru.valvonex.models.user.UserValidateInfo;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.DateUtils;

public final class RequesterUser {
    /**
     * One service instance, created at class load and shared by all methods.
     */
    private static final UserApi USER_API = RetrofitServiceGenerator.createRetrofitService(UserApi.class);

    @Deprecated
    @WorkerThread
    public static UserValidateInfo loadUserValidateInfo(int appVersion,
                                                        final String value, final CharSequence expectedType,
                                                        final RequestRetrier.ErrorListener l) throws IOException {
        // Builds the validation request by hand from a fixed endpoint and the default parameter
        // setters, putting the value under the name "value".
        final RequestBuilder requestBuilder = new RequestBuilder("https://api.videoservice.example/mobileapi/user/validate/v5/", Requester.getDefaultParamSetters(appVersion))
                .putParam(value, "value");
        // expected_type is added only when it is neither null nor empty, since TextUtils.isEmpty
        // returns true for both.
        if (!TextUtils.isEmpty(expectedType)) requestBuilder.putParam(expectedType, "expected_type");

        // Runs synchronously and may throw IOException, so callers must stay off the main thread.
        // The listener l is passed to both the post and the parsing step.
        final ResponseData response = IviHttpRequester.requestPost(requestBuilder, l);

        return IviHttpRequester.getResponseObject(response, UserValidateInfo.class, l, true, false);
    }

    public static Observable<RequestResult<Boolean>> resetPasswordRx(int appVersion, final String email, final String ivitoken) {
        // Sends the email and token with DefaultParams; the outcome is reported only as a Boolean
        // result.
        final Call<byte[]> request = USER_API.resetPassword(email, ivitoken, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request));
    }

    public static Observable<RequestResult<Boolean>> requestLogoutRx(int appVersion, final String headSession, final String headIvitoken) {
        // Logout also adds the user AB bucket parameter, unlike the DefaultParams calls around it.
        final Call<byte[]> request = USER_API.logout(headSession, headIvitoken, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.UserAbBucketSetter.INSTANCE, ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request));
    }

    public static Observable<RequestResult<Boolean>> requestEmailConfirmationRx(final int appVersion,
                                                                                final boolean confirm,
                                                                                final boolean subscribe,
                                                                                final String email) {

        // The confirm and subscribe flags are sent independently, alongside the email.
        final Call<byte[]> request = USER_API.confirmEmail(email, confirm, subscribe, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request));
    }

    public static Observable<RequestResult<UserValidateInfo>> loadUserValidateInfoRx(int appVersion, String value) {
        // Passes a null expected type, which the overload below sends as null.
        return loadUserValidateInfoRx(appVersion, value, null);
    }

    public static Observable<RequestResult<UserValidateInfo>> loadUserValidateInfoRx(int appVersion, String value,
                                                                                     @Nullable CharSequence expectedType) {
        // A null or empty expectedType becomes null; otherwise its string form is sent. For
        // example, "" and null both give null, and "abc" gives "abc".
        final Call<byte[]> request = USER_API.validateUser(value, TextUtils.isEmpty(expectedType) ? null : expectedType.toString(), new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, UserValidateInfo.class));
    }

    public static Observable<RequestResult<Boolean>> saveUserInfo(int appVersion, int gender, CharSequence firstName, CharSequence nick) {
        // Sends the current timezone and the default locale language with the change, plus the
        // fixed platform "Android". A negative gender such as -1 becomes null while 0 is kept, and
        // an empty nick or first name also becomes null.
        final Call<byte[]> request = USER_API.saveUserInfo(DateUtils.getTimezone(), Locale.getDefault().getLanguage(),
                gender >= 0 ? gender : null, TextUtils.isEmpty(nick) ? null : nick.toString(),
                TextUtils.isEmpty(firstName) ? null : firstName.toString(), "Android", new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request));
    }

    public static Observable<RequestResult<Boolean>> editProfileNick(int appVersion, String nick) {
        final Call<byte[]> request = USER_API.editNick(DateUtils.getTimezone(), Locale.getDefault().getLanguage(),
                nick, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request));
    }

    /**
     * variant is sent as an int, with no range check here.
     */
    public static Observable<RequestResult<Boolean>> setProfileAvatar(int appVersion, int variant) {
        final Call<byte[]> request = USER_API.setProfileAvatar(DateUtils.getTimezone(), Locale.getDefault().getLanguage(),
                variant, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request));
    }

    /**
     * The response is parsed as a Profile array, and cacheManager is handed to the request object.
     */
    public static Observable<RequestResult<Profile[]>> getProfiles(int appVersion, ICacheManager cacheManager, String session) {
        final Call<byte[]> request = USER_API.getProfiles(session, new CustomParams(new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(request, cacheManager, Profile.class), false);
    }

    public static Observable<RequestResult<ProfileSession>> createProfile(int appVersion, String headSession, ProfileType type, String personsOnly, String allowRating,
                                                                          String addon, int ageCategory, String uiLanguage) {
        // type is sent as its token string. An ageCategory of 0 or below, such as 0, becomes null,
        // while 12 is sent as 12.
        final Call<byte[]> request = USER_API.createProfile(headSession, type.getToken(), DateUtils.getTimezone(), Locale.getDefault().getLanguage(),
                personsOnly, allowRating, ageCategory > 0 ? ageCategory : null, addon, uiLanguage, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                        ParamSetter.PartnerIdSetter.INSTANCE));

        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, ProfileSession.class), false);
    }

    public static Observable<RequestResult<ProfileSession>> profileLogin(int appVersion, String session, long profileId) {
        // Returns a ProfileSession parsed from the response for the given profile id under the
        // given session.
        final Call<byte[]> request = USER_API.loginProfile(session, profileId, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.PartnerIdSetter.INSTANCE));

        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, ProfileSession.class), false);
    }

    public static Observable<RequestResult<Boolean>> profileDelete(int appVersion, String session, long profileId) {
        final Call<byte[]> request = USER_API.deleteProfile(session, profileId, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request), false);
    }

    public static Observable<RequestResult<String>> getUserSession(String session, int applicationType) {
        // Takes no app version: only partner parameters go with the application type and session,
        // and the response is parsed as a String.
        final Call<byte[]> request = USER_API.refreshSession(applicationType, session, new PartnerParams());
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, String.class), false);
    }

    public static Observable<RequestResult<AgeRestriction[]>> getAgeRestrictions() {
        // Sends null for the country argument, while the overload below sends the given id. Both
        // pass null as the cache manager.
        final Call<byte[]> request = USER_API.getAgeCategories(null, new PartnerParams());
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(request, null, AgeRestriction.class));
    }

    public static Observable<RequestResult<AgeRestriction[]>> getAgeRestrictions(int userCountryId) {
        final Call<byte[]> request = USER_API.getAgeCategories(userCountryId, new PartnerParams());
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitArrayRequest<>(request, null, AgeRestriction.class));
    }

    public static Observable<RequestResult<Boolean>> sendAgeRestriction(int appVersion, int ageRestrictionId) {
        final Call<byte[]> request = USER_API.sendAgeRestriction(ageRestrictionId, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request), false);
    }

    public static Observable<RequestResult<Boolean>> saveDateOfBirth(int appVersion, int year, int month) {
        // year and month are sent as given, with no range check here.
        final Call<byte[]> request = USER_API.saveDateOfBirth(year, month, new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request), false);
    }

    public static Observable<RequestResult<Boolean>> deleteAgeRestriction(int appVersion) {
        // Clears the age restriction by deleting the property named age_restriction_id instead of
        // sending a new id.
        final Call<byte[]> request = USER_API.deleteProperty("age_restriction_id", new DefaultParams(appVersion));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitSimplePostRequest(request), false);
    }
}
