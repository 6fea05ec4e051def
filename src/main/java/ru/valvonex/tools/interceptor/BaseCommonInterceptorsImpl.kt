/*
 * Supplies the shared OkHttp interceptors as one list in a fixed order: maintenance detection,
 * then network metrics, then tracing.
 */
package ru.valvonex.tools.interceptor

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import ru.valvonex.utils.tracing.TracingInterceptor

@Singleton
public class BaseCommonInterceptorsImpl
    @Inject
    constructor(
        private val mapiMaintenanceInterceptor: MapiMaintenanceInterceptor,
        private val mapiNetworkMetricsInterceptor: MapiNetworkMetricsInterceptor,
        private val tracingInterceptor: TracingInterceptor,
    ) : CommonInterceptors {
        // Each read builds a new list, but it holds the same three injected instances.
        override val interceptors: List<Interceptor>
            get() =
                listOf(
                    mapiMaintenanceInterceptor,
                    mapiNetworkMetricsInterceptor,
                    tracingInterceptor,
                )
    }
