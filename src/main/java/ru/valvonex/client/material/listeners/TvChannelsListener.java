package ru.valvonex.client.material.listeners;

/**
 * Слушатель загрузки ТВ-каналов
 */

public interface TvChannelsListener {
    /**
     * Carries no data, only signals that loading finished.
     */
    void onTvChannelsLoaded();
}
