/*
 * Holds nullable ids and texts for a popup and names its three outcome keys: CLOSE, ACCEPT and
 * DECLINE.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class UnsubscribeDonorWarningInitData : PopupScreenInitData() {

    //on page
    @Value var uiId: String? = null
    @Value var parentUiId: String? = null
    @Value var subtitle: String? = null
    @Value var title: String? = null

    enum class ResultKeys {
        CLOSE,
        ACCEPT,
        DECLINE
    }
}
