/*
 * Holds one shared Retrofit AuthVerimatrixApi service, created when the class loads and used by
 * RegisterChallengeMapper.
 */
package ru.valvonex.mapi.requester;

import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator;
import ru.valvonex.mapi.retrofit.service.AuthVerimatrixApi;

public class RequesterAuthVerimatrix {

    public final static AuthVerimatrixApi AUTH_VERIMATRIX_API = RetrofitServiceGenerator.createRetrofitService(AuthVerimatrixApi.class);
}
