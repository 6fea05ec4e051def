package ru.valvonex.client.arch.interactor

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.RocketUIElement

/**
 * Интерактор, который может подготовить и отправить события для раздела rocket'а.
 */
interface ScreenRocketInteractor<InitData : ScreenInitData> {
    /**
     * Page for whom Rocket's section impressions are tracked; null when it could not be built
     */
    fun getPage(): RocketUIElement?

    /**
     * Saves InitData to prepare Rocket's events later
     */
    fun prepare(initData: InitData)

    /**
     * Call this from popup screen on `onBackPressed` process
     */
    fun sendBackRocketEvent()

    /**
     * Call this from popup screen when screen is actually visible for user
     */
    fun sendOpenRocketEvent()

    /**
     * Clear any cached data
     */
    fun clear()
}
