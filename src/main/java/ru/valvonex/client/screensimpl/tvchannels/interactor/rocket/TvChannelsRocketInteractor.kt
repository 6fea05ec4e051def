/*
 * Supplies the Rocket UI page element for the TV channels screen to the shared screen interactor
 * base. The page is built from the channel id in the screen's init data.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor.rocket

import javax.inject.Inject

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * One instance per BasePresenterScope; rocket is also passed to the base class.
 */
@BasePresenterScope
class TvChannelsRocketInteractor @Inject constructor(
    @JvmField val rocket: Rocket,
    @JvmField val stringResourceWrapper: StringResourceWrapper,
    @JvmField val timeProvider: TimeProvider,
) : BaseScreenRocketInteractor<TvChannelInitData>(rocket) {

    /**
     * Requires initData to be set before this is called; otherwise the non-null assertion throws.
     */
    override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.tvChannelPage(initData!!.channelId)
}
