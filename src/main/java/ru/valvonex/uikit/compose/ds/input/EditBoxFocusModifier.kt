package ru.valvonex.uikit.compose.ds.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * Holds one FocusRequester for the field; the caller has to chain any other modifiers onto the
 * returned one.
 */
internal class EditBoxFocusModifier(private val focusRequester: FocusRequester): (Modifier) -> Modifier {

    // The requester is appended to the incoming modifier chain
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.focusRequester(focusRequester)
    }
}
