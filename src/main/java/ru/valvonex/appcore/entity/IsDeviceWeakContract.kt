package ru.valvonex.appcore.entity

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether the device counts as weak (PerformanceMeter); while the feature is off the flow
 * always reports false.
 */
interface IsDeviceWeakContract {
    val isDeviceWeakFlow: Flow<Boolean>
}
