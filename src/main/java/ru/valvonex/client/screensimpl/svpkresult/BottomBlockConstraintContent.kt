/*
 * Builds the content of a constraint layout with three constrained children: an image or poster
 * area, an info block and a buttons block, all filled from SvpkResultsState. Each child's
 * constraint lambda is remembered and rebuilt only when the tablet or collection flags, or the
 * refs it points to, change. The image area branches on the state's communication type: it shows
 * looped poster autoscroll (two vertical columns on tablets, one horizontal strip otherwise), a
 * default certificate image when there are no posters, or the screen's ImageBlock. After the
 * children are emitted, a side effect built from scope, start, end and channel is recorded so it
 * runs once this composition is applied.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.TrafficLightModifierKt
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.CustomModifiersKt
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.IndexedPosterUrl
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.LoopedHorizontalPostersAutoscrollKt
import ru.valvonex.uikit.compose.custom.loopedpostersscroll.LoopedVerticalPostersAutoscrollKt
import ru.valvonex.uikit.compose.ds.DsKitInfoBlockKt
import ru.valvonex.uikit.utils.SoleaItem
import java.util.Locale

@Suppress("LongParameterList")
class BottomBlockConstraintContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<ConstraintSet>,
    val start: MutableState<ConstraintSet?>,
    val end: MutableState<ConstraintSet?>,
    val isCollectionScreen: Boolean,
    val isTablet: Boolean,
    val vpkState: State<SvpkResultsState>,
    val screen: SvpkResultScreen,
    val imageUrl: String,
    val density: Density,
    val showImage: Boolean,
    val isPromo: Boolean,
    val itemWidth: Float,
    val title: String?,
    val subTitle: String?,
    val locals: ScreenLocals,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags report nothing new and the composer allows skipping, the whole
        // body is skipped and the nodes emitted last time are kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Writing contentTracker notifies every reader of that state that the content ran again.
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so a source recorded earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset first so that the refs and constraints declared below replace those
        // from the previous pass.
        scope.reset()
        composer.startReplaceGroup(-379053481)
        // The order matters: the info constraints refer to imageRef, and the buttons constraints
        // refer to both imageRef and infoBlockRef.
        val (imageRef, infoBlockRef, buttonsRef) = scope.createRefs()

        // Image / posters block
        val imageModifier = TrafficLightModifierKt.recomposeTrafficLight(Modifier)
        composer.startReplaceGroup(-289324099)
        // A plain or is used instead of || so that both changed calls always run; each call also
        // records its value in a slot, and short-circuiting would leave later slots out of step.
        val imageConstraintsInvalid = composer.changed(isCollectionScreen) or composer.changed(isTablet)
        var imageConstraints = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition, so the lambda
        // is built then as well.
        if (imageConstraintsInvalid || imageConstraints === Composer.Empty) {
            imageConstraints = `SvpkResultScreen$BottomBlock$3$4$1$1`(isCollectionScreen, isTablet)
            composer.updateRememberedValue(imageConstraints)
        }
        composer.endReplaceGroup()
        val imageBoxModifier = with(scope) {
            imageModifier.constrainAs(imageRef, imageConstraints as (ConstrainScope.() -> Unit))
        }
        // Box policy with top-start alignment that does not pass minimum constraints down to its
        // children.
        val imageBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val imageBoxKeyHash = composer.compositeKeyHashCode.hashCode()
        val imageBoxLocals = composer.currentCompositionLocalMap
        val imageBoxMaterialized = ComposedModifierKt.materializeModifier(composer, imageBoxModifier)
        // Without an applier no node can be emitted; invalidApplier reports this, and the throw
        // ends this path.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new layout node is created on insertion, and the existing one is reused otherwise.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        // Each setter applies its value only on insertion or when it differs from the stored one.
        Updater.set_impl(composer, imageBoxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set_impl(composer, imageBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater.set_impl(composer, imageBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater.set_impl(composer, imageBoxMaterialized, ComposeUiNode.SetModifier)
        // A null type maps to -1; otherwise the type's ordinal is looked up in the mapping table,
        // and only a result of 1 leads to the poster branch.
        val communicationType = vpkState.value.communicationType
        val communicationMapping = if (communicationType == null) {
            -1
        } else {
            `SvpkResultScreen$BottomBlock$3`.WhenMappings.`$EnumSwitchMapping$0`[communicationType.ordinal]
        }
        if (communicationMapping == 1) {
            composer.startReplaceGroup(-1661260076)
            // Each poster URL is paired with its index; a null list gives an empty array, which
            // falls through to the default certificate image.
            val urls = vpkState.value.posterItems
                ?.mapIndexed { index, url -> IndexedPosterUrl(url, index) }
                ?.toTypedArray()
                ?: emptyArray()
            if (urls.isEmpty()) {
                composer.startReplaceGroup(777699470)
                screen.DefaultCertificateImageBlock(imageUrl, isTablet, null, composer, 0)
                composer.endReplaceGroup()
            } else {
                if (isTablet) {
                    composer.startReplaceGroup(-1661004667)
                    // Posters are split in halves between two vertical columns
                    val firstHalf = ImmutableArray(urls.slice(0 until urls.size / 2).toTypedArray())
                    val secondHalf = ImmutableArray(urls.slice(urls.size / 2 until urls.size).toTypedArray())
                    // The row is 288 dp tall and gets a column gradient 48 dp long, converted to
                    // pixels, in DsColor.suakin.
                    val modifier = CustomModifiersKt.drawColumnGradient(
                        SizeKt.height_3ABfNKs(TrafficLightModifierKt.recomposeTrafficLight(Modifier), 288f),
                        density.toPx_0680j_4(48f),
                        true,
                        true,
                        DsColor.suakin,
                        null,
                        null,
                        composer,
                        200064,
                        104
                    )
                    // The same 8 dp value sets the gap between the two columns and the spacing
                    // passed to each column.
                    val spacing = 8f
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(spacing),
                        Alignment.Top,
                        composer,
                        6
                    )
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, rowMaterialized, ComposeUiNode.SetModifier)
                    // Both columns share the poster type, width, stub style and rounding mode
                    // declared here.
                    val posterType = DsPoster.Type.Poster.Narrow
                    val posterWidth = 79f
                    val stubStyle = DsStub.Style.Vuhed
                    val stubRoundingMode = DsSubscriptionCard.posterStubRoundingModeData
                    // The second half is emitted first, so it fills the left column.
                    LoopedVerticalPostersAutoscrollKt.LoopedVerticalPostersAutoscroll_6m0lqg8(
                        secondHalf,
                        posterWidth,
                        posterType,
                        spacing,
                        stubStyle,
                        true,
                        0.6515151f,
                        stubRoundingMode,
                        null,
                        null,
                        0,
                        0,
                        composer,
                        1797168,
                        0,
                        3840
                    )
                    // This call differs from the first only in its posters, an extra 40 dp value
                    // rounded to pixels and its last flag argument.
                    LoopedVerticalPostersAutoscrollKt.LoopedVerticalPostersAutoscroll_6m0lqg8(
                        firstHalf,
                        posterWidth,
                        posterType,
                        spacing,
                        stubStyle,
                        true,
                        0.6515151f,
                        stubRoundingMode,
                        null,
                        null,
                        0,
                        density.roundToPx_0680j_4(40f),
                        composer,
                        1797168,
                        0,
                        1792
                    )
                    // Closes the Row node that holds the two columns.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1659479870)
                    // The 176 dp value sets both the modifier height and the height passed to the
                    // strip.
                    val rowHeight = 176f
                    val modifier2 = CustomModifiersKt.drawRowGradient(
                        SizeKt.height_3ABfNKs(TrafficLightModifierKt.recomposeTrafficLight(Modifier), rowHeight),
                        density.toPx_0680j_4(48f),
                        true,
                        true,
                        DsColor.suakin,
                        composer,
                        28032,
                        48
                    )
                    // On phones every poster goes into one looped horizontal strip with 12 dp
                    // spacing instead of being split.
                    val horizontalArray = ImmutableArray(urls)
                    LoopedHorizontalPostersAutoscrollKt.LoopedHorizontalPostersAutoscroll_jRWDo0M(
                        horizontalArray,
                        rowHeight,
                        DsPoster.Type.Poster.Narrow,
                        12f,
                        DsStub.Style.Vuhed,
                        true,
                        0.6515151f,
                        DsSubscriptionCard.posterStubRoundingModeData,
                        modifier2,
                        0,
                        40,
                        composer,
                        1797168,
                        512
                    )
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(777776680)
            // Any communication type other than the one mapped to 1, including null, uses the
            // screen's regular image block.
            screen.ImageBlock_gwO9Abs(showImage, imageUrl, isPromo, itemWidth, composer, 0)
            composer.endReplaceGroup()
        }
        // Closes the Box node that wraps the image area.
        composer.endNode()

        // Info block
        val infoBlockModifier = TrafficLightModifierKt.recomposeTrafficLight(Modifier)
        composer.startReplaceGroup(-289218777)
        // imageRef is part of the check because the info constraints are built relative to the
        // image.
        val infoConstraintsInvalid = composer.changed(isCollectionScreen) or
            composer.changed(isTablet) or
            composer.changed(imageRef)
        var infoConstraints = composer.rememberedValue()
        if (infoConstraintsInvalid || infoConstraints === Composer.Empty) {
            infoConstraints = `SvpkResultScreen$BottomBlock$3$4$3$1`(isCollectionScreen, isTablet, imageRef)
            composer.updateRememberedValue(infoConstraints)
        }
        composer.endReplaceGroup()
        val infoBoxModifier = with(scope) {
            infoBlockModifier.constrainAs(infoBlockRef, infoConstraints as (ConstrainScope.() -> Unit))
        }
        val infoBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val infoBoxKeyHash = composer.compositeKeyHashCode.hashCode()
        val infoBoxLocals = composer.currentCompositionLocalMap
        val infoBoxMaterialized = ComposedModifierKt.materializeModifier(composer, infoBoxModifier)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater.set_impl(composer, infoBoxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.set_impl(composer, infoBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater.set_impl(composer, infoBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater.set_impl(composer, infoBoxMaterialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(777800552)
        // Shown when there is a title or a subtitle
        if (!title.isNullOrEmpty() || !subTitle.isNullOrEmpty()) {
            // The badge icon is preferred, with the picture as a fallback; if there is no badge,
            // or it has neither, the icon is null.
            val badgeIcon = vpkState.value.badge?.icon?.let { SoleaItem.iconOf(it) }
                ?: vpkState.value.badge?.picture?.let { SoleaItem.iconOf(it) }
            // A missing bottom title becomes an empty string, while a missing subtitle stays null.
            val bottomTitle = vpkState.value.bottomTitle ?: ""
            val bottomSubtitle = vpkState.value.bottomSubtitle
            // Size is Limbo on tablets and Ghost otherwise. Alignment is Dawn only on a tablet
            // outside the collection screen, and Twin in every other case.
            val size = if (isTablet) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
            val align = if (isTablet && !isCollectionScreen) DsInfoBlock.Align.Dawn else DsInfoBlock.Align.Twin
            val textBadgeTitle = vpkState.value.badge?.title
            // The lowercased size string must match an enum constant name exactly; otherwise
            // valueOf throws IllegalArgumentException. The same holds for the color below.
            val textBadgeSize = vpkState.value.badge?.size?.let {
                DsTextBadge.Size.valueOf(it.lowercase(Locale.ROOT))
            }
            val textBadgeStyle = vpkState.value.badge?.color?.let {
                DsTextBadge.Style.valueOf(it.lowercase(Locale.ROOT))
            }
            val trafficLightModifier = TrafficLightModifierKt.recomposeTrafficLight(Modifier)
            // Only on tablets does the info block stretch to the full width of its Box.
            val infoModifier = if (isTablet) {
                SizeKt.fillMaxWidth(trafficLightModifier, 1.0f)
            } else {
                trafficLightModifier
            }
            // The test tag comes from locals.format applied to a fixed key.
            DsKitInfoBlockKt.DsKitInfoBlock_wJ3HE5U(
                locals.format("InfoBlockBottom"),
                infoModifier,
                bottomTitle,
                bottomSubtitle,
                textBadgeTitle,
                badgeIcon,
                textBadgeStyle,
                textBadgeSize,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                size,
                align,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                0.0f,
                false,
                composer,
                0,
                196608,
                0,
                0,
                2145877760
            )
        }
        // Closes the group around the optional info block, then the info Box node.
        composer.endReplaceGroup()
        composer.endNode()

        // Buttons block
        val buttonsModifier = TrafficLightModifierKt.recomposeTrafficLight(Modifier)
        composer.startReplaceGroup(-289168105)
        // Both infoBlockRef and imageRef are in the check because the buttons are placed relative
        // to both of those blocks.
        val buttonsConstraintsInvalid = composer.changed(isCollectionScreen) or
            composer.changed(isTablet) or
            composer.changed(infoBlockRef) or
            composer.changed(imageRef)
        var buttonsConstraints = composer.rememberedValue()
        if (buttonsConstraintsInvalid || buttonsConstraints === Composer.Empty) {
            buttonsConstraints = `SvpkResultScreen$BottomBlock$3$4$5$1`(
                isCollectionScreen,
                isTablet,
                infoBlockRef,
                imageRef
            )
            composer.updateRememberedValue(buttonsConstraints)
        }
        composer.endReplaceGroup()
        val buttonsConstrainedModifier = with(scope) {
            buttonsModifier.constrainAs(buttonsRef, buttonsConstraints as (ConstrainScope.() -> Unit))
        }
        val buttons = vpkState.value.buttons
        // A null button list is passed on as null, not as an empty array.
        val buttonsArray = if (buttons != null) {
            ImmutableArray(buttons)
        } else {
            null
        }
        val underButtonsText = vpkState.value.underButtonsText
        val noOfferBlock = vpkState.value.noOfferBlock
        screen.ButtonsBlock(
            buttonsArray,
            underButtonsText,
            noOfferBlock,
            buttonsConstrainedModifier,
            composer,
            0
        )
        // Closes the replace group that was opened before the refs were created.
        composer.endReplaceGroup()

        // changedInstance compares by identity, so the effect is rebuilt only when scope or
        // channel is a different object. start and end are captured but not checked.
        val sideEffectInvalid = composer.changedInstance(scope) or composer.changedInstance(channel)
        var sideEffect = composer.rememberedValue()
        if (sideEffectInvalid || sideEffect === Composer.Empty) {
            sideEffect = `SvpkResultScreen$BottomBlock$3$invoke$$inlined$ConstraintLayout$1$1`(
                scope,
                start,
                end,
                channel
            )
            composer.updateRememberedValue(sideEffect)
        }
        // A recorded side effect runs after the composition is applied, so it sees the constraints
        // declared in this pass.
        composer.recordSideEffect(sideEffect as () -> Unit)
    }
}
