/*
 * Holds a single shared Retrofit AuthApi service, created once when the class loads.
 */
package ru.valvonex.mapi.requester;

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.service.AuthApi;

public final class RequesterAuth {

    public final static AuthApi AUTH_API = RetrofitServiceGenerator.createRetrofitService(AuthApi.class);
}
