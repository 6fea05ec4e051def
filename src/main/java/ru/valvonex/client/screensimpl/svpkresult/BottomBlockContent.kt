/*
 * Draws a rounded, coloured bottom block and lays out its children with a constraint layout. On
 * each composition it first launches a one-time effect with the finish callback. It then derives
 * padding and corner shapes from isTablet and the current results state. Finally it builds the
 * layout's measurer, scope, constraint set, measure policy and callbacks, keeping each in a
 * remembered slot. The remeasure flag is shared by the measure policy and the helpers-changed
 * callback, and the slot reads must keep the same order on every pass, because slots are matched
 * by position.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.fragment.app.`Fragment$$ExternalSyntheticOutline0`
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import okio.`FileSystem$$ExternalSyntheticOutline0`
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.tvplus.`TvPlusComposeScreen$$ExternalSyntheticLambda1`
import ru.valvonex.compose.debug.TrafficLightModifierKt
import ru.valvonex.mapi.`Requester$$ExternalSyntheticOutline0`
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.ComposeUtilKt

/**
 * A composable body held as an object. backgroundColor and onAnimationFinished are used only here,
 * while the other values are also handed, unchanged, to the constraint layout content.
 */
internal class BottomBlockContent(
    private val onAnimationFinished: () -> Unit,
    private val isTablet: Boolean,
    private val vpkState: State<SvpkResultsState>,
    private val backgroundColor: Long,
    private val screen: SvpkResultScreen,
    private val imageUrl: String?,
    private val density: Density,
    private val showImage: Boolean,
    private val isPromo: Boolean,
    private val itemWidth: Float,
    private val title: String,
    private val subTitle: String?,
    private val screenLocals: ScreenLocals,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the composer is skipping and the low two bits of changed equal 2, the previous
        // output is reused and nothing below runs, including the effect and every slot read.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Run the finish callback once, restarting only when the callback itself changes
            composer.startReplaceGroup(225024345)
            val onFinished = onAnimationFinished
            val callbackChanged = composer.changed(onFinished)
            var effectBlock = composer.rememberedValue()
            // The effect block is built on the first pass, and again only when a different
            // callback instance arrives; otherwise the stored block is reused.
            if (callbackChanged || effectBlock === Composer.Companion.Empty) {
                effectBlock = `SvpkResultScreen$BottomBlock$3$1$1`(onFinished, null)
                composer.updateRememberedValue(effectBlock)
            }
            composer.endReplaceGroup()
            // With Unit as its key, the coroutine starts when this block enters the composition
            // and is not restarted by later recompositions.
            EffectsKt.LaunchedEffect(composer, Unit, effectBlock as Function2<*, *, *>)

            // Becomes the left and right inner padding: 24 on tablet, 16 on phone.
            val contentPadding = if (isTablet) 24f else 16f
            // True only for the RESULTING_SCREEN_COLLECTION communication type; it is read from
            // the state on each recomposition and passed to the layout content.
            val showGrid = vpkState.value.communicationType == SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION
            // Only the bottom inset is set here, 12 on tablet and 0 on phone; because the
            // background is applied after it, this gap stays outside the coloured area.
            val outerModifier = PaddingKt.`padding_qDBjuR0$default`(
                TrafficLightModifierKt.recomposeTrafficLight(Modifier.Companion),
                0f, 0f, 0f, if (isTablet) 12f else 0f, 7,
            )
            val cornerRadius = 16f
            // The top corners are always rounded by 16; the bottom corners are rounded by 16 on
            // tablet and left square on phone.
            val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(
                cornerRadius,
                cornerRadius,
                if (isTablet) cornerRadius else 0f,
                if (isTablet) cornerRadius else 0f,
            )
            // The colour is drawn in the rounded shape inside the outer bottom inset, and the
            // inner padding below sits within the coloured area.
            val backgroundModifier = BackgroundKt.background_bw27NRU(outerModifier, backgroundColor, shape)

            // Both lambdas are stored once with no key, so later passes reuse the same instances;
            // conditional then picks one of them by isTablet.
            var tabletModifier = `IntIntPair$$ExternalSyntheticOutline0`.m(composer, 225043697, Composer.Companion)
            val empty = Composer.Companion.Empty
            if (tabletModifier === empty) {
                tabletModifier = `TvPlusComposeScreen$$ExternalSyntheticLambda1`(22)
                composer.updateRememberedValue(tabletModifier)
            }
            var phoneModifier = `FileSystem$$ExternalSyntheticOutline0`.m(composer, 225044818)
            if (phoneModifier === empty) {
                phoneModifier = `TvPlusComposeScreen$$ExternalSyntheticLambda1`(23)
                composer.updateRememberedValue(phoneModifier)
            }
            composer.endReplaceGroup()

            // Worked example for a phone with no underButtonsText: top 16, bottom 24, left and
            // right 16. On a tablet with underButtonsText: top 24, bottom 0, left and right 24.
            val contentModifier = PaddingKt.`padding_VpY3zN4$default`(
                PaddingKt.`padding_qDBjuR0$default`(
                    ComposeUtilKt.conditional(
                        backgroundModifier,
                        isTablet,
                        tabletModifier as Function1<Modifier, Modifier>,
                        phoneModifier as Function1<Modifier, Modifier>,
                    ),
                    0f,
                    if (isTablet) 24f else cornerRadius,
                    0f,
                    if (vpkState.value.underButtonsText != null) 0f else 24f,
                    5,
                ),
                contentPadding,
                0f,
                2,
            )

            // Constraint layout: measurer, scope and constraint set survive recompositions
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endReplaceGroup()
            // The density read from the composition matters only when a new measurer has to be
            // made.
            val localDensity = composer.consume(CompositionLocalsKt.LocalDensity) as Density
            val rememberedMeasurer = composer.rememberedValue()
            // This and the next slots hold the measurer, scope, constraint set and content
            // tracker. A stored value is reused as is, and each cast relies on the slot order
            // never changing.
            val measurer = (
                if (rememberedMeasurer === empty) {
                    `Requester$$ExternalSyntheticOutline0`.m(localDensity, composer)
                } else {
                    rememberedMeasurer
                }
            ) as Measurer
            val rememberedScope = composer.rememberedValue()
            val scope = (
                if (rememberedScope === empty) {
                    `Requester$$ExternalSyntheticOutline0`.m(composer)
                } else {
                    rememberedScope
                }
            ) as ConstraintLayoutScope
            // The flag starts as false, and the same state object goes to both the measure policy
            // and the helpers-changed callback, which links the two.
            var remeasureRequested = composer.rememberedValue()
            if (remeasureRequested === empty) {
                remeasureRequested = SnapshotStateKt.`mutableStateOf$default`(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(remeasureRequested)
            }
            val remeasureState = remeasureRequested as MutableState<*>
            val rememberedConstraintSet = composer.rememberedValue()
            val constraintSet = (
                if (rememberedConstraintSet === empty) {
                    `Requester$$ExternalSyntheticOutline0`.m(scope, composer)
                } else {
                    rememberedConstraintSet
                }
            ) as ConstraintSetForInlineDsl
            val rememberedTracker = composer.rememberedValue()
            val contentTracker = (
                if (rememberedTracker === empty) {
                    `Fragment$$ExternalSyntheticOutline0`.m(Unit, composer)
                } else {
                    rememberedTracker
                }
            ) as MutableState<*>

            // 257 is the optimization level handed to the measure policy
            val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
            var measurePolicy = composer.rememberedValue()
            if (policyChanged || measurePolicy === empty) {
                measurePolicy = `SvpkResultScreen$BottomBlock$3$invoke$$inlined$ConstraintLayout$2`(
                    contentTracker, measurer, constraintSet, 257, remeasureState,
                )
                composer.updateRememberedValue(measurePolicy)
            }
            // Created once with no key, so it keeps the first remeasure flag and constraint set it
            // was given.
            var onHelpersChanged = composer.rememberedValue()
            if (onHelpersChanged === empty) {
                onHelpersChanged = `SvpkResultScreen$BottomBlock$3$invoke$$inlined$ConstraintLayout$3`(remeasureState, constraintSet)
                composer.updateRememberedValue(onHelpersChanged)
            }
            val measurerChanged = composer.changedInstance(measurer)
            var semanticsBlock = composer.rememberedValue()
            // The semantics block depends only on the measurer and is rebuilt when a different
            // instance appears.
            if (measurerChanged || semanticsBlock === empty) {
                semanticsBlock = `SvpkResultScreen$BottomBlock$3$invoke$$inlined$ConstraintLayout$4`(measurer)
                composer.updateRememberedValue(semanticsBlock)
            }
            // The semantics-wrapped modifier, the remembered content and the measure policy meet
            // here. The content receives the scope, the helpers callback, showGrid and the
            // forwarded screen data.
            LayoutKt.MultiMeasureLayout(
                SemanticsModifierKt.semantics(contentModifier, false, semanticsBlock as Function1<*, *>),
                ComposableLambdaKt.rememberComposableLambda(
                    1200550679,
                    `SvpkResultScreen$BottomBlock$3$invoke$$inlined$ConstraintLayout$5`(
                        contentTracker,
                        scope,
                        onHelpersChanged as () -> Unit,
                        showGrid,
                        isTablet,
                        vpkState,
                        screen,
                        imageUrl,
                        density,
                        showImage,
                        isPromo,
                        itemWidth,
                        title,
                        subTitle,
                        screenLocals,
                    ),
                    composer,
                ),
                measurePolicy as MeasurePolicy,
                composer,
                48,
                0,
            )
            // Closes the group opened before the constraint layout slots.
            composer.endReplaceGroup()
        }
    }
}
