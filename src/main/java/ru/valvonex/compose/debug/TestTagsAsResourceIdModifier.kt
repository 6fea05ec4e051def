/*
 * Modifier element that creates the test-tag semantics node; every instance counts as equal, so
 * the node is kept and never updated.
 */
package ru.valvonex.compose.debug

import androidx.compose.ui.node.ModifierNodeElement

internal class TestTagsAsResourceIdModifier : ModifierNodeElement<TestTagsAsResourceIdNode>() {

    override fun create(): TestTagsAsResourceIdNode {
        return TestTagsAsResourceIdNode()
    }

    override fun update(node: TestTagsAsResourceIdNode) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TestTagsAsResourceIdModifier
    }

    /**
     * This constant hash matches equals, because all instances compare equal.
     */
    override fun hashCode(): Int {
        return 0
    }
}
