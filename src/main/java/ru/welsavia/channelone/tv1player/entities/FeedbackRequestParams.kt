/*
 * Collects the chosen feedback options and free text through a fluent builder, which turns option
 * ids into strings when built.
 */
package ru.welsavia.channelone.tv1player.entities

class FeedbackRequestParams private constructor(
    val idsList: List<String>,
    val text: String
) {
    class Builder {
        private var feedbackOption: List<FeedbackOption> = emptyList()
        private var text: String = ""

        fun build(): FeedbackRequestParams {
            // Options with ids 2 and 5 give ["2", "5"]; if nothing was put, both the list and the
            // text stay empty.
            val idsList = feedbackOption.map { it.id.toString() }.toList()
            return FeedbackRequestParams(idsList, text)
        }

        fun putCustomText(text: String): Builder {
            this.text = text
            return this
        }

        fun putFeedbackOptions(feedbackOption: List<FeedbackOption>): Builder {
            this.feedbackOption = feedbackOption
            return this
        }
    }
}
