/*
 * Popup data holding a ScreenInitData and a ScreenResultKeys key; both stay null until set.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.ScreenResultKeys

class PincodeInitData : PopupScreenInitData() {
    var nextScreenInitData: ScreenInitData? = null
    var resultKey: ScreenResultKeys? = null

    companion object
}
