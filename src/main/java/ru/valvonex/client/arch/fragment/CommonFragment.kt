/*
 * Declares what a fragment offers beyond back-press handling: mute state, reload, init data,
 * resource release, a recreate flag, its rocket page and scrolling to top.
 */
package ru.valvonex.client.arch.fragment

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.view.interfaces.BackPressHandler

interface CommonFragment : BackPressHandler {
    fun isMuted(): Boolean
    fun setMuted(isMuted: Boolean)
    fun reload()

    fun getInitData(): ScreenInitData?
    fun releaseResources()
    fun isFutureRecreateNeeded(): Boolean

    fun getRocketPage(): RocketUIElement?

    fun isPseudoBaseScreen(): Boolean

    fun scrollToTop()
}
