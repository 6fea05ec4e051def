/*
 * Holds one answer's number and text, read from the snake_case keys answer_number and answer_text
 * named in each annotation.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SuperVpkAnswerData : BaseValue() {
    @JvmField
    @Value(jsonKey = "answer_number")
    var answerNumber: Int? = null

    @JvmField
    @Value(jsonKey = "answer_text")
    var answerText: String? = null
}
