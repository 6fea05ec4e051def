/*
 * Open base state shared by tab and trailer blocks: loading and visibility flags, page id,
 * priority, timestamp, view type and block type, each a plain JVM field via @JvmField.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
open class PapirusBlockState : ScreenState() {
    @Value
    @JvmField
    var isLoading: Boolean = false

    @Value
    @JvmField
    var isVisible: Boolean = false

    @Value
    @JvmField
    var pageId: Int = 0

    @Value
    @JvmField
    var priority: Int = 0

    @Value
    @JvmField
    var timeStamp: Long = 0

    @Value
    @JvmField
    var viewType: Int = 0

    @Value
    @JvmField
    var blockType: BlockType = BlockType.Empty
}
