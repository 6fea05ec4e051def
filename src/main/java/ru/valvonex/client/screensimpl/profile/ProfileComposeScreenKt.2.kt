package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.FeatureToggleState
import ru.valvonex.models.screen.state.ScrollScreenState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnWithGaps
import ru.valvonex.uikit.compose.isWideScreen

@Composable
fun Screen(
    screenStateFlow: State<OnStartStopScreenState>,
    pageNumberFlow: State<Int>,
    pageSourceFlow: MutableState<String>,
    indicatorWidthPxFlow: State<ScrollScreenState>,
    imageHostFlow: State<ImageHost?>,
    featureTogglesFlow: State<FeatureToggleState>,
    sharingFlow: State<Sharing>,
    profileStateFlow: State<ProfileScreenState>,
    startPlayerScreenFlow: State<StartPlayerScreenData?>,
    linksFlow: State<List<Pair<String, FabRouterInfo>>>,
    turkDiziFlow: State<TurkDiziState>,
    blockListFlow: State<List<Pair<String, String?>>?>,
    playButtonBgFlow: State<ImageHost?>,
    watchLaterAvailableFlow: State<Boolean>,
    analyticsInfoFlow: State<AnalyticsInfo?>,
    indicatorWidthScreenFlow: State<IndicatorWidthScreen>,
    gridItemsFlow: State<*>,
    gridExtrasFlow: State<*>,
    onAction: (ScreenAction) -> Unit,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    val wideScreenWidthPx = remember { mutableIntStateOf(0) }
    // The toggle is read only on first composition, and remember keeps that value across
    // recompositions.
    var shareSubsEnabled by remember { mutableStateOf(AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) }
    val systemTop = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()
    // The top system bar inset in pixels, which the child blocks use for offsets.
    val statusPaddingPx = with(density) { systemTop.toPx() }
    val firstResumeCommandFired = remember { mutableStateOf(false) }
    // The remembered flag keeps OnStart to one dispatch for as long as this composable stays in
    // composition. The same holder is passed to LoginButtonOrProfilesBlock.
    LaunchedEffect(Unit) {
        if (!firstResumeCommandFired.value) {
            firstResumeCommandFired.value = true
            onAction(ScreenAction.OnStart)
        }
    }
    val scrolledToTerritory = remember { mutableStateOf(false) }
    // Keyed on the remembered holder rather than its value, so the effect starts once. The flag
    // guards against sending StartToTerritory again.
    LaunchedEffect(scrolledToTerritory) {
        if (!scrolledToTerritory.value) {
            scrolledToTerritory.value = true
            onAction(ScreenAction.StartToTerritory)
        }
    }

    val preselectSharing = remember { mutableStateOf(false) }
    // The effect is keyed on the remembered holder, so it starts once. Only playButtonBgFlow is
    // read inside snapshotFlow, so setting preselectSharing alone sends nothing. The flag is
    // consumed on the next emission, the first one included, and reset so StartToTerritory goes
    // out once per request.
    LaunchedEffect(preselectSharing) {
        snapshotFlow { playButtonBgFlow.value }.collectLatest {
            if (preselectSharing.value) {
                preselectSharing.value = false
                onAction(ScreenAction.StartToTerritory)
            }
        }
    }

    val isScreenActive = screenStateFlow.value.isScreenActive
    val currentPageNumber = indicatorWidthPxFlow.value.number
    // Scrolls back to the top whenever the page number changes or the screen becomes active, but
    // not in the Exit state. This also runs on the first composition if the screen is already
    // active.
    LaunchedEffect(currentPageNumber, isScreenActive) {
        if (!isScreenActive || indicatorWidthPxFlow.value is ScrollScreenState.Exit) return@LaunchedEffect
        scrollState.animateScrollTo(0)
    }

    val availableFeatures = featureTogglesFlow.value.featureTogglesHash
    val currentTurkDiziState = turkDiziFlow.value
    // Recomputed only when the feature toggle hash or the TurkDizi state changes.
    val isTurkDiziOn = remember(availableFeatures, currentTurkDiziState) {
        turkDiziFlow.value.available
    }
    val locale = Locale.current.platformLocale
    // With TurkDizi on, the device locale's language is used; otherwise the language is always
    // Russian.
    val appLanguage = remember(locale, isTurkDiziOn) {
        if (isTurkDiziOn) {
            Language(locale.language)
        } else {
            Language.Russian
        }
    }
    val pageSourceValue = pageSourceFlow.value
    // A non-empty pageSource is a one-shot request to scroll to the top. Resetting it to "" lets
    // the same source trigger again. The reset re-keys this effect, but the empty value falls
    // through.
    LaunchedEffect(pageSourceValue) {
        if (pageSourceFlow.value.isNotEmpty()) {
            scrollState.animateScrollTo(0)
            pageSourceFlow.value = ""
        }
    }

    // Placed first in the chain, this reports the outer size. The width is shared with the child
    // blocks and refreshed on every layout pass.
    val baseModifier = Modifier
        .onGloballyPositioned { wideScreenWidthPx.intValue = it.size.width }
        .fillMaxWidth()
        .statusBarsPadding()
        .verticalScroll(scrollState)

    Column(
        modifier = baseModifier
    ) {
        // Wide screens and the shared subscriptions feature use the even grid
        val currentGridType by rememberUpdatedState(
            if (!isWideScreen() && !shareSubsEnabled) UiKitGridType.UNEVEN else UiKitGridType.EVEN
        )
        val context = LocalContext.current
        // GridHelper values are in pixels and are converted to dp here.
        val spacingBetweenColumnsDp = with(density) {
            GridHelper.getMarginBetweenColumns(currentGridType.value, context).toDp()
        }
        val stripeHorizontalPaddingDp = with(density) {
            GridHelper.getStartEndColumnMargin(currentGridType.value, context).toDp()
        }
        LoginButtonOrProfilesBlock(
            firstResumeCommandFired,
            turkDiziFlow,
            shareSubsEnabled,
            appLanguage,
            locale,
            sharingFlow,
            scrolledToTerritory,
            linksFlow,
            wideScreenWidthPx,
            stripeHorizontalPaddingDp,
            statusPaddingPx,
            Modifier.fillMaxWidth(),
            onAction,
        )

        DsKitGridColumnWithGaps(
            title = "",
            modifier = Modifier.padding(top = 0.dp),
            gridType = currentGridType,
            gridItems = {
                Block(
                    context = context,
                    imageHostFlow = imageHostFlow,
                    linksFlow = linksFlow,
                    startPlayerScreenFlow = startPlayerScreenFlow,
                    blockListFlow = blockListFlow,
                    playButtonBgFlow = playButtonBgFlow,
                    currentGridType = currentGridType,
                    onAction = onAction,
                    spacingPx = spacingBetweenColumnsDp,
                    statusPaddingPx = statusPaddingPx,
                    wideScreenWidthPx = wideScreenWidthPx,
                    watchLaterAvailableFlow = watchLaterAvailableFlow,
                    profileStateFlow = profileStateFlow,
                    turkDiziFlow = turkDiziFlow,
                    indicatorWidthScreenFlow = indicatorWidthScreenFlow,
                    analyticsInfoFlow = analyticsInfoFlow,
                    sharingFlow = sharingFlow,
                    preselectSharing = preselectSharing,
                    gridItemsFlow = gridItemsFlow,
                    gridExtrasFlow = gridExtrasFlow,
                    density = density,
                    locale = locale,
                    shareSubsEnabled = shareSubsEnabled,
                    currentLanguage = appLanguage,
                )
            }
        )
    }
}
