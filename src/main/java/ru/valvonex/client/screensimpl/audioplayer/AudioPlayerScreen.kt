/*
 * Renders the audio player screen with Jetpack Compose. ScreenContent collects five state flows
 * from the FlowProvider and passes them to Screen as State holders. Each flow has a default value
 * that is shown until its first emission. Screen picks the phone or tablet constants and publishes
 * them through LocalAudioPlayerConstants for nested composables to read. The layout is a back
 * button above a row split evenly between the poster and a column. That column holds either the
 * end-screen texts and paywall buttons, or the metadata, seekbar and playback controls. Controls
 * report taps through fireEvent, and the displayed state changes only when the flows emit new
 * values, apart from the seekbar's local drag position.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import javax.inject.Inject
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.audio.AudioEndScreenState
import ru.valvonex.models.screen.state.audio.AudioMetaState
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.audio.AudioPlayerScreenState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSeekbar
import ru.valvonex.uikit.compose.ds.DsKitSeekbarState
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Phone sizes and text styles. These are also the default of LocalAudioPlayerConstants, so a
 * composable that reads the local outside Screen's provider gets these values.
 */
internal val mobileConstants = AudioPlayerConstants(
    horizontalPadding = 24.dp,
    metaHorizontalPadding = 24.dp,
    spacerUnderMetaHeight = 12.dp,
    spacerUnderSeekbarHeight = 24.dp,
    seekbarVerticalPadding = 4.dp,
    seekBarHorizontalPadding = 24.dp,
    playbackControlsHorizontalPadding = 24.dp,
    metaSpacerHeight = 8.dp,
    metaTitleStubHeight = 24.dp,
    metaSubtitleStubHeight = 16.dp,
    controlsSpacerWidth = 20.dp,
    titleTypo = DsTypo.melia,
    subtitleTypo = DsTypo.heliria,
    paywallSpacePadding = 24.dp,
)

/**
 * Tablet variant. Paddings are 32dp instead of 24dp, the gap between skip buttons is 36dp instead
 * of 20dp, and the gap under the seekbar is 36dp instead of 24dp. The gap under the metadata is
 * smaller, 10dp instead of 12dp.
 */
internal val tabletConstants = AudioPlayerConstants(
    horizontalPadding = 32.dp,
    metaHorizontalPadding = 32.dp,
    spacerUnderMetaHeight = 10.dp,
    spacerUnderSeekbarHeight = 36.dp,
    seekbarVerticalPadding = 4.dp,
    seekBarHorizontalPadding = 32.dp,
    playbackControlsHorizontalPadding = 32.dp,
    metaSpacerHeight = 8.dp,
    metaTitleStubHeight = 24.dp,
    metaSubtitleStubHeight = 16.dp,
    controlsSpacerWidth = 36.dp,
    titleTypo = DsTypo.crephusa,
    subtitleTypo = DsTypo.metioche,
    paywallSpacePadding = 32.dp,
)

/**
 * Created with compositionLocalOf, so only readers of the local recompose when Screen provides a
 * different set, for example when tablet mode changes.
 */
internal val LocalAudioPlayerConstants: ProvidableCompositionLocal<AudioPlayerConstants> =
    compositionLocalOf { mobileConstants }

/**
 * Fixed poster edge that AudioPlayerScreenContent uses for tablets on the player view and for wide
 * tablets on the end screen.
 */
internal val TABLET_POSTER_SIZE = 332.dp

/**
 * Binds AudioPlayerScreenPresenter as this screen's presenter class through the base constructor.
 * The constructor takes no arguments, so injection needs no bindings for it.
 */
