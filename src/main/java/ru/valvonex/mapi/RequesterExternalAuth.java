/*
 * Exposes the AuthExternalApi endpoints as Observables of RequestResult. Each one is built from a
 * Retrofit call with app version and partner id parameters and run through
 * IviHttpRequester.getWithRxNoCache. The methods revolve around ExternalToken: getExternalToken
 * obtains one. getAuthMethodDetails, confirmExternalToken and checkExternalToken each send its
 * token1 field, and the details and check calls also send token2.
 */
package ru.valvonex.mapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;

import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.request.MapiRetrofitStringRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.service.AuthExternalApi;
import ru.valvonex.models.auth.AuthMethodDetails;
import ru.valvonex.models.auth.AuthMethods;
import ru.valvonex.models.auth.ExternalToken;
import ru.valvonex.models.user.User;

public class RequesterExternalAuth {

    /**
     * Retrofit service created once at class load and shared by every method.
     */
    private static final AuthExternalApi AUTH_EXTERNAL_API = RetrofitServiceGenerator.createRetrofitService(AuthExternalApi.class);

    @NonNull
    public static Observable<RequestResult<AuthMethods>> getAuthMethods(int appVersion, @Nullable String email) {
        // email may be null; it is passed to the API call unchanged.
        final Call<String> request = AUTH_EXTERNAL_API.getAuthMethods(email, new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, AuthMethods.class));
    }

    @NonNull
    public static Observable<RequestResult<ExternalToken>> getExternalToken(int appVersion, @Nullable String email) {
        // The method type "phone" is fixed here and in confirmExternalToken, so both calls name
        // the same kind of token.
        final Call<String> request = AUTH_EXTERNAL_API.getExternalToken(email, "phone", new CustomParams(new ParamSetter.AppVersionSetter(appVersion),
                ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, ExternalToken.class));
    }

    @NonNull
    public static Observable<RequestResult<AuthMethodDetails>> getAuthMethodDetails(int appVersion, @Nullable String email, @NonNull ExternalToken externalToken) {
        Call<String> request = AUTH_EXTERNAL_API.getAuthMethodDetails(externalToken.token1, externalToken.token2, email, new CustomParams(
                new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(request, null, AuthMethodDetails.class));
    }

    @NonNull
    public static Observable<RequestResult<String>> confirmExternalToken(int appVersion, @Nullable String code, @NonNull ExternalToken externalToken) {
        // Confirmation sends only token1 with the user-entered code, without token2 or the email.
        Call<String> request = AUTH_EXTERNAL_API.confirmExternalToken(externalToken.token1, code, "phone", new CustomParams(
                new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE));
        // Unlike the other calls, the response body comes back as a String rather than being
        // parsed into a model class.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitStringRequest(request, true));
    }

    @NonNull
    public static Observable<RequestResult<User>> checkExternalToken(int appVersion, @Nullable String email, @NonNull ExternalToken externalToken) {
        Call<String> request = AUTH_EXTERNAL_API.checkExternalToken(externalToken.token1, externalToken.token2, email, new CustomParams(
                new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE));
        // A successful check yields the User for the given external token pair.
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(request, User.class));
    }
}
