/*
 * Composes one sort-menu radio button for a zero-based index and keeps its checked mark in step
 * with the shared checkedPosition. Each row keeps its own remembered checked state, focus
 * requester and requester provider in the composer. A click goes to SortItemClick, which holds
 * checkedPosition and focusedPosition. The row whose position equals focusedPosition launches an
 * effect that moves focus onto it.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitRadioButton_Qi0uq5o

/**
 * focusedPosition is a plain IntRef, not Compose state, so writing to it does not trigger
 * recomposition. A row only reads it when it recomposes for some other reason.
 */
internal class SortRadioItem(
    private val checkedPosition: MutableState<Int>,
    private val sortItems: State<CollectionSortDataState>,
    private val itemWidthDp: State<Dp>,
    private val screen: GenresScreen,
    private val focusedPosition: Ref.IntRef,
) : Function3<Int, Composer, Int, Unit> {
    override fun invoke(index: Int, composer: Composer, changed: Int) {
        // Skip recomposition when the index argument has not changed
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = dirty or (if (composer.changed(index)) 4 else 2)
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Positions start at 1. For example, index 0 displays sortItems.items[1] and is
            // checked when checkedPosition is 1.
            val position = index + 1
            composer.startReplaceGroup(958353573)
            var checkedValue = composer.rememberedValue()
            // The checked state is created once per row from checkedPosition and reused on later
            // recompositions.
            if (checkedValue == Composer.Companion.Empty) {
                checkedValue = mutableStateOf(checkedPosition.value == position)
                composer.updateRememberedValue(checkedValue)
            }
            val checked = checkedValue as MutableState<Boolean>
            composer.endReplaceGroup()
            // It is reassigned on every pass, so the remembered state follows checkedPosition when
            // another row is chosen, not just its first value.
            checked.value = checkedPosition.value == position
            val focusRequester = rememberFocusRequester(null, null, true, composer, 15)
            // This indexing throws if position is past the end of items, so a caller must ask for
            // at most items.size - 1 rows.
            val sortItem = sortItems.value.items[position]
            val name = "RadioButton_$position"
            val tag = screen.formatTestTag(name)
            composer.startReplaceGroup(958367506)
            val requesterChanged = composer.changed(focusRequester)
            val rememberedProvider = composer.rememberedValue()
            var providerValue = rememberedProvider
            // The provider lambda is rebuilt only when the focus requester instance changes.
            // Otherwise the radio button keeps getting the same callback object.
            if (requesterChanged || rememberedProvider == Composer.Companion.Empty) {
                providerValue = { focusRequester }
                composer.updateRememberedValue(providerValue)
            }
            val focusRequesterProvider = providerValue as Function0<*>
            composer.endReplaceGroup()
            DsKitRadioButton_Qi0uq5o(
                style = DsRadiobutton.Style.Carmel,
                onCheckedChange = SortItemClick(checkedPosition, position, focusedPosition),
                modifier = Modifier.width(itemWidthDp.value),
                testTag = tag,
                checkedState = checked,
                value = sortItem,
                requesterProvider = focusRequesterProvider,
                composer = composer,
                `$changed` = 196614,
                `$changed1` = 0,
            )
            // Only the matching row gets the focus effect. For example, with focusedPosition 3,
            // that is the row composed for index 2.
            if (position == focusedPosition.element) {
                composer.startReplaceGroup(958372620)
                val focusRequesterChanged = composer.changed(focusRequester)
                val rememberedEffect = composer.rememberedValue()
                var effectValue = rememberedEffect
                if (focusRequesterChanged || rememberedEffect == Composer.Companion.Empty) {
                    val requestFocusBlock: suspend CoroutineScope.() -> Unit = {
                        focusRequester.requestFocus()
                    }
                    effectValue = requestFocusBlock
                    composer.updateRememberedValue(effectValue)
                }
                composer.endReplaceGroup()
                // The effect is keyed on focusRequester. Focus is requested when this branch
                // enters composition, and again only if the requester changes while the row stays
                // focused.
                LaunchedEffect(focusRequester, effectValue as suspend CoroutineScope.() -> Unit, composer)
            }
        }
    }
}
