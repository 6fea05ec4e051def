/*
 * Builds a request for the sign-in method details of an external token through the shared
 * AuthExternalApi service. The request is returned as an Observable from the no-cache path of
 * IviHttpRequester. A null e-mail is passed through unchanged.
 */
package ru.valvonex.mapi.requester;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.request.MapiRetrofitRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.service.AuthExternalApi;
import ru.valvonex.models.auth.AuthMethodDetails;
import ru.valvonex.models.auth.ExternalToken;

public class RequesterExternalAuth {

    public final static AuthExternalApi AUTH_EXTERNAL_API = RetrofitServiceGenerator.createRetrofitService(AuthExternalApi.class);

    /**
     * The details of the external token's sign-in method: both token parts and the e-mail are
     * sent, with the app version and partner id.
     */
    @NonNull
    public static Observable<RequestResult<AuthMethodDetails>> getAuthMethodDetails(int appVersion, @Nullable String email, @NonNull ExternalToken externalToken) {
        // The call yields raw bytes; AuthMethodDetails.class, handed to the wrapper below, names
        // the type the response becomes.
        Call<byte[]> request = AUTH_EXTERNAL_API.getAuthMethodDetails(externalToken.token1, externalToken.token2, email, new CustomParams(
                new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE));
        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitRequest<>(request, null, AuthMethodDetails.class));
    }
}
