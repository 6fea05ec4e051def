/*
 * Base state for each chat list row. It fixes a read-only view type and holds shared flags for
 * focus, error, loading, snapping, compact layout, enabled, checked, click, display delay and
 * scrolling. Subclasses pass their view type up and must implement provideUniqueTag. Flags that
 * are not given start false, except isEnabled and isScrollToBottomEnabled, which start true; the
 * delay starts at 0 ms.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

abstract class ChatItemState(
    @JvmField
    val viewType: ChatRecyclerViewType,
    @JvmField
    @Value
    var isFocused: Boolean = false,
    @JvmField
    @Value
    var isError: Boolean = false,
    @JvmField
    @Value
    var isLoading: Boolean = false,
    @JvmField
    @Value
    var isSnapped: Boolean = false,
    @JvmField
    @Value
    var isCompact: Boolean = false,
    @JvmField
    @Value
    var isEnabled: Boolean = true,
    @JvmField
    @Value
    var isChecked: Boolean = false,
    @JvmField
    @Value
    var isPerformClick: Boolean = false,
    @JvmField
    @Value
    var delayBeforeShowingInMillis: Long = 0L,
    @JvmField
    @Value
    var isScrollToBottomEnabled: Boolean = true
) : ScreenState() {
    /**
     * Returns the tag string that identifies this row. Each subclass shown here returns a stored
     * field that defaults to an empty string.
     */
    abstract fun provideUniqueTag(): String
}
