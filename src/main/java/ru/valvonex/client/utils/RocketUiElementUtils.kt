package ru.valvonex.client.utils

import androidx.fragment.app.Fragment
import ru.valvonex.client.fragment.CommonFragmentContract
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

object RocketUiElementUtils {

    @JvmField
    val mainPageUiElement: RocketUIElement = RocketUiFactory.justType(UIType.main_page)

    /**
     * The rocket page of the screen a popup was opened over: the fragment's own page, or the main
     * page element for a missing fragment, one without the contract or one with no page.
     */
    @JvmStatic
    fun getRocketParent(fragment: Fragment?): RocketUIElement =
        (fragment as? CommonFragmentContract)?.getRocketPage() ?: mainPageUiElement
}
