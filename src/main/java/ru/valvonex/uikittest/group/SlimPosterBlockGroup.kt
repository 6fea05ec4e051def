/*
 * Registers the SlimPosterBlock test group, described as a poster showing a film's title and extra
 * information.
 */
package ru.valvonex.uikittest.group

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikittest.BaseUiKitTestGroup

@StabilityInferred(parameters = 0)
class SlimPosterBlockGroup : BaseUiKitTestGroup(
    title = "SlimPosterBlock",
    description = "Постер с названием и доп. информацией о фильме."
)
