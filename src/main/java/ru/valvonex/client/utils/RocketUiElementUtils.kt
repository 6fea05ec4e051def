package ru.valvonex.client.utils

import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

object RocketUiElementUtils {

    @JvmField
    val mainPageUiElement: RocketUIElement = RocketUiFactory.justType(UIType.main_page)
}
