/*
 * Draws the screens' top bar and a full screen built around it. AppBar stacks three parts in a
 * column: a 56dp row with the back button, title and actions, then the subtitle, then the caller's
 * content. Each value with several parameter names is chosen first-non-null. TopAppBar fills the
 * screen with its background colour and stacks, from the top, the branding slot, an AppBar and a
 * weighted box. It leaves the content padding for the content lambda to apply.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.custom.customtopbar.TopAppBarSubtitle
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The screens' app bar: an optional back arrow, the title and an optional subtitle under it, with
 * an optional row of actions at the end. Callers name the title typography, the back click and
 * the subtitle in several ways; each alias, when given, stands for its parameter.
 */
@Composable
fun AppBar(
    titleTypo: DsTypo? = null,
    title: String? = null,
    onBackClick: (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    subTypo: DsTypo? = null,
    subTitle: String? = null,
    startEndMargin: Dp = 0.dp,
    type: DsTypo? = null,
    onClickBack: (() -> Unit)? = null,
    subtitle: String? = null,
    paddingStartEnd: Dp? = null,
    /** How far the bar is expanded (1 fully); a collapsed bar (0) keeps only its top row. */
    appBarExpandedPercent: Animatable<Float, AnimationVector1D>? = null,
    content: @Composable () -> Unit = {},
) {
    // The local shadows the parameter. titleTypo is used before type, and thebe is used only when
    // both are null.
    val titleTypo = titleTypo ?: type ?: DsTypo.thebe
    // When both click parameters are null, the back button and its spacer are left out.
    val onBack = onBackClick ?: onClickBack
    // subTitle is used before subtitle. The local keeps the name subtitle, so later lines see the
    // chosen value.
    val subtitle = subTitle ?: subtitle
    // Read once and used twice: to pick the subtitle typography and as an argument to
    // TopAppBarSubtitle.
    val screenWidth = screenWidthDp()
    // Null counts as expanded. Any value above zero also counts, so 0.01 still shows the subtitle.
    // Only this check reads the value, so the content below is drawn at any value.
    val expanded = (appBarExpandedPercent?.value ?: 1f) > 0f
    // paddingStartEnd wins whenever it is non-null, even at 0.dp, so startEndMargin applies only
    // when it is null.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = paddingStartEnd ?: startEndMargin)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 8dp spacer sits inside this branch, so without a back button the title starts at
            // the row's start.
            if (onBack != null) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .testTag("AppBarBack")
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center,
                ) {
                    // The 8f / 20f ratio matches the 8x20 icon and the 8dp by 20dp image size.
                    Image(
                        painter = rememberSoleaPainter(SoleaItem(SoleaTypedItem.arrowLeft_8x20, SoleaColors.white), 8f / 20f),
                        contentDescription = null,
                        modifier = Modifier.size(width = 8.dp, height = 20.dp),
                    )
                }
                Spacer(Modifier.width(8.dp))
            }
            // weight(1f) gives the title all the width the back button and actions leave, which
            // pushes actions to the end. A null title is drawn as an empty string, so the row's
            // layout does not change.
            DsKitTextView(
                typo = titleTypo,
                color = DsColor.sofia.color,
                testTag = "AppBarTitle",
                text = title.orEmpty(),
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            actions()
        }
        // isNullOrEmpty means an empty string hides the subtitle just as null does.
        if (expanded && !subtitle.isNullOrEmpty()) {
            // subTypo wins when given. Otherwise a width of 600dp picks clonia and 599dp picks
            // kleodora.
            TopAppBarSubtitle(subtitle, screenWidth, typo = subTypo ?: if (screenWidth >= 600.dp) DsTypo.clonia else DsTypo.kleodora)
        }
        content()
    }
}

/**
 * A screen with the app bar on top and its content under it. The content gets the padding it was
 * given; an optional branding slot is drawn above the bar.
 */
@Composable
fun TopAppBar(
    title: String? = null,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    startEndMargin: Dp? = null,
    backgroundColor: Color? = null,
    contentPadding: PaddingValues? = null,
    branding: (@Composable () -> Unit)? = null,
    // The names below are the ones callers give the parameters above.
    titleText: String? = null,
    onBackClicked: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    padding: Dp? = null,
    paddingStartEnd: Dp? = null,
    marginStartEnd: Dp? = null,
    background: Color? = null,
    containerColor: Color? = null,
    contentPaddings: PaddingValues? = null,
    content: @Composable (PaddingValues) -> Unit = {},
) {
    // The first non-null wins. For example, padding = 16.dp with marginStartEnd = 8.dp gives
    // 16.dp. With none given, the margin is zero.
    val margin = startEndMargin ?: padding ?: paddingStartEnd ?: marginStartEnd ?: 0.dp
    // Same order rule as for the margin; varna is the colour when none of the three is given.
    val color = backgroundColor ?: background ?: containerColor ?: DsColor.varna.color
    Column(modifier = modifier.fillMaxSize().background(color)) {
        // Branding comes before the bar in the column, so it is drawn at the very top.
        branding?.invoke()
        // Only the title, back click, subtitle and margin are passed. The bar therefore gets no
        // actions, the default typography and no expansion value, so it counts as expanded.
        AppBar(
            title = title ?: titleText,
            onBackClick = onBack ?: onBackClicked ?: onClick,
            subtitle = subtitle,
            startEndMargin = margin,
        )
        // weight(1f) gives the content all the height left after the branding and the bar.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // contentPadding is used before contentPaddings, then zero padding. The Box does not
            // apply it; the content must.
            content(contentPadding ?: contentPaddings ?: PaddingValues())
        }
    }
}
