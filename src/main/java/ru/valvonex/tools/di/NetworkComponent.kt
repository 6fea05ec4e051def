/*
 * Wires the app's HTTP stack: the client factory combines the maintenance, metrics and tracing
 * interceptors, a URL-replacing interceptor and a debug configurer, and the client pool is handed
 * that factory. The interceptor configuration, factory and pool are declared through
 * lazyDependency, while the signage timestamp holder is made with the component.
 */
package ru.valvonex.tools.di

import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.config.DebugNetworkConfigurerProvider
import ru.valvonex.tools.config.NoOpDebugNetworkConfigurer
import ru.valvonex.tools.http.OkHttpClientFactory
import ru.valvonex.tools.http.OkHttpClientFactoryImpl
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.http.OkHttpClientPoolImpl
import ru.valvonex.tools.interceptor.BaseCommonInterceptorsImpl
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider
import ru.valvonex.tools.interceptor.MapiMaintenanceInterceptor
import ru.valvonex.tools.interceptor.MapiNetworkMetricsInterceptor
import ru.valvonex.tools.interceptor.UrlReplaceInterceptor
import ru.valvonex.utils.tracing.TracingInterceptor

/**
 * Компонент для предоставления зависимостей сети.
 * @param debugConfigurerProvider Провайдер для создания реализации настройщика
 * дебажных параметров сети, может быть null.
 */
class NetworkComponent(
	private val debugConfigurerProvider: DebugNetworkConfigurerProvider? = null,
) : ExtractableComponent {
	private val interceptorConfigProvider: InterceptorConfigurationProvider by lazyDependency { InterceptorConfigurationProvider() }
	val clientFactory: OkHttpClientFactory by lazyDependency {
		// With no provider, a NoOpDebugNetworkConfigurer is used, so the factory always receives a
		// configurer.
		OkHttpClientFactoryImpl(
			BaseCommonInterceptorsImpl(
				MapiMaintenanceInterceptor(),
				MapiNetworkMetricsInterceptor(),
				TracingInterceptor()
			),
			debugNetworkConfigurer = debugConfigurerProvider?.provide() ?: NoOpDebugNetworkConfigurer(),
			UrlReplaceInterceptor(),
		)
	}
	private val clientPool: OkHttpClientPool by lazyDependency { OkHttpClientPoolImpl(factory = clientFactory) }

	/**
	 * Built when the component is constructed, not through lazyDependency.
	 */
	val signageTimestampHolder = SignageTimestampHolder()

	fun interceptorConfigurationProvider(): InterceptorConfigurationProvider = interceptorConfigProvider

	fun okHttpClientPool(): OkHttpClientPool = clientPool
}
