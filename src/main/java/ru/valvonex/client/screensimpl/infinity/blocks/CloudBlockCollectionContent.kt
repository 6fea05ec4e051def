/*
 * Composable content for a cloud collection block that shows either an error view or the visible
 * collection, depending on the error flag passed at each call. In the normal branch it reads the
 * selected title and button text from the collection. It also remembers four listeners, each in
 * its own group, and hands them to CollectionVisible along with the items, list state and grid
 * settings. The visibility listener is remembered once with no keys. The other three are rebuilt
 * whenever the screen instance, block state or row position changes.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityCloudCollection
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.onVisibilityChanged

internal class CloudBlockCollectionContent(
    private val infinityBlockState: InfinityBlockState,
    private val cloudCollection: InfinityCloudCollection,
    private val rowPos: Int,
    private val startState: State<OnStartStopScreenState>,
    private val isCollectionVisible: Boolean,
    private val items: ImmutableArray<CollectionItemState>,
    private val lazyState: LazyListState,
    private val collectionGridSettings: InfinityBlockSettings,
    private val screen: ScreenLocals,
    private val isVisible: MutableState<Boolean>,
) : Function3<Boolean, Composer, Int, Unit> {
    /**
     * Only the error flag varies between calls. Here changed carries the caller's flags for it,
     * and dirty adds this composer's own comparison of it.
     */
    override fun invoke(
        isCollectionError: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        var dirty: Int = changed
        // When the bits under mask 6 are clear, the composer compares the flag itself. Dirty then
        // gains 4 if the flag changed, or 2 if it didn't.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(isCollectionError)) 4 else 2)
        }
        // The body is skipped only when dirty and 19 equals 18 and the composer allows skipping.
        // With changed = 0 and an unchanged flag, dirty is 2, 2 and 19 is 2, and 2 xor 18 is 16,
        // so the body still runs.
        if (((dirty and 19) xor 18) != 0 || !composer.skipping) {
            if (isCollectionError) {
                // Each branch opens a group with its own key. Switching between error and content
                // therefore replaces the other branch's remembered slots instead of reusing them.
                composer.startReplaceGroup(-811666506)
                val modifier: Modifier = Modifier.recomposeTrafficLight()
                CollectionError(
                    infinityState = infinityBlockState,
                    collection = cloudCollection,
                    atPos = rowPos,
                    startStateProp = startState,
                    isCollectionStarted = isCollectionVisible,
                    modifier = modifier,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-811415530)
                val selectedTitle: String = cloudCollection.selectedTitle
                val anotherButtonText: String = cloudCollection.chooseAnotherButtonText
                val modifier: Modifier = Modifier.recomposeTrafficLight()
                composer.startReplaceGroup(-1550167645)
                // rememberedValue yields Composer.Empty only before a value is stored. The
                // listener built here is created once and kept, whatever isVisible later holds.
                var visibilityListener: Any? = composer.rememberedValue()
                if (visibilityListener === Composer.Companion.Empty) {
                    visibilityListener = InfoBlockLambda2(isVisible, 3)
                    composer.updateRememberedValue(visibilityListener)
                }
                composer.endReplaceGroup()
                val modifier1: Modifier = modifier.onVisibilityChanged(visibilityListener as Function1<Boolean?, Unit>)
                // each listener is remembered in its own group, keyed by screen, block state and row
                composer.startReplaceGroup(-1550190084)
                // The plain or, unlike ||, runs all three changed calls on every pass. Each key is
                // therefore compared and recorded even when an earlier one already differs.
                val listenerChanged = composer.changedInstance(screen) or composer.changed(infinityBlockState) or
                    composer.changed(rowPos)
                var rememberedListener: Any? = composer.rememberedValue()
                if (listenerChanged || rememberedListener === Composer.Companion.Empty) {
                    // A change in any of the three keys replaces the stored instance. Class id 1
                    // is what distinguishes this listener from the next one, which has the same
                    // arguments.
                    rememberedListener = TinderBlockLambda6(screen, infinityBlockState, rowPos, 1)
                    composer.updateRememberedValue(rememberedListener)
                }
                val repeatedAnimationEnabledListener = rememberedListener as Function2<Any?, Any?, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1550183741)
                val eventListenerChanged = composer.changedInstance(screen) or composer.changed(infinityBlockState) or
                    composer.changed(rowPos)
                var rememberedEventListener: Any? = composer.rememberedValue()
                if (eventListenerChanged || rememberedEventListener === Composer.Companion.Empty) {
                    rememberedEventListener = TinderBlockLambda6(screen, infinityBlockState, rowPos, 2)
                    composer.updateRememberedValue(rememberedEventListener)
                }
                val tinderEventListener1 = rememberedEventListener as Function2<Any?, Any?, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1550174443)
                val errorActionChanged = composer.changedInstance(screen) or composer.changed(infinityBlockState) or
                    composer.changed(rowPos)
                var onErrorListener: Any? = composer.rememberedValue()
                if (errorActionChanged || onErrorListener === Composer.Companion.Empty) {
                    onErrorListener = InfoBlockLambda1(screen, infinityBlockState, rowPos, 2)
                    composer.updateRememberedValue(onErrorListener)
                }
                // The casts assume the stored objects implement these function types; a mismatch
                // throws ClassCastException during composition.
                val onErrorAction = onErrorListener as Function0<Unit>
                composer.endReplaceGroup()
                CollectionVisible(
                    infinityState = infinityBlockState,
                    items = items,
                    lazyState = lazyState,
                    settings = collectionGridSettings,
                    tinderEventListener = repeatedAnimationEnabledListener,
                    modifier = modifier1,
                    tinderEventListenerWithData = tinderEventListener1,
                    touchedItemsSet = null as MutableSet<Int>?,
                    useConsumeOnSwipe = false,
                    disableLoadingSafe = true,
                    titleText = selectedTitle,
                    buttonText = anotherButtonText,
                    onErrorAction = onErrorAction,
                    composer = composer,
                    changed = 805306368,
                    changed1 = 384,
                )
                composer.endReplaceGroup()
            }
        } else {
            // Nothing relevant changed, so the composer keeps the previous output for this whole
            // group.
            composer.skipToGroupEnd()
        }
    }
}
