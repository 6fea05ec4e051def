package ru.valvonex.client.utils;

import ru.valvonex.client.R;

/**
 * Содержит методы для работы с жанрами
 */
public class GenreUtils {
    /**
     * Возвращает id строкового ресурса по id жанра.
     *
     * @return id строкового ресурса или 0, если такого жанра нет
     */
    public static int getTitleByGenreId(final int genreId) {
        final int result;
        // Only genres 14, 15 and 17 have titles. For every other id callers get 0, which is never
        // a valid resource id, and must check for it.
        switch (genreId) {
            case 17:
                result = R.string.main_menu_item_cartoons;
                break;

            case 14:
                result = R.string.main_menu_item_movie;
                break;

            case 15:
                result = R.string.main_menu_item_serials;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }
}
