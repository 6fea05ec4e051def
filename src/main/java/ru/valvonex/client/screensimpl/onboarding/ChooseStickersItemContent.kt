/*
 * Composes one row of the sticker grid as a lazy-list item: it picks the even or odd row layout
 * from the row index, builds a row layout node directly through the composer, and places one
 * sticker with stub per entry. Change flags for the scope and the row index decide first whether
 * the body runs or is skipped.
 */
package ru.valvonex.client.screensimpl.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.client.screensimpl.onboardingnew.OnboardingNewScreen
import ru.valvonex.models.screen.state.onboarding.StickerState
import ru.valvonex.uikit.compose.ImmutableArray

class ChooseStickersItemContent(val items: Array<Any?>, val gridParams: OnboardingNewScreen.OnboardingGridParams, val screen: OnboardingNewScreen) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var dirty = p4
        // When the caller left these bits unknown, the composer is asked whether the scope changed
        // and records 4 (changed) or 2 (same); the row index gets 32 or 16 the same way.
        if (p4 and 6 == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if (p4 and 0x30 == 0) {
            dirty = dirty or (if (p3.changed(p2)) 32 else 16)
        }
        // The body runs when the masked flags differ from 146 or bit 1 is set; otherwise the group
        // is skipped.
        if (p3.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val rowStickers = items[p2] as ImmutableArray<*>
            p3.startReplaceGroup(1420124781)
            // Rows 0, 2 and 4 use evenRowParams, while rows 1, 3 and 5 use oddRowParams.
            val rowParam = if ((p2 % 2 == 0)) {
                gridParams.evenRowParams
            } else {
                gridParams.oddRowParams
            }
            // A short row is centered, a full one uses the row's own arrangement
            val horizontalArrangement = if (rowStickers.size < rowParam.itemsCount) {
                Arrangement.Center
            } else {
                rowParam.arrangement
            }
            val modifier = Modifier.recomposeTrafficLight().fillMaxWidth(1.0f)
            val measurePolicy = rowMeasurePolicy(horizontalArrangement, Alignment.CenterVertically, p3, 48)
            val compositeKeyHash = p3.compositeKeyHashCode.hashCode()
            val localMap = p3.currentCompositionLocalMap
            val materializedModifier = materializeModifier(p3, modifier)
            val factory = ComposeUiNode.Constructor
            if (p3.applier == null) {
                invalidApplier()
            }
            p3.startReusableNode()
            // The node is created only while inserting and is reused otherwise.
            if (p3.inserting) {
                p3.createNode(factory)
            } else {
                p3.useNode()
            }
            Updater<ComposeUiNode>(p3).run {
                set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                set(materializedModifier, ComposeUiNode.SetModifier)
            }
            p3.startReplaceGroup(-1538518688)
            // Each sticker gets its grid-wide index from the row index and its column, its size
            // from the row layout, and only the row index's change bits (0x70).
            rowStickers.array.forEachIndexed { index, stickerState ->
                screen.StickerWithStub(
                    stickerState as StickerState,
                    p2,
                    screen.getItemIndex(gridParams.evenRowParams.itemsCount, gridParams.oddRowParams.itemsCount, p2, index),
                    Modifier.recomposeTrafficLight().size(rowParam.itemSize),
                    p3,
                    dirty and 0x70
                )
            }
            p3.endReplaceGroup()
            // The node closes between the inner and outer groups, mirroring the order in which
            // they were opened.
            p3.endNode()
            p3.endReplaceGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
