/*
 * Builds the "Typography" group with one TypographyGroupTest for each entry of
 * UiKitTypography.ITEMS.
 */
package ru.valvonex.uikittest.group

import java.util.TreeMap
import ru.valvonex.uikit.generated.UiKitTypography
import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TypographyGroup : BaseUiKitTestGroup("Typography", "Стили текста") {

    init {
        // Copying into a TreeMap sorts the entries by key, so the tests appear in key order
        // whatever order ITEMS has.
        for ((key, value) in TreeMap(UiKitTypography.ITEMS)) {
            addTest(TypographyGroupTest(key, value))
        }
    }

}
