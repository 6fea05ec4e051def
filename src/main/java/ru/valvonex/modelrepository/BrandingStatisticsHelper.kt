package ru.valvonex.modelrepository

/**
 * The pixel audit fires once per helper, on the first visible call. The impression fires again
 * after every hidden-then-visible transition.
 */
class BrandingStatisticsHelper(private val mPxAuditSender: () -> Unit, private val mImpressionSender: () -> Unit) {
    var mShouldSendPxAudit = true
    var mShouldSendImpression = true

    constructor(pxAuditSender: PxAuditSender, impressionSender: ImpressionSender) : this(
        pxAuditSender::sendPxAudit,
        impressionSender::sendImpression
    )


    fun checkFlagsForVisibility(isVisible: Boolean) {
        // A hidden call re-arms the impression only after one has been sent.
        if (!mShouldSendImpression && !isVisible) {
            mShouldSendImpression = true //impression is sent again on the next visibility
        }
        if (isVisible) {
            sendPxAuditIfNeed()
            trySendImpression()
        }
    }

    /** Sends the impression unless one was sent since the flags were last re-armed. */
    fun trySendImpression() {
        if (mShouldSendImpression) {
            mShouldSendImpression = false
            mImpressionSender.invoke()
        }
    }

    /** Sends the pixel audit unless it was sent since the flags were last re-armed. */
    fun sendPxAuditIfNeed() {
        if (mShouldSendPxAudit) {
            mShouldSendPxAudit = false
            mPxAuditSender.invoke()
        }
    }

    /** Arms (true) or stops (false) both sends, as when the screen is left for another one. */
    fun setNeedSendStatistic(isNeedSend: Boolean) {
        mShouldSendPxAudit = isNeedSend
        mShouldSendImpression = isNeedSend
    }

    /** Re-arms both sends, as CollectionScreenPresenter does when its screen is left. */
    fun resetFlags() {
        mShouldSendPxAudit = true
        mShouldSendImpression = true
    }

    interface PxAuditSender {
        fun sendPxAudit()
    }

    interface ImpressionSender {
        fun sendImpression()
    }
}
