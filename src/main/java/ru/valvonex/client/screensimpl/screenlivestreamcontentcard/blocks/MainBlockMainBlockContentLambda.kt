/*
 * Renders the live-stream card's main block for one loading flag: a placeholder while loading,
 * otherwise the text info and the buttons. Once loaded, the screen width picks the layout. At
 * 880dp or more, a full-width box puts the text at the top start and a fixed-width buttons block
 * at the top end. Below that, both are stacked in a column of the main block width. Every layout
 * node is emitted by hand through the composer, so each startReplaceGroup, startReusableNode,
 * endNode and endReplaceGroup call must stay paired and in the same order.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.LiveStreamRocketItem
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState

/**
 * Captures the widths and state computed by MainBlockMainBlockLambda; mainBlockState feeds
 * TextInfo, while the plain state snapshot supplies the buttons and their recompose key.
 */
internal class MainBlockMainBlockContentLambda(
    private val mainBlockWidth: Dp,
    private val buttonsBlockWidth: Dp,
    private val screenWidthDp: Dp,
    private val mainBlockState: State<LiveStreamMainBlockState>,
    private val keyToRocketItem: SnapshotStateMap<Any, LiveStreamRocketItem>,
    private val state: LiveStreamMainBlockState,
    private val fireEvent: (ScreenEvent) -> Unit,
) : (Boolean, Composer, Int) -> Unit {
    /**
     * Composable body called with the crossfade's current target value; changed carries the
     * caller's change flags for isLoading.
     */
    override fun invoke(
        isLoading: Boolean,
        composer: Composer,
        changed: Int
    ) {
        // Marks the argument as changed or unchanged unless the caller already did
        val dirty = if ((changed and 0xe) == 0) {
            // With no caller information, 4 records that isLoading differs from the value
            // remembered in this slot and 2 that it matches; for example, a switch from false to
            // true gives 4.
            changed or (if (composer.changed(isLoading)) 4 else 2)
        } else {
            changed
        }
        // Skips only when the flags report isLoading unchanged and the composer permits skipping,
        // which leaves the previously emitted nodes in place.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (isLoading) {
            // Separate group keys for the loading and loaded branches let a switch replace the
            // whole subtree instead of reusing nodes across the branches.
            composer.startReplaceGroup(-1636219337)
            LoadingMainBlock(mainBlockWidth, buttonsBlockWidth, 0, 4, composer, null)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1636098375)
            // Uses the same 880dp threshold that MainBlockMainBlockLambda uses to fix the main
            // block at 496dp, so wide screens get a fixed-width text block beside the buttons.
            if (screenWidthDp >= 880.dp) {
                composer.startReplaceGroup(-1636079682)
                val boxModifier = Modifier.fillMaxWidth(1f)
                val alignment = Alignment.TopStart
                // Box policy that aligns children at the top start without forcing the box's
                // minimum constraints onto them.
                val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(boxModifier)
                val factory = ComposeUiNode.Constructor
                // A node can only be created or reused when an applier is attached.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // A fresh node is built on first insertion; on recomposition the existing node at
                // this position is reused, and only the updater writes below change it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is kept in a remembered slot, so it is written to the node only on
                // insertion or when it differs from the stored one.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    composer.updateRememberedValue(compoundKeyHash)
                    composer.apply(compoundKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                // TextInfo is aligned to the top start inside the box. The buttons come after it,
                // so Box draws them on top, at the top end with their own width.
                val textInfoModifier = with(BoxScopeInstance) { Modifier.align(alignment) }
                TextInfo(mainBlockState, mainBlockWidth, keyToRocketItem, textInfoModifier, composer, 0, 0)
                val buttonsModifier = with(BoxScopeInstance) {
                    Modifier.width(buttonsBlockWidth).align(Alignment.TopEnd)
                }
                Buttons(
                    state.firstButton,
                    state.secondButton,
                    state.recomposeKey,
                    keyToRocketItem,
                    fireEvent,
                    buttonsModifier,
                    composer,
                    0,
                    0,
                )
                // Closes the box node opened by startReusableNode, then its replace group.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1635522891)
                // In the narrow layout, the column and both of its children are limited to the
                // main block width, which here spans all grid columns.
                val columnModifier = Modifier.width(mainBlockWidth)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(columnModifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    composer.updateRememberedValue(compoundKeyHash)
                    composer.apply(compoundKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                // No modifier is passed here; the nonzero last argument marks the modifier as not
                // supplied, so the callee falls back to its default, unlike the wide branch, which
                // passes aligned modifiers.
                TextInfo(mainBlockState, mainBlockWidth, keyToRocketItem, null, composer, 0, 8)
                Buttons(
                    state.firstButton,
                    state.secondButton,
                    state.recomposeKey,
                    keyToRocketItem,
                    fireEvent,
                    null,
                    composer,
                    0,
                    32,
                )
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Ends the outer loaded-state group opened before the width check.
            composer.endReplaceGroup()
        }
    }
}
