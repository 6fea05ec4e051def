package ru.valvonex.client.screensimpl.chat

import androidx.recyclerview.widget.DefaultItemAnimator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Item animator of the chat list. Holds the durations, delays and margin the chat screen reads
 * from its resources, and reports through [animationStatusObservable] false while item
 * animations run and true once they have all ended.
 */
class ChatRecyclerItemAnimator : DefaultItemAnimator() {

    var moveSnappedDuration: Long = 0L
    var addSnappedDuration: Long = 0L
    var chatItemEmitDelay: Int = 0
    var chatItemSnappedDelay: Int = 0
    var chatItemCompactMargin: Int = 0

    private val mAnimationStatus = BehaviorSubject.createDefault(true)

    val animationStatusObservable: Observable<Boolean>
        get() = mAnimationStatus

    override fun runPendingAnimations() {
        mAnimationStatus.onNext(false)
        super.runPendingAnimations()
        isRunning { mAnimationStatus.onNext(true) }
    }

    override fun onAnimationFinished(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onAnimationFinished(viewHolder)
        if (!isRunning) {
            mAnimationStatus.onNext(true)
        }
    }
}
