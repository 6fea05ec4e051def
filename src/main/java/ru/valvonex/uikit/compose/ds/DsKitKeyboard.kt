/*
 * Draws an on-screen keyboard that edits a caller-owned text state and can be driven by touch or
 * by D-pad focus. DsKitKeyboard holds three toggle flags (English, caps lock, symbols) and passes
 * them, with the text state, to LeftPanel, CentralPanel and RightPanel, so a toggle in the left
 * panel changes the keys the centre panel draws. Each character key appends its text to textState
 * and then calls onTextChanged. Backspace drops the last character. CentralPanel picks one
 * character array and AlphabeticRow lays it out in rows of 11. For focus, requesterFactory maps a
 * (row, column) cell to a DpadFocusRequester: the top key is cell (0,0), the left panel covers
 * columns 0–1, the centre covers columns 2–12 and the right panel covers columns 13–14, all on
 * rows 1–4.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsKeyboard
import ru.valvonex.dskt.generated.organism.DsKey
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Russian letters in ЙЦУКЕН order, 33 entries, which AlphabeticRow splits into exactly three rows
 * of 11 (centre rows 2–4).
 */
val russianAlphabet = ImmutableArray(
    listOf("й", "ц", "у", "к", "е", "н", "г", "ш", "щ", "з", "х", "ф", "ы", "в", "а", "п", "р", "о", "л", "д", "ж", "э", "я", "ч", "с", "м", "и", "т", "ь", "б", "ю", "ъ", "ё").toTypedArray()
)

/**
 * Latin QWERTY letters padded with punctuation to the same 33 entries, so the English layout keeps
 * the same three-by-eleven grid and focus cells as the Russian one.
 */
val englishAlphabet = ImmutableArray(
    listOf("q", "w", "e", "r", "t", "y", "u", "i", "o", "p", "-", "a", "s", "d", "f", "g", "h", "j", "k", "l", "/", "=", "z", "x", "c", "v", "b", "n", "m", ",", ".", "!", "?").toTypedArray()
)

/**
 * Symbol set shown while the symbols toggle is on, also 33 entries; AlphabeticRow never changes
 * its case, even when caps lock is on.
 */
val symbolsKeyboard = ImmutableArray(
    listOf("(", ")", "[", "]", "{", "}", "#", "%", "*", "±", "-", "\'", "\"", "`", "\u2116", "&", "₽", "€", "$", "+", "~", "=", "<", ">", "\\", "/", "|", ":", ";", ",", ".", "!", "?").toTypedArray()
)

/**
 * Digits plus symbols in the same 33-entry, three-row shape.
 */
val symbolsWithNumsKeyboard = ImmutableArray(
    listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "-", "+", ";", "@", "#", "$", "&", "(", ")", "—", "/", "=", "%", "_", "*", ":", "\u2116", "\'", "\"", ",", ".", "!", "?").toTypedArray()
)

/**
 * Entry point of the keyboard. The caller owns textState; the keyboard only appends to it or trims
 * it. rootWidth picks between the wide and narrow size sets. If requesterFactory is null, every
 * key falls back to rememberFocusRequesterLambda instead of a grid cell.
 */
