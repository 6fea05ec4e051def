/*
 * Builds the Rocket page element for the context menu from its init data, passing the shelf
 * position, UI type, identifier and caption to RocketUiFactory.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class InfinityContextMenuRocketInteractor @Inject constructor(
    internal val mResourcesWrapper: ResourcesWrapper,
    internal val mRocket: Rocket) : BaseScreenRocketInteractor<InfinityContextMenuInitData>(mRocket) {
    public override fun provideRocketPage(): RocketUIElement {
        val uiType = initData.uiType
        // A blank or missing uiId is sent as null.
        val kinds: String? = initData.uiId?.takeUnless { it.isBlank()  }
        val shelfName: String? = initData.caption
        // Row position becomes one-based: a missing rowPos gives 1, and rowPos 2 gives 3.
        val shelfPosition: Int = (initData.rowPos ?: 0) + 1
        return RocketUiFactory.create(shelfPosition, uiType, kinds, shelfName)
    }
}
