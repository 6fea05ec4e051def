/*
 * Wraps a Landing as an enabled, non-stub LocalBaseModel and exposes the button widget of its main
 * block, or null when either is absent.
 */
package ru.valvonex.client.arch.model

import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.LandingWidget
import ru.valvonex.models.landing.WidgetType

class LocalLandingButtonsModel constructor(model: Landing) : LocalBaseModel<Landing>(true, false, model) {

    val button: LandingWidget?
        get() = model!!.getBlockByType(BlockType.MAIN)?.getWidgetByType(WidgetType.BUTTON)
}
