/*
 * Holds a status, error and message as nullable @Value fields, each seeded from a constructor
 * argument that defaults to null. toString prints them one per line.
 */
package ru.valvonex.models.response

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class YandexErrorObject(status: Int? = null, error: String? = null, message: String? = null) : BaseValue() {
    @Value
    var status: Int? = status

    @Value
    var error: String? = error

    @Value
    var message: String? = message

    /**
     * trimMargin strips the indent up to each leading pipe, so every field prints flush left.
     */
    override fun toString(): String {
        return """YandexErrorObject {
            |status = $status
            |error = $error
            |message = $message
            |}""".trimMargin()
    }
}
