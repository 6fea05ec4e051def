package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the DiscountWidget group by name and description; adds no tests here.
 */
class DiscountWidgetGroup : BaseUiKitTestGroup("DiscountWidget", "Компонент Discount Widget")
