package ru.valvonex.analytics.di

import android.content.Context
import ru.valvonex.analytics.AnalyticsImpl
import ru.valvonex.buildconfig.BuildConfigProvider
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency

class AnalyticsComponent(val context: Context, val buildConfigProvider: BuildConfigProvider) : ExtractableComponent {

    /**
     * JvmName makes the Java getter analytics() instead of getAnalytics().
     */
    @get:JvmName("analytics")
    val analytics: AnalyticsImpl by lazyDependency { AnalyticsImpl(context, buildConfigProvider) }
}
