/*
 * Groups the pull notification items of one block type; PullResponse carries an array of these
 * blocks.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullBlock : BaseValue() {
    @JvmField
    @Value
    var block_type: SuperPullNotificationBlockTypeEnum? = null

    @JvmField
    @Value
    var block_items: Array<PullNotificationItem>? = null
}
