/*
 * An RxJava consumer that sets isMobileIdSmsTyped on the shared context data to true when an
 * emitted item is a SuccessResult. Other items leave the flag as it is, and nothing here resets
 * it.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.mapi.result.SuccessResult

internal class MobileIdSmsTypedConsumer<T>(
    private val data: ChatContextData,
) : Consumer<T> {
    override fun accept(result: T) {
        if (result is SuccessResult<*>) {
            data.isMobileIdSmsTyped = true
        }
    }
}
