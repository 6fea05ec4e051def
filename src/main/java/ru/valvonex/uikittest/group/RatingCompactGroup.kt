/*
 * Registers the RatingCompact group by name and description, with no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

internal class RatingCompactGroup : BaseUiKitTestGroup(
    "RatingCompact",
    "Компактный компонент рейтинга."
)
