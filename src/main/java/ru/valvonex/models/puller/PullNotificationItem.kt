/*
 * One notification inside a PullBlock. view_type selects its layout kind, while title, text,
 * badge, background and bottom caption supply what it shows. action with action_params and the
 * optional button give what it triggers, and read with read_mark_send carries its read state.
 * Every field starts as null, including the flags and the id.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullNotificationItem : BaseValue() {
    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var view_type: SuperPullNotificationTypeEnum? = null

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var text: String? = null

    @JvmField
    @Value
    var badge_top: PullBadge? = null

    @JvmField
    @Value
    var background_img: PullBackgroundImage? = null

    @JvmField
    @Value
    var background_icon: String? = null

    @JvmField
    @Value
    var action: String? = null

    @JvmField
    @Value
    var action_params: Map<String, String>? = null

    @JvmField
    @Value
    var bottom_caption_block: PullBottomCaption? = null

    @JvmField
    @Value
    var button: PullButton? = null

    @JvmField
    @Value
    var read: Boolean? = null

    @JvmField
    @Value
    var read_mark_send: ReadTypeEnum? = null
}
