/*
 * Popup input holding the link to share, which is null by default.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ShareSharingLinkScreenInitData(val link: String? = null) : PopupScreenInitData()
