/*
 * Renders the "about" section of a content card, crossfading over 300 ms between placeholder stubs
 * while state.isLoading is true and the loaded description plus attribute rows otherwise.
 * Visibility tracking is split across two flags: the loaded content's onVisibilityChanged callback
 * flips isVisibleValue to true. That flag goes, with contentVisibilityState, to
 * SubscribeToVisibleSingleItem, whose callback sends AboutVisibleEvent to the screen from
 * LocalScreen. The same screen receives AboutMoreClick when the description is expanded and
 * formats the test tags. Stubs and loaded content share one width-capped modifier so the layout
 * does not jump when loading ends.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.animation.core.EaseIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.client.screensimpl.screencontentcardnew.event.AboutMoreClick
import ru.valvonex.client.screensimpl.screencontentcardnew.event.AboutVisibleEvent
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.newcontentcard.about.AboutBlockState
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.custom.AnimatedDescription
import ru.valvonex.uikit.compose.ds.DsKitStub

@Composable
internal fun AboutBlock(
    state: AboutBlockState,
    contentVisibilityState: State<OnStartStopScreenState>,
    modifier: Modifier = Modifier,
) {
    val screen = LocalScreen.current
    var isVisibleValue by remember { mutableStateOf(false) }
    // The lambda ignores its visible argument and always sends AboutVisibleEvent. Keying remember
    // on screen keeps the same lambda instance across recompositions until the screen itself
    // changes.
    val onVisibleItem = remember(screen) { { visible: Boolean -> screen.event(AboutVisibleEvent) } }
    // This composable counts as a single item, so the index passed is always 0.
    SubscribeToVisibleSingleItem(isVisibleValue, 0, contentVisibilityState, onVisibleItem)
    // Built once and passed to both branches, so stubs and real content are each capped at 600 dp
    // wide.
    val viewModifier = Modifier.recomposeTrafficLight()
        .widthIn(max = 600.dp)
    CrossfadeIfSupported(
        targetState = state.isLoading,
        animationSpec = tweenIfSupported(durationMillis = 300, easing = EaseIn),
    ) { isLoading ->
        Box(
            modifier,
            contentAlignment = Alignment.Center,
        ) {
            // isLoading is the crossfade's own target value rather than state.isLoading. While the
            // 300 ms transition runs, both branches are composed at once.
            if (isLoading) {
                AboutBlockStubs(viewModifier)
            } else {
                // Only ever assigns true, whatever the argument, and the remember has no keys.
                // Once the loaded content has reported visibility, the flag stays true for the
                // rest of this composition.
                val onVisibilityChanged = remember { { _: Boolean -> isVisibleValue = true } }
                AboutBlockVisible(state = state, modifier = viewModifier.onVisibilityChanged(onVisibilityChanged))
            }
        }
    }
}

@Composable
private fun AboutBlockStubs(modifier: Modifier = Modifier) {
    val screen = LocalScreen.current
    val isTablet = isTabletMode()
    // The end padding shrinks by half its base per subtitle row. On a phone, rows 0, 1 and 2 get
    // 40, 20 and 0 dp, and on a tablet 80, 40 and 0 dp. Each stub line is therefore wider than the
    // one above it.
    val paddingend = if (isTablet) 80.dp else 40.dp
    val heightsubrow = if (isTablet) 19.dp else 16.dp

    val heightRows = if (isTablet) 22.dp else 20.dp

    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier.recomposeTrafficLight().fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(if (isTablet) 4.dp else 6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Three stub lines stand in for the description text.
            repeat(3) { repeatIndex ->
                DsKitStub(
                    screen.format("AboutSubtitleStub_$repeatIndex"),
                    Modifier.recomposeTrafficLight().fillMaxWidth(1f).height(heightsubrow)
                        .padding(end = paddingend - paddingend * repeatIndex / 2),
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Ardal
                )
            }
        }
        Column(
            Modifier.recomposeTrafficLight().fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Eight two-column rows stand in for attribute rows. Each column is a weight-1 box,
            // mirroring the title/value split in AttributeRow.
            repeat(8) { repeatIndex ->
                Row(
                    Modifier.recomposeTrafficLight().fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    repeat(2) {
                        // repeat(2) yields indices 0 and 1, so this is true only for the
                        // right-hand (value) column.
                        val isSecondInPair = it % 2 == 1
                        Box(
                            Modifier.recomposeTrafficLight().weight(1f, fill = true),
                            contentAlignment = Alignment.TopStart
                        ) {
                            DsKitStub(
                                screen.format("AboutSubtitleStub_$repeatIndex"),
                                Modifier.recomposeTrafficLight().width(
                                    when {
                                        // Widths follow a four-row cycle. Rows 0, 1, 4 and 5 get a
                                        // 52 dp left stub and a 140 dp right stub (120 dp on
                                        // tablet). Rows 2, 3, 6 and 7 get 120 dp left and 80 dp
                                        // right.
                                        isSecondInPair && repeatIndex % 4 < 2 -> if (isTablet) 120.dp else 140.dp
                                        isSecondInPair -> 80.dp
                                        repeatIndex % 4 < 2 -> 52.dp
                                        else -> 120.dp
                                    }
                                ).height(heightRows),
                                style = DsStub.Style.Rodi,
                                roundingMode = DsStub.RoundingMode.Ardal
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AboutBlockVisible(
    state: AboutBlockState,
    modifier: Modifier = Modifier,
) {
    val screen = LocalScreen.current
    val gap = 16.dp


    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty description drops the description block entirely, but the attribute list below
        // still renders.
        if (state.description.isNotEmpty()) {
            // In degradation mode the text is shown verbatim with no HTML parsing, and expansion
            // is disabled below.
            val annotatedDescription = if (state.isDegradation)
                AnnotatedString(state.description)
            else
                AnnotatedString.fromHtml(state.description)
            AnimatedDescription(
                modifier = Modifier.recomposeTrafficLight().fillMaxWidth(1f),
                text = annotatedDescription,
                testTag = screen.format("AboutDescription"),
                allowExpand = !state.isDegradation,
                onClickExpand = remember(screen) { { screen.event(AboutMoreClick) } },
            )
        }
        Column(
            Modifier.recomposeTrafficLight().fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(gap),
            horizontalAlignment = Alignment.Start
        ) {
            // Hidden attributes are dropped before layout, and the remaining items keep their
            // original order.
            state.attributeItems.filter { it.isVisible }.forEach { item ->
                AttributeRow(item, gap, Modifier.recomposeTrafficLight().fillMaxWidth(1f))
            }
        }
    }
}

@Composable
private fun AttributeRow(item: AttributeItemState, gap: Dp, modifier: Modifier = Modifier) {
    // One style serves both title and value, so the two columns always use the same typography.
    val textStyle = if (isTabletMode()) DsTypo.heliria else DsTypo.metioche
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and value box both take weight 1f, so each gets half the row width left after the
        // 8 dp spacing.
        TitleTextValue(item.title, textStyle, Modifier.recomposeTrafficLight().weight(1f, fill = true))
        Box(
            Modifier.recomposeTrafficLight().weight(1f, fill = true),
            contentAlignment = Alignment.CenterStart
        ) {
            // The value column is drawn in the sofiaZeton color with the row's text style. It also
            // receives the same 16 dp gap that separates attribute rows vertically.
            AttributeContent(
                item,
                AttributeSettings(
                    typo = textStyle,
                    color = DsColor.sofiaZeton.color,
                ),
                gap
            )
        }
    }
}
