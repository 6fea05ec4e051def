/*
 * Draws a full-screen gradient overlay over one vertical-series item, showing an optional title
 * and subtitle above two buttons. When it first enters composition, it reports itself to the
 * current screen with a ShowOverlayEvent carrying the item index and main button title. Both
 * buttons send their clicks through the same screen event call. The main button's event depends on
 * whether a subscription id is present. A null state still shows both buttons, with empty labels.
 */
package ru.valvonex.client.screensimpl.verticalseries.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesOverlayState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun VerticalSeriesOverlay(
    itemIndex: Int,
    state: VerticalSeriesOverlayState?,
    modifier: Modifier,
) {
    // The screen is read once per composition and shared by the launched effect and both click
    // lambdas, so every event goes to the same receiver.
    val screen = LocalScreen.current

    // The Unit key never changes, so the overlay event fires once each time the overlay enters
    // composition. Later changes to itemIndex or state do not send it again.
    LaunchedEffect(Unit) {
        screen.event(
            VerticalSeriesPlayerScreenEvents.ShowOverlayEvent(
                index = itemIndex,
                title = state?.homerButtonTitle,
            )
        )
    }

    // The caller's modifier is extended so the gradient covers the whole area and the column sits
    // centered inside it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .withGradient(
                gradient = object : DsGradient() {
                    // Both ends use the same design color, changing only opacity from 0.96 at the
                    // start point to 0.72 at the end point.
                    override val startColor = DsColor.osaka.color.copy(alpha = 0.96f)
                    override val endColor = DsColor.osaka.color.copy(alpha = 0.72f)
                    // The start and end points share the vertical value 0.5, so the gradient runs
                    // purely horizontally from x = 1 to x = 0.
                    override val startPoint = arrayOf(1f, 0.5f)
                    override val endPoint = arrayOf(0f, 0.5f)
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The column has a fixed width of 279dp, so two-line texts wrap within it rather than
        // spanning the screen.
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .width(279.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title and subtitle are each skipped when null or empty. The subtitle keeps its 8dp
            // top padding even when no title is shown above it.
            if (state != null) {
                val title = state.title
                if (!title.isNullOrEmpty()) {
                    DsKitTextView(
                        tag = "LandingTitle",
                        text = title,
                        modifier = Modifier.recomposeTrafficLight(),
                        textStyle = DsTypo.echo,
                        color = DsColor.sofia.color,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        includeFontPadding = true,
                    )
                }
                val subtitle = state.subtitle
                if (!subtitle.isNullOrEmpty()) {
                    DsKitTextView(
                        tag = "LandingSubtitle",
                        text = subtitle,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .padding(top = 8.dp),
                        textStyle = DsTypo.marynae,
                        color = DsColor.sofia.color.alpha(0.4f),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        includeFontPadding = true,
                    )
                }
            }
            // The label falls back to an empty string when state or its title is null. On click, a
            // null subscriptionId (including a null state) sends GoToMainPageFromLanding with the
            // possibly null title and button title. Otherwise it sends
            // WatchWithSubscriptionClickEvent with the index and the id, where state and
            // subscriptionId are both known to be non-null.
            DsKitButton(
                tag = "Watch",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = 24.dp)
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                text = buildAnnotatedString { append(state?.homerButtonTitle ?: "") },
                textAlign = DsButton.TextAlign.Center,
                size = DsButton.Size.Pest,
                style = DsButton.Style.Kioshi,
                onClick = {
                    screen.event(
                        if (state?.subscriptionId == null)
                            VerticalSeriesPlayerScreenEvents.GoToMainPageFromLanding(state?.homerButtonTitle, state?.title)
                        else
                            VerticalSeriesPlayerScreenEvents.WatchWithSubscriptionClickEvent(
                                index = itemIndex,
                                homerButtonTitle = state.homerButtonTitle,
                                title = state.title,
                                subsciptionId = state.subscriptionId,
                            )
                    )
                }
            )
            // The secondary button has a fixed 240dp width and no icon. Its click always sends
            // SeriesClickEvent with the item index, passing title and bottom button title through
            // as null when state is null.
            DsKitButton(
                tag = "Back",
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(top = 14.dp)
                    .width(240.dp)
                    .align(Alignment.CenterHorizontally),
                text = buildAnnotatedString { append(state?.bottomButtonTitle ?: "") },
                textAlign = DsButton.TextAlign.Center,
                size = DsButton.Size.Goro,
                style = DsButton.Style.Dairo,
                iconMode = DsButton.IconMode.NoIcon,
                onClick = {
                    screen.event(
                        VerticalSeriesPlayerScreenEvents.SeriesClickEvent(
                            index = itemIndex,
                            title = state?.title,
                            bottomButtonTitle = state?.bottomButtonTitle,
                        )
                    )
                }
            )
        }
    }
}
