/*
 * Holds the chat screen's list of item states, together with flags about batch loading and about
 * snapped and loading bubbles. It also carries one-shot requests such as closing the chat,
 * clearing offsets or scrolling to the bottom. The full constructor runs the empty one and then
 * sets every field. copy() sets all 11 fields on the instance that super.copy() returns.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ChatScreenState : ScreenState {

    /**
     * Holds ChatItemState subclasses such as the right-message states. copy() passes along this
     * same array, so the copy and the original share both the array and the item objects in it.
     */
    @JvmField
    @Value
    var items = emptyArray<ChatItemState>()

    /**
     * Starts at -1 when no index has been set, both here and when callers pass it explicitly.
     */
    @JvmField
    @Value
    var lastSnappedBubbleIndex: Int = -1

    @JvmField
    @Value
    var isBatchesEnd = false

    @JvmField
    @Value
    var isFirstInBatch = false

    @JvmField
    @Value
    var hasSnappedBubbles = false

    @JvmField
    @Value
    var hasLoadingBubbles = false

    @JvmField
    @Value
    var isLoading = false

    @JvmField
    @Value
    var isNeedToCloseChat: Boolean = false

    @JvmField
    @Value
    var isNeedToClearOffsets: Boolean = false

    @JvmField
    @Value
    var isNeedToClearTopOffset: Boolean = false

    @JvmField
    @Value
    var isNeedToScrollToBottom: Boolean = false

    constructor() : super()

    /**
     * isLoading and hasLoadingBubbles have defaults but sit among required parameters. A call that
     * omits them must therefore name the arguments that follow, for example lastSnappedBubbleIndex
     * and hasSnappedBubbles.
     */
    constructor(
        items: Array<ChatItemState>,
        isFirstInBatch: Boolean,
        isBatchesEnd: Boolean,
        isLoading: Boolean = false,
        lastSnappedBubbleIndex: Int,
        hasSnappedBubbles: Boolean,
        hasLoadingBubbles: Boolean = false,
        isNeedToCloseChat: Boolean = false,
        isNeedToClearOffsets: Boolean = false,
        isNeedToClearTopOffset: Boolean = false,
        isNeedToScrollToBottom: Boolean = false,
    ) : this() {
        this.items = items
        this.isBatchesEnd = isBatchesEnd
        this.isFirstInBatch = isFirstInBatch
        this.hasSnappedBubbles = hasSnappedBubbles
        this.hasLoadingBubbles = hasLoadingBubbles
        this.isLoading = isLoading
        this.lastSnappedBubbleIndex = lastSnappedBubbleIndex
        this.isNeedToCloseChat = isNeedToCloseChat
        this.isNeedToClearOffsets = isNeedToClearOffsets
        this.isNeedToClearTopOffset = isNeedToClearTopOffset
        this.isNeedToScrollToBottom = isNeedToScrollToBottom
    }

    /**
     * The cast throws ClassCastException if super.copy() returns anything other than a
     * ChatScreenState.
     */
    override fun copy(): Any {
        val copy = super.copy() as ChatScreenState
        copy.items = this.items
        copy.isFirstInBatch = this.isFirstInBatch
        copy.isBatchesEnd = this.isBatchesEnd
        copy.isLoading = this.isLoading
        copy.lastSnappedBubbleIndex = this.lastSnappedBubbleIndex
        copy.hasLoadingBubbles = this.hasLoadingBubbles
        copy.hasSnappedBubbles = this.hasSnappedBubbles
        copy.isNeedToCloseChat = this.isNeedToCloseChat
        copy.isNeedToClearOffsets = this.isNeedToClearOffsets
        copy.isNeedToClearTopOffset = this.isNeedToClearTopOffset
        copy.isNeedToScrollToBottom = this.isNeedToScrollToBottom
        return copy
    }

}
