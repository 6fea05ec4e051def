/*
 * Builds the speedtest API and requester on top of the shared Pivi Retrofit base, taking its HTTP
 * client pool, interceptor configuration and captcha provider from the injected components. Each
 * object is created lazily, and the requester reuses the component's own speedtestApi.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.di.RequesterDependenciesComponent
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.pivi.SpeedtestPiviApi
import ru.valvonex.pivi.SpeedtestPiviRequester
import ru.valvonex.tools.di.NetworkComponent

class MiscPiviComponent(
    networkComponent: NetworkComponent,
    flowRequestWrapper: FlowRequestWrapper,
    requesterDependenciesComponent: RequesterDependenciesComponent,
    piviRequesterDependenciesComponent: PiviRequesterDependenciesComponent,
) : BasePiviRetrofitComponent(
    okHttpClientPool = networkComponent.okHttpClientPool(),
    configurationProvider = networkComponent.interceptorConfigurationProvider(),
    captchaProvider = requesterDependenciesComponent.captchaProvider,
) {
    val speedtestApi by lazyDependency {
        createApi(SpeedtestPiviApi::class.java)
    }

    /**
     * Built from the speedtestApi property above, so the requester and any direct user of
     * speedtestApi share one API instance.
     */
    val speedtestRequester by lazyDependency {
        SpeedtestPiviRequester(
            speedtestApi,
            flowRequestWrapper,
            piviRequesterDependenciesComponent.headersFactory()
        )
    }
}
