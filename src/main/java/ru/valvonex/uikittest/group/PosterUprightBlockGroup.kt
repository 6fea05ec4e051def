/*
 * Registers the PosterUprightBlock group with its name and description but adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

internal class PosterUprightBlockGroup : BaseUiKitTestGroup(
    "PosterUprightBlock",
    "Постер с заголовком и дополнительным текстом, располагающиеся вертикально",
)
