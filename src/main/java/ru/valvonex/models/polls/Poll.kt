/*
 * Holds one poll: its id, stored as pollId under the key "id", a title, and its questions, which
 * are empty by default.
 */
package ru.valvonex.models.polls

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Poll : BaseValue() {
    @Value(jsonKey = "id")
    var pollId: Int = 0
    @Value(jsonKey = "title")
    var title: String? = null
    @Value(jsonKey = "questions")
    var questions: Array<PollQuestion> = emptyArray()

    companion object
}
