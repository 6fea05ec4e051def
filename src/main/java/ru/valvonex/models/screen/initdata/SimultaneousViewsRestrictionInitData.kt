/*
 * Holds the title and subtitle for a popup, copied from an error object when one is given.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.models.response.ErrorObject
import ru.valvonex.processor.Value

class SimultaneousViewsRestrictionInitData : PopupScreenInitData {
    @Value
    @JvmField
    var title: String = ""

    @Value
    @JvmField
    var subtitle: String = ""

    @Suppress("unused")
    constructor()

    /**
     * A null error object, or null fields in it, leave both texts empty.
     */
    constructor(errorObject: ErrorObject?) {
        title = errorObject?.title ?: ""
        subtitle = errorObject?.user_message ?: ""
    }
}
