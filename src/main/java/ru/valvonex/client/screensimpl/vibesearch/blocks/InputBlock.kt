/*
 * Renders the vibe search input group: a text field whose placeholder words animate only while the
 * screen is started, plus a menu button. Typing outside vibe mode, the text button and the menu
 * button all post GoToVibeSearch(fromInput = true) through the screen locals. When isInVibe
 * becomes true, a launched effect clears focus and text and sets the button flag back to true, and
 * the animated words are left out of the settings. The width comes from the measured screen width,
 * and the padding depends on tablet mode.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsControlButton
import ru.valvonex.dskt.generated.organism.DsInput
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.vibesearch.VibeInputState
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.custom.WordStyle
import ru.valvonex.uikit.compose.custom.WordsMatrixSettings
import ru.valvonex.uikit.compose.ds.input.DsKitInputGroup
import ru.valvonex.uikit.compose.ds.input.DsKitInputGroupButtonParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputGroupInputParams
import ru.valvonex.uikit.compose.ds.input.DsKitInputSettings
import ru.valvonex.uikit.compose.ds.input.Validity
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun InputBlock(
    inputState: State<VibeInputState>,
    screenState: State<OnStartStopScreenState>,
    searchInput: TextFieldState,
    focusRequester: FocusRequester,
    modifier: Modifier,
    isInVibe: Boolean,
    needActivate: Boolean,
) {
    // Screen locals supply both the event sink and the test tag format. Each lambda that captures
    // them is remembered with locals as a key, so a new locals instance gets fresh callbacks.
    val locals = LocalScreen.current
    val focusManager = LocalFocusManager.current
    // Passed to the input group as the button's hide state; entering vibe mode resets it to true.
    val isButtonVisible = remember { mutableStateOf(true) }

    // Animate the placeholder words only while the screen is started
    val canAnimate = remember { derivedStateOf { screenState.value.countStart > screenState.value.countStop } }

    // Compared against 744dp further down to choose between a fixed width and full width.
    val screenWidthDp = screenWidthDp()

    // The effect restarts each time isInVibe changes but acts only when it is true, including a
    // first composition that starts in vibe mode. Leaving vibe mode leaves the text, focus and
    // button flag as they are.
    LaunchedEffect(isInVibe) {
        if (isInVibe) {
            focusManager.clearFocus()
            // If the group reports this clear as a value change, the isInVibe check in
            // onValueChanged keeps it from sending another GoToVibeSearch.
            searchInput.clearText()
            isButtonVisible.value = true
        }
    }

    // The settings are rebuilt only when the input state value changes by equality. canAnimate is
    // passed as a State, so start and stop updates reach the animation without a rebuild.
    val tips = remember(inputState.value) {
        val s = inputState.value
        WordsMatrixSettings(
            words = s.placeholderWords,
            wordStyle = WordStyle(
                typo = DsTypo.amphiris,
                color = DsColor.sofiaTesa.color,
            ),
            showTipsAnimation = canAnimate,
            shuffled = false
        )
    }

    // The text button, the menu button and typing all send GoToVibeSearch(fromInput = true). Typing
    // sends it only while not already in vibe mode.
    DsKitInputGroup(
        inputParams = DsKitInputGroupInputParams(
            textFieldState = searchInput,
            type = DsInput.Type.Picard,
            validity = remember { mutableStateOf(Validity.Valid) },
            settings = DsKitInputSettings(
                placeholder = inputState.value.placeholder,
                wordsMatrixSettings = if (isInVibe) null else tips,
                onButtonClick = remember(locals) {
                    { locals.event(VibeSearchScreenEvents.GoToVibeSearch(fromInput = true)) }
                },
            ),
            onValueChanged = remember(isInVibe, locals) {
                { _ -> if (!isInVibe) locals.event(VibeSearchScreenEvents.GoToVibeSearch(fromInput = true)) }
            },
            focusRequester = focusRequester,
        ),
        buttonParams = DsKitInputGroupButtonParams(
            isButtonVisible = isButtonVisible,
            soleaItem = SoleaItem(SoleaTypedItem.menu_16, SoleaColors.sofiaHemza),
            onClick = remember(focusManager, locals) {
                { focusManager.clearFocus(); locals.event(VibeSearchScreenEvents.GoToVibeSearch(fromInput = true)) }
            }
        ),
        modifier = modifier
            .padding(horizontal = if (isTabletMode()) 32.dp else 16.dp)
            .conditional(
                screenWidthDp >= 744.dp,
                remember {
                    {
                        // Chosen when the screen is at least 744dp wide, so an 800dp screen gets a
                        // 600dp input. Because padding comes earlier in the chain, the 600dp
                        // applies inside the horizontal padding.
                        width(600.dp)
                    }
                },
                remember {
                    {
                        // Below 744dp, for example on a 400dp screen, the input takes all the
                        // width left after 16dp or 32dp of padding on each side.
                        fillMaxWidth()
                    }
                },
            ),
        customControlButtonStyle = DsControlButton.Style.Stan,
        customControlButtonSize = DsControlButton.Size.Kubu,
        testTag = locals.format("input")
    )
}
