/*
 * Declares the "UpcomingOverlay" test group with its description; the group adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class UpcomingOverlayGroup : BaseUiKitTestGroup(
    "UpcomingOverlay",
    "Слой наложения, содержащий будущую дату появления контента (точную или нет)"
) {

}
