/*
 * Builds a scrolling settings tab that lists audio-track options and, when there are any, subtitle
 * options, each as a titled group of checkable buttons. The tab passes each option list and its
 * selection hoister to the shared subsection extension. That extension emits a title, a spacer, an
 * optional slot and one button per option, each as its own lazy item. Selection lives outside this
 * code: a button shows as checked when its hoister's value equals the button's index, and a tap
 * passes that index to the hoister's trigger.
 */
package ru.valvonex.client.screensimpl.player.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlainControlButton
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ImmutableState
import ru.valvonex.uikit.compose.SimpleSpacer
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.ds.DsKitPlainControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.LayoutStartMode

@Composable
internal fun LanguageAndSubtitlesTab(
    subsectionTitleStartPadding: Dp,
    audioOptions: State<ImmutableArray<PlayerSettingsOption>>,
    subtitleOptions: State<ImmutableArray<PlayerSettingsOption>>,
    showWarning: Boolean,
    audioSelection: StateHoister<Int, Int>,
    subtitleSelection: StateHoister<Int, Int>,
) {
    LazyColumn(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(bottom = 24.dp),
    ) {
        item { SimpleSpacer(height = 24.dp) }

        languageAndSubtitleSubsection(
            titleRes = ru.valvonex.dskt.R.string.current_audio_language_caption,
            titleStartPadding = subsectionTitleStartPadding,
            list = audioOptions.value,
            state = audioSelection,
            testTag = "LanguageAndSubtitlesTab-Audio",
            slotUnderTitle = null,
        )

        // The subtitle section, with its spacer and warning, is left out entirely when the list is
        // empty. The audio section is always emitted, so an empty audio list still shows its
        // title.
        if (subtitleOptions.value.isNotEmpty()) {
            item { SimpleSpacer(height = 24.dp) }

            // Optional notice shown between the subtitles title and its options
            val warning: (@Composable () -> Unit)? = if (showWarning) {
                {
                    // The Column keeps the 8dp gap under the warning text, so the gap only appears
                    // when the warning does.
                    Column {
                        DsKitTextView(
                            typo = DsTypo.metioche,
                            color = DsColor.sofia.color,
                            debugTag = "LanguageAndSubtitlesTab-Warning",
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(start = subsectionTitleStartPadding),
                            text = stringResource(ru.valvonex.dskt.R.string.selecting_subtitles_may_disable_audio_hd),
                        )
                        SimpleSpacer(height = 8.dp)
                    }
                }
            } else null

            languageAndSubtitleSubsection(
                titleRes = ru.valvonex.dskt.R.string.subtitles,
                titleStartPadding = subsectionTitleStartPadding,
                list = subtitleOptions.value,
                state = subtitleSelection,
                testTag = "LanguageAndSubtitlesTab-Subtitles",
                slotUnderTitle = warning,
            )
        }
    }
}

fun LazyListScope.languageAndSubtitleSubsection(
    titleRes: Int,
    titleStartPadding: Dp,
    list: ImmutableArray<PlayerSettingsOption>,
    state: StateHoister<Int, Int>,
    testTag: String,
    slotUnderTitle: (@Composable () -> Unit)?,
) {
    item {
        // The title is uppercased from the string resource and drawn at 72% alpha, so the heading
        // looks dimmed next to the option buttons.
        DsKitTextView(
            typo = DsTypo.maira,
            color = DsColor.sofia.color,
            debugTag = "$testTag-TextView",
            modifier = Modifier
                .recomposeTrafficLight()
                .alpha(0.72f)
                .padding(start = titleStartPadding),
            text = stringResource(titleRes).uppercase(),
        )
    }
    item { SimpleSpacer(height = 8.dp) }
    // This item is emitted even when slotUnderTitle is null; it then renders nothing.
    item {
        slotUnderTitle?.invoke()
    }
    // The key joins name, superscript and title resource, so an audio and a subtitle option with
    // the same label still get distinct keys in the shared LazyColumn. Within one list, each name
    // and superscript pair has to be unique.
    items(
        count = list.size,
        key = { index -> "${list.array[index].name}::${list.array[index].superscript}::${titleRes}" },
    ) { index ->
        val option = list.array[index]
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = option.name,
            testTag = "$testTag-ControlButton",
            footnote = option.footnote?.unpack(),
            superscript = option.superscript,
            startMode = LayoutStartMode.FromIconMode(DsPlainControlButton.IconMode.Check),
            isEnabled = ImmutableState(option.isEnabled),
            checkState = StateHoister.takeOverRememberDerived<Boolean, Unit>(
                { state.value == index },
                { state.trigger(index) },
            ),
        )
    }
}
