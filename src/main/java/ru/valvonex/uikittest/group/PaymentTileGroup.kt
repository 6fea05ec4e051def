package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the PaymentTile group by name and description; adds no tests here.
 */
class PaymentTileGroup : BaseUiKitTestGroup("PaymentTile", "Компонент Payment Tile")
