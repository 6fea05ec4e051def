/*
 * Supplies the Rocket page element for the pages screen and says that its impression must wait for
 * page data. The element is built from the groot params that the presenter stores in
 * PagesScreenRocketInteractor after a page loads.
 */
package ru.valvonex.client.screensimpl.pages

import javax.inject.Inject

import ru.valvonex.client.screensimpl.pages.interactor.PagesScreenRocketInteractor
import ru.valvonex.models.screen.initdata.PagesScreenInitData
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class PagesRocketInteractor @Inject constructor(
    rocket: Rocket,
    val mRocketInteractor: PagesScreenRocketInteractor,
) : BasePagesRocketInteractor<PagesScreenInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        // Until the presenter stores params, mGrootParams is null, so both ui_type and ui_id are
        // passed as null.
        return RocketUiFactory.pagesPage(mRocketInteractor.mGrootParams?.ui_type, mRocketInteractor.mGrootParams?.ui_id)
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean = true
}
