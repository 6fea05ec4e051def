package ru.valvonex.client.model;

/**
 *
 * Подписываемся на получение возможных обновлений информациии о главной
 */
public interface MainPageInfoListener {

    /**
     * Called for each update, with the new main page info.
     */
    void onInfo(final MainPageInfo networkInfo);

}