@Composable
fun DsKitKeyboard(
    textState: MutableState<String>,
    topKeyTitle: String,
    onClickTopKey: () -> Unit,
    testTag: String,
    modifier: Modifier = Modifier,
    isTopKeyEnabled: Boolean = true,
    areMailKeysEnabled: Boolean = true,
    rootWidth: Dp = screenWidthDp(),
    onTextChanged: (() -> Unit)? = null,
    requesterFactory: ((Int, Int) -> DpadFocusRequester)? = null,
    layoutParams: DsKeyboard.Layout.BaseLayout = DsKeyboard.Layout.all.values.first() as DsKeyboard.Layout.BaseLayout
) {
    // Widths of 600 dp and above use the wide sizes and anything below uses the narrow ones. For
    // example, 960 dp selects DsKeyboard.wide and 599.9 dp selects DsKeyboard.narrow; both are
    // held through the DsKeyboard.Narrow type.
    val sizeConverter: DsKeyboard.Narrow = if (rootWidth.value >= 600F) DsKeyboard.wide else DsKeyboard.narrow
    // The three flags are remembered per keyboard instance and shared by reference with the
    // panels, so any panel can flip them and every panel recomposes on the new value. English and
    // caps start off, so the first layout is lowercase Russian.
    val englishState = remember { mutableStateOf(false) }
    val capsLockState = remember { mutableStateOf(false) }
    val symbolsKeyboardState = remember {  mutableStateOf(false) }

    // The outer box takes its size from layoutParams, while the inner sections take theirs from
    // sizeConverter.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .height(layoutParams.height)
            .width(layoutParams.width)
            .testTag(testTag),
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(
                    start = sizeConverter.topSectionPadX,
                    end = sizeConverter.topSectionPadX,
                    bottom = sizeConverter.topSectionOffsetBottom
                )
                .width(sizeConverter.topSectionWidth)
                .height(sizeConverter.topSectionHeight)
        ) {
            // With a factory, the top key claims cell (0,0) and its focusability follows
            // isTopKeyEnabled. The remember keys rebuild the lambda when that flag changes, so a
            // disabled top key cannot take D-pad focus.
            val onTapRight = requesterFactory?.let {
                remember(it, isTopKeyEnabled) { { it(0, 0).apply { setCanFocus(canFocus = isTopKeyEnabled) } } }
            } ?: rememberFocusRequesterLambda()
            // The enabled check stays inside the action as well, so a disabled top key does
            // nothing even if its action is invoked.
            val onClick: () -> Unit = remember(isTopKeyEnabled, onClickTopKey) {
                { if (isTopKeyEnabled) onClickTopKey() }
            }
            DsKitKey(
                action = onClick,
                title = topKeyTitle,
                modifier = Modifier.fillMaxWidth(),
                enabled = isTopKeyEnabled,
                testTag = "KeyboardTopButtonKey",
                onTapRight = onTapRight
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The left panel starts at row 1, under the top key, and occupies columns 0 and 1.
            LeftPanel(
                textState,
                englishState,
                capsLockState,
                symbolsKeyboardState,
                keyGap = sizeConverter.leftSectionKeyGap,
                onTextChanged = onTextChanged,
                startIndex = 1,
                modifier = Modifier
                    .width(sizeConverter.leftSectionWidth)
                    .height(sizeConverter.leftSectionHeight),
                requesterFactory = requesterFactory
            )

            // The centre panel starts at row 1, column 2: digits and backspace fill columns 2–12
            // of row 1, and the character rows fill rows 2–4.
            CentralPanel(
                textState,
                englishState,
                capsLockState,
                symbolsKeyboardState,
                keyGap = sizeConverter.centralSectionKeyGap,
                onTextChanged = onTextChanged,
                startRow = 1,
                startColumn = 2,
                modifier = Modifier
                    .padding(
                        start = layoutParams.centralSectionOffsetLeft,
                        end = layoutParams.centralSectionOffsetRight
                    )
                    .height(layoutParams.centralSectionHeight)
                    .width(sizeConverter.centralSectionWidth),
                requesterFactory = requesterFactory
            )

            // The right panel starts at column 13, just past the centre's backspace column 12, and
            // occupies columns 13–14.
            RightPanel(
                textState,
                areMailKeysEnabled = areMailKeysEnabled,
                englishState = englishState,
                keyGap = sizeConverter.rightSectionKeyGap,
                onTextChanged = onTextChanged,
                startRow = 1,
                startColumn = 13,
                modifier = Modifier
                    .width(sizeConverter.rightSectionWidth)
                    .height(sizeConverter.rightSectionHeight),
                requesterFactory = requesterFactory
            )
        }
    }
}

/**
 * Left block of four rows: language and symbols toggles, dash and underscore, a full-width shift,
 * and a full-width space. Each key claims cell (startIndex + row, 0 or 1) through
 * requesterFactory.
 */
