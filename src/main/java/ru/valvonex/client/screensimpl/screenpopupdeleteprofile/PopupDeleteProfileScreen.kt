/*
 * Draws a Compose popup for deleting a profile: a title, a subtitle, four icon-led description
 * rows, a cancel/delete button pair and an overlaid close button. The screen class hands presenter
 * flows to Screen and sends every UI event back through fireEvent. Each block reads isWideScreen()
 * to switch typography, the description layout (full width or left half), the button layout
 * (stacked or side by side) and the close-button size. Every button reports a
 * DialogButtonClickEvent: delete sends true, while cancel and close both send false.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile


import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpopupdeleteprofile.events.DialogButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnWithGaps
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.simplecontrolbutton.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The base class is given the presenter class, which ties this screen to
 * PopupDeleteProfileScreenPresenter.
 */
class PopupDeleteProfileScreen @Inject constructor() :
    BaseComposeScreen(
        PopupDeleteProfileScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(
        flowProvider: BaseComposeScreen.FlowProvider
    ) {
        // collectAsState starts from OnStartStopScreenState(0, 0), so the first composition has a
        // value before the flow emits anything.
        Screen(
            state = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(
                OnStartStopScreenState(0, 0)
            ),
            onEvent = { event: ScreenEvent -> fireEvent(event) }
        )
    }
}

@Composable
fun Screen(
    state: State<*>,
    onEvent: (ScreenEvent) -> Unit,
) {
    val gridType = UiKitGridType.EVEN
    val density = LocalDensity.current

    // The close-button Box comes after the content Column, so it is drawn on top of it, pinned to
    // the top end.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween, together with the weighted scroll area, pushes the button grid to the
        // bottom of the column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // These resource integers are pixel counts, turned into Dp through density further
            // down. For example, 48 at density 3.0 gives 16.dp.
            val descriptionTopPadding = intResource(R.integer.popup_delete_profile_description_top_padding)
            val descriptionBottomPadding = intResource(R.integer.popup_delete_profile_description_bottom_padding)

            // weight(1f, true) makes this column take the height that the buttons leave free, and
            // verticalScroll lets the text scroll when it is taller than that.
            Column(
                modifier = Modifier.padding(top = 24.dp)
                    .weight(1f, true)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This spacer matches the one after the grid with the same weight, so any space
                // they receive is split evenly above and below the text.
                Spacer(modifier = Modifier.weight(1f, true))
                DsKitGridColumnWithGaps(
                    testTag = "",
                    gridType = gridType,
                ) {
                    // A single check here sets both the title font and the description layout:
                    // wide gives metioche with the left-half layout, and narrow gives clonia at
                    // full width.
                    val isWide = isWideScreen()
                    val topPadding = with(density) { descriptionTopPadding.toDp() }
                    val bottomPadding = with(density) { descriptionBottomPadding.toDp() }
                    val typo = if (isWide) DsTypo.metioche else DsTypo.clonia
                    Title(typo)
                    Subtitle(typo)
                    // topFirst receives topPadding and bottomLast receives bottomPadding, so the
                    // first and last rows are spaced the same as the middle ones.
                    if (isWide) {
                        DescriptionBlockWide(topPadding, bottomPadding, topPadding, bottomPadding)
                    } else {
                        DescriptionBlockNarrow(topPadding, bottomPadding, topPadding, bottomPadding)
                    }
                }
                Spacer(modifier = Modifier.weight(1f, true))
            }

            // The buttons sit outside the scroll area, so they stay visible however long the text
            // is.
            DsKitGridColumnWithGaps(
                testTag = "",
                gridType = gridType,
            ) {
                if (isWideScreen()) {
                    ButtonBlockWide(onEvent)
                } else {
                    ButtonBlockNarrow(onEvent)
                }
            }
        }

        // fillMaxWidth combined with CenterEnd puts the close button at the right edge, in the
        // space that statusBarsPadding leaves above the content.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            CloseButton(onEvent)
        }
    }
}

