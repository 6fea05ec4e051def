package ru.valvonex.pages.interactor.audit

import ru.valvonex.pages.interactor.holder.ContentHolder

// отслеживает единственное событие - показ данной сущности впервые
abstract class BaseSingleAuditPagesInteractor<Content> : BaseAuditPagesInteractor<Content>() {

    // px аудит уже был отправлен
    private var mIsPixelAuditSent = false

    /**
     * Clearing lets the first-show audit fire again on the next show.
     */
    override final fun clearVisibleData() {
        super.clearVisibleData()
        mIsPixelAuditSent = false
    }

    /**
     * Hide events are ignored, so the base class keeps the block visible. A later range change can
     * still send item audits.
     */
    override final fun setIsBlockVisible(isBlockVisible: Boolean,
                                         holder: ContentHolder<*>?) {
        // px-аудит идёт лишь один раз с первого показа сущности
        if (!mIsPixelAuditSent && isBlockVisible) {
            super.setIsBlockVisible(true, holder)
            mIsPixelAuditSent = true
        }
    }
}
