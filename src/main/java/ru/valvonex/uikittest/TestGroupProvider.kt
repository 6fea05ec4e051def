/*
 * Extends the base catalog with further groups and exposes the result as a read-only Map. The lazy
 * block takes BaseTestGroupProvider's map itself, not a copy, and puts each extra group into it by
 * title. After the first read here, the base provider's map contains these groups too. An extra
 * group whose title is already present, such as a second AccountPlankGroup, replaces the base
 * instance.
 */
package ru.valvonex.uikittest

import ru.valvonex.uikittest.group.AccountPlankGroup
import ru.valvonex.uikittest.group.ArrowButtonGroup
import ru.valvonex.uikittest.group.AuthBubbleGroup
import ru.valvonex.uikittest.group.ChatMessageGroup
import ru.valvonex.uikittest.group.CodeCopyButtonGroup
import ru.valvonex.uikittest.group.DoubleButtonGroup
import ru.valvonex.uikittest.group.DropdownGroup
import ru.valvonex.uikittest.group.InputGroup
import ru.valvonex.uikittest.group.KnobGroup
import ru.valvonex.uikittest.group.SimpleControlButtonGroup
import ru.valvonex.uikittest.group.SliderIndicatorGroup
import ru.valvonex.uikittest.group.TabBarGroup
import ru.valvonex.uikittest.group.TipGuideGroup
import ru.valvonex.uikittest.group.VolumeControlGroup
import ru.valvonex.uikittest.group.WarningStripeGroup

class TestGroupProvider {

    companion object {

        val testGroups: Map<String, UiKitTestGroup> by lazy {
            // If nothing has read the base map yet, reading it here forces its lazy build first.
            val map = BaseTestGroupProvider.testGroups
            add(map, AccountPlankGroup())
            add(map, DoubleButtonGroup())
            add(map, VolumeControlGroup())
            add(map, ArrowButtonGroup())
            add(map, ChatMessageGroup())
            add(map, AuthBubbleGroup())
            add(map, KnobGroup())
            add(map, SliderIndicatorGroup())
            add(map, InputGroup())
            add(map, DropdownGroup())
            add(map, TabBarGroup())
            add(map, TipGuideGroup())
            add(map, CodeCopyButtonGroup())
            add(map, SimpleControlButtonGroup())
            add(map, WarningStripeGroup())
            map
        }

        /**
         * Overwrites any entry with the same title, and the result stays in title order because
         * the target is the base's sorted map.
         */
        private fun add(map: MutableMap<String, UiKitTestGroup>, group: BaseUiKitTestGroup) {
            map[group.title] = group
        }
    }
}
