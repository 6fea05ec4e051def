/*
 * Popup data with a nullable rocket parent, set through the secondary constructor or by later
 * assignment.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField
import ru.valvonex.models.RocketParent
import ru.valvonex.processor.Value

class RemoveAllDownloadsInitData() : PopupScreenInitData() {
    @JvmField
    @Value
    var rocketParent: RocketParent? = null

    /**
     * Runs the empty constructor first, then assigns the field.
     */
    constructor(rocketParent: RocketParent?) : this() {
        this.rocketParent = rocketParent
    }
}
