/*
 * Screen data holding the delay, in milliseconds, before the screen closes.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class SettingsSavedInitData @JvmOverloads constructor(delayInMillisBeforeScreenClosing: Long = 3000L) : ScreenInitData() {
    @Value
    var delayInMillisBeforeScreenClosing: Long = 0L

    /**
     * Overwrites the 0 initializer, so construction with no argument yields 3000 ms.
     */
    init {
        this.delayInMillisBeforeScreenClosing = delayInMillisBeforeScreenClosing
    }
}