/**
 * remember(text) builds the AnnotatedString again only when text changes. A non-null iconCode
 * turns on WithIcon mode, and null gives NoIcon.
 */
@Composable
fun DialogButton(
    text: String,
    iconCode: SoleaItem?,
    withBottomMargins: Boolean,
    action: () -> Unit,
    style: DsButton.Style.BaseStyle,
    modifier: Modifier = Modifier,
) {
    val annotatedString = remember(text) { AnnotatedString.Builder().apply { append(text) }.toAnnotatedString() }

    // DsKitButton has no slot for withBottomMargins (both buttons pass true) or for an empty
    // content description; the text is its own label.
    DsKitButton(
        action = action,
        modifier = modifier,
        text = annotatedString,
        icon = iconCode,
        iconMode = if (iconCode != null) DsButton.IconMode.WithIcon else DsButton.IconMode.NoIcon,
        size = DsButton.Size.Shinnok,
        style = style,
        textAlign = DsButton.TextAlign.Center,
    )
}

/**
 * text is a string resource id, not the text itself. The row places a 16×16dp icon with 16dp end
 * padding, then the resolved string centred vertically beside it.
 */
@Composable
fun FeatureDescription(
    text: Int,
    font: DsTypo,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text next to it.
        Image(
            painter = painterResource(2131232140),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .width(16.dp)
                .height(16.dp),
            contentScale = ContentScale.Fit,
        )
        DsKitTextView(
            font,
            DsColor.sofia.color,
            "",
            Modifier,
            text = stringResource(text),
        )
    }
}

/**
 * Each branch has its own remember, so wide and narrow layouts each keep one cached
 * CloseButtonParams. Wide uses close_20 with 16dp top padding, and narrow uses close_16 with 20dp.
 */
@Composable
fun CloseButton(onEvent: (ScreenEvent) -> Unit) {
    val params = if (isWideScreen()) {
        remember {
            CloseButtonParams(
                iconName = SoleaTypedItem.close_20,
                paddingTop = 16.dp,
                size = DsSimpleControlButton.Size.Acor,
            )
        }
    } else {
        remember {
            CloseButtonParams(
                iconName = SoleaTypedItem.close_16,
                paddingTop = 20.dp,
                size = DsSimpleControlButton.Size.Quill,
            )
        }
    }
    val modifier = Modifier
        .padding(top = params.paddingTop)

    // Clicking sends DialogButtonClickEvent(false), the same event as cancel, so the presenter
    // cannot tell closing from cancelling.
    DsKitSimpleControlButton(
        iconName = params.iconName,
        styleIn = DsSimpleControlButton.Style.Mox,
        sizeIn = params.size,
        testTag = LocalScreen.current.format("CloseButton"),
        modifier = modifier,
        onClick = { onEvent(DialogButtonClickEvent(false)) },
    )
}

/**
 * This is the only button that sends DialogButtonClickEvent(true).
 */
@Composable
fun DeleteProfileButton(onEvent: (ScreenEvent) -> Unit) {
    DialogButton(
        text = stringResource(R.string.auth_delete_profile_button),
        iconCode = null,
        withBottomMargins = true,
        action = { onEvent(DialogButtonClickEvent(true)) },
        style = DsButton.Style.Ran,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth(),
    )
}

@Composable
fun CancelButton(onEvent: (ScreenEvent) -> Unit) {
    DialogButton(
        text = stringResource(R.string.dskit_general_a_cancel),
        iconCode = null,
        withBottomMargins = true,
        action = { onEvent(DialogButtonClickEvent(false)) },
        style = DsButton.Style.Kioshi,
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth(),
    )
}

/**
 * Adds four rows with no container of its own, so they stack in whatever layout calls it. Padding
 * between two neighbouring rows is bottomPadding plus topPadding: a top of 8dp and a bottom of 4dp
 * leave a 12dp gap.
 */
