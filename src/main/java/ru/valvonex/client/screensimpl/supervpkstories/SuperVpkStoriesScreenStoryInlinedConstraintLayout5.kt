/*
 * Builds the content of one story page inside a ConstraintLayout. The content has a background
 * image, an optional bottom fade, an info block, an optional link caption and a bottom row of up
 * to three buttons. Each run first touches the shared tracker state and resets the layout scope,
 * then creates five references in a fixed order. The references are chained from the bottom up:
 * the button row is pinned to the parent's bottom, the link label sits above the row, and the
 * description sits above the label or directly above the row. Story fields come from vpkState, and
 * clicks are handed back to the enclosing screen's handlers.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.ButtonType
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.uikit.compose.ImageFetcherPainterKt
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.ResourceHelperKt
import ru.valvonex.uikit.compose.UserInputModifierExtKt
import ru.valvonex.uikit.compose.ds.DsKitButtonKt
import ru.valvonex.uikit.compose.ds.DsKitInfoBlockKt
import ru.valvonex.uikit.compose.ds.DsKitTextViewKt
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Two-argument lambda that Compose invokes with a Composer and a changed mask; everything it draws
 * comes from the values captured in its constructor. The dirty field is the caller's own change
 * mask, and parts of it are passed on to TouchableEdges.
 */
