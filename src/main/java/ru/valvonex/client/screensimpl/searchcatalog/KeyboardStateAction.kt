/*
 * Applies a focus state to the live search layout. When focused, it opens the keyboard on the
 * search field. Otherwise it clears the field's focus, moves focus to the root and hides the
 * keyboard.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBinding
import ru.valvonex.utils.ViewUtils

internal class KeyboardStateAction(private val isFocused: Boolean) : (LiveSearchCatalogLayoutBinding) -> Unit {
    override fun invoke(binding: LiveSearchCatalogLayoutBinding) {
        if (isFocused) {
            ViewUtils.openKeyboardAndFocus(binding.searchInput.editText, 0L)
        } else {
            binding.searchInput.editText.clearFocus()
            binding.root.requestFocus()
            ViewUtils.hideSoftKeyboard(binding.searchInput.editText)
        }
    }
}
