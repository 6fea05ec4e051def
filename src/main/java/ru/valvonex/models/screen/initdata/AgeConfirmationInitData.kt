/*
 * Popup data for age confirmation: arbitrary next-screen data and a season that defaults to -1.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class AgeConfirmationInitData : PopupScreenInitData() {

    @JvmField
    @Value
    var nextScreenData: Any? = null

    @JvmField
    @Value
    var season = -1
}
