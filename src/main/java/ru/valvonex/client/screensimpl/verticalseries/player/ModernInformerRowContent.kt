/*
 * Builds the informer card shown in a player row and passes it to DsKitInformerNew. Both card
 * callbacks share one caller-owned flag: the action button sets
 * triggeredShowingStartInformerDelegate to true before running the caller's handler, and the close
 * icon hands that same flag, with the screen locals and informer type, to onClickCloseIcon. The
 * layout depends on isTablet. Only the text, test tag and modifier vary between calls, while size,
 * stack position and style are fixed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitInformerNew
import ru.valvonex.uikit.compose.ds.DsKitInformerParametersNew

@Composable
internal fun RowScope.ModernInformerRowContent(
    screen: VerticalSeriesPlayerScreen,
    icon: String,
    title: String,
    subtitle: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
    localScreen: ScreenLocals,
    informerType: VerticalSeriesInformer,
    isTablet: Boolean,
    testTag: String,
    triggeredShowingStartInformerDelegate: MutableState<Boolean>
) {
    // These paddings come from the screen's composition local and are each used twice: once in the
    // tablet transform and again in the trailing padding.
    val startPadding = screen.LocalCommonVerticalSeriesConstants.current.startPadding
    val endPadding = screen.LocalCommonVerticalSeriesConstants.current.endPadding
    val informerParams = DsKitInformerParametersNew(
        icon = icon,
        title = title,
        subtitle = subtitle,
        button = buttonTitle,
        buttonStyle = DsButton.Style.Betane,
        buttonClick = remember(onButtonClick) {
            {
                // The flag is set first, so it is already true when the caller's handler reads it.
                triggeredShowingStartInformerDelegate.value = true
                onButtonClick()
            }
        },
        closeButtonClick = remember(localScreen, informerType) {
            {
                // This lambda is remembered on localScreen and informerType, so a new one is made
                // only when either changes.
                onClickCloseIcon(
                    localScreen,
                    informerType,
                    triggeredShowingStartInformerDelegate,
                )
            }
        },
    )
    // conditional chooses by isTablet between a start/end padding transform and a wrapContentWidth
    // transform. Both lambdas are remembered, and the padding one is rebuilt only when the
    // paddings change. The start, top and end padding at the end applies in both cases.
    val inforinformerWrapperModifier = Modifier.recomposeTrafficLight()
        .conditional(
            isTablet,
            remember(startPadding, endPadding) {
                { modifier: Modifier ->
                    modifier.padding(start = startPadding, end = endPadding)
                }
            },
            remember {
                { modifier: Modifier -> modifier.wrapContentWidth() }
            },
        )
        .wrapContentHeight()
        .padding(
            start = startPadding,
            top = screen.LocalCommonVerticalSeriesConstants.current.topPadding,
            end = endPadding
        )

    DsKitInformerNew(
        parameters = informerParams,
        testTag = testTag,
        modifier = inforinformerWrapperModifier,
        size = DsInformer.Size.Pola,
        stackPosition = DsInformer.StackPosition.None,
        style = DsInformer.Style.Carer,
    )
}
