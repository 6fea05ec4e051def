package ru.valvonex.client.screensimpl.chat

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

import ru.valvonex.client.screensimpl.chat.state.ChatItemState

// функция вычисляет задержку после пачки айтемов
// при isRemoveBubbleAction задержка по умолчанию не добавляется
internal class BatchDelayFunction<T, R>(
    private val batches: ArrayList<Array<ChatItemState>>,
    private val isRemoveBubbleAction: Boolean,
    private val generator: ChatRecyclerBatchGenerator
) : Function<Int, Observable<Int>> {

    /**
     * t indexes batches, so an index out of range throws.
     */
    override fun apply(t: Int): Observable<Int> {
        //нужно находить те айтемы которые были нажаты и от этого будуь вычислять задержку
        //если хоть один айтем был нажат будем использовать mChatItemSnappedEmitDelay
        val hasSnappedChild = batches[t].any { it.isSnapped }
        // Only the last item's custom delay counts; null counts as 0.
        var delay = batches[t].lastOrNull()?.delayBeforeShowingInMillis
            ?: 0L

        when {
            // A nonzero custom delay is used even when isRemoveBubbleAction is set.
            delay != 0L -> {
                //Do nothing. Custom delay was set.
            }
            // An empty batch, or a remove action, keeps the delay at 0.
            batches[t].isNotEmpty() && !isRemoveBubbleAction -> {
                delay =
                    if (hasSnappedChild) generator.mChatItemSnappedEmitDelay
                    else generator.mChatItemEmitDelay
            }
        }

        return Observable.just(t)
            .delay(delay, TimeUnit.MILLISECONDS)
    }
}
