/*
 * Holds a parent section title and rule id (defaulting to empty and -1) plus two flags defaulting
 * to false.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class DeviceLimiterResultInitData : PopupScreenInitData() {
    @field:Value
    var parentSectionUiTitle = ""

    @field:Value
    var parentSectionRuleId = -1

    @field:Value
    var fromDisconnectUnused = false

    @field:Value
    var isNewFlow = false
}