class AudioPlayerScreen @Inject constructor() : BaseComposeScreen(
    AudioPlayerScreenPresenter::class.java,
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: AudioPlayerScreenPresenter
        get() = mPresenter as AudioPlayerScreenPresenter

    /**
     * Entry point for the base screen. It turns each typed flow into Compose State so that every
     * emission triggers recomposition of the readers.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // The default has isLoading = true, so stubs and disabled controls show until the first
        // real screen state arrives.
        val state = flowProvider.ofType(AudioPlayerScreenState::class.java)
            .collectAsState(AudioPlayerScreenState(isLoading = true))
        val playPauseState = flowProvider.ofType(PlayPauseState::class.java).collectAsState(PlayPauseState())
        val positionState =
            flowProvider.ofType(AudioPlayerPositionState::class.java).collectAsState(AudioPlayerPositionState())
        val playbackSpeedState =
            flowProvider.ofType(AudioPlaybackSpeedState::class.java).collectAsState(AudioPlaybackSpeedState())
        val audioEndScreenState =
            flowProvider.ofType(AudioEndScreenState::class.java).collectAsState(AudioEndScreenState())

        // Passes State holders rather than values. Fast-changing position updates are read only
        // inside the seekbar subtree, so they do not recompose this level.
        Screen(
            state = state,
            playPauseState = playPauseState,
            positionState = positionState,
            playbackSpeedState = playbackSpeedState,
            audioEndScreenState = audioEndScreenState
        )
    }

    /**
     * Screen itself reads only the screen state and the end-screen state. Play/pause, position and
     * speed are read deeper down in the tree.
     */
    @Composable
    fun Screen(
        state: State<AudioPlayerScreenState>,
        playPauseState: State<PlayPauseState>,
        positionState: State<AudioPlayerPositionState>,
        playbackSpeedState: State<AudioPlaybackSpeedState>,
        audioEndScreenState: State<AudioEndScreenState>,
    ) {
        val tabletMode = isTabletMode()
        val isLoading = state.value.isLoading
        // Choosing the set once here and providing it below keeps every child on the same phone or
        // tablet sizes within one composition.
        val audioPlayerConstants = if (tabletMode) tabletConstants else mobileConstants
        val endScreenState = audioEndScreenState.value
        // The end-screen flag picks which of the two right-hand layouts is shown. The two layouts
        // never show together.
        val isEndScreenVisible = endScreenState.isVisible
        val endScreenItems = audioEndScreenState.value.items

        CompositionLocalProvider(
            LocalAudioPlayerConstants provides audioPlayerConstants
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .recomposeTrafficLight()
                    .systemBarsPadding(),
            ) {
                UpperBar(modifier = Modifier.recomposeTrafficLight())
                // Poster and right-hand column each take weight 0.5, so they share the row width
                // equally whatever its size.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .recomposeTrafficLight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Poster(
                        poster = state.value.posterUrl,
                        isLoading = isLoading,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .weight(0.5f)
                            .align(Alignment.CenterVertically)
                    )
                    Column(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .weight(0.5f)
                            .align(Alignment.CenterVertically)
                    ) {
                        if (isEndScreenVisible) {
                            EndScreenTexts(
                                isTabletMode = tabletMode,
                                state = endScreenState,
                                modifier = Modifier.recomposeTrafficLight(),
                            )
                            // An end screen with an empty item list shows only the texts, with no
                            // button area.
                            if (endScreenItems.isNotEmpty()) {
                                // Tablet mode is passed as isLandscape. Tablets get a centered row
                                // of buttons, and phones get a column of full-width buttons.
                                PaywallButtons(
                                    state = endScreenState,
                                    isLandscape = tabletMode,
                                )
                            }
                        } else {
                            MetaAndBottomControls(
                                isTabletMode = tabletMode,
                                isLoading = isLoading,
                                positionState = positionState,
                                playPauseState = playPauseState,
                                playbackSpeedState = playbackSpeedState,
                                metaDataState = state,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Кнопка "назад"
     */
    @Composable
    fun UpperBar(modifier: Modifier) {
        // The current screen locals are read here only to build the back button's test tag.
        val screenLocals = LocalScreen.current

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Tapping fires BackEvent. The accessibility label is empty.
            DsKitSimpleControlButton(
                interactionHandler = describedInteractionHandler(label = "", action = { fireEvent(BackEvent()) }),
                icon = SoleaItem(
                    item = SoleaTypedItem.arrowLeft_8x20,
                    soleaColors = SoleaColors.white,
                ),
                styleIn = DsSimpleControlButton.Style.Mox,
                sizeIn = DsSimpleControlButton.Size.Acor,
                testTag = screenLocals.format("AudioPlayerBack")
            )
        }
    }

    /**
     * Stacks metadata, seekbar and controls top to bottom, with spacing taken from the provided
     * constants. On a phone that is the metadata, a 12dp gap, the seekbar with 4dp vertical
     * padding, a 24dp gap, then the controls.
     */
    @Composable
    fun MetaAndBottomControls(
        isTabletMode: Boolean,
        isLoading: Boolean,
        positionState: State<AudioPlayerPositionState>,
        playPauseState: State<PlayPauseState>,
        playbackSpeedState: State<AudioPlaybackSpeedState>,
        metaDataState: State<AudioPlayerScreenState>,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        val constants = LocalAudioPlayerConstants.current
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            MetaBlock(
                audioMetaState = metaDataState.value.metaState,
                testTag = baseFormatTestTag("MetaBlock"),
                isLoading = isLoading,
                isEpisode = metaDataState.value.isEpisode,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        horizontal = constants.metaHorizontalPadding,
                    )
            )
            Spacer(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .height(constants.spacerUnderMetaHeight)
            )
            // The position state is dereferenced here, so each position emission recomposes from
            // this point down.
            Seekbar(
                state = positionState.value,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        horizontal = constants.seekBarHorizontalPadding,
                        vertical = constants.seekbarVerticalPadding,
                    )
            )
            Spacer(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .height(constants.spacerUnderSeekbarHeight)
            )
            PlaybackControls(
                playPauseState = playPauseState,
                playbackSpeedState = playbackSpeedState,
                metaState = metaDataState,
                isTabletMode = isTabletMode,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .fillMaxWidth()
                    .padding(
                        horizontal = constants.playbackControlsHorizontalPadding
                    ),
            )
        }
    }

    /**
     * Полоса с метаданными. В случае когда загрузка - отрисуется стаб
     */
    @Composable
    fun MetaBlock(
        audioMetaState: AudioMetaState,
        testTag: String,
        isLoading: Boolean,
        isEpisode: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val constants = LocalAudioPlayerConstants.current

        // The gap between title and subtitle, or between the two stubs, comes from
        // metaSpacerHeight, which is 8dp in both constant sets.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(constants.metaSpacerHeight),
        ) {
            // Loading replaces the title and subtitle with two stubs of fixed height. Only the
            // title stub sets hasBlinkAnimation.
            if (!isLoading) {
                DsKitTextView(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .fillMaxWidth(),
                    text = audioMetaState.title,
                    typo = constants.titleTypo,
                    color = DsColor.sofia.color,
                    maxLines = 2,
                    testTag = "${testTag}Title"
                )
                // The subtitle is shown only for episodes. Otherwise the title is the only text
                // line.
                if (isEpisode) {
                    DsKitTextView(
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .fillMaxWidth(),
                        text = audioMetaState.subtitle,
                        typo = constants.subtitleTypo,
                        color = DsColor.sofia.color.copy(alpha = 0.56f),
                        maxLines = 2,
                        testTag = "${testTag}Subtitle"
                    )
                }
            } else {
                // Stub heights come from the constants, 24dp for the title and 16dp for the
                // subtitle. The fixed aspect ratios set their proportions.
                DsKitStub(
                    "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height(constants.metaTitleStubHeight),
                    aspectRatio = 11.67f,
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Ardal,
                    hasBlinkAnimation = true,
                )
                DsKitStub(
                    "",
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height(constants.metaSubtitleStubHeight),
                    aspectRatio = 14.5f,
                    style = DsStub.Style.Rodi,
                    roundingMode = DsStub.RoundingMode.Ardal,
                )
            }
        }
    }

    /**
     * Отрисовка элементов контроля баталки:
     *      кнопка скорости воспроизведения
     *      кнопка перемотки назад
     *      кнопка play/pause
     *      кнопка перемотки вперед
     *      кнопка открытия плейлиста (для эпизодов)
     */
    @Composable
    fun PlaybackControls(
        playPauseState: State<PlayPauseState>,
        playbackSpeedState: State<AudioPlaybackSpeedState>,
        metaState: State<AudioPlayerScreenState>,
        isTabletMode: Boolean,
        modifier: Modifier,
    ) {
        // Every control in this block is disabled while the screen state is loading.
        val enabled = !metaState.value.isLoading
        val constants = LocalAudioPlayerConstants.current

        // The Box overlays three parts: the speed button pinned to the start, the skip and
        // play/pause row centered, and the contents button pinned to the end for episodes only.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            PlaybackSpeedButton(
                state = playbackSpeedState.value,
                enabled = enabled,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.CenterStart),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(constants.controlsSpacerWidth),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.Center),
            ) {
                // Skip back fires FastSeekEvent with isForward = false. Tablets get the 32 icon
                // and the Fog size, while phones get the 24 icon and the North size.
                DsKitSimpleControlButton(
                    interactionHandler = describedInteractionHandler(label = "", action = { fireEvent(FastSeekEvent(isForward = false)) }),
                    icon = SoleaItem(
                        item = if (isTabletMode) SoleaTypedItem.player_skipBackward_32
                        else SoleaTypedItem.player_skipBackward_24,
                        soleaColors = SoleaColors.white,
                    ),
                    styleIn = DsSimpleControlButton.Style.Bron,
                    sizeIn = if (isTabletMode) DsSimpleControlButton.Size.Fog else DsSimpleControlButton.Size.North,
                    enabled = enabled,
                    testTag = baseFormatTestTag("SkipBackward"),
                    animationDuration = 200L,
                )
                PlayPauseButton(
                    enabled = enabled,
                    playPauseState = playPauseState,
                )
                DsKitSimpleControlButton(
                    interactionHandler = describedInteractionHandler(label = "", action = { fireEvent(FastSeekEvent(isForward = true)) }),
                    icon = SoleaItem(
                        item = if (isTabletMode) SoleaTypedItem.player_skipForward_32
                        else SoleaTypedItem.player_skipForward_24,
                        soleaColors = SoleaColors.white,
                    ),
                    styleIn = DsSimpleControlButton.Style.Bron,
                    sizeIn = if (isTabletMode) DsSimpleControlButton.Size.Fog else DsSimpleControlButton.Size.North,
                    enabled = enabled,
                    testTag = baseFormatTestTag("SkipForward"),
                    animationDuration = 200L,
                )
            }
            // The contents button appears only for episodes. Tapping it fires
            // OpenTitleContentsEvent.
            if (metaState.value.isEpisode) {
                ContentsButton(
                    isTabletMode = isTabletMode,
                    enabled = enabled,
                    onClick = { fireEvent(OpenTitleContentsEvent) },
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.CenterEnd)
                )
            }
        }
    }

    /**
     * Кнопка Play/Pause
     */
    @Composable
    fun PlayPauseButton(
        enabled: Boolean,
        playPauseState: State<PlayPauseState>,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        // The icon shows pause while isPlaying is true and play otherwise. A tap only fires
        // TogglePlayPauseClickEvent, so the icon flips only after a new PlayPauseState arrives.
        DsKitControlButton(
            styleIn = DsControlButton.Style.Zero,
            sizeIn = DsControlButton.Size.Aisu,
            soleaItem = SoleaItem(
                item = if (playPauseState.value.isPlaying) SoleaTypedItem.player_pause_56 else SoleaTypedItem.player_play_56,
                soleaColors = SoleaColors.white,
            ),
            modifier = modifier,
            onClick = { fireEvent(TogglePlayPauseClickEvent) },
            testTag = baseFormatTestTag("PlayPauseButton"),
            bezelClickAnimation = true,
            animationDuration = 200L,
            enabled = enabled,
        )
    }

    /**
     * Кнопка открытия плейлиста
     */
    @Composable
    fun ContentsButton(
        isTabletMode: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        DsKitSimpleControlButton(
            interactionHandler = describedInteractionHandler(label = "", action = onClick),
            icon = SoleaItem(
                item = if (isTabletMode) SoleaTypedItem.list_20
                else SoleaTypedItem.list_16,
                soleaColors = SoleaColors.white,
            ),
            styleIn = DsSimpleControlButton.Style.Mox,
            sizeIn = DsSimpleControlButton.Size.Quill,
            testTag = baseFormatTestTag("ContentsButton"),
            modifier = modifier,
            enabled = enabled,
        )
    }

    /**
     * Кнопка управления скоростью воспроизведения
     */
    @Composable
    fun PlaybackSpeedButton(
        state: AudioPlaybackSpeedState,
        enabled: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        // The label is the speed text from the state. Each tap fires PlaybackSpeedToggleEvent, and
        // the new label appears only once the state flow emits the changed text.
        DsKitControlButton(
            styleIn = DsControlButton.Style.Zero,
            sizeIn = DsControlButton.Size.Hitora,
            title = state.text,
            modifier = modifier,
            onClick = { fireEvent(PlaybackSpeedToggleEvent) },
            testTag = baseFormatTestTag("SpeedButton"),
            bezelClickAnimation = true,
            animationDuration = 200L,
            enabled = enabled,
        )
    }

    /**
     * Слайдер
     */
    @Composable
    fun Seekbar(
        state: AudioPlayerPositionState,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        // Stays true from the first drag callback until the seek finishes, and survives
        // recompositions in between.
        var isTouched by remember { mutableStateOf(false) }

        //Формируем состояние слайдера
        val seekbarState = remember(state.playerOverallDuration) {
            // The object is rebuilt only when playerOverallDuration changes. Otherwise the same
            // instance persists, and only its position is updated through setPosition.
            DsKitSeekbarState(
                state.playerCurrentPosition,
                state.playerOverallDuration,
                state.playerOverallDuration,
                emptyList(),
                state.playerPositionText,
                state.playerOverallDurationText,
            )
        }

        // Runs after every successful recomposition and copies the playback position into the
        // seekbar unless a drag is in progress. If the user holds the thumb at 120 while playback
        // reports 45, the thumb stays at 120.
        SideEffect() {
            if (!isTouched) {
                seekbarState.setPosition(state.playerCurrentPosition.toFloat())
            }
        }

        // Dragging sets the flag and moves the thumb locally without firing events. Releasing
        // clears the flag and fires a single SeekToEvent with the final position, after which
        // SideEffect resumes syncing.
        DsKitSeekbar(
            value = seekbarState,
            onDragListener = { position ->
                isTouched = true
                seekbarState.setPosition(position.toFloat())
            },
            onSeekFinished = { position ->
                isTouched = false
                fireEvent(SeekToEvent(position))
            },
            style = DsSeekbar.Style.Bonn,
            pointMode = DsSeekbar.PointMode.Noble,
            timeLabelMode = DsSeekbar.TimelabelMode.TimelabelsBelow,
            globalTag = baseFormatTestTag("PlayerSeekbar"),
            modifier = modifier,
        )
    }

    /**
     * Постер.
     */
    @Composable
    fun Poster(
        poster: String,
        isLoading: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        // The constants are read here, outside the crossfade, and passed explicitly into the
        // poster content.
        val constants = LocalAudioPlayerConstants.current

        // Crossfades between the stub and the image whenever isLoading flips. The caller's
        // modifier and the square poster shape are applied in both branches, so the layout does
        // not jump.
        CrossfadeIfSupported(isLoading) { loading ->
            AudioPlayerScreenPosterContent(
                screen = this@AudioPlayerScreen,
                modifier = modifier.aspectRatio(1f),
                url = poster,
                constants = constants,
            )(isPlaceholder = loading)
        }
    }

    /**
     * A square, blinking stub with the caller's modifier.
     */
    @Composable
    fun PosterStub(modifier: Modifier) {
        DsKitStub(
            "",
            roundingMode = DsStub.RoundingMode.Chorq,
            style = DsStub.Style.Rodi,
            aspectRatio = 1f,
            modifier = modifier,
            hasBlinkAnimation = true,
        )
    }

    /**
     * The info block size follows tablet mode. The horizontal padding is a fixed 16dp rather than
     * a value from the constants.
     */
    @Composable
    fun EndScreenTexts(
        isTabletMode: Boolean,
        state: AudioEndScreenState,
        modifier: Modifier = Modifier,
    ) {
        DsKitInfoBlock(
            size = if (isTabletMode) DsInfoBlock.Size.Limbo
            else DsInfoBlock.Size.Ghost,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            description = state.subtitle,
            title = state.title,
            align = DsInfoBlock.Align.Dawn,
            testTag = baseFormatTestTag("SubscriptionInfo")
        )
    }

    @Composable
    fun PaywallButtons(
        state: AudioEndScreenState,
        isLandscape: Boolean,
        modifier: Modifier = Modifier.recomposeTrafficLight(),
    ) {
        // Supplies paywallSpacePadding, 24dp on phones and 32dp on tablets, for both layouts.
        val constants = LocalAudioPlayerConstants.current

        // В портретной раскладке кнопки растягиваются на всю ширину
        val buttonModifier = Modifier
            .recomposeTrafficLight()
            .conditional(!isLandscape, { fillMaxWidth() })

        // The button content is defined once and reused by both branches. It queries
        // isTabletMode() itself, while the row or column choice follows isLandscape.
        val content = @Composable {
            PaywallButtonsContent(
                endScreenState = state,
                isTabletMode = isTabletMode(),
                screen = this@AudioPlayerScreen,
                buttonModifier = buttonModifier,
            )()
        }

        // Landscape uses a full-width row with 12dp gaps, centered horizontally. Otherwise the
        // buttons go in a column with 12dp gaps, and the buttons fill the width through
        // buttonModifier.
        if (isLandscape) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = constants.paywallSpacePadding),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp, alignment = Alignment.CenterHorizontally),
            ) {
                content()
            }
        } else {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(12.dp, alignment = Alignment.CenterVertically),
                modifier = modifier
                    .padding(horizontal = constants.paywallSpacePadding)
            ) {
                content()
            }
        }
    }

}
