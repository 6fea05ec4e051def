/*
 * Holds one answer option with its id, question id, weight and text. Every field is non-null,
 * starting at 0 or an empty string.
 */
package ru.valvonex.models.polls

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PollAnswer : BaseValue() {
    @Value(jsonKey = "id")
    var id: Int = 0
    @Value(jsonKey = "question_id")
    var questionId: Int = 0
    @Value(jsonKey = "weight")
    var weight: Int = 0
    @Value(jsonKey = "answer")
    var answer: String = ""

    companion object
}
