/*
 * Builds the sheet body as a ColumnScope extension lambda. It first adds a Box holding an optional
 * timer badge, two edge gradient overlays and a height-capped scrolling column with the top and
 * text blocks. It then adds the buttons block and a 24 dp spacer directly to the caller's column,
 * so they stay outside the scroll area. Overlay visibility comes only from the passed Boolean
 * states, not from listState. Values are read through State holders, so the body recomposes when
 * vpkState or timerState change.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.models.screen.state.SuperVpkTimerState
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

internal fun SuperVpkModernScreenScreen3(
    screen: SuperVpkModernScreen,
    vpkState: State<SuperVpkState>,
    timerState: State<SuperVpkTimerState>,
    isTopBlurVisible: State<Boolean>,
    scrollTopGradient: DsGradient,
    isBlurVisible: State<Boolean>,
    scrollGradient: DsGradient,
    listState: ScrollState,
    iconContainer: DsIconContainer.Style.BaseStyle,
): @Composable ColumnScope.() -> Unit = {
    val timerBorderModifier = Modifier
    Box(
        modifier = timerBorderModifier
    ) {
        // The badge is drawn only for a non-null, non-empty timer string. Its zIndex of 2 keeps it
        // above both gradient overlays, which use zIndex 1, and above the scrolling column.
        if (!timerState.value.timer.isNullOrEmpty()) {
            val trailingIcon = SoleaItem(SoleaTypedItem.clock_16)

            val badgeModifier = Modifier
                .padding(start = 16.dp, top = 10.dp)
                .zIndex(2f)
            DsKitTextBadge(
                text = timerState.value.timer ?: "",
                size = DsTextBadge.Size.Pogok,
                style = DsTextBadge.Style.Dur,
                testTag = screen.formatTestTag("TextBadge"),
                modifier = badgeModifier,
                trailingIcon = trailingIcon
            )
        }
        // Both overlays use zIndex 1, so they paint over the scrolling text but under the badge.
        // The top overlay is 52 dp tall and the bottom one 20 dp.
        if (isTopBlurVisible.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(52.dp)
                    .withGradient(scrollTopGradient)
                    .zIndex(1f)
                    .align(Alignment.TopCenter)
            )
        }
        if (isBlurVisible.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(20.dp)
                    .withGradient(scrollGradient)
                    .zIndex(1f)
                    .align(Alignment.BottomCenter)
            )
        }
        // The column grows with its content up to the screen height divided by 1.35, so an 810 dp
        // screen caps it at 600 dp. Past that cap the content scrolls with listState.
        Column(
            modifier = Modifier
                .heightIn(min = 0.dp, max = screenHeightDp() / 1.35f)
                .verticalScroll(state = listState)
                .testTag("SuperVpkModern-Modal"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TopBlock is placed first, above the text block, and both scroll together.
            screen.TopBlock(vpkState, iconContainer)
            val backgroundImageUrl = vpkState.value.backgroundImageUrl
            // A non-empty background URL with image type PROMO pulls the text block up 16 dp, so
            // it overlaps the bottom of TopBlock. Any other type, or a null or empty URL, leaves
            // it in place.
            val imageOffsetModifier = when {
                !backgroundImageUrl.isNullOrEmpty() && vpkState.value.backgroundImageType == SuperVpkImageType.PROMO -> {
                    Modifier.offset(y = (-16).dp)
                }
    
                else -> Modifier
            }
            Column(
                modifier = imageOffsetModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                screen.TextBlock(vpkState, iconContainer)
            }
        }
    }
    screen.ButtonsBlock(vpkState)
    Spacer(Modifier.height(24.dp))
}
