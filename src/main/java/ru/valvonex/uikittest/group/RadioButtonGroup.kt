/*
 * Registers the RadioButton group with its name and description and adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

internal class RadioButtonGroup : BaseUiKitTestGroup(
    "RadioButton",
    "Радиокнопка (круглая точка внутри круглой рамки-обводки), снабжённая надписью",
)
