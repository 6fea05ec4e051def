/*
 * Holds the analytics object, built from an app context and a build-config provider. The
 * lazyDependency block creates it on its own coroutine scope, which runs on the Default
 * dispatcher.
 */
package ru.valvonex.analytics.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.valvonex.analytics.AnalyticsImpl
import ru.valvonex.buildconfig.BuildConfigProvider
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency

class AnalyticsComponent(val context: Context, val buildConfigProvider: BuildConfigProvider) : ExtractableComponent {

    /**
     * JVM callers see this getter as analytics() instead of getAnalytics().
     */
    @get:JvmName("analytics")
    val analytics: AnalyticsImpl by lazyDependency {
        // The analytics' own scope; SupervisorJob keeps one failed send from cancelling the others.
        AnalyticsImpl(CoroutineScope(SupervisorJob() + Dispatchers.Default), buildConfigProvider, context)
    }
}
