/*
 * Sets the contract that screen fragments implement on top of back-press handling, so a host can
 * query their page and init data and drive muting, scrolling, reloading and cleanup.
 */
package ru.valvonex.client.fragment

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.view.interfaces.BackPressHandler

interface CommonFragmentContract : BackPressHandler {
    fun isPseudoBaseScreen(): Boolean

    fun getRocketPage(): RocketUIElement?

    fun getInitData(): ScreenInitData?

    fun setMuted(isMuted: Boolean)

    fun scrollToTop()

    fun reload()

    fun releaseResources()
}
