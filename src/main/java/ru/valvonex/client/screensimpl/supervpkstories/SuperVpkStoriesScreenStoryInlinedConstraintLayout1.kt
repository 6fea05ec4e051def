/*
 * Draws one story page inside a constraint layout and wires its parts to each other through
 * constraint references. The parts are the edge touch areas, a background image, an optional
 * gradient, an info block, an optional link text and a row of up to three action buttons. Each
 * call first tells the enclosing layout that its content ran, then resets the scope and creates
 * fresh refs. It passes those refs into constraint lambdas so that the image, info block, link and
 * buttons are placed relative to each other. Values that depend on refs or on the scope and
 * channel are remembered and rebuilt only when those inputs change. The call ends by recording an
 * effect that runs after the composition is applied.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.ButtonType
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkStory
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Content lambda taking a Composer and a changed mask. It captures the layout's shared state
 * objects (contentTracker, compositionSource, scope, start, end, channel), the owning screen, the
 * pager and timer inputs, the enclosing composable's dirty mask and the story being shown.
 */
class SuperVpkStoriesScreenStoryInlinedConstraintLayout1(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<*>,
    val start: MutableState<*>,
    val end: MutableState<*>,
    val screen: SuperVpkStoriesScreen,
    val timerState: State<*>,
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val dirty: Int,
    val vpkState: VpkStory,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // body is skipped and the previous output stays on screen; no state below is touched in
        // that case.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Writing the tracker on every executed pass lets any reader of contentTracker see that
        // the content ran again.
        contentTracker.value = Unit
        // Only the Unknown value is switched to Content; any other source already recorded is left
        // as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before the createRef calls below, so each pass creates its refs in
        // the same order starting from a clean scope.
        scope.reset()
        composer.startReplaceGroup(2112777174)
        // change flags of the enclosing composable, shifted to the touch area's parameters
        val shiftedDirty = dirty shr 3
        // The touch areas get the timer state, coroutine scope and pager, plus a mask built from
        // selected bits of the shifted dirty value and one fixed bit.
        screen.TouchableEdges(
            timerState,
            coroutineScope,
            pagerState,
            composer,
            (shiftedDirty and 0xe) or 0x40 or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00),
        )
        val backgroundUrl = vpkState.backgroundUrl
        val url = backgroundUrl?.url
        // Compression is applied only to a non-null, non-empty URL; a story without backgroundUrl,
        // or with an empty url, passes an empty string to the painter.
        val imageUrl1 =
            if (!url.isNullOrEmpty()) {
                PosterUtils.addImageCompressionLevel(vpkState.backgroundUrl?.url)
            } else {
                ""
            }
        val painter = rememberImageFetcherPainter(imageUrl1, 1.0f, composer, 48, 12)
        // Five refs are created in a fixed order: image, gradient, info block, buttons row and
        // link.
        val imageRef = scope.createRef()
        val gradientRef = scope.createRef()
        val infoBlockRef = scope.createRef()
        val buttonsRef = scope.createRef()
        val linkRef = scope.createRef()
        // A missing backgroundUrl gives false, so such stories use the full-screen image branch.
        val isPromo = vpkState.backgroundUrl?.background_img_type == SuperVpkImageType.PROMO
        composer.startReplaceGroup(-1317307409)
        val composed =
            if (isPromo) {
                // On a wide screen the promo image is pushed down by 32dp, otherwise by 24dp; it
                // spans the full width and keeps a 1:1 aspect ratio.
                val scaleFactor = if (isWideScreen(null, composer, 1)) 32.0f else 24.0f
                val base = Modifier.padding(top = scaleFactor.dp).fillMaxWidth(1.0f).withAspectRatio(1.0f)
                composer.startReplaceGroup(-1317302468)
                // The image constraint lambda depends on infoBlockRef, so it is recreated only
                // when that ref differs from the remembered one or on the first pass.
                val infoBlockRefChanged = composer.changed(infoBlockRef)
                var imageConstraints = composer.rememberedValue()
                if (infoBlockRefChanged || imageConstraints === Composer.Empty) {
                    imageConstraints = SuperVpkStoriesScreenStoryImageModifier(infoBlockRef)
                    composer.updateRememberedValue(imageConstraints)
                }
                composer.endReplaceGroup()
                ConstraintLayoutScope.constrainAs(base, imageRef, imageConstraints as (ConstrainScope) -> Unit)
            } else {
                // A non-promo image fills the layout without constraints, so imageRef is not
                // attached to anything in that case.
                Modifier.fillMaxSize()
            }
        composer.endReplaceGroup()
        // With ContentScale.Crop, TopCenter keeps the top of a promo picture visible, while other
        // images are cropped evenly around the center.
        val alignment = if (isPromo) Alignment.TopCenter else Alignment.Center
        Image(painter, "top_image", composed, alignment, ContentScale.Crop, 0.0f, null, composer, 24624, 96)

        composer.startReplaceGroup(-1317290724)
        var gradientValue = composer.rememberedValue()
        // The gradient is remembered without keys, so one instance is reused for the life of this
        // slot.
        if (gradientValue === Composer.Empty) {
            gradientValue = SuperVpkStoriesScreenStoryGradient()
            composer.updateRememberedValue(gradientValue)
        }
        val storyGradient = gradientValue as SuperVpkStoriesScreenStoryGradient
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1317281136)
        var filledValue = composer.rememberedValue()
        // The filled flag is computed only on the first pass and has no keys, so later changes to
        // vpkState in the same slot do not update it. For example, a story holding only buttons
        // gets false, and no gradient box is drawn.
        if (filledValue === Composer.Empty) {
            // the gradient is shown only when the story has any content on top of the image
            val isFilled =
                !vpkState.text.isNullOrEmpty() ||
                    !vpkState.texts.isNullOrEmpty() ||
                    !vpkState.bullets.isNullOrEmpty() ||
                    !vpkState.title.isNullOrEmpty() ||
                    !vpkState.subTitle.isNullOrEmpty() ||
                    !vpkState.badge?.title.isNullOrEmpty() ||
                    !vpkState.badge?.icon.isNullOrEmpty()
            filledValue = mutableStateOf(isFilled)
            composer.updateRememberedValue(filledValue)
        }
        val isFilledState = filledValue as MutableState<Boolean>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1317269869)
        if (isFilledState.value) {
            // The gradient box covers the full width and half the height, placed through
            // gradientRef.
            val updatedCombinedModifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.5f).withGradient(storyGradient)
            Box(ConstraintLayoutScope.constrainAs(updatedCombinedModifier, gradientRef, SuperVpkStoriesScreenStoryBox), composer, 0)
        }
        composer.endReplaceGroup()

        // Only the first button of type LINK is used for the link text; any further LINK buttons
        // are ignored here.
        val linkCard = vpkState.buttons?.find { it.type == ButtonType.LINK }
        val storyTitle = vpkState.title ?: ""
        val storyText = vpkState.subTitle
        val caption = vpkState.badge?.title
        val icon = vpkState.badge?.icon?.let { SoleaItem.iconOf(it) }
        val badgeSize = DsTextBadge.Size.Nuboo
        // Enum valueOf throws IllegalArgumentException when the badge color is not the exact name
        // of a Style constant.
        val badgeStyle = vpkState.badge?.color?.let { DsTextBadge.Style.valueOf(it) }
        // Each bullet becomes an icon/text pair, with a missing icon or text replaced by an empty
        // string.
        val bullets =
            vpkState.bullets?.map { bullet ->
                (bullet.icon ?: "") to (bullet.text ?: "")
            }?.toTypedArray()
        val quoted = vpkState.texts?.map { text -> text.text }?.toTypedArray()

        val headerSize = if (isWideScreen(null, composer, 1)) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
        val align = if (isWideScreen(null, composer, 1)) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin
        composer.startReplaceGroup(-1317239075)
        // This is true only on a wide screen at most 600dp tall. For example, a height of 600
        // gives true and 601 gives false; a narrow screen always gives false.
        val isShortWideScreen = if (isWideScreen(null, composer, 1)) screenHeightDp(composer) <= 600.0f else false
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1317234057)
        // The info block is limited to the screen height divided by 1.4, so an 840dp screen allows
        // at most 600dp.
        val infoBlockBase = Modifier.padding(horizontal = 24.dp).heightIn(max = (screenHeightDp(composer) / 1.4f).dp)
        val infoBlockColumn = if (isWideScreen(null, composer, 1)) infoBlockBase.fillMaxWidth(1.0f) else infoBlockBase
        composer.endReplaceGroup()

        // The info block's constraints depend on whether a link card exists and on the buttons and
        // link refs, so it sits above whichever of them is present.
        DsKitInfoBlock(
            "",
            ConstraintLayoutScope.constrainAs(infoBlockColumn, infoBlockRef, SuperVpkStoriesScreenStoryInfoConstraints(linkCard, buttonsRef, linkRef)),
            storyTitle,
            storyText,
            caption,
            icon,
            badgeStyle,
            badgeSize,
            bullets,
            quoted,
            null,
            null,
            null,
            null,
            null,
            false,
            isShortWideScreen,
            headerSize,
            align,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            0.0f,
            composer,
            1220542470,
            0,
            0,
            133757952,
        )

        // The link text appears only when a LINK button exists and its caption is not null.
        val linkButtonText = linkCard?.caption
        composer.startReplaceGroup(-1317225334)
        if (linkButtonText != null) {
            val linkModifier =
                Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp)
            // The click handler captures the screen and the chosen link card; the other arguments
            // are left at their defaults.
            val clickableLinkModifier =
                linkModifier.combinedClickable(
                    SuperVpkStoriesScreenStoryClick(screen, linkCard),
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    composer,
                    6,
                    0,
                    65534,
                )
            composer.startReplaceGroup(211151742)
            // The link constraint lambda is keyed on buttonsRef and ties the link to the buttons
            // row.
            val buttonsRefChanged = composer.changed(buttonsRef)
            var linkConstraints = composer.rememberedValue()
            if (buttonsRefChanged || linkConstraints === Composer.Empty) {
                linkConstraints = SuperVpkStoriesScreenStoryFirstLink(buttonsRef)
                composer.updateRememberedValue(linkConstraints)
            }
            composer.endReplaceGroup()
            val linkTextModifier =
                ConstraintLayoutScope.constrainAs(clickableLinkModifier, linkRef, linkConstraints as (ConstrainScope) -> Unit).zIndex(2.0f)
            // Wide screens use the heliria text style and narrow screens use metioche.
            val linkTextStyle = if (isWideScreen(null, composer, 1)) DsTypo.heliria else DsTypo.metioche
            DsKitTextView(
                linkTextStyle,
                DsColor.tbilisi.color,
                screen.formatTestTag("ButtonLink"),
                linkTextModifier,
                null,
                0.0f,
                0L,
                0L,
                linkButtonText,
                0,
                0,
                null,
                false,
                false,
                true,
                0,
                false,
                null,
                null,
                null,
                composer,
                0,
                24576,
                1031920,
            )
        }
        composer.endReplaceGroup()

        // row of the remaining buttons, laid out as an inlined Row node
        val rowModifier =
            ConstraintLayoutScope.constrainAs(
                Modifier.padding(24.dp).fillMaxWidth(1.0f).zIndex(2.0f),
                buttonsRef,
                SuperVpkStoriesScreenStoryRowEnd,
            )
        // The row lays out its children from the start edge and aligns them to the top; each
        // button then aligns itself vertically through its own modifier.
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
        // The key hash, composition locals and materialized modifier are read before the node
        // starts, because they describe the node being emitted.
        val currentCompositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val layoutModifier = composer.materializeModifier(rowModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // On the first composition a new layout node is created; on later passes the existing node
        // at this position is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed to the node only when the node is new or the remembered hash
        // differs, which avoids a redundant update on each pass.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(layoutModifier, ComposeUiNode.SetModifier)
        val rowScope = RowScopeInstance
        // LINK buttons are removed here, because the link is drawn separately above the row.
        val buttons = vpkState.buttons?.filter { it.type != ButtonType.LINK }
        val actionButtons =
            buttons?.takeIf {
                it.isNotEmpty() &&
                    it[0].type !=
                    ButtonType.LINK
            }
        composer.startReplaceGroup(211171885)
        if (actionButtons != null) {
            // The first button takes weight 1 and fills the space the icon buttons leave. It has a
            // 12dp end gap only when another button follows, so with two buttons the gap is 12dp
            // and with one it is 0.
            val mainButton = actionButtons[0]
            val primaryButtonModifier =
                with(rowScope) {
                    Modifier
                        .padding(end = if (actionButtons.size > 1) 12.dp else 0.dp)
                        .weight(1.0f, true)
                        .align(Alignment.CenterVertically)
                }.zIndex(2.0f)
            // MAIN buttons use the Kioshi style; every other type uses Iekichi.
            val buttonStyle = if (mainButton.type == ButtonType.MAIN) DsButton.Style.Kioshi else DsButton.Style.Iekichi
            val text1 = AnnotatedString(mainButton.caption)
            val primaryButtonTag = screen.formatTestTag("ButtonFirst")
            DsKitButton(
                SuperVpkStoriesScreenStoryFirstClick(screen, actionButtons),
                primaryButtonTag,
                primaryButtonModifier,
                text1,
                null,
                null,
                false,
                null,
                false,
                null,
                null,
                DsButton.Size.Sybre,
                buttonStyle,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                null,
                false,
                false,
                composer,
                0,
                48,
                0,
                134211568,
            )
            composer.startReplaceGroup(211188887)
            // At most three buttons are shown: the second and third are icon-only, and any fourth
            // or later entry is not drawn.
            if (actionButtons.size > 1) {
                val secondButton = actionButtons[1].takeIf { it.type != ButtonType.LINK }
                if (secondButton != null) {
                    val secondButtonModifier =
                        with(rowScope) {
                            Modifier
                                .padding(end = if (actionButtons.size > 2) 12.dp else 0.dp)
                                .align(Alignment.CenterVertically)
                        }.zIndex(2.0f)
                    val buttonStyle = DsButton.Style.Dafu
                    val size = DsButton.Size.Pest
                    val icon = secondButton.iconName?.let { SoleaItem.iconOf(it) }
                    val mode = DsButton.IconMode.OnlyIcon
                    val name = screen.formatTestTag("ButtonSecond")
                    DsKitButton(
                        SuperVpkStoriesScreenStorySecondClick(screen, secondButton),
                        name,
                        secondButtonModifier,
                        null,
                        null,
                        icon,
                        false,
                        null,
                        false,
                        null,
                        mode,
                        size,
                        buttonStyle,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        false,
                        false,
                        composer,
                        0,
                        438,
                        0,
                        134210520,
                    )
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(211209730)
            if (actionButtons.size > 2) {
                val thirdButton =
                    actionButtons.get(2).takeIf {
                        it.type != ButtonType.LINK
                    }
                if (thirdButton != null) {
                    val thirdButtonModifier =
                        with(rowScope) {
                            Modifier.align(Alignment.CenterVertically)
                        }.zIndex(2.0f)
                    val buttonStyle = DsButton.Style.Dafu
                    val size = DsButton.Size.Pest
                    // A third button without iconName is still drawn, with a null icon.
                    val icon = thirdButton.iconName?.let { SoleaItem.iconOf(it) }
                    val mode = DsButton.IconMode.OnlyIcon
                    val name = screen.formatTestTag("ButtonThree")
                    DsKitButton(
                        SuperVpkStoriesScreenStoryThirdClick(screen, thirdButton),
                        name,
                        thirdButtonModifier,
                        null,
                        null,
                        icon,
                        false,
                        null,
                        false,
                        null,
                        mode,
                        size,
                        buttonStyle,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        false,
                        false,
                        composer,
                        0,
                        438,
                        0,
                        134210520,
                    )
                }
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        // endNode closes the row node. The group closed after it is the one opened before the
        // touch areas.
        composer.endNode()
        composer.endReplaceGroup()

        // The effect is rebuilt only when the scope or channel instance changes; start and end are
        // captured but are not keys.
        val effectInputsChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
        var effect = composer.rememberedValue()
        if (effectInputsChanged || effect === Composer.Empty) {
            effect = SuperVpkStoriesScreenStoryEffect(scope, start, end, channel)
            composer.updateRememberedValue(effect)
        }
        // The recorded effect runs after the composer applies this composition, not during the
        // body.
        composer.recordSideEffect(effect as () -> Unit)
    }
}