@Composable
fun LeftPanel(
    textState: MutableState<String>,
    englishState: MutableState<Boolean>,
    capsLockState: MutableState<Boolean>,
    symbolsKeyboardState: MutableState<Boolean>,
    keyGap: Dp,
    onTextChanged: (() -> Unit)?,
    startIndex: Int,
    modifier: Modifier = Modifier,
    requesterFactory: ((Int, Int) -> DpadFocusRequester)? = null
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = keyGap),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // 1-st row
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The remember is keyed on the State object rather than its value, but the lambda
            // reads symbolsKeyboardState.value each time it runs. The language key's cell
            // therefore becomes unfocusable whenever symbols are showing, matching enabled below.
            val onLanguageTapRight = requesterFactory?.let {
                remember(startIndex, it, symbolsKeyboardState) {
                    { it(startIndex, 0).apply { setCanFocus(canFocus = !symbolsKeyboardState.value) } }
                }
            } ?: rememberFocusRequesterLambda()
            val onLanguageClick: () -> Unit = remember(englishState) {
                { englishState.value = !englishState.value }
            }
            // The title names the language the key switches to: "Рус" while English is active and
            // "Eng" otherwise.
            DsKitKey(
                action = onLanguageClick,
                title = if (englishState.value) "Рус" else "Eng",
                modifier = Modifier.weight(1f, true),
                testTag = "KeyboardLanguageButtonKey",
                enabled = !symbolsKeyboardState.value,
                color = DsKey.Color.Grasin,
                onTapRight = onLanguageTapRight
            )

            // The row uses Arrangement.Start, so the gap between the two weighted keys is an
            // explicit spacer of keyGap.
            Spacer(modifier = Modifier.width(keyGap))

            val onSymbolsTapRight = requesterFactory?.let {
                remember(it, startIndex) { { it(startIndex, 1) } }
            } ?: rememberFocusRequesterLambda()
            // The symbols flag wins over the language flag in CentralPanel's when, so turning
            // symbols off restores whichever language was last chosen.
            val onSymbolsClick: () -> Unit = remember(symbolsKeyboardState) {
                { symbolsKeyboardState.value = !symbolsKeyboardState.value }
            }
            DsKitKey(
                action = onSymbolsClick,
                title = if (symbolsKeyboardState.value) "АБВ" else "+#=",
                modifier = Modifier.weight(1f, true),
                testTag = "KeyboardSymbolsButtonKey",
                fill = if (symbolsKeyboardState.value) DsKey.Fill.Yukka else DsKey.Fill.Kaustus,
                onTapRight = onSymbolsTapRight
            )
        }

        // 2-nd row
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            val onDashTapRight = requesterFactory?.let {
                remember(it, startIndex) { { it(startIndex + 1, 0) } }
            } ?: rememberFocusRequesterLambda()
            // The text is updated before onTextChanged runs, so the callback always sees the new
            // value; for example, "ab" becomes "ab-".
            val onDashClick: () -> Unit = remember(onTextChanged, textState) {
                {
                    textState.value += "-"
                    onTextChanged?.invoke()
                }
            }
            DsKitKey(
                action = onDashClick,
                title = "-",
                modifier = Modifier.weight(1f, true),
                testTag = "KeyboardButtonKey_-",
                onTapRight = onDashTapRight
            )

            Spacer(modifier = Modifier.width(keyGap))

            val onUnderscoreTapRight = requesterFactory?.let {
                remember(it, startIndex) { { it(startIndex + 1, 1) } }
            } ?: rememberFocusRequesterLambda()
            val onUnderscoreClick: () -> Unit = remember(onTextChanged, textState) {
                {
                    textState.value += "_"
                    onTextChanged?.invoke()
                }
            }
            DsKitKey(
                action = onUnderscoreClick,
                title = "_",
                modifier = Modifier.weight(1f, true),
                testTag = "KeyboardButtonKey__",
                onTapRight = onUnderscoreTapRight
            )
        }

        // 3-rd row
        val onShiftTapRight = requesterFactory?.let {
            remember(it, startIndex) { { it(startIndex + 2, 0) } }
        } ?: rememberFocusRequesterLambda()
        val onShiftClick: () -> Unit = remember(capsLockState) {
            { capsLockState.value = !capsLockState.value }
        }
        // Shift works as a persistent caps-lock toggle, not a one-shot. It stays on until pressed
        // again, and the solid icon and Yukka fill show that it is active.
        DsKitKey(
            action = onShiftClick,
            icon = if (capsLockState.value) SoleaTypedItem.key_shiftSolid else SoleaTypedItem.key_shift,
            modifier = Modifier.fillMaxWidth(),
            testTag = "KeyboardShiftButtonKey",
            fill = if (capsLockState.value) DsKey.Fill.Yukka else DsKey.Fill.Kaustus,
            onTapRight = onShiftTapRight
        )

        // The key spans two columns, so the second cell must not take focus
        requesterFactory?.let { it(2 + startIndex, 1).setCanFocus(canFocus = false) }

        // 4-th row
        val onSpaceTapRight = requesterFactory?.let {
            remember(it, startIndex) { { it(startIndex + 3, 0) } }
        } ?: rememberFocusRequesterLambda()
        val onSpaceClick: () -> Unit = remember(onTextChanged, textState) {
            {
                textState.value += " "
                onTextChanged?.invoke()
            }
        }
        DsKitKey(
            action = onSpaceClick,
            icon = SoleaTypedItem.key_space,
            modifier = Modifier.fillMaxWidth(),
            testTag = "KeyboardSpaceButtonKey",
            color = DsKey.Color.Ritri,
            onTapRight = onSpaceTapRight
        )

        // The space key also fills both columns, so cell (startIndex + 3, 1) is made unfocusable.
        // This runs directly in composition on every pass rather than inside a remember.
        requesterFactory?.let { it(startIndex + 3, 1).setCanFocus(canFocus = false) }
    }
}

