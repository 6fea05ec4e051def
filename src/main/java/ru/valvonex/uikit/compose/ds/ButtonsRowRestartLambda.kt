/*
 * Captures every argument of one ButtonsRow call as fields and replays that call when invoked.
 * Callers can then hand over a no-argument composable that renders the same row again with the
 * same values. Shared objects such as the selection State and LazyListState are held by reference.
 * A new value read from them at recomposition is therefore seen even though the fields never
 * change.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsOptionSelector
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Recomposition entry for ButtonsRow: calls it again with the captured arguments.
 */
internal class ButtonsRowRestartLambda(
    private val size: DsOptionSelector.Size.BaseSize,
    private val style: DsOptionSelector.Style.BaseStyle,
    private val selectorWidth: Dp,
    private val options: ImmutableArray<OptionItem>,
    private val isFixedOptionWidth: Boolean,
    private val optionWidth: Dp,
    private val dsBlock: DsOptionSelector.Narrow,
    private val focusRequesterProvider: (Int) -> () -> DpadFocusRequester,
    private val selectedOption: State<Int>,
    private val testTag: String,
    private val onFocusChanged: (Int) -> Unit,
    private val onClick: (Int) -> Unit,
    private val lazyState: LazyListState,
    private val modifier: Modifier
) {
    /**
     * Each field goes to the ButtonsRow parameter of the same name, so a parameter added to
     * ButtonsRow needs a matching field here. Otherwise the replayed call falls back to that
     * parameter's default.
     */
    @Composable
    operator fun invoke() {
        // Calls ButtonsRow composable with all the captured fields
        ButtonsRow(
            size = size,
            style = style,
            selectorWidth = selectorWidth,
            options = options,
            isFixedOptionWidth = isFixedOptionWidth,
            optionWidth = optionWidth,
            dsBlock = dsBlock,
            focusRequesterProvider = focusRequesterProvider,
            selectedOption = selectedOption,
            testTag = testTag,
            onFocusChanged = onFocusChanged,
            onClick = onClick,
            lazyState = lazyState,
            modifier = modifier
        )
    }
}
