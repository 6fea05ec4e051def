/*
 * Reduces the delete-collections reply to a Boolean, and a null payload counts as false.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult

internal object DeleteCollectionsResultMapper : Function<Any, Any> {
    @Throws(Throwable::class)
    override fun apply(boolRes: Any): Any {
        return (boolRes as RequestResult<Boolean>).get() ?: false
    }
}
