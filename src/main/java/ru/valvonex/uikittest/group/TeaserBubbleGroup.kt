/*
 * Declares the "TeaserBubble" test group with its description and adds no tests to it.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TeaserBubbleGroup : BaseUiKitTestGroup("TeaserBubble", "Плашка, указывающая, какие дополнительные фичи станут доступны") {
}
