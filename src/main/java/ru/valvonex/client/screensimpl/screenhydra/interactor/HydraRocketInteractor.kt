/*
 * Builds the rocket page for the hydra screen and holds its impression until initRocket has stored
 * a title.
 */
package ru.valvonex.client.screensimpl.screenhydra.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import kotlin.jvm.Volatile
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.HydraScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class HydraRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<HydraScreenInitData>(rocket) {

    @Volatile
    private var screenTitle: String? = null

    /**
     * A null title falls back to the hydra_title string, and the title is stored before the
     * data-loaded notification is sent.
     */
    fun initRocket(title: String?) {
        screenTitle = title ?: strings.getString(R.string.hydra_title)
        notifyDataLoadedForImpression()
    }

    /**
     * The cast throws unless initData is a HydraScreenInitData; screenTitle is still null if
     * initRocket has not run.
     */
    public override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.hydraPage((initData as HydraScreenInitData).logicName, screenTitle)

    override fun shouldWaitForDataBeforeImpression() = true

    companion object
}
