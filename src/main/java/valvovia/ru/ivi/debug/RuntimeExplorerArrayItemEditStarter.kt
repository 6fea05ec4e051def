/*
 * Starts editing one element of an array shown in the runtime explorer on long press. It reveals
 * the shared apply button and input, records the element's index in the AtomicInteger that the
 * edit applier reads, and fills the input with the element's current value.
 */
package valvovia.ru.ivi.debug

import android.content.Context
import android.view.View

import java.util.concurrent.atomic.AtomicInteger

import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

class RuntimeExplorerArrayItemEditStarter(
    context: Context,
    uiKitButton: UiKitButton,
    uiKitInput: UiKitInput,
    editedIndex: AtomicInteger,
    index: Int,
    value: Any?
) : View.OnLongClickListener {
    @JvmField
    val context: Context = context

    @JvmField
    val uiKitButton: UiKitButton = uiKitButton

    @JvmField
    val uiKitInput: UiKitInput = uiKitInput

    @JvmField
    val editedIndex: AtomicInteger = editedIndex

    @JvmField
    val index: Int = index

    @JvmField
    val value: Any? = value

    override fun onLongClick(view: View): Boolean {
        DebugUtils.toast(context, "edit", false)
        ViewUtils.setViewVisible(uiKitButton, true)
        val input = uiKitInput
        ViewUtils.setViewVisible(input, true)
        editedIndex.set(index)
        // Concatenating with an empty string turns a null element into the text null, which the
        // applier stores back as null if applied unchanged.
        input.setInputText(StringUtils.substring(50, "" + value))
        return true
    }
}
