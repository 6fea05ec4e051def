package ru.valvonex.models.screen.initdata

/**
 * The purchases screen; the rocket ids name the page it was opened from.
 */
class PurchasesInitData : ScreenInitData() {
    @JvmField
    var rocketUiId: String? = null

    @JvmField
    var rocketUiType: String? = null
}
