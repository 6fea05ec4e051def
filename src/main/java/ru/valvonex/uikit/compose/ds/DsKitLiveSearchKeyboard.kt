/*
 * Draws a D-pad-driven on-screen search keyboard that writes straight into the caller's
 * `editableText` state. Character keys come from one of three tables, split into rows of 11. Each
 * row ends with control keys: backspace and voice search on row 0, language and numbers on row 1,
 * space on row 2. Every key registers a focus requester at a `DpadFocusedPosition.UpGrid`
 * coordinate, with rows offset by `upGridYPosition`, so the host's controller can move focus
 * between them. `isEnglish` and `isNumeric` are shared by the language and numbers buttons, and
 * together they choose which table is drawn.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.R
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsKey
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.LocalFocusManager

/**
 * Preview setup with empty text, a no-op back handler and Y offset 0; the focus controller is
 * rebuilt on every recomposition because it is not wrapped in `remember`.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun DsKitLiveSearchKeyboardPreview() {
    val editableText = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val fc = DpadFocusController(coroutineScope, focusManager, onBackPressed = {})
    DsKitLiveSearchKeyboard(
        editableText = editableText,
        focusController = fc,
        upGridYPosition = 0,
        testTag = ""
    )
}

@Composable
fun DsKitLiveSearchKeyboard(
    editableText: MutableState<String>,
    focusController: DpadFocusController,
    upGridYPosition: Int,
    testTag: String,
    modifier: Modifier = Modifier,
    isVoiceSearchEnabled: Boolean = true,
    onVoiceSearchClicked: (() -> Unit)? = null,
    onKeyClicked: (() -> Unit)? = null
) {
    val spaceBetweenKeys = 4.dp
    // Both flags start false, so the keyboard opens on the Russian table; `isNumeric` takes
    // priority over `isEnglish` when the table is chosen.
    val isEnglish = remember { mutableStateOf(false) }
    val isNumeric = remember { mutableStateOf(false) }

    // 33 cells over 11 columns gives three rows of character focus positions, columns 0 to 10.
    val gridItemCount = 33
    val columnsCount = 11

    // Rebuilt on every recomposition. Each `focusRequester(...)` result is invoked at once here,
    // while the control keys below receive the unevaluated lambda instead.
    val focusRequestersOfKeys = mutableListOf<DpadFocusRequester>()
    repeat(gridItemCount) { i ->
        val x = i % columnsCount
        val y = upGridYPosition + (i / columnsCount)
        // Cells are numbered row by row, e.g. i = 14 gives x = 14 % 11 = 3 and y = upGridYPosition
        // + 1.
        focusRequestersOfKeys.add(focusController.focusRequester(DpadFocusedPosition.UpGrid(x, y)).invoke())
    }

    // Column 11 of the first row sits right after the last letter column (10), so moving right
    // from the row's end reaches backspace.
    val backspaceFr = focusController.focusRequester(DpadFocusedPosition.UpGrid(11, upGridYPosition))

    // Column 12 exists only on rows 0 and 1; row 2 has just the space key at column 11.
    val voiceSearchFr = focusController.focusRequester(DpadFocusedPosition.UpGrid(12, upGridYPosition), -1, "")

    val languageFr = focusController.focusRequester(DpadFocusedPosition.UpGrid(11, upGridYPosition + 1), -1, "")

    val numbersFr = focusController.focusRequester(DpadFocusedPosition.UpGrid(12, upGridYPosition + 1), -1, "")

    val spaceFr = focusController.focusRequester(DpadFocusedPosition.UpGrid(11, upGridYPosition + 2), -1, "")

    Column(
        modifier = modifier
            .width(564.dp)
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Numeric mode shows symbols whatever the language; otherwise the Russian table is used
        // unless `isEnglish` is set. The chosen array is cut into lists of `columnsCount` strings,
        // one per drawn row.
        val letterSignLists = (if (isNumeric.value) {
            symbolsWithNumsKeyboard
        } else if (!isNumeric.value && !isEnglish.value) {
            russianAlphabet
        } else {
            englishAlphabet
        }).array.toList().chunked(columnsCount)

        // The row index serves twice: it adds top padding to every row but the first, and it picks
        // which control keys close the row.
        letterSignLists.forEachIndexed { rowIndex, strList ->
            Row(
                modifier = Modifier
                    .padding(top = if (rowIndex != 0) spaceBetweenKeys else 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                strList.forEachIndexed { columnIndex, str ->
                    val gridIndex = rowIndex * columnsCount + columnIndex
                    // Pressing a key appends its string as-is (a table entry may be more than one
                    // character) and then notifies `onKeyClicked`.
                    DsKitKey(
                        modifier = Modifier.padding(end = spaceBetweenKeys),
                        text = str,
                        fill = LiveSearchFill,
                        size = DsKey.Size.Prorel,
                        textFontStyle = DsTypo.ideia,
                        isSelected = false,
                        testTag = "KeyboardKey_pos=${columnIndex}_letter=$str",
                        fr = { focusRequestersOfKeys[gridIndex] },
                        onClick = {
                            editableText.value += str
                            onKeyClicked?.invoke()
                        })
                }
                // Only rows 0 to 2 get control keys; any further row would end after its character
                // keys.
                when (rowIndex) {
                    0 -> {
                        BackspaceButton(
                            modifier = Modifier.padding(end = spaceBetweenKeys),
                            backspaceFr = backspaceFr,
                            editableText = editableText,
                            onKeyClicked = onKeyClicked
                        )
                        VoiceSearchButton(
                            voiceSearchFr = voiceSearchFr,
                            onKeyClicked = onVoiceSearchClicked,
                            isVoiceSearchEnabled = isVoiceSearchEnabled
                        )
                    }
                    1 -> {
                        LanguageButton(
                            modifier = Modifier.padding(end = spaceBetweenKeys),
                            languageFr = languageFr,
                            isEnglish = isEnglish,
                            isNumeric = isNumeric
                        )
                        NumbersButton(
                            numbersFr = numbersFr,
                            isNumeric = isNumeric,
                            isEnglish = isEnglish
                        )
                    }
                    2 -> {
                        SpaceButton(
                            spaceFr = spaceFr,
                            editableText = editableText,
                            onKeyClicked = onKeyClicked
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun BackspaceButton(
    backspaceFr: () -> DpadFocusRequester,
    editableText: MutableState<String>,
    onKeyClicked: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Set by long press and cleared on release; it is the key of the repeat-delete effect below.
    val isDeleting = remember { mutableStateOf(false) }

    // Keeps removing characters while the key is held down
    LaunchedEffect(isDeleting.value) {
        // A change of `isDeleting` cancels the running effect and starts a new one, so on release
        // the old loop is cancelled and the restarted effect does nothing.
        if (isDeleting.value) {
            while (isDeleting.value) {
                // On empty text the loop keeps polling without editing until the key is released.
                if (editableText.value.isNotEmpty()) {
                    editableText.value = editableText.value.dropLast(1)
                }
                // Deletes one character every 50 ms; the `delay` is also the suspension point
                // where cancellation stops the loop.
                delay(50)
            }
        }
    }

    val backspaceText = stringResource(id = R.string.backspace)

    // A short press removes the last character; `dropLast(1)` on an empty string returns an empty
    // string, so no guard is needed. `onKeyClicked` fires even when nothing was removed, but
    // repeated deletion during a long press never calls it.
    DsKitKey(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = backspaceText
        },
        imagePainterResId = SoleaTypedItem.key_backspace,
        fr = backspaceFr,
        testTag = "KeyboardBackspaceButton",
        color = DsKey.Color.Mirid,
        size = DsKey.Size.Ardakhor,
        isSelected = false,
        onClick = {
            editableText.value = editableText.value.dropLast(1)
            onKeyClicked?.invoke()
        },
        onLongPress = {
            isDeleting.value = true
        },
        onLongPressRelease = {
            isDeleting.value = false
        }
    )
}

@Composable
fun NumbersButton(
    numbersFr: () -> DpadFocusRequester,
    isNumeric: MutableState<Boolean>,
    isEnglish: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    // The spoken description names the mode the press switches to, not the current mode.
    val leyboardNumbersDescription = stringResource(
        if (isNumeric.value) R.string.letters
        else R.string.numbers
    )
    // The label also shows the target: in numeric mode it shows the alphabet of the active
    // language, so that leaving numeric mode lands on that same alphabet.
    val buttonText = if (isNumeric.value) {
        if (isEnglish.value) "ABC" else "АБВ"
    } else "123"

    // Only `isNumeric` is flipped; `isEnglish` is kept so the previous alphabet returns.
    DsKitKey(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = leyboardNumbersDescription
        },
        text = buttonText,
        color = DsKey.Color.Miry,
        size = DsKey.Size.Ardakhor,
        textFontStyle = DsTypo.amphiris,
        isSelected = false,
        testTag = "KeyboardNumbersButton",
        fr = numbersFr,
        onClick = {
            isNumeric.value = !isNumeric.value
        }
    )
}

@Composable
fun LanguageButton(
    languageFr: () -> DpadFocusRequester,
    isEnglish: MutableState<Boolean>,
    isNumeric: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    val changeLanguageText = stringResource(id = R.string.language)
    // The label names the language the press switches to.
    val buttonText = if (isEnglish.value) "Рус" else "Eng"

    // A press flips the language and also leaves numeric mode, so after any press the new
    // language's letters are shown.
    DsKitKey(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = changeLanguageText
        },
        text = buttonText,
        color = DsKey.Color.Grasin,
        size = DsKey.Size.Ardakhor,
        textFontStyle = DsTypo.amphiris,
        isSelected = false,
        testTag = "KeyboardLanguageButton",
        fr = languageFr,
        onClick = {
            isEnglish.value = !isEnglish.value
            if (isNumeric.value) {
                isNumeric.value = false
            }
        }
    )
}


@Composable
fun VoiceSearchButton(
    voiceSearchFr: () -> DpadFocusRequester,
    onKeyClicked: (() -> Unit)?,
    isVoiceSearchEnabled: Boolean,
    modifier: Modifier = Modifier

) {
    val voiceSearchText = stringResource(id = R.string.voice_search)
    // The press only forwards to `onKeyClicked` (the caller's `onVoiceSearchClicked`) and never
    // touches the text; enabling is left to `DsKitKey` via `isEnabled`.
    DsKitKey(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = voiceSearchText
        },
        imagePainterResId = SoleaTypedItem.voiceSearch_20,
        fr = voiceSearchFr,
        testTag = "KeyboardVoiceSearchButton",
        size = DsKey.Size.Ardakhor,
        color = DsKey.Color.Miry,
        isEnabled = isVoiceSearchEnabled,
        isSelected = false,
        onClick = {
            onKeyClicked?.invoke()
        }
    )
}

@Composable
fun SpaceButton(
    spaceFr: () -> DpadFocusRequester,
    editableText: MutableState<String>,
    onKeyClicked: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val spaceText = stringResource(id = R.string.space)
    // Each press appends exactly one space, so repeated presses add repeated spaces; this is the
    // only control key on the last row.
    DsKitKey(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = spaceText
        },
        imagePainterResId = SoleaTypedItem.key_space,
        fr = spaceFr,
        testTag = "KeyboardSpaceButton",
        color = DsKey.Color.Ritri,
        size = DsKey.Size.Buqarba,
        isSelected = false,
        onClick = {
            editableText.value += " "
            onKeyClicked?.invoke()
        }
    )
}
