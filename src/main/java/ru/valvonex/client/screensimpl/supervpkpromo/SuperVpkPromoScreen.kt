/*
 * Renders a promo screen from a stream of SuperVpkState and reports the main button press as an
 * event. ScreenContent collects the state flow and hands the resulting State to Screen. Screen
 * stacks four layers in one Box: a blurred full-screen backdrop, an optional top banner, an
 * optional bottom text badge and a rounded main card. The card holds the sharp background, a title
 * image and the button, whose click goes out through fireEvent. Focus is moved to that button
 * once, when the screen first composes.
 */
package ru.valvonex.client.screensimpl.supervpkpromo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.supervpkpromo.event.SuperVpkPromoButtonClickEvent
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.popupnotification.VpkTextSize
import ru.valvonex.models.screen.state.SuperVpkState
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Injectable screen that ties itself to SuperVpkPromoScreenPresenter by passing the presenter's
 * class to the BaseComposeScreen constructor.
 */
class SuperVpkPromoScreen @Inject constructor() :
    BaseComposeScreen(
        SuperVpkPromoScreenPresenter::class.java) {
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Until the flow emits, a default-constructed SuperVpkState is shown, so every field
        // Screen reads must cope with that default; each later emission triggers recomposition.
        val state = flowProvider.ofType(SuperVpkState::class.java).collectAsState(SuperVpkState())
        Screen(state)
    }

    @Preview
    @Composable
    private fun Preview() {
        // remember keeps one MutableState across preview recompositions, and the apply block fills
        // sample texts on a fresh default state.
        Screen(
            state = remember {
                mutableStateOf(
                    SuperVpkState().apply {
                        title = "Прокачай подписку «Изи Иви»!"
                        description =
                            "Обновись до Иви со скидкой 75% в первый месяц и используй одну подписку на любом экране, подключая до 5 устройств одновременно"
                        primaryTitle = "Уже обновляюсь"
                    }
                )
            }
        )
    }

    /**
     * Takes the State holder rather than its value, so every read of state.value below is tracked
     * and recomposes on new emissions.
     */
    @Composable
    private fun Screen(state: State<SuperVpkState>) {
        // One requester is shared by the button's focus provider and the focus request at the end
        // of the card.
        val requester = rememberFocusRequester()
        // Children are drawn in declaration order: backdrop, optional blocks, then the main card.
        // Both blocks carry zIndex(1f), so they still draw above the card, which is declared later
        // with the default zIndex.
        Box(modifier = Modifier
            .background(Color.Transparent, shape = RectangleShape)
            .fillMaxWidth()) {
            Image(
                painter = rememberImageFetcherPainter(
                    url = state.value.backgroundMainImg?.let {
                        // The backgroundMainImg base is requested at 1280x720 with blur=1 and the
                        // false compression level. A null base becomes an empty URL rather than
                        // skipping the Image.
                        it + "/1280x720/?blur=1" + PosterUtils.getImageCompressionLevel(false)
                    } ?: "",
                    // The painter's declared ratio defaults to 1f, the factor this call gave.
                ),
                contentDescription = "background_blured_image",
                modifier = Modifier.fillMaxSize()
            )
            // The banner appears only when both its background URL and its text are non-empty. For
            // example, a valid URL with a null text hides the whole banner, image included.
            if (state.value.topBlock?.backgroundUrl?.url.isNullOrEmpty().not() &&
                !(state.value.topBlock?.text.isNullOrEmpty())) {
                Box(
                    modifier = Modifier
                        .padding(start = 32.dp, top = 64.dp)
                        .width(367.dp)
                        .height(140.dp)
                        .zIndex(1f)
                ) {
                    Image(
                        painter = rememberImageFetcherPainter(
                            state.value.topBlock?.backgroundUrl?.url ?: "",
                            1.0f
                        ),
                        contentDescription = "top_block_image"
                    )
                    // Text is centred in the fixed 367x140 box, with insets of 60dp at the start
                    // and 38dp at the top. It is cut to three lines with an ellipsis.
                    DsKitTextView(
                        text = state.value.topBlock?.text ?: "",
                        textAlign = TextAlign.Center,
                        color = DsColor.metz.color,
                        typo = DsTypo.crephusa,
                        testTag = "SuperVpkPromo-Text",
                        modifier = Modifier
                            .padding(start = 60.dp, top = 38.dp, end = 32.dp, bottom = 16.dp)
                            .align(Alignment.Center),
                        maxLines = 3,
                        ellipsize = true
                    )
                }
            }
            // Shown unless both of the first two texts are empty
            if (!state.value.bottomBlock?.texts.isNullOrEmpty() && (!(!state.value.bottomBlock?.texts.isNullOrEmpty() && state.value.bottomBlock?.texts?.getOrNull(
                    0
                )?.text.isNullOrEmpty() && state.value.bottomBlock?.texts?.size != 1 && state.value.bottomBlock?.texts?.getOrNull(
                    1
                )?.text.isNullOrEmpty()))
            ) {
                // Anchored to the bottom-end corner 32dp in, with a fixed 124dp height and a width
                // that can grow past 248dp.
                Box(
                    modifier = Modifier
                        .padding(end = 32.dp, bottom = 32.dp)
                        .align(Alignment.BottomEnd)
                        .widthIn(min = 248.dp)
                        .height(124.dp)
                        .zIndex(1f)
                ) {
                    // zIndex(1f) draws this image above the text Column, even though the Column is
                    // declared after it inside this Box.
                    Image(
                        painter = rememberImageFetcherPainter(
                            state.value.bottomBlock?.backgroundUrl?.url ?: "",
                            1.0f
                        ),
                        contentDescription = "bottom_block_image",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .zIndex(1f)
                    )
                    // Padding comes before clip and background, so the rounded palermo backdrop is
                    // laid out inside the padding and ends 64dp short of the column's end edge.
                    Column(
                        modifier = Modifier
                            .widthIn(min = 186.dp)
                            .padding(end = 64.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(shape = RectangleShape, color = DsColor.palermo.color)
                            .align(Alignment.Center),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // get(0) cannot go out of range, because the enclosing condition requires
                        // a non-empty texts list.
                        val isFirstTextNotNull = !state.value.bottomBlock?.texts?.get(0)?.text.isNullOrEmpty()
                        // size != 1 is tested first, so get(1) is reached only with at least two
                        // entries; a one-entry list yields false without indexing. A null list
                        // also yields false: null != 1 passes, but the null-safe chain then gives
                        // null, which counts as empty.
                        val isSecondTextNotNull = state.value.bottomBlock?.texts?.size != 1 && !state.value.bottomBlock?.texts?.get(1)?.text.isNullOrEmpty()
                        if (isFirstTextNotNull) {
                            // Typography is crephusa only when the entry's size is
                            // VpkTextSize.LARGE; any other size, null included, uses ida. The
                            // first text gets one line when a second text follows, otherwise two.
                            DsKitTextView(
                                text = state.value.bottomBlock?.texts?.get(0)?.text ?: "",
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 12.dp,
                                    end = 60.dp
                                ),
                                textAlign = TextAlign.Center,
                                color = DsColor.metz.color,
                                typo = if (state.value.bottomBlock?.texts?.get(0)?.size == VpkTextSize.LARGE) DsTypo.crephusa else DsTypo.ida,
                                testTag = "",
                                maxLines = if (isSecondTextNotNull) 1 else 2

                            )
                        }
                        // The second text's top padding shrinks to 2dp when the first text sits
                        // above it; otherwise it takes the 12dp top inset itself. Its 12dp bottom
                        // padding closes the badge.
                        if (isSecondTextNotNull) {
                            // The typography test is written inverted, but it matches the first
                            // text's rule: LARGE picks crephusa, and anything else picks ida.
                            DsKitTextView(
                                text = state.value.bottomBlock?.texts?.get(1)?.text ?: "",
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = if (isFirstTextNotNull) 2.dp else 12.dp,
                                    bottom = 12.dp,
                                    end = 60.dp
                                ),
                                textAlign = TextAlign.Center,
                                color = DsColor.metz.color,
                                typo = if (state.value.bottomBlock?.texts?.get(1)?.size != VpkTextSize.LARGE) DsTypo.ida else DsTypo.crephusa,
                                testTag = "",
                                maxLines = 3
                            )
                        } else {
                            // Without a second text, this 14dp spacer supplies the bottom inset
                            // under the first text, which has no bottom padding of its own.
                            Spacer(modifier = Modifier.height(14.dp))
                        }
                    }
                }
            }
            // The main card is inset 68dp horizontally and 38dp vertically. The same 32dp rounded
            // shape is used for the shadow, the card clip and the image clip.
            Box(
                modifier = Modifier
                    .padding(start = 68.dp, top = 38.dp, end = 68.dp, bottom = 38.dp)
                    .fillMaxSize()
                    .let { modifier ->
                        if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SHADOW.isOn && (100f > 0.0f)) {
                            var shape = RoundedCornerShape(32.dp)
                            var shadowElevation = 100.dp
                            // clip comes out true because the elevation is 100dp, so the shadow
                            // modifier also clips to the same rounded shape.
                            var clip = shadowElevation > 0.dp
                            modifier.shadow(
                                elevation = shadowElevation,
                                shape = shape,
                                clip = clip,
                                ambientColor = DefaultShadowColor,
                                spotColor = DefaultShadowColor
                            )
                        } else {
                            modifier
                        }
                    }
                    .clip(RoundedCornerShape(32.dp))
            ) {
                Image(
                    painter = rememberImageFetcherPainter(
                        state.value.backgroundMainImg?.let {
                            // An unblurred copy of the same base image fills the card, requested
                            // at 1280x720 with the true compression level; null becomes an empty
                            // URL.
                            it + "/1280x720/" + PosterUtils.getImageCompressionLevel(true)
                        } ?: "",
                        1.0f
                    ),
                    contentDescription = "background_image",
                    modifier = Modifier
                        .clip(RoundedCornerShape(32.dp))
                        .fillMaxSize(),
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 56.dp, bottom = 56.dp)
                        .width(243.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title image is fixed at 243dp wide, matching the Column width, and
                    // capped at 132dp tall. A null backgroundTitleImg becomes an empty URL.
                    Image(
                        painter = rememberImageFetcherPainter(
                            state.value.backgroundTitleImg ?: "",
                            1.0f
                        ),
                        contentDescription = "title_image",
                        modifier = Modifier
                            .width(243.dp)
                            .heightIn(max = 132.dp)
                    )
                    // Each click sends a new SuperVpkPromoButtonClickEvent through fireEvent.
                    // remember keeps the same focus-provider lambda across recompositions, and the
                    // label falls back to an empty string when primaryTitle is null.
                    DsKitButton(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.CenterHorizontally),
                        style = DsButton.Style.Makoto,
                        size = DsButton.Size.Sheeva,
                        onClick = { fireEvent(SuperVpkPromoButtonClickEvent()) },
                        testTag = "SuperVpkPromo-Button",
                        dpadFocusRequester = remember { { requester } },
                        text = AnnotatedString(state.value.primaryTitle ?: "")
                    )
                }
                // Keyed on Unit, this runs once, when the card enters composition after the button
                // using the requester has been composed. It moves focus to that button, and later
                // state emissions do not repeat it.
                LaunchedEffect(Unit) { requester.requestFocus() }
            }
        }
    }
}
