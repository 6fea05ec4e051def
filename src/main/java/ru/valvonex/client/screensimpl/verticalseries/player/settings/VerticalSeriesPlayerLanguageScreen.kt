/*
 * Builds a modal settings sheet for a vertical-series player that lists selectable audio, subtitle
 * and playback-speed options taken from the presenter's state. Content reads the state returned by
 * getScreenState, emits the two option lists through languageAndSubtitleSubsection, and shows
 * speeds as a horizontal row of checkable buttons. Every click becomes an event passed to
 * fireEvent with the option id. Only the speed row also tracks a local selected index. The padding
 * helpers return different modifiers for wide and narrow layouts.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.modal.ModalScreen
import ru.valvonex.client.screensimpl.verticalseries.player.episodes.start_end_paddings
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ImmutableState
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitControlButton
import ru.valvonex.uikit.compose.ds.DsKitPlainControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.LayoutStartMode
import ru.valvonex.uikit.utils.SoleaItem

class VerticalSeriesPlayerLanguageScreen : ModalScreen<VerticalSeriesPlayerLanguageScreenState>(VerticalSeriesPlayerLanguageScreenPresenter::class.java) {

    /**
     * On the wide layout, the top padding equals headerHeight so the content starts below the
     * header; the sides are asymmetric, 10dp at the start and 18dp at the end.
     */
    fun setAdditionalWideScreenContentPaddings(modifier: Modifier): Modifier {
        return modifier.padding(
            start = 10.dp,
            top = headerHeight,
            end = 18.dp
        )

    }

    fun setHeaderPaddings(
        modifier: Modifier,
        isWide: Boolean
    ): Modifier {
        // The two branches differ only in top padding, 5dp when wide and 6dp otherwise; the end
        // padding is 6dp in both.
        return modifier.conditional(
            isWide,
            { padding(top = 5.dp, end = 6.dp) },
            { padding(top = 6.dp, end = 6.dp) }
        )
    }

    fun setBodyPaddings(
        modifier: Modifier,
        isWide: Boolean
    ): Modifier {
        // Wide uses a fixed 14dp start, 6dp end and 24dp bottom. Narrow uses start_end_paddings on
        // both sides and a 16dp bottom. The padding is appended with then, so modifiers already in
        // the chain apply before it.
        return if (isWide) modifier.then(
            Modifier.padding(
                start = 14.dp,
                top = 6.dp,
                end = 6.dp,
                bottom = 24.dp
            )
        )
        else modifier.then(
            Modifier.padding(
                start = start_end_paddings,
                top = 6.dp,
                end = start_end_paddings,
                bottom = 16.dp
            )
        )
    }

    @Composable
    override fun getScreenState(flowProvider: BaseComposeScreen.FlowProvider): State<VerticalSeriesPlayerLanguageScreenState> {
        // The initial value lets Content compose before any state is emitted; collectAsState then
        // keeps the returned State updated with each new value from the flow.
        return flowProvider.ofType(VerticalSeriesPlayerLanguageScreenState::class.java)
            .collectAsState(initial = VerticalSeriesPlayerLanguageScreenState(""))
    }

    /**
     * A new SoleaItem is built on every read, because this is a getter and not a stored field.
     */
    val closeIcon: SoleaItem
        get() = SoleaItem(SoleaTypedItem.closeCircle_28, SoleaColors.whiteBana)

    @Composable
    override fun ColumnScope.Content(
        screenState: State<VerticalSeriesPlayerLanguageScreenState>,
        isWide: Boolean,
        isCloseButtonVisible: MutableState<Boolean>
    ) {
        // Reading value here makes Content recompose whenever a new state arrives, rebuilding all
        // three sections.
        val verticalSeriesPlayerLanguageScreenState = screenState.value

        val audioLanguages = verticalSeriesPlayerLanguageScreenState.languages
        val subtitlesLanguages = verticalSeriesPlayerLanguageScreenState.subtitles
        val playbackSpeedList = verticalSeriesPlayerLanguageScreenState.playbackSpeed


        val sidePadding = 16.dp

        LazyColumn {

            // The subtitle and speed sections are nested inside this check, so when the audio list
            // is null the column stays empty even if the other lists are present.
            if (audioLanguages != null) {
                // The audio section is shown even when its list is empty; only the title, the
                // spacer and the slot item then appear.
                languageAndSubtitleSubsection(
                    titleRes = 2131955546,
                    titleStartPadding = sidePadding,
                    array = audioLanguages,
                    onItemClick = { position: Int? ->
                        fireEvent(VerticalSeriesPlayerLanguageScreenEvents.LanguageClickEvent(position))
                    },
                    testTag = "LanguageAndSubtitlesTab-Audio"
                )

                // The spacer is emitted only together with the section, so a null or empty
                // subtitle list leaves no gap.
                if (subtitlesLanguages != null && subtitlesLanguages.isNotEmpty()) {
                    item {
                        Spacer(Modifier.height(6.dp))
                    }

                    languageAndSubtitleSubsection(
                        titleRes = 2131955550,
                        titleStartPadding = sidePadding,
                        array = subtitlesLanguages,
                        onItemClick = { position: Int? ->
                            fireEvent(VerticalSeriesPlayerLanguageScreenEvents.SubtitleClickEvent(position))
                        },
                        testTag = "LanguageAndSubtitlesTab-Subtitles"
                    )

                }

                // The speed section follows the same rule: no spacer, title or row unless the list
                // has entries.
                if (playbackSpeedList != null && playbackSpeedList.isNotEmpty()) {
                    item {
                        Spacer(Modifier.height(6.dp))
                    }

                    item {
                        DsKitTextView(
                            typo = DsTypo.maira,
                            color = DsColor.sofia.color,
                            testTag = "PlaybackSpeedTab-PlaybackSpeed-TextView",
                            modifier = Modifier
                                .alpha(0.72f)
                                .padding(start = sidePadding),
                            text = stringResource(2131955547).uppercase()
                        )
                    }

                    item {
                        Spacer(
                            modifier = Modifier
                                .height(4.dp)
                                .fillMaxWidth()
                        )
                    }

                    item {
                        // The value is remembered without keys, so it is computed once while this
                        // item stays composed. indexOfFirst returns -1 when no option is current,
                        // and then no button is checked. For example, current flags [false, true,
                        // false] give 1.
                        val selectedIndexState = remember {
                            mutableIntStateOf(
                                playbackSpeedList.array.indexOfFirst {
                                    it.isCurrent == true
                                }
                            )
                        }
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // Lazy keys must be unique within the row, so every speed option needs
                            // a distinct name. A null name becomes the text "null" inside the key.
                            items(
                                playbackSpeedList.size,
                                key = { i -> "2131955547-${playbackSpeedList[i].name}" }
                            ) { index ->
                                val option = playbackSpeedList[index]
                                // This value is re-derived whenever selectedIndexState changes.
                                // Tapping index 2 sets intValue to 2, and each other button
                                // recomputes to false, so only one stays checked.
                                val selectedState = remember(selectedIndexState.intValue) {
                                    mutableStateOf(
                                        selectedIndexState.intValue == index
                                    )
                                }
                                // onClick updates the local selection before firing the event, so
                                // the check moves without waiting for a new state from the
                                // presenter.
                                DsKitControlButton(
                                    styleIn = DsControlButton.Style.Meryl,
                                    sizeIn = DsControlButton.Size.Tozo,
                                    title = option.name ?: "",
                                    onClick = {
                                        selectedState.value = true
                                        selectedIndexState.intValue = index
                                        fireEvent(
                                            VerticalSeriesPlayerLanguageScreenEvents.PlaybackSpeedClickEvent(
                                                option.id
                                            )
                                        )
                                    },
                                    isChecked = selectedState,
                                    testTag = "PlaybackSpeedTab-PlaybackSpeed-ControlButton"
                                )

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits a title item, a 2dp spacer, a slot item, then one button per option. The first three
     * have no key and are identified by their position in the list.
     */
    internal fun LazyListScope.languageAndSubtitleSubsection(
        @StringRes titleRes: Int,
        titleStartPadding: Dp,
        array: ImmutableArray<VerticalPlayerSettingsOption>,
        onItemClick: (clickedPosition: Int?) -> Unit,
        testTag: String
    ) {
        // Optional content shown between the title and the options; none is used here
        val slotUnderTitle: (@Composable () -> Unit)? = null

        item {
            DsKitTextView(
                typo = DsTypo.maira,
                color = DsColor.sofia.color,
                testTag = "$testTag-TextView",
                modifier = Modifier
                    .alpha(0.72f)
                    .padding(start = titleStartPadding),
                text = stringResource(titleRes).uppercase()
            )
        }

        item {
            Spacer(Modifier.height(2.dp))
        }

        item {
            // This item is always emitted, even when the slot is null, so it takes a list position
            // with no visible content.
            slotUnderTitle?.invoke()
        }

        // Each key combines titleRes with the option id, so audio and subtitle options that share
        // an id do not collide inside the same LazyColumn.
        items(
            array.size,
            key = { i -> "$titleRes-${array[i].id}" }
        ) { index ->
            val option = array[index]

            // A null option name is shown as an empty caption, and a missing footnote stays null.
            DsKitPlainControlButton(
                style = DsPlainControlButton.Style.Loxian,
                caption = option.name ?: "",
                testTag = "$testTag-ControlButton",
                footnote = option.footnote?.unpack(),
                superscript = option.superscript,
                checkState = StateHoister.constant(option.isCurrent == true) {
                    // The option id is passed as clickedPosition and may be null; the caller wraps
                    // it in a language or subtitle event.
                    onItemClick(option.id)
                },
                isEnabled = ImmutableState(option.isEnabled),
                startMode = LayoutStartMode.FromIconMode(DsPlainControlButton.IconMode.Check)
            )
        }
    }
}
