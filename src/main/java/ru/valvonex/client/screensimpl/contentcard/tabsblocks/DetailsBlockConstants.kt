package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.ui.unit.dp

/**
 * Константы для блока с подробностями.
 */
internal object DetailsBlockConstants {

    /**
     * Нижний отступ под чартом
     */
    val CHART_BOTTOM_PADDING = 34.dp

    /**
     * Bottom padding under the rating. It is independent of RATING_BUTTON_BOTTOM_PADDING, which is
     * 8 dp.
     */
    val RATING_BOTTOM_PADDING = 24.dp

    /**
     * Отступ по ширине между годом и длительностью
     */
    val YEAR_WITH_DURATION_SPACING = 20.dp

    /**
     * Нижний отступ блока с годом и длительностью
     */
    val YEAR_WITH_DURATION_BOTTOM_PADDING = 8.dp

    /**
     * Нижний отступ блока с описанием
     */
    val SYNOPSIS_BOTTOM_PADDING = 16.dp

    /**
     * Bottom padding under a subtitle. The constants below chain from SYNOPSIS_BOTTOM_PADDING, so
     * changing it also changes the languages, subtitles and genres-and-countries paddings, all 16
     * dp.
     */
    val SUBTITLE_BOTTOM_PADDING = 4.dp

    /**
     * Нижний отступ блока с языками
     */
    val LANGUAGES_BOTTOM_PADDING = SYNOPSIS_BOTTOM_PADDING

    /**
     * Нижний отступ блока с субтитрами
     */
    val SUBTITLES_BOTTOM_PADDING = LANGUAGES_BOTTOM_PADDING

    /**
     * Отступ перед блоком с жанрами и странами
     */
    val GENRES_AND_COUNTRIES_TOP_PADDING = 32.dp

    /**
     * Нижний отступ заголовка блока с жанрами и странами
     */
    val GENRES_AND_COUNTRIES_TITLE_BOTTOM_PADDING = SUBTITLES_BOTTOM_PADDING

    /**
     * Нижний отступ блока с жанрами и странами
     */
    val GENRES_AND_COUNTRIES_BOTTOM_PADDING =
        GENRES_AND_COUNTRIES_TITLE_BOTTOM_PADDING

    /**
     * Вертикальный отступ в Rating блоке
     */
    val RATING_BLOCK_VERTICAL_SPACING = GENRES_AND_COUNTRIES_TOP_PADDING

    /**
     * Горизонтальный отступ в Rating блоке
     */
    val RATING_BLOCK_HORIZONTAL_SPACING = 19.dp

    /**
     * Отступ после кнопки Rating блока
     */
    val RATING_BUTTON_BOTTOM_PADDING = YEAR_WITH_DURATION_BOTTOM_PADDING
}
