/*
 * Popup start data that names a child profile by id and, optionally, the initiator that opened it.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ChildPopupInitData(
    val childProfileId: Long,
    val initiator: ShowAdultProfileFromChildInitData.ScreenInitiator? = null,
) : PopupScreenInitData()
