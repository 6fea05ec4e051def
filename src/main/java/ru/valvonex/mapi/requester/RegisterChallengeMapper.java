/*
 * Turns each incoming string into a POST built from the challenge held in the RequestResult given
 * at construction. The challenge's id, seed, size, count, valid_thru, xored flag and sign fill the
 * call, and the incoming string and the stored extra complete it. apply returns the request's
 * Observable rather than a value, so a caller mapping with it gets one Observable per input.
 */
package ru.valvonex.mapi.requester;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Call;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapi.retrofit.service.AuthVerimatrixApi;
import ru.valvonex.models.user.VerimatrixChallenge;
import ru.valvonex.models.user.VerimatrixChallengeResult;

public final class RegisterChallengeMapper implements Function {

    public final int appVersion;
    public final RequestResult result;
    public final String extra;

    public RegisterChallengeMapper(int appVersion, RequestResult result, String extra) {
        this.appVersion = appVersion;
        this.result = result;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object o) {
        String succesCount = (String) o;

        final AuthVerimatrixApi verimatrixService = RequesterAuthVerimatrix.AUTH_VERIMATRIX_API;
        // The result must already hold a VerimatrixChallenge, or the cast or the field reads below
        // fail.
        final VerimatrixChallenge challengePack = ((VerimatrixChallenge) result.get());
        final String verimatrixId = challengePack.verimatrix_id;
        final String seed = challengePack.seed;
        final int size = challengePack.size;
        final int count = challengePack.count;
        final long expiresIn = challengePack.valid_thru;
        // The boolean flag is sent as 1 or 0.
        final int xored = challengePack.xored ? 1 : 0;
        final String sign = challengePack.sign;
        // Only the app version and the partner id are added as extra parameters.
        ParamSetter[] params = new ParamSetter[]{new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE};
        CustomParams customParams = new CustomParams(params);
        Call call = RequesterAuthVerimatrix.AUTH_VERIMATRIX_API.registerVerimatrixChallenge(verimatrixId, seed, size, count, expiresIn, xored, sign, succesCount, extra, customParams);

        return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(call, VerimatrixChallengeResult.class), false);
    }
}
