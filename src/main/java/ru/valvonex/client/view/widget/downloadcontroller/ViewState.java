package ru.valvonex.client.view.widget.downloadcontroller;

/**
 * Состояние индикатора статуса загрузки.
 * CAN_DOWNLOAD - файл еще не загружен можно загрузить.
 * DOWNLOADING - идет загрузка файла.
 * PAUSE - загрузка файла остановлена.
 * ALREADY_DOWNLOADED - файл уже загружен. (нельзя загружать)
 * NONE - нельзя загрузить и файл еще не загружен.
 * ERROR - на файле возникла ошибка.
 */
enum ViewState {
    /**
     * The season presenter never stores NONE for an episode. It only shows NONE for the whole
     * season.
     */
    CAN_DOWNLOAD,
    DOWNLOADING,
    ALREADY_DOWNLOADED,
    PAUSE,
    ERROR,
    NONE,
}
