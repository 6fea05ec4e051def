/*
 * Adds no state to ScreenInitData and declares only an empty companion object.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class UpdateFirmwareScreenInitData : ScreenInitData() {
    companion object
}
