/*
 * Composable body, run inside a ConstraintLayout scope, that lays out a navbar control block: an
 * optional back button, a Box holding the info block, and an optional extra button. Each pass
 * writes to contentTracker, resets the scope and then creates three constraint references in a
 * fixed order. Click handlers, constraint lambdas and layout callbacks are cached in remembered
 * slots and rebuilt only when their keys or bits of the outer dirty mask change. The info block
 * width is a remembered Dp state seeded from screenWidth. The Box nodes are emitted through direct
 * composer node calls, so every group and node start must stay paired with its end in the order
 * written.
 */
package ru.valvonex.uikit.compose.ds

import android.content.Context
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Holds every value the content lambda needs: the outer composer and its dirty mask for change
 * checks, the layout scope and refs source, the styling data and the button and info block
 * settings.
 */
class DsKitNavbarControlBlockContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val hasBackButton: Boolean,
    val dirty: Int,
    val outerComposer: Composer,
    val context: Context,
    val style: DsNavbarControlBlock.Style.BaseStyle,
    val common: DsNavbarControlBlock.Narrow,
    val testTag: String,
    val backButtonSettings: NavBarControlBlockButtonSettings?,
    val composition: DsNavbarControlBlock.Composition.BaseComposition,
    val density: Density,
    val extraButtonSettings: NavBarControlBlockButtonSettings?,
    val screenWidth: Float,
    val infoBlockAlpha: Float,
    val infoBlock: NavBarControlBlockInfoBlock,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body reruns unless the low two bits of changed are 0b10 and the composer allows
        // skipping; in that case skipToGroupEnd keeps the previous output unchanged.
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            // Writing to this state touches the same object the measure policy reads during
            // measurement, tying measurement to each recomposition of this content.
            contentTracker.value = Unit
            // The scope is reset before createRefs so the references come out in the same order on
            // every pass and match the constraints stored for them.
            scope.reset()
            composer.startReplaceGroup(792449871)
            val refs = scope.createRefs()
            // Only the first three created refs are used: back button, header content and extra
            // button, in that order.
            val (backButtonRef, headerContentRef, extraButtonRef) = refs
            composer.startReplaceGroup(1133939618)
            val hasBackButtonStrict = hasBackButton
            val sizedark = common
            // When hasBackButton is false, no back button is emitted and its remembered handler
            // slot is not visited.
            if (hasBackButtonStrict) {
                composer.startReplaceGroup(1133940839)
                // Both checks run so that the outer composer records the context key
                val invalid1 = ((dirty and 0x70000) == 0x20000) or outerComposer.changed(context)
                val rememberedHandler = composer.rememberedValue()
                var backClickHandler: Any? = rememberedHandler
                // The handler is rebuilt on the first composition, when the slot still holds
                // Composer.Empty, or when the context or the checked dirty bits show a change.
                if (invalid1 || backClickHandler === Composer.Empty) {
                    // A missing settings object or a null caption falls back to the localized back
                    // string from resources.
                    val callback = backButtonSettings?.caption ?: context.getString(ru.valvonex.appcore.entity.R.string.alt_back)
                    val onClickAction = backButtonSettings?.onClick
                    backClickHandler =
                        describedInteractionHandler(callback, null, onClickAction)
                    composer.updateRememberedValue(backClickHandler)
                }
                composer.endReplaceGroup()
                // The cast holds because this slot only ever receives the value built by
                // describedInteractionHandler above.
                val clickHandler = backClickHandler as DescribedInteractionHandler
                val backButtonModifier = with(scope) {
                    Modifier.constrainAs(backButtonRef, DsKitNavbarControlBlockLambda1_1)
                }.alpha(alpha = style.backButtonOpacity)
                val backButtonFocusRequester = backButtonSettings?.focusRequester
                composer.startReplaceGroup(1133962517)
                // A focus requester supplied in the settings is used as given; otherwise a
                // remembered one is created inside its own replace group, so switching between the
                // two cases keeps the slot table aligned.
                val focusRequester = backButtonFocusRequester ?: rememberFocusRequesterLambda(
                    null,
                    false,
                    composer,
                    0b11111
                )
                composer.endReplaceGroup()
                DsKitSimpleControlButton(
                    clickHandler,
                    "${testTag}${"_back_buton"}",
                    backButtonModifier,
                    null,
                    SoleaItem(sizedark.backButtonIconData),
                    sizedark.backButtonSizeData,
                    null,
                    sizedark.backButtonStyleData,
                    false,
                    false,
                    focusRequester,
                    composer,
                    0,
                    0,
                    840,
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1133965940)
            var infoBlockWidth = composer.rememberedValue()
            // The width state is created only once, so later changes to screenWidth do not reset
            // it after the first composition.
            if (infoBlockWidth === Composer.Empty) {
                infoBlockWidth = mutableStateOf(
                    value = Dp(value = screenWidth)
                )
                composer.updateRememberedValue(infoBlockWidth)
            }
            val infoBlockWidthState = infoBlockWidth as MutableState<Dp>
            composer.endReplaceGroup()

            composer.startReplaceGroup(1133969441)
            // Bits of the outer dirty mask tell whether captured parameters changed
            val dirtyKeyChanged = (dirty and 0xe000) == 0x4000
            // The header constraints lambda captures hasBackButton, backButtonRef,
            // extraButtonSettings and extraButtonRef, so any of these, or the matching dirty bits,
            // invalidates the cached copy.
            val backRefOrKeysChanged = outerComposer.changed(backButtonRef) or dirtyKeyChanged or
                ((dirty and 0x380000) == 0x100000)
            val constraintsInvalid = outerComposer.changed(extraButtonRef) or backRefOrKeysChanged
            var headerConstraints = composer.rememberedValue()
            if (constraintsInvalid || headerConstraints === Composer.Empty) {
                headerConstraints = DsKitNavbarControlBlockLambda1_2_1(hasBackButton, backButtonRef, extraButtonSettings, extraButtonRef)
                composer.updateRememberedValue(headerConstraints)
            }
            composer.endReplaceGroup()
            val headerModifier = with(scope) {
                // The header is constrained by the cached lambda and then padded on the end by
                // infoBlockOffsetRight, leaving room before the extra button.
                Modifier.constrainAs(headerContentRef, headerConstraints as ConstrainScope.() -> Unit)
            }.padding(end = composition.infoBlockOffsetRight)

            composer.startReplaceGroup(1133980667)
            // Only density is checked here; the width state object stays the same across passes,
            // so it does not need to be a key.
            val densityChanged = composer.changed(density)
            var positionedCallback = composer.rememberedValue()
            if (densityChanged || positionedCallback === Composer.Empty) {
                positionedCallback = DsKitNavbarControlBlockLambda1_3_1(density, infoBlockWidthState)
                composer.updateRememberedValue(positionedCallback)
            }
            composer.endReplaceGroup()
            // The positioned callback gets the density and the width state, which links layout
            // results to the value the slider branch reads.
            val positionedModifier = headerModifier.onGloballyPositioned(positionedCallback as (LayoutCoordinates) -> Unit)

            composer.startReplaceGroup(1133983782)
            val alphaChanged = (dirty and 0xe000000) == 0x4000000
            var graphicsLayerBlock = composer.rememberedValue()
            // The graphics layer block captures infoBlockAlpha and is rebuilt only when the
            // checked dirty bits signal a change or the slot is empty.
            if (alphaChanged || graphicsLayerBlock === Composer.Empty) {
                graphicsLayerBlock = DsKitNavbarControlBlockLambda1_4_1(infoBlockAlpha)
                composer.updateRememberedValue(graphicsLayerBlock)
            }
            composer.endReplaceGroup()
            val infoBlockModifier = positionedModifier.graphicsLayer(graphicsLayerBlock as GraphicsLayerScope.() -> Unit)

            // Box node holding the info block
            val alignment = Alignment.TopStart
            // The info block Box uses TopStart alignment with no propagated minimum constraints;
            // children choose their own placement through align modifiers.
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(infoBlockModifier)
            val constructor = ComposeUiNode.Constructor
            // Node emission needs a compatible applier; invalidApplier is called when the current
            // one is not an Applier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new UI node is created on first insertion; on later passes the existing node is
            // reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is stored and applied only on insertion or when it differs
            // from the remembered value, which avoids redundant node writes.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
            // Each info block type gets its own replace group, so switching from one type to
            // another replaces the previous content instead of reusing its slots.
            when (val block = infoBlock) {
                is NavbarHeaderBlock -> {
                    composer.startReplaceGroup(-362795375)
                    val blockModifier = with(BoxScopeInstance) {
                        // Header alignment mixes composition.headerGravityX with the narrow data's
                        // headerGravityY; the other branches take both axes from the narrow data.
                        Modifier.align(gravityToAlignment(composition.headerGravityX, sizedark.headerGravityY))
                    }
                    // The header receives a shifted part of the outer dirty mask as its changed
                    // mask; the other branches pass dirty and 0x380 unshifted.
                    HeaderBlock(common, composition, block, testTag, blockModifier, composer, (dirty shl 3) and 0x1c00, 0)
                    composer.endReplaceGroup()
                }
                is NavbarPersonInfoBlock -> {
                    composer.startReplaceGroup(-362470495)
                    val blockModifier = with(BoxScopeInstance) {
                        Modifier.align(
                            gravityToAlignment(sizedark.personInfoBlockGravityX, sizedark.personInfoBlockGravityY)
                        )
                    }
                    PersonInfoBlock(sizedark, block, testTag, blockModifier, composer, dirty and 0x380, 0)
                    composer.endReplaceGroup()
                }
                is NavbarBadgeBlock -> {
                    composer.startReplaceGroup(-362166602)
                    val blockModifier = with(BoxScopeInstance) {
                        Modifier.align(gravityToAlignment(sizedark.badgeGravityX, sizedark.badgeGravityY))
                    }
                    TextBadgeBlock(sizedark, block, testTag, blockModifier, composer, dirty and 0x380, 0)
                    composer.endReplaceGroup()
                }
                is NavbarSliderIndicatorBlock -> {
                    composer.startReplaceGroup(-361871420)
                    // Reading the width state here subscribes this composition to width updates,
                    // so the slider indicator recomposes when the stored Dp changes.
                    val sliderWidth = infoBlockWidthState.value
                    val blockModifier = with(BoxScopeInstance) {
                        // The slider is always centered horizontally; only its vertical gravity
                        // comes from the narrow data.
                        Modifier.align(gravityToAlignment("center", sizedark.sliderIndicatorGravityY))
                    }
                    SliderIndicatorBlock(common, block, testTag, sliderWidth, blockModifier, composer, dirty and 0x380, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    // Unknown info block types emit an empty group, which keeps the group
                    // structure consistent and draws nothing inside the Box.
                    composer.startReplaceGroup(-361562443)
                    composer.endReplaceGroup()
                }
            }
            // Closes the info block Box node opened by startReusableNode above.
            composer.endNode()

            composer.startReplaceGroup(1134029069)
            // The extra button Box is emitted only when the settings exist and carry an icon; the
            // null check also lets extraButtonSettings be used as non-null inside the branch.
            if (extraButtonSettings?.icon != null) {
                val extraButtonModifier = with(scope) {
                    // The extra button is constrained by its own lambda, padded on the start by
                    // extraButtonOffsetLeft and faded to extraButtonOpacity.
                    Modifier.constrainAs(extraButtonRef, DsKitNavbarControlBlockLambda1_6)
                }.padding(start = composition.extraButtonOffsetLeft)
                    .alpha(alpha = style.extraButtonOpacity)

                // Box node holding the extra button
                val extraButtonMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                val extraButtonKeyHash = composer.compoundKeyHash
                val extraButtonLocalMap = composer.currentCompositionLocalMap
                val extraButtonMaterializedModifier = composer.materializeModifier(extraButtonModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(extraButtonMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(extraButtonLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != extraButtonKeyHash) {
                    composer.updateRememberedValue(extraButtonKeyHash)
                    composer.apply(extraButtonKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(extraButtonMaterializedModifier, setModifier)
                // The two AnimatedVisibilityIfSupported calls take opposite conditions, so at any
                // given moment one of the captioned or uncaptioned variants is visible while the
                // other animates out, sliding, collapsing toward the end and fading to 0.3 alpha.
                AnimatedVisibilityIfSupported(
                    extraButtonSettings.isCaptionVisible,
                    null,
                    slideInHorizontally() + expandHorizontally(expandFrom = Alignment.End) + fadeIn(initialAlpha = 0.3f),
                    slideOutHorizontally() + shrinkHorizontally(shrinkTowards = Alignment.End) + fadeOut(targetAlpha = 0.3f),
                    rememberComposableLambda(
                        -369397692,
                        composer,
                        DsKitNavbarControlBlockLambda1_7_1(extraButtonSettings, composition, style, testTag),
                    ),
                    composer,
                    28032,
                    2,
                )
                // Shown when isCaptionVisible is false; its enter and exit transitions match the
                // captioned variant so the swap looks symmetric.
                AnimatedVisibilityIfSupported(
                    !extraButtonSettings.isCaptionVisible,
                    null,
                    slideInHorizontally() + expandHorizontally(expandFrom = Alignment.End) + fadeIn(initialAlpha = 0.3f),
                    slideOutHorizontally() + shrinkHorizontally(shrinkTowards = Alignment.End) + fadeOut(targetAlpha = 0.3f),
                    rememberComposableLambda(
                        -620917651,
                        composer,
                        DsKitNavbarControlBlockLambda1_7_2(composition, style, extraButtonSettings, testTag),
                    ),
                    composer,
                    28032,
                    2,
                )
                composer.endNode()
            }
            // Closes the extra button group, which is opened even when no button is emitted so the
            // group structure stays fixed.
            composer.endReplaceGroup()
            // Closes the outer replace group opened at the start of the body.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
