/*
 * Holds one poll question with its ids, a weight, the question text and its answers as PollAnswer
 * values. Every field is non-null, defaulting to zero, an empty string or an empty array.
 */
package ru.valvonex.models.polls

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PollQuestion : BaseValue() {
    @Value(jsonKey = "id")
    var id: Int = 0
    @Value(jsonKey = "poll_id")
    var pollId: Int = 0
    @Value(jsonKey = "weight")
    var weight: Int = 0
    @Value(jsonKey = "question")
    var question: String = ""
    @Value(jsonKey = "answers")
    var answers: Array<PollAnswer> = emptyArray()

    companion object
}
