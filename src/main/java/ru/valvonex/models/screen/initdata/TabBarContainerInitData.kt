/*
 * Sealed set of tab bar container inputs; AudioPlayerInitData carries a contentId and gets
 * data-class equality.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

sealed interface TabBarContainerInitData {
    @StabilityInferred(parameters = 0)
    data class AudioPlayerInitData(val contentId: Int) : TabBarContainerInitData
}
