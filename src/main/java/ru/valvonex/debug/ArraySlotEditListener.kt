/*
 * Long-press handler that starts editing one array element: it shows the shared save button and
 * input, records which slot is being edited, and pre-fills the input from the element's current
 * value.
 */
package ru.valvonex.debug

import android.content.Context
import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Opens the array-slot editor. It stores the slot index `index`, which the save handler then writes
 * into.
 */
class ArraySlotEditListener(@JvmField val context: Context, @JvmField val saveButton: UiKitButton, @JvmField val input: UiKitInput, @JvmField val editedIndex: AtomicInteger, @JvmField val index: Int, @JvmField val value: Any?) :
    View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        DebugUtils.toast(context, "edit", false)
        ViewUtils.setViewVisible(saveButton, true)
        ViewUtils.setViewVisible(input, true)
        // FieldEditSaveListener writes to this slot only when no field edit is pending and the
        // index is zero or more, and it resets the counter to -1 after every save.
        editedIndex.set(index)
        input.setInputText(StringUtils.substring(50, "${value}"))
        return true
    }
}
