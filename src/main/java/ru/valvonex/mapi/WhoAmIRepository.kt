package ru.valvonex.mapi

import android.text.TextUtils
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.utils.Assert

// TODO: получать провайдер платформы, синхронно или асинхронно
class WhoAmIRepository(val timestampHolder: SignageTimestampHolder) {

    fun getWhoAmI(appVersion: Int): Observable<RequestResult<Any?>> {
        Assert.assertNotNull(Requester.sPlatformProvider, "[sPlatformProvider] не должен равняться null")

        val platform = Requester.sPlatformProvider?.getPlatform()
        // A non-empty developer override wins; otherwise the provider's platform is used, or null
        // when that is null or empty.
        val platformParameter =
            if (GeneralConstants.DevelopOptions.sPlatformParameter != "") GeneralConstants.DevelopOptions.sPlatformParameter
            else if (!TextUtils.isEmpty(platform)) platform
            else null

        // Only app version and partner id are sent; WhoAmIConsumer then stores the returned signed
        // timestamp for SigningInterceptor.
        val params = ParamSet.of<BaseRequestParamsFactory.Param>(
            BaseRequestParamsFactory.AppVersion(appVersion),
            BaseRequestParamsFactory.PartnerId
        )
        return (Requester.sParamsFactory.get() as BaseRequestParamsFactory)
            .createRx(params)
            // Специальные параметры запроса
            .flatMapObservable(PlatformParamMapper(platformParameter))
            .doOnNext(WhoAmIConsumer(this))
    }

}