@Composable
fun DescriptionBlock(
    font: DsTypo,
    topFirstDescriptionPadding: Dp,
    bottomPadding: Dp,
    topPadding: Dp,
    bottomLastDescriptionPadding: Dp,
) {
    FeatureDescription(
        2131954249,
        font,
        Modifier.semantics { testTagsAsResourceId = true }
            .padding(top = topFirstDescriptionPadding, bottom = bottomPadding),
    )
    FeatureDescription(
        2131954250,
        font,
        Modifier.semantics { testTagsAsResourceId = true }
            .padding(top = topPadding, bottom = bottomPadding),
    )
    FeatureDescription(
        2131954251,
        font,
        Modifier.semantics { testTagsAsResourceId = true }
            .padding(top = topPadding, bottom = bottomPadding),
    )
    FeatureDescription(
        2131954252,
        font,
        Modifier.semantics { testTagsAsResourceId = true }
            .padding(top = topPadding, bottom = bottomLastDescriptionPadding),
    )
}

/**
 * Stacks cancel above delete at full width, with a gap whose height is a dimension resource read
 * as dp.
 */
@Composable
internal fun ButtonBlockNarrow(
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.padding().fillMaxWidth()) {
            CancelButton(onEvent)
        }
        Spacer(modifier = Modifier.height(dimenResource(2131165519).dp))
        Box(modifier = Modifier.padding().fillMaxWidth()) {
            DeleteProfileButton(onEvent)
        }
    }
}

/**
 * Places cancel and delete side by side. Each gets weight 0.5 with fill, so they split the width
 * left after the spacer: a 600dp row with a 16dp gap gives 292dp each.
 */
@Composable
internal fun ButtonBlockWide(
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(modifier = Modifier.padding().weight(0.5f, true)) {
            CancelButton(onEvent)
        }
        Spacer(modifier = Modifier.width(dimenResource(2131165519).dp))
        Box(modifier = Modifier.padding().weight(0.5f, true)) {
            DeleteProfileButton(onEvent)
        }
    }
}

/**
 * The parameter order differs from DescriptionBlock, which wants bottomPadding before topPadding.
 * The forwarding call below swaps them to match.
 */
@Composable
internal fun DescriptionBlockNarrow(
    topFirstDescriptionPadding: Dp,
    bottomLastDescriptionPadding: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DescriptionBlock(
            DsTypo.clonia,
            topFirstDescriptionPadding,
            bottomPadding,
            topPadding,
            bottomLastDescriptionPadding,
        )
    }
}

/**
 * The text fills the left weighted half, and the trailing spacer keeps the right half empty.
 */
@Composable
internal fun DescriptionBlockWide(
    topFirstDescriptionPadding: Dp,
    bottomLastDescriptionPadding: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(0.5f, true) together with the spacer's equal weight makes this column exactly
        // half the row width.
        Column(
            modifier = Modifier.weight(0.5f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DescriptionBlock(
                DsTypo.metioche,
                topFirstDescriptionPadding,
                bottomPadding,
                topPadding,
                bottomLastDescriptionPadding,
            )
        }
        // Keeps the descriptions in the left half on wide screens
        Spacer(modifier = Modifier.weight(0.5f, true))
    }
}

/**
 * The test tag comes from LocalScreen.current.format("Subtitle"), so it is specific to the screen.
 * The caller picks the typography by screen width.
 */
@Composable
internal fun Subtitle(
    typo: DsTypo,
    modifier: Modifier = Modifier,
) {
    DsKitTextView(
        typo,
        DsColor.sofia.color,
        LocalScreen.current.format("Subtitle"),
        modifier,
        text = stringResource(2131954255),
    )
}

/**
 * Works like Subtitle, with the tag formatted from "Title" and its own string resource.
 */
@Composable
internal fun Title(
    typo: DsTypo,
    modifier: Modifier = Modifier,
) {
    DsKitTextView(
        typo,
        DsColor.sofia.color,
        LocalScreen.current.format("Title"),
        modifier,
        text = stringResource(2131954256),
    )
}
