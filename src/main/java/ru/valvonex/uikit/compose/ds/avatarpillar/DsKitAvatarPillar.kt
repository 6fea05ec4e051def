/*
 * Renders a design-system avatar pillar: a fixed-height box whose column stacks an avatar block
 * (avatar, stub or add-more tile), an optional title and a bottom stripe. The file also has a
 * preview that lays out sample configurations. DsKitAvatarPillar picks wide or narrow metrics from
 * the screen width and builds one touch-and-focus state. That state drives every animated value
 * (avatar opacity, outline color, title color, press scale), so they all switch together on
 * Touched/Focused. The caller's focus requester goes to the clickable modifiers and, wrapped in a
 * remembered provider, to the add-more child. DsKitAvatarPillarPreview walks a preview provider,
 * calls DsKitAvatarPillar for each item and can label each one with DebugText.
 */
package ru.valvonex.uikit.compose.ds.avatarpillar

import android.util.Log
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAddMore
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsAvatarPillar
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.drawOutline
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarPillarPreviewProvider
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.addmore.DsKitAddMore
import ru.valvonex.uikit.compose.ds.addmore.DsKitAddMoreParameters

/**
 * Debug label for the preview: stacks the style name above the size name in white, top-start
 * aligned, inside whatever modifier the caller passes.
 */
@Composable
fun DebugText(style: String, size: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = style, color = Color.White)
        Text(text = size, color = Color.White)
    }
}


/**
 * The size object supplies per-state dimensions, and the style object supplies per-state,
 * per-touch opacity and colors. Metrics that vary by screen class come from the wide or narrow set
 * chosen below. onClick and onLongClick are shared by the outer clickable modifier and the child
 * avatar or add-more component. onClickAvatarText is only wired to the title text.
 */
