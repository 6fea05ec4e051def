/*
 * Supplies the analytics context for the remove-all-downloads confirmation popup and logs its
 * confirm click through Rocket. The page element comes from the init data's parent, and the
 * section is a fixed popup. The confirm event sends a primary button together with both of these
 * elements.
 */
package ru.valvonex.client.screensimpl.screenremovealldownloads

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
class RemoveAllDownloadsRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<RemoveAllDownloadsInitData>(rocket) {

    /**
     * This uses plain let rather than ?.let, so the block still runs when the init data or its
     * parent is null. After the assertion, each missing field falls back to an empty string.
     */
    public override fun provideRocketPage(): RocketUIElement = initData?.rocketParent.let {
        Assert.assertNotNull(it)
        RocketUiFactory.create(it?.uiType ?: "", it?.uiId ?: "", it?.uiTitle ?: "")
    }

    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.generalPopup("confirmation", strings.getString(R.string.remove_button_label))
    }

    /**
     * The confirm click is logged with the id "confirm" and the title shown on the primary button,
     * as the other button's click is logged with "cancel".
     */
    fun sendConfirmRocketEvent() {
        rocket.click(
            RocketUiFactory.primaryButton("confirm", strings.getString(R.string.remove_all_downloads_primary_button_title)),
            provideRocketPage(),
            provideRocketSection(),
        )
    }
}