class SuperVpkStoriesScreenStoryInlinedConstraintLayout5(
    val contentTracker: androidx.compose.runtime.MutableState<Unit>,
    val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    val onHelpersChanged: kotlin.jvm.functions.Function0<Unit>,
    val screen: ru.valvonex.client.screensimpl.supervpkstories.SuperVpkStoriesScreen,
    val timerState: androidx.compose.runtime.State<*>,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val pagerState: androidx.compose.foundation.pager.PagerState,
    val dirty: Int,
    val vpkState: ru.valvonex.models.popupnotification.VpkStory,
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // body is skipped and the previous output stays in place.
        if (changed and 0x3 == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            // The shared contentTracker state is written at the start of every run that is not
            // skipped, before any layout reference is made.
            contentTracker.value = Unit
            // Resetting the scope before the createRef calls below restarts its reference
            // numbering, so the five references get the same identities on each recomposition;
            // moving this reset after them would hand out new references every time.
            scope.reset()
            composer.startReplaceGroup(2112777174)
            // The touch edges are emitted first, before the image and the other children; their
            // flags are taken from dirty by shifting right by 3 and masking, with 0x40 always set.
            screen.TouchableEdges(
                timerState,
                coroutineScope,
                pagerState,
                composer,
                dirty shr 3 and 0xe or 0x40 or (dirty shr 3 and 0x380) or (dirty shr 3 and 0x1c00),
            )
            // Only a non-empty URL goes through PosterUtils.addImageCompressionLevel; a null
            // backgroundUrl, a null url or an empty url all give the painter an empty string.
            val imageUrl = if (!vpkState.backgroundUrl?.url.isNullOrEmpty()) {
                PosterUtils.addImageCompressionLevel(vpkState.backgroundUrl?.url)
            } else ""
            val painter: LoadableBmpPainter =
                ImageFetcherPainterKt.rememberImageFetcherPainter(imageUrl, 1.0f, composer, 48, 12)
            // The five references are created in this order on every run, which keeps their
            // identities stable after the reset above.
            val topImage = scope.createRef()
            val gradient = scope.createRef()
            val description = scope.createRef()
            val mainButton = scope.createRef()
            val labelText = scope.createRef()
            // A PROMO background is drawn as a square pinned to the parent's top, start and end
            // below a top padding; any other type, including a missing background, fills the whole
            // layout and gets no constraints.
            val isPromo = vpkState.backgroundUrl?.background_img_type ==
                    SuperVpkImageType.PROMO
            composer.startReplaceGroup(-1317307409)
            val imageModifier = if (isPromo) {
                // The top padding is 32 dp on a wide screen and 24 dp otherwise.
                val padding = if (ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1)) 32.0f else 24.0f
                val promoModifier = Modifier.padding(top = padding.dp)
                    .fillMaxWidth(1.0f)
                    .withAspectRatio(1.0f)
                composer.startReplaceGroup(-1317302468)
                // The constraint lambda is cached in the composer slot and rebuilt only on the
                // first composition or when composer.changed reports a different description
                // reference.
                val descriptionChanged = composer.changed(description)
                var topImageConstraints = composer.rememberedValue()
                if (descriptionChanged || topImageConstraints === Composer.Empty) {
                    val constraints: ConstrainScope.() -> Unit = {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    topImageConstraints = constraints
                    composer.updateRememberedValue(constraints)
                }
                composer.endReplaceGroup()
                with(scope) {
                    // rememberedValue returns an untyped value, so the cached lambda is cast back
                    // to a ConstrainScope block before it is applied to topImage.
                    promoModifier.constrainAs(topImage, topImageConstraints as ConstrainScope.() -> Unit)
                }
            } else Modifier.fillMaxSize()
            composer.endReplaceGroup()
            // The image is always cropped to fill its bounds; a promo image is aligned to the top
            // center and any other image to the center.
            ImageKt.Image(
                painter,
                "top_image",
                imageModifier,
                if (isPromo) Alignment.TopCenter else Alignment.Center,
                ContentScale.Crop,
                0.0f,
                null,
                composer,
                0x6030,
                0x60,
            )
            composer.startReplaceGroup(-1317290724)
            // The brush factory is remembered once and has no key. It fades from transparent at
            // the top of the box to black at the box's height; for example, a 400 px tall box
            // reaches full black at y = 400.
            var fadeGradient = composer.rememberedValue()
            if (fadeGradient === Composer.Empty) {
                fadeGradient = { size: Size ->
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black), endY = size.height)
                }
                composer.updateRememberedValue(fadeGradient)
            }
            composer.endReplaceGroup()
            // The gradient is shown only when the story has some content over the image
            composer.startReplaceGroup(-1317281136)
            // This flag is true if any text, title, bullet or badge field is non-empty. It is
            // remembered without a key, so it keeps the value computed from vpkState when this
            // group was first composed.
            var showGradient = composer.rememberedValue()
            if (showGradient === Composer.Empty) {
                showGradient = mutableStateOf(
                    vpkState.text.isNullOrEmpty().not() ||
                            vpkState.texts.isNullOrEmpty().not() ||
                            vpkState.bullets.isNullOrEmpty().not() ||
                            vpkState.title.isNullOrEmpty().not() ||
                            vpkState.subTitle.isNullOrEmpty().not() ||
                            vpkState.badge?.title.isNullOrEmpty().not() ||
                            vpkState.badge?.icon.isNullOrEmpty().not()
                )
                composer.updateRememberedValue(showGradient)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1317269869)
            // The gradient box spans the full width and half of the incoming height, and it is
            // pinned to the parent's bottom so it darkens the area behind the text and buttons.
            if ((showGradient as State<Boolean>).value) BoxKt.Box(
                with(scope) {
                    Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.5f).withGradient(fadeGradient as (Size) -> Brush)
                        .constrainAs(gradient) { bottom.linkTo(parent.bottom) }
                },
                composer,
                0,
            )
            composer.endReplaceGroup()
            // Holds the first button of type LINK, or null when there is no buttons list or no
            // LINK button.
            val linkButton = vpkState.buttons?.find { it.type == ButtonType.LINK }
            // Wide screens use the Limbo size with the Mad alignment; other screens use Ghost with
            // Twin.
            val infoBlockSize: DsInfoBlock.Size.BaseSize =
                if (ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1)) DsInfoBlock.Size.Limbo
                else DsInfoBlock.Size.Ghost
            val infoBlockAlign: DsInfoBlock.Align.BaseAlign =
                if (ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1)) DsInfoBlock.Align.Mad
                else DsInfoBlock.Align.Twin
            composer.startReplaceGroup(-1317239075)
            // Only true on a wide screen whose screenHeightDp is at most 600: a wide screen at 600
            // gives true, one at 601 gives false, and a narrow screen is never low.
            val isLowScreen = ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1) &&
                    ResourceHelperKt.screenHeightDp(composer) <= 600f
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1317234057)
            // The info block's height is capped at the screen height divided by 1.4; for example,
            // 840 gives a 600 dp limit. Only on wide screens does the block also fill the width.
            val infoBlockModifier = Modifier.padding(horizontal = 24.dp)
                .heightIn(max = (ResourceHelperKt.screenHeightDp(composer) / 1.4f).dp)
                .let { if (ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1)) it.fillMaxWidth(1.0f) else it }
            composer.endReplaceGroup()
            DsKitInfoBlockKt.DsKitInfoBlock(
                "",
                with(scope) {
                    infoBlockModifier.constrainAs(description) {
                        // The description sits above the link label when the LINK button has a
                        // caption, and otherwise directly above the button row.
                        bottom.linkTo(if (linkButton?.caption != null) labelText.top else mainButton.top)
                    }
                },
                vpkState.title.orEmpty(),
                vpkState.subTitle,
                vpkState.badge?.title,
                vpkState.badge?.icon?.let {
                    // A badge icon name is turned into an icon through SoleaItem.iconOf only when
                    // one is present.
                    SoleaItem.iconOf(it)
                },
                vpkState.badge?.color?.let {
                    // valueOf needs the badge color string to match a Style constant name exactly;
                    // any other string throws IllegalArgumentException.
                    DsTextBadge.Style.valueOf(it)
                },
                DsTextBadge.Size.Nuboo,
                vpkState.bullets?.map { bullet ->
                    (bullet.icon ?: "") to (bullet.text ?: "")
                }?.toTypedArray(),
                vpkState.texts?.map { bullet -> bullet.text }?.toTypedArray(),
                null,
                null,
                null,
                null,
                null,
                false,
                isLowScreen,
                infoBlockSize,
                infoBlockAlign,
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
            // The link label exists only when there is a LINK button and its caption is non-null;
            // in every other case labelText stays unconstrained and the description is linked to
            // the button row instead.
            val caption = linkButton?.caption
            composer.startReplaceGroup(-1317225334)
            if (caption != null) {
                // Tapping the padded label passes the LINK button to screen.StoryLinkClickHandler.
                val linkModifier = UserInputModifierExtKt.combinedClickable(
                    Modifier.padding(top = 12.dp).padding(horizontal = 24.dp),
                    {
                        screen.StoryLinkClickHandler(linkButton)
                    },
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
                // As with the top image, the label constraints are cached and rebuilt only on the
                // first composition or when the mainButton reference changes.
                val mainButtonChanged = composer.changed(mainButton)
                var labelConstraints = composer.rememberedValue()
                if (mainButtonChanged || labelConstraints === Composer.Empty) {
                    val constraints: ConstrainScope.() -> Unit = {
                        bottom.linkTo(mainButton.top)
                    }
                    labelConstraints = constraints
                    composer.updateRememberedValue(constraints)
                }
                composer.endReplaceGroup()
                // A zIndex of 2 draws the label above the image and the gradient, which are
                // emitted earlier.
                val labelModifier = with(scope) {
                    linkModifier.constrainAs(labelText, labelConstraints as ConstrainScope.() -> Unit)
                }.zIndex(2f)
                // The caption uses heliria typography on wide screens and metioche on others, with
                // the ButtonLink test tag.
                DsKitTextViewKt.DsKitTextView_MQtzvyc(
                    if (ResourceHelperKt.isWideScreen_pZQ9_oo(null, composer, 1)) DsTypo.heliria else DsTypo.metioche,
                    DsColor.tbilisi.color,
                    screen.formatTestTag("ButtonLink"),
                    labelModifier,
                    null,
                    0.0f,
                    0L,
                    0L,
                    caption,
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
            val rowModifier = with(scope) {
                // The button row is the bottom anchor of the whole chain: it is pinned to the
                // parent's bottom-start, spans the full width and is inset by 24 dp on every side.
                Modifier.padding(24.dp).fillMaxWidth(1.0f).zIndex(2f)
                    .constrainAs(mainButton) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
            }
            // Row of the story buttons, emitted as a layout node
            val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(rowModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is applied only on insertion or when it differs from the
            // value stored in the previous composition.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Keeps every non-LINK button in order and becomes null when none remain; the row is
            // then emitted with no children. For example, [LINK, MAIN, X] gives [MAIN, X].
            val list = vpkState.buttons?.filter { it.type != ButtonType.LINK }
                ?.takeIf { it.isNotEmpty() && it[0].type != ButtonType.LINK }
            composer.startReplaceGroup(211171885)
            if (list != null) {
                // The first button takes all the width the other buttons leave, with weight 1 and
                // fill. It has a 12 dp end gap only when a second button follows.
                val firstButtonModifier = with(RowScopeInstance) {
                    Modifier.padding(end = if (list.size > 1) 12.dp else 0.dp)
                        .weight(1.0f, true)
                        .align(Alignment.CenterVertically)
                        .zIndex(2.0f)
                }
                // The first button shows its caption as text in size Sybre, styled Kioshi for a
                // MAIN button and Iekichi for any other type.
                DsKitButtonKt.DsKitButton(
                    { screen.StoryButtonClickHandler(it, list[0]) },
                    screen.formatTestTag("ButtonFirst"),
                    firstButtonModifier,
                    AnnotatedString(list[0].caption),
                    null,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    DsButton.Size.Sybre,
                    if (list[0].type == ButtonType.MAIN) DsButton.Style.Kioshi else DsButton.Style.Iekichi,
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
                // The second button is icon-only, with size Pest and style Dafu. It has a 12 dp
                // end gap when a third button exists.
                if (list.size > 1) {
                    list[1]?.takeIf { it.type != ButtonType.LINK }?.let { control ->
                        DsKitButtonKt.DsKitButton(
                            { screen.StoryButtonClickHandler(it, control) },
                            screen.formatTestTag("ButtonSecond"),
                            with(RowScopeInstance) {
                                Modifier.padding(end = if (list.size > 2) 12.dp else 0.dp)
                                    .align(Alignment.CenterVertically)
                                    .zIndex(2.0f)
                            },
                            null,
                            null,
                            control.iconName?.let { SoleaItem.iconOf(it) },
                            false,
                            null,
                            false,
                            null,
                            DsButton.IconMode.OnlyIcon,
                            DsButton.Size.Pest,
                            DsButton.Style.Dafu,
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
                // The third button has no end padding because nothing follows it; any button after
                // the third is not drawn.
                if (list.size > 2) {
                    list[2]?.takeIf { it.type != ButtonType.LINK }?.let { control ->
                        DsKitButtonKt.DsKitButton(
                            { screen.StoryButtonClickHandler(it, control) },
                            screen.formatTestTag("ButtonThree"),
                            with(RowScopeInstance) {
                                Modifier.align(Alignment.CenterVertically).zIndex(2.0f)
                            },
                            null,
                            null,
                            control.iconName?.let { SoleaItem.iconOf(it) },
                            false,
                            null,
                            false,
                            null,
                            DsButton.IconMode.OnlyIcon,
                            DsButton.Size.Pest,
                            DsButton.Style.Dafu,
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
            // Closing order matters: the list's group ends first, then the Row node, and finally
            // the group opened before TouchableEdges.
            composer.endNode()
            composer.endReplaceGroup()
        }
    }

}
