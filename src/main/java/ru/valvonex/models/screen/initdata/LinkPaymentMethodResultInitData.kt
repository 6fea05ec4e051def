package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.processor.Value

class LinkPaymentMethodResultInitData : ScreenInitData() {
    @field:Value
    var psKey: PsKey? = null

    @field:Value
    var type: ResultType = ResultType.UNKNOWN

    @field:Value
    var navigationContext = NavigationContext.FROM_SOMEWHERE

    /**
     * Every instance starts with navigation hidden; this init runs after the superclass
     * constructor has finished.
     */
    init {
        hideNavigation = true
    }
}
