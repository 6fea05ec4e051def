/*
 * Renders a full-width button that, when pressed, turns on the background flag and sends D-pad
 * focus to the first feed item. It then schedules focus to be restored after 400 ms. On each
 * composition it reads the focused tab index and both state holders, so a change in any of them
 * re-runs the visibility check.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ds.DsKitButton

/**
 * Кнопка возврата к началу ленты. Не показывается, пока грузится текущая вкладка
 * или блок кнопок, а также когда в блоке кнопок нет ни одной кнопки.
 */
private class GoUpButtonContent(
    private val focusedTab: MutableIntState,
    private val tabBlocks: State<PapirusState>,
    private val buttonsRowBlock: State<ButtonsRowBlockState>,
    private val paddingStartEnd: Float,
    private val enableBg: MutableState<Boolean>,
    private val dpad: DpadFocusController,
) {
    /**
     * index and the focused tab together key the remembered focus requester, so a new requester is
     * made only when either one changes. It comes from dpad.focusRequester with 0 as its middle
     * argument.
     */
    @Composable
    fun invoke(index: Int, composer: Composer, changed: Int) {
        val tab = focusedTab.intValue
        // getOrNull makes a focused index outside the tab list count as not loading instead of
        // throwing.
        val isPapirusBlockLoading = tabBlocks.value.tabBlocks.getOrNull(tab)?.isLoading == true

        val buttonsRow = buttonsRowBlock.value.buttonsBlockState
        // A null buttonsRow leaves both sides of the last check null, so the button is hidden. For
        // example, a null firstButton with a set secondButton keeps the button shown.
        if (isPapirusBlockLoading || buttonsRow?.isLoading == true ||
            (buttonsRow?.firstButton == null && buttonsRow?.secondButton == null)
        ) return

        DsKitButton(
            onClick = {
                // Фокус на первый элемент ленты, затем восстановление фокуса с задержкой
                enableBg.value = true
                dpad.moveFocusToFirstItem()
                dpad.restoreFocusAfterDelay(400L)
            },
            text = buildAnnotatedString { append(stringResource(id = 2132018235)) },
            externalFocusRequester = remember(index, tab) { dpad.focusRequester(index, 0, tab) },
            size = DsButton.Size.Shinnok,
            style = DsButton.Style.Makoto,
            textAlign = DsButton.TextAlign.Center,
            shouldPulsateFocus = true,
            modifier = Modifier
                .padding(
                    start = paddingStartEnd.dp,
                    top = 32.dp,
                    end = paddingStartEnd.dp,
                    bottom = 64.dp
                )
                .fillMaxWidth(1f),
            testTag = "GoUpButton"
        )
    }
}
