/*
 * Draws the sharing-onboarding screen for the 880dp layout inside a BoxScope. It places a radial
 * glow at the top, then a centred column holding an image, the title and subtitle block, a slot
 * indicator and a row of buttons, and finally the close button. Widths and paddings come from the
 * GridConfig read through GridConfig.LocalEven, and the text and slot counts are read from the
 * state on every run. The column and row nodes are opened and closed by hand on the ComposerImpl,
 * so each startReusableNode must be matched by an end call in reverse order. When the restart
 * group ends, a fresh copy of this lambda is stored as the scope's block so recomposition can
 * re-run it.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import ru.valvonex.client.R

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSliderIndicator
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitInfoBlockKt
import ru.valvonex.uikit.compose.ds.DsKitSliderIndicatorKt
import ru.valvonex.uikit.compose.ds.SliderItem
import ru.valvonex.uikit.compose.ds.SliderItemProgressState
import ru.valvonex.uikit.compose.ds.SliderItemState

/**
 * Captures everything the composable body needs so it can be called again as a restart block;
 * changed holds the caller's change flags for these arguments.
 */
internal class Layout880DpLambda2(
    val screen: SharingOnboardingFromStbScreen,
    val scope: BoxScope,
    val state: State<SharingOnboardingFromQrScreenState>,
    val context: Context,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Composes the 880dp layout and re-registers itself as the restart block of its scope
    override fun invoke(composer: Composer, force: Int) {
        // Sets bit 0 before normalising the flags, so the restarted call is treated as forced and
        // is not skipped.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        // Opens the restart group under a fixed key; endRestartGroup at the end of this method
        // must close it.
        val impl: ComposerImpl = composer.startRestartGroup(1057873994)
        // Start position of grid column 2, used below as the column's padding on both the left and
        // the right.
        val startPadding = (impl.consume(GridConfig.LocalEven) as GridConfig).columnStartPositionDp_u2uoSUM(2)
        // Width spanning 2 grid columns for this context; it is used below as the width of both
        // button slots.
        val endPadding = (impl.consume(GridConfig.LocalEven) as GridConfig).getViewWidthDp_chRvn1I(2, context)
        // Same computation as endPadding, applied to the slot indicator's width.
        val sliderWidth =
            (impl.consume(GridConfig.LocalEven) as GridConfig).getViewWidthDp_chRvn1I(
                2,
                context
            )
        // Radial glow behind the top of the screen
        val modifier = OffsetKt.`offset_VpY3zN4$default`(
            SizeKt.size_3ABfNKs(
                SizeKt.`wrapContentSize$default`(
                    scope.align(
                        Modifier.Companion,
                        Alignment.Companion.TopCenter
                    ), null, true, 1
                ), 900f
            ), 0f, -450f, 1
        )
        // Two colour stops built from DsColor.york with 0.12f and 0f, starting at the centre, with
        // the remaining gradient arguments left at their defaults.
        val brush = Brush.Companion.`radialGradient_P_Vx_Ks$default`(
            Brush.Companion,
            listOf(
                MapiRequestShapes.m(DsColor.york, 0.12f),
                MapiRequestShapes.m(DsColor.york, 0.0f)
            ), 0L, 0f, 14
        )
        // An empty Box whose only content is the gradient. The 900dp square shifted up by 450dp
        // puts the gradient's centre on the top edge, and wrapContentSize with unbounded set to
        // true lets the square be wider than its parent.
        BoxKt.Box(
            BackgroundKt.`background$default`(
                modifier,
                brush,
                null,
                0f,
                6
            ), impl, 0
        )
        // Fills the width, is padded by startPadding on both sides, and is centred in the outer
        // box.
        val columnModifier = SizeKt.fillMaxWidth(
            scope.align(
                PaddingKt.`padding_qDBjuR0$default`(
                    Modifier.Companion,
                    startPadding,
                    0f,
                    startPadding,
                    0f,
                    10
                ),
                Alignment.Companion.Center
            ), 1f
        )
        // Children stack from the top and align to the start unless they set their own alignment,
        // as the image and the indicator do.
        val policy = ColumnKt.columnMeasurePolicy(
            Arrangement.Top,
            Alignment.Companion.Start,
            impl,
            0
        )
        // Read before the node starts, so the key hash and the composition locals describe this
        // position in the tree.
        val compositeKeyHash = impl.compoundKeyHash
        val densityValue = impl.currentCompositionLocalScope()
        val modifier_2 = ComposedModifierKt.materializeModifier(impl, columnModifier)
        val localCurrentCompositeKeyHash = ComposeUiNode.Companion.Constructor
        val applier = impl.applier
        // Without an applier the composer cannot build nodes, so composition cannot go on.
        if (applier == null) {
            ComposablesKt.invalidApplier()
            throw NullPointerException()
        }
        // Opens the column node; it is closed by the second end(true), after the row has been
        // closed.
        impl.startReusableNode()
        // On first composition a new layout node is created; after that the existing node is
        // reused.
        if (impl.inserting) {
            impl.createNode(localCurrentCompositeKeyHash)
        } else {
            impl.useNode()
        }
        Updater.set_impl(
            impl,
            policy,
            ComposeUiNode.Companion.SetMeasurePolicy
        )
        Updater.set_impl(
            impl,
            densityValue,
            ComposeUiNode.Companion.SetResolvedCompositionLocals
        )
        val updateNullable = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered value, so an unchanged hash causes no update.
        if ((impl.inserting) || !Intrinsics.areEqual(
                impl.rememberedValue(),
                Integer.valueOf(compositeKeyHash)
            )
        ) {
            impl.updateRememberedValue(Integer.valueOf(compositeKeyHash))
            impl.apply(
                Integer.valueOf(compositeKeyHash),
                updateNullable
            )
        }
        Updater.set_impl(
            impl,
            modifier_2,
            ComposeUiNode.Companion.SetModifier
        )
        val contentColumn = ColumnScopeInstance.INSTANCE
        // A 534dp square image centred in the column, with fixed text as its content description.
        ImageKt.Image(
            PainterResources_androidKt.painterResource(
                R.drawable.shared_image,
                0,
                impl
            ),
            "Sharing image",
            SizeKt.size_3ABfNKs(
                contentColumn.align(
                    Modifier.Companion,
                    Alignment.Companion.CenterHorizontally
                ), 534f
            ),
            null,
            null,
            0f,
            null,
            impl,
            56,
            120
        )
        SpacerKt.Spacer(
            impl,
            SizeKt.height_3ABfNKs(
                Modifier.Companion,
                20f
            )
        )
        // Only the title and subtitle come from the state, with fixed size and alignment variants;
        // the trailing integers are Compose's changed and default masks for this call.
        DsKitInfoBlockKt.DsKitInfoBlock(
            "", null, state.value.title, state.value.subtitle, null, null, null, null, null, null, null, null,
            null, null, null, false, false, DsInfoBlock.Size.Limbo, DsInfoBlock.Align.Dawn, null, null, null,
            null, null, null, null, 0f, impl, 6, 113442816, 0, 133791730
        )
        // Leaves 24dp above the indicator and 32dp below it.
        val textPadding = PaddingKt.`padding_qDBjuR0$default`(
            Modifier.Companion,
            0f,
            24f,
            0f,
            32f,
            5
        )
        val modifier_4 = contentColumn.align(textPadding, Alignment.Companion.CenterHorizontally)
        val progressive = DsSliderIndicator.ItemMode.Progressive
        val thunder = DsSliderIndicator.Variant.Thunder
        // One slot per item, the busy ones are shown as passed
        val array = Array(state.value.totalSlots ?: 0) { i ->
            SliderItem(
                SliderItemState.Core,
                if ((i < (state.value.busySlots ?: 0))) SliderItemProgressState.Passed else SliderItemProgressState.Ordinary
            )
        }
        // For example, totalSlots 4 and busySlots 2 give Passed, Passed, Ordinary, Ordinary. A
        // null totalSlots gives an empty indicator, and a null busySlots marks no slot as passed.
        DsKitSliderIndicatorKt.DsKitSliderIndicator_0vH8DBg(
            progressive, thunder,
            ImmutableArray(array),
            screen.formatTestTag("DsKitSliderIndicator"),
            modifier_4,
            0f,
            sliderWidth,
            null,
            impl,
            54,
            160
        )
        // The buttons row spans the full column width, and its node is set up the same way as the
        // column's.
        val buttonsRow = SizeKt.fillMaxWidth(Modifier.Companion, 1f)
        val buttonsRowMeasurePolicy = RowKt.rowMeasurePolicy(
            Arrangement.Start,
            Alignment.Companion.Top,
            impl,
            0
        )
        val compositeKeyHash_1 = impl.compoundKeyHash
        val densityValue_1 = impl.currentCompositionLocalScope()
        val modifier_5 = ComposedModifierKt.materializeModifier(
            impl,
            buttonsRow
        )
        val localCurrentCompositeKeyHash_1 = ComposeUiNode.Companion.Constructor
        if (applier == null) {
            ComposablesKt.invalidApplier()
            throw NullPointerException()
        }
        // Opened while the column node is still open, so the row becomes the column's last child.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(localCurrentCompositeKeyHash_1)
        } else {
            impl.useNode()
        }
        Updater.set_impl(
            impl,
            buttonsRowMeasurePolicy,
            ComposeUiNode.Companion.SetMeasurePolicy
        )
        Updater.set_impl(
            impl,
            densityValue_1,
            ComposeUiNode.Companion.SetResolvedCompositionLocals
        )
        val updateNullable_1 = ComposeUiNode.Companion.SetCompositeKeyHash
        if ((impl.inserting) || !Intrinsics.areEqual(
                impl.rememberedValue(),
                Integer.valueOf(compositeKeyHash_1)
            )
        ) {
            impl.updateRememberedValue(
                Integer.valueOf(
                    compositeKeyHash_1
                )
            )
            impl.apply(
                Integer.valueOf(compositeKeyHash_1),
                updateNullable_1
            )
        }
        Updater.set_impl(
            impl,
            modifier_5,
            ComposeUiNode.Companion.SetModifier
        )
        val contentRow = RowScopeInstance.INSTANCE
        // Both button slots get the width endPadding; the first is inset by the grid's
        // start-and-end padding, the second by the gap between columns. The flags move bits 4 to 6
        // of updateChangedFlags down to bits 1 to 3 and keep bits 10 to 12 where they are.
        screen.Buttons(
            state,
            SizeKt.width_3ABfNKs(
                PaddingKt.`padding_qDBjuR0$default`(
                    Modifier.Companion,
                    (impl.consume(GridConfig.LocalEven) as GridConfig).paddingStartAndEnd,
                    0f,
                    0f,
                    0f,
                    14
                ), endPadding
            ),
            SizeKt.width_3ABfNKs(
                PaddingKt.`padding_qDBjuR0$default`(
                    Modifier.Companion,
                    (impl.consume(GridConfig.LocalEven) as GridConfig).getMarginBetweenColumnsDp_D9Ej5fM(),
                    0f,
                    0f,
                    0f,
                    14
                ), endPadding
            ),
            impl,
            (updateChangedFlags shr 3 and 0xe) or (updateChangedFlags and 0x1c00),
            0
        )
        // Closes the row node, then the column node, the reverse of the order in which they were
        // opened.
        impl.end(true)
        impl.end(true)
        // Composed after the column is closed, so it sits directly in the outer box scope; bits 1
        // to 3 are kept and bits 10 to 12 move down to bits 4 to 6.
        screen.CloseButton(scope, impl, (updateChangedFlags and 0xe) or
                (updateChangedFlags shr 6 and 0x70))
        // endRestartGroup gives null when nothing here can be invalidated; otherwise the scope
        // gets a new lambda carrying the current flags, which re-runs this body on recomposition.
        val endScope = impl.endRestartGroup()
        if (endScope != null) {
            endScope.block = Layout880DpLambda2(screen, scope, state, context, updateChangedFlags)
        }
    }
}
