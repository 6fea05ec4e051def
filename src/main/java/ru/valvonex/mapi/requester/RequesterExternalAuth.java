package ru.valvonex.mapi.requester;

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.service.AuthExternalApi;

public class RequesterExternalAuth {

    /**
     * One shared external auth service, created when the class loads.
     */
    public final static AuthExternalApi AUTH_EXTERNAL_API = RetrofitServiceGenerator.createRetrofitService(AuthExternalApi.class);
}
