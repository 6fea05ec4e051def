/*
 * Packs the arguments of TitleAndExtras, DsKitCharInputBlock or EditBox into one class with
 * untyped slots, and invoke casts the slots back and calls the composable chosen by the type tag.
 * Each public constructor fixes the tag (0, 1 or 2) and a slot layout, and invoke must read
 * exactly that layout. Across all three layouts, state holds a MutableState and flag a Boolean,
 * while captured0 to captured11 change meaning with the tag. Slot six is the typed state field,
 * which is why there is no captured6.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsCharInputBlock
import ru.valvonex.dskt.generated.organism.DsSearchPoster
import ru.valvonex.dskt.generated.organism.DsTextarea
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.WordsMatrixSettings
import ru.valvonex.uikit.compose.ds.input.DsKitCharInputBlock
import ru.valvonex.uikit.compose.ds.textarea.EditBox

// Shared lambda: [type] selects which composable the captured values belong to
internal class DsKitSearchPosterLambda8 private constructor(
    private val type: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?,
    private val captured5: Any?,
    private val state: MutableState<*>,
    private val captured7: Any?,
    private val flag: Boolean,
    private val captured9: Any?,
    private val captured10: Any?,
    private val captured11: Any?,
) {
    /**
     * Tag 0 follows the parameter order, except that state takes the typed slot and isMatched goes
     * to flag; narrow lands in captured7 and modifier in captured11.
     */
    constructor(
        scope: RowScope,
        title: AnnotatedString,
        array: ImmutableArray<String?>?,
        captionMetaData: CaptionMetaData?,
        badgeMetaData: TextBadgeMetaData?,
        settings: WordsMatrixSettings?,
        state: MutableState<IntSize?>,
        narrow: DsSearchPoster.Narrow,
        isMatched: Boolean,
        typo: DsTypo,
        titleColor: Color?,
        modifier: Modifier,
    ) : this(0, scope, title, array, captionMetaData, badgeMetaData, settings, state, narrow, isMatched, typo,
        titleColor, modifier)

    /**
     * Tag 1 reorders its arguments: id goes to captured0, style and size to captured1 and
     * captured2, isFocused to state and isFixWidth to flag. The three callbacks go to captured5,
     * captured7 and captured9, and modifier to captured11; invoke restores the DsKitCharInputBlock
     * order.
     */
    constructor(
        id: String,
        isFocused: MutableState<Boolean>,
        modifier: Modifier,
        isFixWidth: Boolean,
        style: DsCharInputBlock.Style.BaseStyle,
        size: DsCharInputBlock.Size.BaseSize,
        keyState: MutableState<DsCharInputBlock.Key?>,
        clickEvent: MutableState<DsCharInputBlock.ClickEvent?>,
        onClick: () -> Unit,
        onClickLongPress: () -> Unit,
        onFocus: () -> Unit,
        focusRequester: DpadFocusRequester,
    ) : this(1, id, style, size, keyState, clickEvent, onClick, isFocused, onClickLongPress, isFixWidth, onFocus,
        focusRequester, modifier)

    /**
     * Tag 2 puts text in state and errorHint in flag. The focused, readOnly and touched states
     * fill captured3 to captured5 in that order, which is the order EditBox receives them.
     */
    constructor(
        narrow: DsTextarea.Narrow,
        style: DsTextarea.Style.BaseStyle,
        size: DsTextarea.Size.BaseSize,
        text: MutableState<String>,
        errorHint: Boolean,
        focused: MutableState<Boolean?>,
        readOnly: MutableState<Boolean?>,
        touched: MutableState<Boolean?>,
        onValueChange: (Any?) -> Unit,
        onClick: (Any?) -> Unit,
        focusRequester: FocusRequester,
        intValue: Int?,
    ) : this(2, narrow, style, size, focused, readOnly, touched, text, onValueChange, errorHint, onClick,
        focusRequester, intValue)

    /**
     * Generic types are erased, so a slot misplaced by a constructor fails only at a plain cast,
     * or for a MutableState's contents not until the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Every tag other than 0 or 1 reaches EditBox. The primary constructor is private, so only
        // the three constructors above can set the tag.
        when (type) {
            0 -> TitleAndExtras(
                captured0 as RowScope,
                captured1 as AnnotatedString,
                captured2 as ImmutableArray<String?>?,
                captured3 as CaptionMetaData?,
                captured4 as TextBadgeMetaData?,
                captured5 as WordsMatrixSettings?,
                state as MutableState<IntSize?>,
                captured7 as DsSearchPoster.Narrow,
                flag,
                captured9 as DsTypo,
                captured10 as Color?,
                captured11 as Modifier,
            )
            1 -> DsKitCharInputBlock(
                captured0 as String,
                state as MutableState<Boolean>,
                captured11 as Modifier,
                flag,
                captured1 as DsCharInputBlock.Style.BaseStyle,
                captured2 as DsCharInputBlock.Size.BaseSize,
                captured3 as MutableState<DsCharInputBlock.Key?>,
                captured4 as MutableState<DsCharInputBlock.ClickEvent?>,
                captured5 as () -> Unit,
                captured7 as () -> Unit,
                captured9 as () -> Unit,
                captured10 as DpadFocusRequester,
            )
            else -> EditBox(
                captured0 as DsTextarea.Narrow,
                captured1 as DsTextarea.Style.BaseStyle,
                captured2 as DsTextarea.Size.BaseSize,
                state as MutableState<String>,
                flag,
                captured3 as MutableState<Boolean?>,
                captured4 as MutableState<Boolean?>,
                captured5 as MutableState<Boolean?>,
                captured7 as (Any?) -> Unit,
                captured9 as (Any?) -> Unit,
                captured10 as FocusRequester,
                captured11 as Int?,
            )
        }
    }
}
