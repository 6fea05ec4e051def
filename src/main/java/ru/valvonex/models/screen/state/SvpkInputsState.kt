/*
 * Carries an input screen's data as constructor-set lists of background image URL sets, input
 * fields and buttons, each empty by default.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.models.Control
import ru.valvonex.models.OrientedImageUrls
import ru.valvonex.models.SuperVpkField
import ru.valvonex.processor.Value

class SvpkInputsState(
    @Value
    var backgroundImageUrls: List<OrientedImageUrls> = emptyList(),

    @Value
    var fields: List<SuperVpkField> = emptyList(),

    @Value
    var buttons: List<Control> = emptyList(),
) : ScreenState()
