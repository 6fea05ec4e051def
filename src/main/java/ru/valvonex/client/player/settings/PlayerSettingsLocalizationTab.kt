package ru.valvonex.client.player.settings

import ru.valvonex.client.R
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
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

/**
 * Вкладка выбора языка аудио и субтитров. Каждая подсекция строится через
 * [languageAndSubtitleSubsection]. Подсекция субтитров выводится только при наличии
 * вариантов; если [showWarning] включён, под её заголовком показывается предупреждение.
 */
@Composable
fun LanguageAndSubtitlesTab(
    subsectionTitleStartPadding: Dp,
    audioOptions: State<ImmutableArray<PlayerSettingsOption>>,
    subtitleOptions: State<ImmutableArray<PlayerSettingsOption>>,
    showWarning: State<Boolean>,
    audioHoister: StateHoister<Int, Int>,
    subtitleHoister: StateHoister<Int, Int>,
) {
    LazyColumn(
        modifier = Modifier
            .recomposeTrafficLight()
            .padding(bottom = 24.dp),
        content = {
            item {
                // Зазор между вкладками и списком вариантов.
                SimpleSpacer(spacerHeight = 12.dp)
            }

            languageAndSubtitleSubsection(
                titleRes = R.string.audio,
                titleStartPadding = subsectionTitleStartPadding,
                list = audioOptions.value,
                state = audioHoister,
                testTag = "LanguageAndSubtitlesTab-Audio",
                slotUnderTitle = null,
            )

            // Подсекция субтитров показывается только при наличии вариантов.
            if (subtitleOptions.value.isNotEmpty()) {
                // This spacer belongs to the subtitles block, so it disappears together with it
                // when there are no subtitle options.
                item {
                    // Зазор между подсекциями.
                    SimpleSpacer(spacerHeight = 16.dp)
                }

                // The list is read from the State inside the LazyColumn content. When the options
                // change, the subsection is rebuilt.
                val subs = subtitleOptions.value
                languageAndSubtitleSubsection(
                    titleRes = R.string.subtitles,
                    titleStartPadding = subsectionTitleStartPadding,
                    list = subs,
                    state = subtitleHoister,
                    testTag = "LanguageAndSubtitlesTab-Subtitles",
                    slotUnderTitle = if (showWarning.value) {
                        {
                            // The warning and its spacer are grouped so that both fit into the
                            // single slot item under the title.
                            Column {
                                DsKitTextView(
                                    style = DsTypo.metioche,
                                    color = DsColor.sofia.color,
                                    modifier = Modifier
                                        .recomposeTrafficLight()
                                        .padding(start = subsectionTitleStartPadding),
                                    testTag = "LanguageAndSubtitlesTab-Warning",
                                    text = stringResource(R.string.language_is_shown_in_the_subtitles),
                                )
                                SimpleSpacer(spacerHeight = 8.dp)
                            }
                        }
                    } else {
                        // Without a warning, the slot item is still added but stays empty.
                        null
                    },
                )
            }
        },
    )
}

/**
 * Отдельная подсекция вкладки аудио/субтитров: заголовок, отступ,
 * опциональный слот под заголовком и список вариантов.
 */
fun LazyListScope.languageAndSubtitleSubsection(
    @StringRes titleRes: Int,
    titleStartPadding: Dp,
    list: ImmutableArray<PlayerSettingsOption>,
    state: StateHoister<Int, Int>,
    testTag: String,
    slotUnderTitle: @Composable (() -> Unit)?,
){
    // The title is uppercased with Locale.ROOT, so the result does not depend on the device
    // language.
    item {
        DsKitTextView(
            style = DsTypo.maira,
            color = DsColor.sofia.color,
            modifier = Modifier
                .recomposeTrafficLight()
                .alpha(0.72f)
                .padding(start = titleStartPadding),
            testTag = "$testTag-TextView",
            text = stringResource(titleRes).uppercase(Locale.ROOT),
        )
    }
    // Keys built from an option id carry the titleRes prefix. That keeps audio and subtitle
    // options with the same id distinct inside the one LazyColumn.
    item {
        // Зазор между заголовком подсекции и радио-кнопками.
        SimpleSpacer(spacerHeight = 8.dp)
    }
    // This item is emitted even when the slot is null, so it is then just an empty item.
    item { slotUnderTitle?.invoke() }

    // Ключ элемента строится из заголовка и id варианта; без id используется индекс.
    items(
        count = list.size,
        key = { index ->
            val option = list.get(index)
            option.id?.let { "${titleRes}_$it" } ?: "${titleRes}#$index"
        },
    ) { index ->
        val option = list.get(index)
        // Acts as a radio button: it is on when the hoisted value equals this index, and a click
        // on another option reports its index. A click on the current one does nothing, so the
        // selection can only move to another option, never be cleared.
        DsKitPlainControlButton(
            style = DsPlainControlButton.Style.Loxian,
            caption = option.name,
            testTag = "$testTag-ControlButton",
            footnote = option.footnote?.unpack(),
            superscript = option.superscript,
            startMode = LayoutStartMode.FromIconMode(DsPlainControlButton.IconMode.Check),
            isEnabled = ImmutableState(option.isEnabled),
            checkState = StateHoister.takeOverRememberDerived(
                remember(index, state) { { state.value == index } },
                remember(index, state) { { _: Unit -> if (state.value != index) state.trigger(index) } },
            ),
        )
    }
}
