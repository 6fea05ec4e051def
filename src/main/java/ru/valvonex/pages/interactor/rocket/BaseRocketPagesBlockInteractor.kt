/*
 * Tracks when a page block and its items are visible and reports section impressions and item
 * clicks for that block through Rocket. Visibility arrives through setIsBlockVisible and
 * setVisibleItemsRange, which set a pending-send flag and then call trySendRocketSection. That
 * call emits one impression once the block is visible, and then clears the flag. Subclasses supply
 * getRocketItemInitiator to turn one item's data into a Rocket element. The parent page, section
 * and tab from RocketParents are attached to every event.
 */
package ru.valvonex.pages.interactor.rocket

import ru.valvonex.models.pages.Block
import ru.valvonex.pages.RocketParents
import ru.valvonex.pages.interactor.holder.ContentHolder
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

abstract class BaseRocketPagesBlockInteractor<Content>(
    val mBlock: Block,
    val mRocket: Rocket,
    val mRocketParents: RocketParents
) {
    /**
     * Nothing is recorded or sent while this is false, because both visibility setters check it
     * first.
     */
    @Volatile
    var mIsEnabled = false

    /**
     * Zero-based index of the block on its page, reported one-based in the section initiator; -1
     * until it is assigned.
     */
    var mBlockPosition = -1

    /**
     * Set when a new impression is due, and cleared only when trySendRocketSection actually sends
     * one.
     */
    @Volatile
    var mIsNeedSendRocketSection = false

    @Volatile
    var mIsBlockVisible = false

    /**
     * Zero-based holder positions of the items now visible; null until a range arrives or after
     * clearVisibleData.
     */
    var mItemsVisibleRange: IntRange? = null

    abstract fun getRocketItemInitiator(position: Int, data: Any?): RocketUIElement?
    fun getRocketItemInitiators(holder: ContentHolder<*>): Array<RocketUIElement>? {
        // Returns null, not an empty array, when no range has been recorded yet.
        val range = mItemsVisibleRange ?: return null
        val list = arrayListOf<RocketUIElement>()
        for (i in range) {
            // Items are reported with one-based positions, so holder index 0 is sent as position
            // 1; items with no initiator are left out.
            val initiator = getRocketItemInitiator(i + 1, getContent(holder, i))
            if (initiator != null) list.add(initiator)
        }
        return list.toTypedArray()
    }

    open fun getContent(holder: ContentHolder<*>, position: Int): Any? = holder[position]

    open fun getRocketItemDetails(data: Any?): RocketBaseEvent.Details {
        val details = RocketBaseEvent.Details()

        return details
    }

    open fun getRocketSectionTitle(): String? = mBlock.title

    fun getRocketSectionUiId(): String? = mBlock.groot_params?.ui_id?.takeIf { it.isNotEmpty() }

    fun getRocketSectionInitiatorUiType() = mBlock.groot_params?.ui_type ?: ""

    open fun getRocketSectionInitiator(): RocketUIElement {
        return RocketUiFactory.createPagesBlock(
            mBlockPosition + 1,
            getRocketSectionInitiatorUiType(),
            getRocketSectionTitle(),
            getRocketSectionUiId()
        )
    }

    open fun getRocketSectionDetails(holder: ContentHolder<*>?): RocketBaseEvent.Details {
        val details = RocketBaseEvent.Details()
        // Only non-null detail values are kept; note that putOrSet receives the value first and
        // the key second.
        mBlock.groot_details?.forEach { (key, value) -> value?.let { details.putOrSet(it, key) } }
        return details
    }

    open fun getRocketParentTab() = mRocketParents.tab

    open fun sendRocketSection(holder: ContentHolder<*>) {
        mRocket.sectionImpression(
            getRocketSectionInitiator(),
            getRocketItemInitiators(holder),
            getRocketSectionDetails(holder),
            *arrayOf(
                mRocketParents.page, mRocketParents.section, getRocketParentTab(),
            )
        )
    }

    open fun sendRocketClick(holder: ContentHolder<*>, position: Int) {
        // The click is sent only when the item yields an initiator, and the section initiator is
        // appended as the innermost parent.
        getRocketItemInitiator(position + 1, getContent(holder, position))?.let {
            mRocket.click(
                it,
                getRocketItemDetails(getContent(holder, position)),
                *arrayOf(
                    mRocketParents.page, mRocketParents.section, getRocketParentTab(),
                    getRocketSectionInitiator()
                )
            )
        }
    }

    open fun sendRocketActionClick(holder: ContentHolder<*>, position: Int) {

    }

    open fun clearVisibleData() {
        mIsBlockVisible = false
        mItemsVisibleRange = null
    }

    open fun setIsBlockVisible(isBlockVisible: Boolean, holder: ContentHolder<*>?) {
        if (mIsEnabled) {
            // The flag goes up on a hidden-to-visible change and stays up until a send; for
            // example, visible to visible leaves it as it was.
            mIsNeedSendRocketSection = mIsNeedSendRocketSection || (isBlockVisible && !mIsBlockVisible)
            mIsBlockVisible = isBlockVisible
            trySendRocketSection(holder)
        }
    }

    open fun setVisibleItemsRange(range: IntRange, holder: ContentHolder<*>?) {
        if (mIsEnabled) {
            val oldRange = mItemsVisibleRange
            // The range counts as unchanged only if no send is pending and both ends match: old
            // 0..3 and new 0..3 gives no send, while new 1..4 gives one.
            val isEquals = !mIsNeedSendRocketSection && oldRange != null && oldRange.first == range.first && oldRange.last == range.last
            mIsNeedSendRocketSection = !isEquals
            mItemsVisibleRange = range
            trySendRocketSection(holder)
        }
    }

    fun trySendRocketSection(
        holder: ContentHolder<*>?,
    ) {
        // When a holder is given but no range is known yet, nothing is sent and the flag stays
        // set, so the next range update triggers the send.
        if (mIsNeedSendRocketSection && mIsBlockVisible) {
            if (holder == null) {
                // Without a holder the section is sent with no item initiators
                mIsNeedSendRocketSection = false
                mRocket.sectionImpression(
                    getRocketSectionInitiator(),
                    RocketUIElement.EMPTY_ARRAY,
                    getRocketSectionDetails(null),
                    *arrayOf(mRocketParents.page, mRocketParents.section, getRocketParentTab())
                )
            } else if (mItemsVisibleRange != null) {
                // The flag is cleared before the send, so a nested visibility call made during it
                // cannot send a second impression.
                mIsNeedSendRocketSection = false
                sendRocketSection(holder)
            }
        }
    }

    fun getContentRange(holder: ContentHolder<*>?): List<Any>? {
        // Yields null without a holder or range, and drops positions whose content is null.
        return holder?.let { h -> mItemsVisibleRange?.mapNotNull { getContent(h, it) } }
    }
}
