/*
 * Screen input for the profile context menu that carries no data.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ProfileContextMenuInitData : ScreenInitData()