/**
 * Right block for e-mail entry: "@" plus domain and suffix keys over four rows at columns
 * startColumn and startColumn + 1. Every key except "@" is enabled and focusable only when
 * areMailKeysEnabled is true.
 */
@Composable
fun RightPanel(
    textState: MutableState<String>,
    areMailKeysEnabled: Boolean,
    englishState: MutableState<Boolean>,
    keyGap: Dp,
    onTextChanged: (() -> Unit)?,
    startRow: Int,
    startColumn: Int,
    modifier: Modifier = Modifier,
    requesterFactory: ((Int, Int) -> DpadFocusRequester)? = null
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = keyGap),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // 1-st row
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // "@" has no enabled or focus condition, so it stays usable even when the mail keys
            // are off.
            val onAtTapRight = requesterFactory?.let {
                remember(it, startRow, startColumn) { { it(startRow, startColumn) } }
            } ?: rememberFocusRequesterLambda()
            val onAtClick: () -> Unit = remember(onTextChanged, textState) {
                {
                    textState.value += "@"
                    onTextChanged?.invoke()
                }
            }
            // "@" is kept apart by end padding instead of a spacer, and the mail key's
            // fillMaxWidth takes the rest of the row.
            DsKitKey(
                action = onAtClick,
                title = "@",
                modifier = Modifier.padding(end = keyGap),
                testTag = "KeyboardButtonKey_@",
                onTapRight = onAtTapRight
            )

            val onMailTapRight = requesterFactory?.let {
                remember(it, startRow, startColumn, areMailKeysEnabled) {
                    { it(startRow, startColumn + 1).apply { setCanFocus(canFocus = areMailKeysEnabled) } }
                }
            } ?: rememberFocusRequesterLambda()
            val onMailClick: () -> Unit = remember(textState, onTextChanged) {
                {
                    // The whole domain is appended in one state update, but backspace removes one
                    // character per press, so undoing "@mail.ru" takes 8 presses.
                    textState.value += "@mail.ru"
                    onTextChanged?.invoke()
                }
            }
            DsKitKey(
                action = onMailClick,
                title = "@mail.ru",
                modifier = Modifier.fillMaxWidth(),
                testTag = "KeyboardButtonKey_@mail.ru",
                enabled = areMailKeysEnabled,
                onTapRight = onMailTapRight
            )
        }

        // 2-nd row
        val onYandexTapRight = requesterFactory?.let {
            // The Yandex key fills the row, so only cell (startRow + 1, startColumn) gets the
            // enabled-dependent focus; the next cell is switched off below.
            remember(it, startRow, startColumn, areMailKeysEnabled) {
                { it(startRow + 1, startColumn).apply { setCanFocus(canFocus = areMailKeysEnabled) } }
            }
        } ?: rememberFocusRequesterLambda()
        val onYandexClick: () -> Unit = remember(textState, onTextChanged) {
            {
                textState.value += "@yandex.ru"
                onTextChanged?.invoke()
            }
        }
        DsKitKey(
            action = onYandexClick,
            title = "@yandex.ru",
            modifier = Modifier.fillMaxWidth(),
            testTag = "KeyboardButtonKey_@yandex.ru",
            enabled = areMailKeysEnabled,
            onTapRight = onYandexTapRight
        )

        // The key spans two columns, so the second cell must not take focus
        requesterFactory?.let { it(startRow + 1, startColumn + 1).setCanFocus(canFocus = false) }

        // 3-rd row
        val onGmailTapRight = requesterFactory?.let {
            remember(it, startRow, startColumn, areMailKeysEnabled) {
                { it(startRow + 2, startColumn).apply { setCanFocus(canFocus = areMailKeysEnabled) } }
            }
        } ?: rememberFocusRequesterLambda()
        val onGmailClick: () -> Unit = remember(textState, onTextChanged) {
            {
                textState.value += "@gmail.com"
                onTextChanged?.invoke()
            }
        }
        DsKitKey(
            action = onGmailClick,
            title = "@gmail.com",
            modifier = Modifier.fillMaxWidth(),
            testTag = "KeyboardButtonKey_@gmail.com",
            enabled = areMailKeysEnabled,
            onTapRight = onGmailTapRight
        )

        // Same as the Yandex row: the Gmail key fills both columns, so cell (startRow + 2,
        // startColumn + 1) is made unfocusable.
        requesterFactory?.let { it(startRow + 2, startColumn + 1).setCanFocus(canFocus = false) }

        // 4-th row
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The last row goes back to two half-width keys, each with its own cell and each gated
            // by areMailKeysEnabled.
            val onRuTapRight = requesterFactory?.let {
                remember(it, startRow, startColumn, areMailKeysEnabled) {
                    { it(startRow + 3, startColumn).apply { setCanFocus(canFocus = areMailKeysEnabled) } }
                }
            } ?: rememberFocusRequesterLambda()
            val onRuClick: () -> Unit = remember(textState, onTextChanged) {
                {
                    textState.value += ".ru"
                    onTextChanged?.invoke()
                }
            }
            DsKitKey(
                action = onRuClick,
                title = ".ru",
                modifier = Modifier.weight(1f, true),
                testTag = "KeyboardButtonKey_.ru",
                enabled = areMailKeysEnabled,
                onTapRight = onRuTapRight
            )

            Spacer(modifier = Modifier.width(keyGap))

            val onComTapRight = requesterFactory?.let {
                remember(it, startRow, startColumn, areMailKeysEnabled) {
                    { it(startRow + 3, startColumn + 1).apply { setCanFocus(canFocus = areMailKeysEnabled) } }
                }
            } ?: rememberFocusRequesterLambda()
            val onComClick: () -> Unit = remember(onTextChanged, textState) {
                {
                    textState.value += ".com"
                    onTextChanged?.invoke()
                }
            }
            DsKitKey(
                action = onComClick,
                title = ".com",
                modifier = Modifier.weight(1f, true),
                testTag = "KeyboardButtonKey_.com",
                enabled = areMailKeysEnabled,
                onTapRight = onComTapRight
            )
        }
    }
}

