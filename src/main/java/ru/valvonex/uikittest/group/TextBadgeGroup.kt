/*
 * Builds the "TextBadge" group by adding one TextBadgeGroupTest for every combination of badge
 * size and badge style.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikit.generated.UiKitTextBadgeSize
import ru.valvonex.uikit.generated.UiKitTextBadgeStyle
import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TextBadgeGroup : BaseUiKitTestGroup(
    "TextBadge",
    "Компонент-бадж с текстом"
) {
    init {
        // The outer loop is size, so all styles for the first size come first; 3 sizes and 4
        // styles would give 12 tests.
        for (size in UiKitTextBadgeSize.ITEMS) {
            for (style in UiKitTextBadgeStyle.ITEMS) {
                addTest(TextBadgeGroupTest(size, style))
            }
        }
    }
}
