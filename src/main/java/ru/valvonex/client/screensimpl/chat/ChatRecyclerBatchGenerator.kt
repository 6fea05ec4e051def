package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Both delays are read once at construction; BatchDelayFunction uses them as milliseconds.
 */
@BasePresenterScope
class ChatRecyclerBatchGenerator @Inject constructor(
    mResourcesWrapper: ResourcesWrapper
) {

    //задержка когда последний айтем бабл -> бабл
    val mChatItemEmitDelay: Long = mResourcesWrapper.getInteger(R.integer.chat_item_emit_delay).toLong()

    //задержка когда последний айтем контрол -> бабл
    val mChatItemSnappedEmitDelay: Long = mResourcesWrapper.getInteger(R.integer.chat_item_snapped_emit_delay).toLong()

    // Whether the chat runs in the Filmo TV app (from the version answer); false until set
    var mIsFilmoTvApp: Boolean = false
        private set

    fun setFilmoTvApp(isFilmoTvApp: Boolean) {
        mIsFilmoTvApp = isFilmoTvApp
    }

    /**
     * Emits each batch's index in order, each after the delay BatchDelayFunction gives that batch.
     */
    fun getBatchDelayObservable(
        batches: ArrayList<Array<ChatItemState>>,
        isRemoveBubbleAction: Boolean,
    ): Observable<Int> =
        Observable.range(0, batches.size)
            .concatMap(BatchDelayFunction<Int, Int>(batches, isRemoveBubbleAction, this))
}
