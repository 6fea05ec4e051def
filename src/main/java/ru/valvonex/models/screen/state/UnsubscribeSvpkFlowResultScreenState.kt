/*
 * Holds nullable marked texts for the result screen of the unsubscribe flow: title, subtitle, two
 * button captions and an icon style string.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

class UnsubscribeSvpkFlowResultScreenState : ScreenState() {

    @field:Value
    @JvmField
    var title: String? = null

    @field:Value
    @JvmField
    var subtitle: String? = null

    @field:Value
    @JvmField
    var primaryButtonCaption: String? = null

    @field:Value
    @JvmField
    var otherButtonCaption: String? = null

    @field:Value
    @JvmField
    var iconStyle: String? = null
}
