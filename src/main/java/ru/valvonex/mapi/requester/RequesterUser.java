/*
 * Holds the shared UserApi Retrofit service and user-account calls. Session refresh, profile
 * deletion and saving profile info return Observables. Validation instead runs a POST through a
 * RequestBuilder and returns the parsed UserValidateInfo directly to the caller.
 */
package ru.valvonex.mapi.requester;

import io.reactivex.rxjava3.core.Observable;
import ru.valvonex.mapi.result.RequestResult;

import android.text.TextUtils;


import java.util.Locale;

import retrofit2.Call;

import ru.valvonex.mapi.RxRequests;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.params.PartnerParams;
import ru.valvonex.mapi.retrofit.service.UserApi;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.user.UserValidateInfo;
import ru.valvonex.utils.DateUtils;

public final class RequesterUser {

    public final static UserApi USER_API = RetrofitServiceGenerator.createRetrofitService(UserApi.class);

    public static Observable getUserSession(int appVersion, String login) {
        PartnerParams params = new PartnerParams();
        // Only the app version and the login are passed; PartnerParams supplies the rest, and the
        // response is read as a plain String.
        Call call = USER_API.refreshSession(appVersion, login, params);
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(call, String.class), false);
    }

    public static UserValidateInfo loadUserValidateInfo(final int appVersion, final String value, final CharSequence expectedType, RequestRetrier.ErrorListener onLoadListener) {
        // The endpoint is fixed here instead of going through USER_API, and the default parameter
        // setters for the app version are attached.
        final RequestBuilder rb = new RequestBuilder("https://api.video-service.example/mobileapi/user/validate/v5/",
                Requester.getDefaultParamSetters(appVersion));
        // putParam takes the value first and the parameter name second.
        rb.putParam(value, "value");

        // expected_type is sent only when a non-empty type is given.
        if (!TextUtils.isEmpty(expectedType)) {
            rb.putParam(expectedType, "expected_type");
        }
        // No error container is given to the POST; the listener is handed to getResponseObject
        // instead, and the result is cast to UserValidateInfo.
        return (UserValidateInfo) IviHttpRequester.getResponseObject(IviHttpRequester.requestPost(rb, null),
                UserValidateInfo.class, onLoadListener, true, false);
    }

    public static Observable profileDelete(int appVersion, long profileId, String currentSession) {
        // The current session and the profile id identify the profile to delete.
        final Call deleteUser = USER_API.deleteProfile(currentSession, profileId, new CustomParams(new ParamSetter[]{new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE}));
        return RxRequests.simplePost(deleteUser, false);
    }

    public static Observable<RequestResult<Boolean>> saveUserInfo(int appVersion, int gender, CharSequence userName, CharSequence surname) {
        final String timeZone = DateUtils.getTimezone();
        final String locale = Locale.getDefault().getLanguage();
        // A negative gender becomes null, while 0 and above are sent as given.
        final Integer sex = (gender >= 0) ? Integer.valueOf(gender) : null;
        // Empty or null names also become null, and the time zone and locale language are taken
        // from the device.
        final String last_name = TextUtils.isEmpty(surname) ? null : surname.toString();
        final String name = TextUtils.isEmpty(userName) ? null : userName.toString();
        Call saveUserInfo = USER_API.saveUserInfo(timeZone, locale, sex, last_name, name, "Android", new DefaultParams(appVersion));
        return RxRequests.simplePost(saveUserInfo, true);
    }
}
