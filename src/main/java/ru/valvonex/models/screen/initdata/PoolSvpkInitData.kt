/*
 * Popup data holding a nullable overlay plus a subscription id and parent page title and id, which
 * are set only after construction.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.processor.Value

class PoolSvpkInitData @JvmOverloads constructor(notification: SuperVpkOverlay? = null) : PopupScreenInitData() {
    @JvmField
    @Value
    var notification: SuperVpkOverlay? = null

    @Value
    var subscriptionId: Int? = null

    @Value
    var parentPageUiTitle: String? = null

    @Value
    var parentPageUiId: String? = null

    /**
     * Copies the constructor argument into the property, so the no-argument overload leaves
     * notification null.
     */
    init {
        this.notification = notification
    }
}
