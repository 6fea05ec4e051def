/*
 * Popup init data with one flag, isCookie, that defaults to false.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class GdprAgreementScreenInitData(
    @field:Value var isCookie: Boolean = false
) : PopupScreenInitData()
