/*
 * Declares the AmountBadge test group with a Russian description for BaseUiKitTestGroup.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class AmountBadgeGroup
    : BaseUiKitTestGroup("AmountBadge"
  , "Плашка с количеством (например, фильмов в подборке)."
)
