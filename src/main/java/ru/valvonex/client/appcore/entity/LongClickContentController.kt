/*
 * Declares the long-click actions on a content item: rating it, changing its queue state and
 * marking it as bad advice. Most actions come both as a plain call and as a Flow variant that
 * emits a Boolean result.
 */
package ru.valvonex.client.appcore.entity

import androidx.annotation.Keep
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.models.content.LightContent

@Keep
interface LongClickContentController {

    /** Signals each rating sent (the value carries nothing). */
    fun rateObservable(): Observable<Any?>
    fun rateContent(content: LightContent, rate: Int)

    fun changeQueue(
        content: LightContent,
        isInFavourite: Boolean,
        fromQueue: Boolean
    )
    fun changeQueueFlow(content: LightContent, isInFavourite: Boolean, fromQueue: Boolean): Flow<Boolean?>

    fun changeBadAdviceList(content: LightContent, isInBadAdvice: Boolean)
    fun changeBadAdviceListFlow(content: LightContent, isInBadAdvice: Boolean): Flow<Boolean?>
    fun badAdviceObservable(contentId: Int): Observable<Boolean>
}
