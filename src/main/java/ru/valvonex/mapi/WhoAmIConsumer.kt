/*
 * Copies the timestamp of each WhoAmI result into the repository's timestamp holder. Results that
 * hold no WhoAmI change nothing.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.WhoAmI

internal class WhoAmIConsumer(private val repository: WhoAmIRepository) :
    Consumer<RequestResult<Any?>> {

    override fun accept(whoAmIResult: RequestResult<Any?>) {
        val whoAmI = whoAmIResult.get() as? WhoAmI

        whoAmI?.let {
            repository.timestampHolder.signageTimestamp = it.timestamp
        }
    }
}