@Composable
fun DsKitAvatarPillar(
    parameters: DsKitAvatarPillarParameters,
    size: DsAvatarPillar.Size.BaseSize,
    style: DsAvatarPillar.Style.BaseStyle,

    screenWidth: Float,
    focusRequester: DpadFocusRequester,
    aTestTag: String,

    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onClickAvatarText: (Int) -> Unit = {},
    onLongClick: ((ComposeViewProperties) -> Unit)? = null
) {
    // A screen width of 600 or more selects the wide metrics, and anything smaller selects narrow.
    // For example, 600f gives wide and 599.9f gives narrow. Every gravity, offset, duration, stub,
    // add-more style, title line count and stripe value below is read from m.
    val compactMode = screenWidth >= (600).toFloat()
    val m: DsAvatarPillar.Narrow = if (compactMode)
        DsAvatarPillar.wide
    else
        DsAvatarPillar.narrow

    val componentState = parameters.componentState
    val avatarBlock = parameters.avatarBlock
    // Writes the test tag into the caller's focus requester on every composition, so the requester
    // carries the tag this pillar was last composed with.
    focusRequester.aTestTag = aTestTag
    // Keyed on the requester instance, so the provider lambda stays the same object across
    // recompositions until a different requester is passed. The touch state and the add-more child
    // both receive this same lambda.
    val provideFocusRequester = remember(focusRequester) { { focusRequester } }
    val state = rememberTouchAndFocusState(provideFocusRequester)
    // Only the UNAVAILABLE state disables clicks and makes the avatar and add-more children
    // non-interactive. Every other state stays interactive.
    val isInteractive = componentState != AvatarPillarState.UNAVAILABLE
    // Entering Touched or Focused animates with the metric's in-duration. Any other state,
    // including leaving touch or focus, uses the out-duration. Every animated value and scale
    // animation here shares this lambda, so they all switch timing together.
    val durationByStateIn = { it: TouchState ->
        when (it) {
            TouchState.Touched, TouchState.Focused -> m.transitionDurationIn
            else -> m.transitionDurationOut
        }
    }

    Box(
        modifier = modifier.height(size.height),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f).width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The avatar block's horizontal offset is applied as padding inside its fixed width
            // and height, on the side matching its gravity. This insets the block's content rather
            // than moving the block.
            val abh = gravityXToAlignment(m.avatarBlockGravityX)
            var abhm = Modifier.width(size.avatarBlockWidth).height(size.avatarBlockHeight).align(abh)
            if (abh == Alignment.Start) {
                abhm = abhm.padding(start = m.avatarBlockOffsetX)
            } else if (abh == Alignment.End) {
                abhm = abhm.padding(end = m.avatarBlockOffsetX)
            } else if (abh == Alignment.CenterHorizontally) {
                // With centered gravity the sign picks the side. A negative offset becomes end
                // padding of its magnitude, for example -8.dp gives 8.dp end padding. A positive
                // offset becomes start padding, and zero adds none.
                if (m.avatarBlockOffsetX < 0.dp) {
                    val off = remember(m.avatarBlockOffsetX, screenWidth.hashCode()) { abs(m.avatarBlockOffsetX.value).dp }
                    abhm = abhm.padding(end = off)
                } else if (m.avatarBlockOffsetX > 0.dp) {
                    abhm = abhm.padding(start = m.avatarBlockOffsetX)
                }
            }
            Box(
                modifier = abhm,
                contentAlignment = Alignment.TopStart
            ) {
                // Exactly one of the three block kinds is drawn. Each kind reads its own
                // dimensions from size for the current component state key.
                when (avatarBlock) {
                    is AvatarBlock.Avatar -> {
                        // The local names are crosswise, but the modifier below applies them as
                        // height(width) and width(height). The net effect is that height comes
                        // from avatarHeightByState and width from avatarWidthByState.
                        val width = size.avatarHeightByState(componentState.key)
                        val height = size.avatarWidthByState(componentState.key)
                        val data = size.avatarSizeDataByState(componentState.key)
                        // When the size has no avatar size data for this state, a default DsAvatar
                        // base size is passed instead.
                        val s = data ?: DsAvatar.Size.BaseSize()
                        val rounded = size.avatarIsFullyRoundedByState(componentState.key)


                        // The remembered lambda maps a touch state to an opacity for the current
                        // component state. It is rebuilt only when style or parameters change, and
                        // animateTouchFocusFloat animates between the values it returns.
                        val avatarOpacity = remember(style, parameters) {
                            { touchState: TouchState ->
                                style.avatarOpacityByState(parameters.componentState.key, touchState)
                            }
                        }
                        val opacityState = animateTouchFocusFloat(
                            state, "avatarOpacity", durationByStateIn, avatarOpacity)


                        // The avatar parameters are keyed on the hash codes of parameters and the
                        // screen width, so they rebuild only when one of those hashes changes. The
                        // profile passes the block's image URL, resource id, text and solid flag,
                        // with null in the third slot. isInteractive, the rounding flag,
                        // fill-with-image and adaptive-icon are the only settings taken from this
                        // pillar.
                        val avatarParameters = remember(parameters.hashCode(), screenWidth.hashCode()) {
                            val profile = DsKitAvatarProfile(
                                avatarBlock.imageUrl,
                                avatarBlock.imageSrcId,
                                null,
                                avatarBlock.text,
                                avatarBlock.isSolid
                            )
                            val settings = DsKitAvatarSettings(
                                true,
                                false,
                                isInteractive,
                                false,
                                true,
                                false,
                                false,
                                0,
                                false,
                                0,
                                false,
                                false,
                                rounded,
                                parameters.fillAvatarWithImage,
                                parameters.isAdaptiveIcon
                            )
                            DsKitAvatarParameters(profile, settings)
                        }
                        // The modifier sizes the avatar, fades it by the animated opacity and
                        // places it by the metric's gravity inside the block box.
                        val avatarModifier =
                            Modifier
                                .height(width)
                                .width(height)
                                .alpha(opacityState.value)
                                .align(gravityToAlignment(m.avatarGravityX, m.avatarGravityY))

                        // An unavailable pillar animates toward a transparent outline. Any other
                        // state targets the size's outline color for that state.
                        val outlineState = animateTouchFocusColor(
                            state, "avatarOutlineColor", durationByStateIn, {
                                if (componentState != AvatarPillarState.UNAVAILABLE) {
                                    size.avatarOutlineColorByState(componentState.key)
                                } else {
                                    Color.Transparent
                                }
                            })

                        // The avatar's modifier chain makes it clickable and focusable through the
                        // caller's requester, disabled when not interactive. It scales between the
                        // per-state ratio and the pressed ratio with FastOutLinearInEasing, then
                        // draws the animated outline with the size's offset, rounding and
                        // thickness.
                        val rootLambda = avatarModifier.combinedClickable(
                            onClick,
                            focusRequester = focusRequester,
                            enabled = isInteractive,
                            onLongClick = onLongClick,
                            touchState = state,
                            modifier = ClickAnimation.scaleByTouchState(
                                touchState = state,
                                durationBy = durationByStateIn,
                                defaultScaleRatio = size.avatarScaleRatioByState,
                                pressedScaleRatio = size.pressedAvatarScaleRatio,
                                easing = FastOutLinearInEasing
                            )
                        ).drawOutline(
                            color = outlineState,
                            offsetIn = size.avatarOutlineOffset,
                            roundingIn = size.avatarOutlineRounding,
                            thicknessIn = size.avatarOutlineThickness,
                            isNeed = true
                        )

                        // DsKitAvatar also receives the same handlers, requester and touch state,
                        // plus its own scale animation, which passes a pressed ratio of 0.0f.
                        DsKitAvatar(
                            screenWidth = screenWidth.dp,
                            parameters = avatarParameters,
                            testTag = "",
                            modifier = rootLambda,
                            avatarSize = s,
                            onClick = onClick,
                            onLongClick = onLongClick,
                            focusRequester = focusRequester,
                            touchState = state,
                            clickAnimation = ClickAnimation.scaleByTouchState(
                                touchState = state,
                                durationBy = durationByStateIn,
                                defaultScaleRatio = size.avatarScaleRatioByState,
                                pressedScaleRatio = 0.0f,
                            )
                        )
                    }

                    // The stub block is a fixed-size box placed by the stub gravity. The stub
                    // itself is drawn at the stub height and faded by the metric's stub opacity.
                    AvatarBlock.Stub -> {
                        Box(
                            modifier = Modifier
                                .height(size.stubHeight)
                                .width(size.stubWidth)
                                .align(gravityToAlignment(m.stubGravityX, m.stubGravityY)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            DsKitStub(
                                testTag = "",
                                modifier = Modifier.height(size.stubHeight).alpha(m.stubOpacity),
                                style = m.stubStyleData,
                                roundingMode = size.stubRoundingModeData
                            )
                        }
                    }

                    // The add-more tile's parameters are remembered with the same hash keys as the
                    // avatar parameters. They carry the title, two true flags and the interactive
                    // flag.
                    AvatarBlock.AddMore -> {
                        val height = size.addMoreHeightByState(componentState.key)
                        val width = size.addMoreWidthByState(componentState.key)
                        val t = remember(parameters.hashCode(), screenWidth.hashCode()) {
                            DsKitAddMoreParameters(
                                parameters.title,
                                true,
                                true,
                                isInteractive
                            )
                        }
                        val itemModifier = Modifier
                            .height(height)
                            .width(width)
                            .align(gravityToAlignment(m.addMoreGravityX, m.addMoreGravityY))
                        // Both scale ratios here are 1.0f, so pressing the add-more tile animates
                        // no visible size change. The tile is still clickable and focusable
                        // through the same requester and touch state.
                        val rootLambda = itemModifier.combinedClickable(
                            onClick,
                            focusRequester = focusRequester,
                            enabled = isInteractive,
                            onLongClick = onLongClick,
                            touchState = state,
                            modifier = ClickAnimation.scaleByTouchState(
                                touchState = state,
                                durationBy = durationByStateIn,
                                defaultScaleRatio = { 1.0f },
                                pressedScaleRatio = 1.0f,
                                easing = EaseOut
                            )
                        )
                        // When the size has no add-more variation for this state, a default base
                        // variation is used.
                        val variation = size.addMoreVariationDataByState(componentState.key)
                        val st = m.addMoreStyleData
                        // The child's test tag is derived from the pillar's tag. For example,
                        // "pillar" becomes "pillar_AddMore", and an empty tag gives "_AddMore".
                        val addMoreTestTag = "${aTestTag}_AddMore"
                        val vData = variation ?: DsAddMore.Variation.BaseVariation()
                        DsKitAddMore(
                            params = t,
                            variationIn = vData,
                            styleIn = st,
                            testTag = addMoreTestTag,
                            modifier = rootLambda,
                            onClick = onClick,
                            onLongClick = onLongClick,
                            provideFocusRequester = provideFocusRequester,
                            touchState = state,
                            screenWidth = screenWidth.dp
                        )
                    }
                }
            }
            // The title block is composed only when parameters ask for it. Without it, the stripe
            // follows the avatar block directly.
            if (parameters.hasTextBlock) {
                // The top offset is applied as padding before the fixed height, so it sits inside
                // that height. The inner paddings then inset the title box further.
                val tVM =
                    Modifier
                        .padding(top = size.textBlockOffsetTop)
                        .height(size.textBlockHeight)

                val modifier = tVM.padding(
                    start = size.textBlockPadX,
                    top = size.textBlockPadTop,
                    end = size.textBlockPadX,
                    bottom = size.textBlockPadBottom
                ).align(gravityXToAlignment(m.titleTextGravityX))
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Like the opacity lambda, it maps a touch state to a title color for the
                    // current component state. It is rebuilt only when style or parameters change
                    // and is animated by animateTouchFocusColor.
                    val titleTextColor = remember(style, parameters) {
                        { touchState: TouchState ->
                            style.titleColorByState(parameters.componentState.key, touchState)
                        }
                    }
                    val dState = animateTouchFocusColor(
                        state, "titleTextColor", durationByStateIn, titleTextColor)
                    val textModifier = Modifier
                        .height(size.titleHeight)
                    // When the size has no title typography, DsTypo.eralato is used. The line
                    // limit comes from the wide or narrow metrics. onClickAvatarText is wired here
                    // and to no other element.
                    DsKitTextView(
                        text = parameters.title,
                        style = size.titleTypo ?: DsTypo.eralato,
                        textColor = dState.value,
                        testTag = "",
                        maxLines = m.titleLineCount,
                        modifier = textModifier,
                        onClick = onClickAvatarText
                    )
                }
            }

            // Stripe
            Box(
                modifier = Modifier
                    .background(
                        color = m.stripeFillColorByState(componentState.key, state.value),
                        shape = RectangleShape
                    )
                    .height(m.stripeThickness)
                    .fillMaxWidth(1f)
                    .padding(
                        start = m.stripeOffsetLeft,
                        end = m.stripeOffsetRight,
                        bottom = m.stripeOffsetBottom
                    )
            )
        }
    }
}

