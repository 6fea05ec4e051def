package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the DiscountBlock group by name and description; adds no tests here.
 */
class DiscountBlockGroup : BaseUiKitTestGroup("DiscountBlock", "Компонент Discount Block")
