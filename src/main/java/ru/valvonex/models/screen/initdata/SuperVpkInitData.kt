/*
 * Popup data holding an optional overlay notification and the parent page's id and title; the
 * class is open, so subclasses can extend it.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.processor.Value

open class SuperVpkInitData(
    @Value @JvmField var notification: SuperVpkOverlay? = null
) : PopupScreenInitData() {

    @Value
    var parentPageUiId: String? = null

    @Value
    var parentPageUiTitle: String? = null
}
