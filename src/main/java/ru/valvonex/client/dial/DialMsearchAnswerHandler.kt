/*
 * Passes each M-SEARCH answer and sender IP to the resolver, whose check returns at once.
 */
package ru.valvonex.client.dial

/** послали мсърч, обрабатываем ответы  */
internal class DialMsearchAnswerHandler(val iviAppResolver: DialIviAppDiscoveryResolver) : (String, String) -> Unit {
     override fun invoke(msg: String, ip: String) {
            val iviAppResolver = iviAppResolver
            iviAppResolver.check(msg, ip)
    }


}
