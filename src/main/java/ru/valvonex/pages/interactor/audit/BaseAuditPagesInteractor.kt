package ru.valvonex.pages.interactor.audit

import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.pages.interactor.holder.ContentHolder

/**
 * Класс, описывающий контроллер, который следит за событиями рекламы.
 * В первую очередь, следит за px аудитом (оповещает об отображении рекламы на экране).
 *
 * @param Content тип контента
 */
abstract class BaseAuditPagesInteractor<Content> {

    /**
     * Implementations give null when there is nothing to send for the item.
     */
    abstract fun getItemPxAudit(content: Content?): Array<String>?

    abstract fun getItemClickAudit(content: Content?): Array<String>?

    open fun getBlockPxAudit(): Array<String>? = null

    open fun getBlockClickAudit(): Array<String>? = null

    // виден ли блок сейчас
    private var mIsBlockVisible = false

    // если false, то px аудит уже был отправлен
    private var mIsNeedSendPxAudit = true

    // диапазон видимых элементов
    private var mItemsVisibleRange: IntRange? = null

    open fun setVisibleItemsRange(itemsVisibleRange: IntRange,
                                  holder: ContentHolder<*>?) {
        // A first or changed range re-arms the px audit. A send that is still pending stays
        // pending, even if the range is unchanged.
        mIsNeedSendPxAudit =
            (mIsNeedSendPxAudit
                    || mItemsVisibleRange?.let { old ->
                old.first != itemsVisibleRange.first
                        || old.last != itemsVisibleRange.last
            } ?: true)
        mItemsVisibleRange = itemsVisibleRange
        trySendPxAudit(holder)
    }

    /**
     * The pending flag is left as is, so the next show or range can still send.
     */
    open fun clearVisibleData() {
        mIsBlockVisible = false
        mItemsVisibleRange = null
    }

    open fun setIsBlockVisible(isBlockVisible: Boolean,
                               holder: ContentHolder<*>?) {
        // Only a change from hidden to visible re-arms the audit. Staying visible does not send
        // again.
        mIsNeedSendPxAudit =
            (mIsNeedSendPxAudit
                    || (isBlockVisible && !mIsBlockVisible))
        mIsBlockVisible = isBlockVisible
        trySendPxAudit(holder)
    }

    fun trySendPxAudit(holder: ContentHolder<*>?) {
        if (mIsNeedSendPxAudit && mIsBlockVisible) {
            // With no holder, the block-level px audit is sent once per arming.
            if (holder == null) {
                mIsNeedSendPxAudit = false
                AuditHelper.sendAudit(getBlockPxAudit())
            } else {
                // Until a range is known, nothing is sent and the flag stays armed. Every position
                // in the range is sent, even where the holder gives null.
                mItemsVisibleRange?.also { visibleRange ->
                    mIsNeedSendPxAudit = false
                    for (i in visibleRange) {
                        // The holder is the block's own, so its items are this interactor's
                        // Content.
                        @Suppress("UNCHECKED_CAST")
                        val content = holder.get(i) as Content?
                        AuditHelper.sendAudit(getItemPxAudit(content))
                    }
                }
            }
        }
    }
}
