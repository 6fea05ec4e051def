/*
 * Popup data with one nullable token; the no-argument overload leaves it null.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class SharingWhoIsAcceptingInitData @JvmOverloads constructor(token: String? = null) : PopupScreenInitData() {
    @Value
    var token: String? = null

    init {
        this.token = token
    }
}
