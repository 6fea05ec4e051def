/*
 * Holds the header, button and hint texts and the selectable options for a feedback form, with a
 * fixed default option list.
 */
package ru.welsavia.channelone.tv1player.entities

data class FeedbackData(
    val headerText: String,
    val buttonText: String,
    val hintText: String,
    val options: List<FeedbackOption>
) {

    companion object {
        /**
         * FeedbackRequestParams.Builder sends these ids as strings, so id 3 becomes "3".
         */
        val DEFAULT_OPTIONS = listOf(
            FeedbackOption(1, "Телеканал не запускается"),
            FeedbackOption(2, "Нет звука"),
            FeedbackOption(3, "Нет видео/черный экран"),
            FeedbackOption(4, "Звук не совпадает с видео"),
            FeedbackOption(5, "Низкое качество изображения"),
            FeedbackOption(6, "Рекламный ролик повторяется"),
            FeedbackOption(7, "Реклама слишком громкая"),
            FeedbackOption(8, "Реклама перекрывает эфир/программу")
        )
    }
}
