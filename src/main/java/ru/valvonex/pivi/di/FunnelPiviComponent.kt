/*
 * Wires the notifications-subscription Pivi API. The constructor hands the network client pool,
 * interceptor configuration and captcha provider up to BasePiviRetrofitComponent, api creates the
 * NotificationsSubscriptionPiviApi service through createPiviRetrofitService, and requester builds
 * a NotificationsSubscriptionPiviRequester over that api.
 */
package ru.valvonex.pivi.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.di.RequesterDependenciesComponent
import ru.valvonex.pivi.NotificationsSubscriptionPiviApi
import ru.valvonex.pivi.NotificationsSubscriptionPiviRequester
import ru.valvonex.tools.di.NetworkComponent

class FunnelPiviComponent(
        networkComponent: NetworkComponent,
        requesterDependenciesComponent: RequesterDependenciesComponent,
        piviRequesterDependenciesComponent: PiviRequesterDependenciesComponent
) : BasePiviRetrofitComponent(
        okHttpClientPool = networkComponent.okHttpClientPool(),
        configurationProvider = networkComponent.interceptorConfigurationProvider(),
        captchaProvider = requesterDependenciesComponent.captchaProvider
) {

    val api by lazyDependency {
        createPiviRetrofitService<NotificationsSubscriptionPiviApi>()
    }

    val requester by lazyDependency {
        NotificationsSubscriptionPiviRequester(
                api = DoubleCheck.provider(Provider { api }),
                requestWrapper = DoubleCheck.provider(Provider { requesterDependenciesComponent.flowRequestWrapper() }),
                headersFactory = DoubleCheck.provider(Provider { piviRequesterDependenciesComponent.headersFactory() }),
        )
    }

}