/**
 * Centre block: a fixed row of digits ending in backspace, followed by three character rows whose
 * content depends on the symbols and English flags.
 */
@Composable
fun CentralPanel(
    textState: MutableState<String>,
    englishState: MutableState<Boolean>,
    capsLockState: MutableState<Boolean>,
    symbolsKeyboardState: MutableState<Boolean>,
    keyGap: Dp,
    onTextChanged: (() -> Unit)?,
    startRow: Int,
    startColumn: Int,
    modifier: Modifier = Modifier,
    requesterFactory: ((Int, Int) -> DpadFocusRequester)? = null
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(space = keyGap),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // 1-st row
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(space = keyGap)
        ) {
            // The digit row ignores caps, language and symbols, and always takes cells (startRow,
            // startColumn)…(startRow, startColumn + 9).
            val numbers = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")

            numbers.forEachIndexed {  index, item ->
                val onTapRight = requesterFactory?.let {
                    // The cell column is startColumn + index; with startColumn 2, the key "4"
                    // (index 3) claims cell (1,5).
                    remember(it, startRow, index, startColumn) { { it(startRow, startColumn + index) } }
                } ?: rememberFocusRequesterLambda()
                val onClick: () -> Unit = remember(textState, item, onTextChanged) {
                    {
                        textState.value += item
                        onTextChanged?.invoke()
                    }
                }
                DsKitKey(
                    action = onClick,
                    title = item,
                    modifier = Modifier.weight(1f, true),
                    testTag = "KeyboardNumberButtonKey",
                    fill = DsKey.Fill.Yukka,
                    onTapRight = onTapRight
                )
            }
            // Backspace takes the column after the ten digits: 2 + 10 = 12. Unlike the other keys,
            // this factory lambda is not wrapped in remember, so a new one is created on each
            // recomposition.
            val onTapRight = requesterFactory?.let { { it(startRow, startColumn + numbers.size) } }
                ?: rememberFocusRequesterLambda()
            val onClick: () -> Unit = remember(textState, onTextChanged) {
                {
                    // dropLast(1) on an empty string returns an empty string, so backspace on
                    // empty text leaves it unchanged but still calls onTextChanged. For example,
                    // "abc" becomes "ab".
                    textState.value = textState.value.dropLast(1)
                    onTextChanged?.invoke()
                }
            }

            DsKitKey(
                action = onClick,
                icon = SoleaTypedItem.key_backspace,
                modifier = Modifier.weight(1f, true),
                testTag =  "KeyboardBackSpaceButtonKey",
                color = DsKey.Color.Mirid,
                onTapRight = onTapRight,
                onLongClick = {}
            )
        }

        when {
            // The branches are tested in order, so the symbols layout wins over English, and
            // Russian is the fallback. All three start at the row under the digits and share the
            // same cells.
            symbolsKeyboardState.value -> AlphabeticRow(
                textState,
                symbolsKeyboard,
                capsLockState.value,
                symbolsKeyboardState.value,
                keyGap,
                onTextChanged,
                startRow + 1,
                startColumn,
                requesterFactory
            )
            englishState.value -> AlphabeticRow(
                textState,
                englishAlphabet,
                capsLockState.value,
                symbolsKeyboardState.value,
                keyGap,
                onTextChanged,
                startRow + 1,
                startColumn,
                requesterFactory
            )
            else -> AlphabeticRow(
                textState,
                russianAlphabet,
                capsLockState.value,
                symbolsKeyboardState.value,
                keyGap,
                onTextChanged,
                startRow + 1,
                startColumn,
                requesterFactory
            )
        }
    }
}

