package ru.valvonex.client.screensimpl.verticalseries.player.data

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesInformer
import ru.valvonex.models.VersionInfo

interface VerticalSeriesInformerProcessor {

    /**
    Проверяет, что нужно показать.
    Не меняет состояние инфо-баннера.
    Если показ инфо-баннера еще не подтвержден, то вернет его.
     */
    fun checkInformerToShow(): VerticalSeriesInformer

    /**
    Отмечает показ инфо-баннера и сохраняет это в настройках.
     */
    fun onInformerShown(informer: VerticalSeriesInformer)

    /**
     * Clears the active informer. The persisted shown flags stay set.
     */
    fun onInformerClosed()

    fun getCurrentActiveInformer(): VerticalSeriesInformer

    /**
     * Must run before checkInformerToShow, which reports an assertion when it has no config.
     */
    fun onInit(config: VersionInfo?)

    /**
     * Records the first picture-in-picture entry and the first settings open. These suppress the
     * PIP and speed informers.
     */
    fun onPipEntered()
    fun onSettingsClick()
}