/**
 * Preview that shows every configuration from a preview provider built with true. Each container
 * gets a bordered section with its comment, a horizontal row of items and a trailing spacer. The
 * outer column scrolls both ways so large grids stay reachable.
 */
@Preview
@Composable
fun DsKitAvatarPillarPreview() {
    val screenWidth = screenWidthDp()
    val provider = remember {
        DsKitAvatarPillarPreviewProvider(true)
    }
    val containerModifier =
        Modifier
            .verticalScroll(rememberScrollState())
            .horizontalScroll(rememberScrollState())
            .background(color = provider.backgroundColor, shape = RectangleShape)
            .padding(start = 6.dp, end = 6.dp, bottom = 6.dp)

    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each preview item is cast to PreviewItem, so a container holding any other type throws a
        // ClassCastException here.
        provider.values.forEach { container ->
            val border = BorderStroke(1.dp, Color(0x66FFFFFF))
            Column(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .border(border = border, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = container.comment,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.White
                )
                val row = Modifier.padding(top = 2.dp)
                Row(
                    modifier = row,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    container.items.array.forEachIndexed { j, any ->
                        val it = any as PreviewItem
                        // Every cell is 104.dp wide (98 plus 6) and 152.dp tall. Cells after the
                        // first get a 6.dp start gap.
                        val columnModifier =
                            Modifier
                                .padding(start = if (j > 0) 6.dp else 0.dp)
                                .width(98.dp + 6.dp)
                                .height(152.dp)
                        Column(
                            modifier = columnModifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            if (provider.displayText) {
                                DebugText(
                                    it.styleName,
                                    it.sizeName,
                                    Modifier.padding(start = 6.dp, bottom = 6.dp)
                                )
                            }

                            // The parameters are keyed on the hash codes of the item and the
                            // screen width. The fourth argument is true for every preview item.
                            val parameters = remember(it.hashCode(), screenWidth.hashCode()) {
                                DsKitAvatarPillarParameters(
                                    it.avatarPillarState,
                                    it.title,
                                    it.hasTextBlock,
                                    true,
                                    it.avatarBlock
                                )
                            }
                            // The pillar's own width is forced between 48.dp and 56.dp, whatever
                            // the cell width is.
                            val root = Modifier
                                .requiredSizeIn(minWidth = 48.dp, maxWidth = 56.dp)
                                .width(IntrinsicSize.Min)
                            val fr = rememberFocusRequester()
                            // The click handler is remembered per item and only logs the item's
                            // configuration, so clicks in the preview have no other effect.
                            val onItemClick: () -> Unit = remember(it) {
                                { Log.d("DsKitAvatarPillar", "### Clicked. config: $it") }
                            }
                            DsKitAvatarPillar(
                                parameters = parameters,
                                size = it.size,
                                style = it.style,
                                screenWidth = screenWidth.value,
                                focusRequester = fr,
                                aTestTag = "",
                                modifier = root,
                                onClick = onItemClick
                            )
                        }
                    }
                }
                // Each container's own spacing value is added after its bordered section, before
                // the next container begins.
                Spacer(modifier = Modifier.height(container.spacing))
            }
        }
    }
}
