package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the WarningStripe group by name and description; adds no tests here.
 */
class WarningStripeGroup : BaseUiKitTestGroup("WarningStripe", "Компонент Warning Stripe")