/**
 * Splits an array into rows of 11 and draws one weighted key per entry. A 33-entry array gives
 * exactly three full rows; any remainder would form a shorter last row whose keys stretch wider.
 */
@Composable
fun AlphabeticRow(
    textState: MutableState<String>,
    alphabet: ImmutableArray<String>,
    capsLockState: Boolean,
    symbolsKeyboardState: Boolean,
    keyGap: Dp,
    onTextChanged: (() -> Unit)?,
    startRow: Int,
    startColumn: Int,
    requesterFactory: ((Int, Int) -> DpadFocusRequester)? = null
) {
    // 11 keys per row
    alphabet.array.toList().chunked(11).forEachIndexed { rowIndex, items ->
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(space = keyGap),
        ) {
            // A key is uppercased only when caps lock is on and symbols are off; for example, "ё"
            // becomes "Ё". Symbol entries are always used as they are.
            items.forEachIndexed {  index, item ->
                val processedItem = if (symbolsKeyboardState || !capsLockState) item else item.uppercase()
                // The cell is (startRow + rowIndex, startColumn + index). From CentralPanel
                // (startRow 2, startColumn 2), index 4 in the second chunk claims cell (3,6).
                val onTapRight = requesterFactory?.let {
                    remember(it, rowIndex, startRow, index, startColumn) {
                        { it(startRow + rowIndex, startColumn + index) }
                    }
                } ?: rememberFocusRequesterLambda()
                // The lambda is keyed on processedItem, so toggling caps rebuilds it and the key
                // then appends the new case rather than the old one.
                val onClick: () -> Unit = remember(textState, processedItem, onTextChanged) {
                    {
                        textState.value += processedItem
                        onTextChanged?.invoke()
                    }
                }
                // The test tag includes the displayed character, so the same key is tagged
                // "KeyboardLetterButtonKey_й" normally and "KeyboardLetterButtonKey_Й" under caps.
                DsKitKey(
                    action = onClick,
                    title = processedItem,
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    testTag = "KeyboardLetterButtonKey_$processedItem",
                    onTapRight = onTapRight
                )
            }
        }
    }
}
