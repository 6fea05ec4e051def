package ru.valvonex.client.appcore.entity

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stateless, so one shared instance serves every injection site.
 */
@StabilityInferred(parameters = 0)
@Singleton
class AppBuildConfigurationImpl @Inject constructor() : AppBuildConfiguration
