/*
 * Lays out the search screen's top area: the navigation menu, then a full-width centered column
 * holding a voice text input and a live-search keyboard, then a results caption. The input and the
 * keyboard both edit editableText, so text from either ends up in one string. Menu clicks and key
 * clicks go to handler objects built around the screen. The menu, the input and the keyboard each
 * get their own focus source from the constructor.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import kotlin.reflect.KFunction1
import ru.valvonex.client.arch.model.MenuScreenState
import ru.valvonex.client.tv.ui.components.compose.NewTvNavigationMenu
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSubtleInput
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitLiveSearchKeyboard
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.subtleInput.DsKitSubtleInput

/**
 * Every state holder and focus source is handed in ready-made, so invoke only arranges them. The
 * class keeps no state of its own.
 */
internal class SearchScreenScreen3(
    private val menu: State<MenuScreenState>,
    private val navigationMenuFr: KFunction1<Int, DpadFocusRequester>,
    private val screen: SearchScreen,
    private val titleState: State<TitleState>,
    private val editableText: MutableState<String>,
    private val inputFr: () -> DpadFocusRequester,
    private val gridDpad: DpadFocusController,
) {
    @Composable
    operator fun invoke() {
        // The click handler is remembered with screen as its key, so the same object is reused
        // across recompositions until the screen instance changes.
        NewTvNavigationMenu(
            menu = menu,
            focusGetter = navigationMenuFr,
            onMenuClick = remember(screen) { SearchScreenScreen311(screen) },
            testTag = screen.formatTestTag("Menu"),
        )
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The input has a fixed width of 544 dp inside the centered column, and its height
            // follows its content.
            DsKitSubtleInput(
                value = editableText,
                aTestTag = screen.formatTestTag("SubtleInput"),
                modifier = Modifier
                    .width(544.dp)
                    .wrapContentHeight(),
                type = DsSubtleInput.Type.Voice,
                stripeMode = DsSubtleInput.StripeMode.Regular,
                dpadFocus = inputFr,
            )
            // The keyboard's three rows stand in upper grid rows 2 to 4, under the menu and the input.
            DsKitLiveSearchKeyboard(
                editableText = editableText,
                focusController = gridDpad,
                upGridYPosition = 2,
                testTag = screen.formatTestTag("Keyboard"),
                onKeyClicked = remember(
                    screen,
                ) { SearchScreenScreen3211(screen, editableText) },
            )
        }
        // Reading titleState.value here makes this caption recompose when the title changes. A
        // null title gives null text. The start padding comes from the s160 dimension resource.
        DsKitTextView(
            modifier = Modifier.padding(
                start = dimensionResource(
                    id = ru.valvonex.uikit.R.dimen.s160,
                ),
            ),
            text = titleState.value.title?.toString(),
            color = DsColor.dublin.color,
            typo = DsTypo.amphiris,
            testTag = "SearchScreen-ResultsDescriptionText",
        )
    }
}
