/*
 * Test group named TextBadge, described in Russian as a badge component with text.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class TextBageGroup : BaseUiKitTestGroup(
    "TextBadge",
    "Компонент-бадж с тектом",
)
