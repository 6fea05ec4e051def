/*
 * Starts editing a single field of an explored object on long press. It shows the shared apply
 * button and input, stores the Field in the AtomicReference that the edit applier checks first,
 * and fills the input with the field's current value read by name.
 */
package valvovia.ru.ivi.debug

import android.content.Context
import android.view.View

import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicReference

import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ViewUtils

class RuntimeExplorerFieldEditStarter(
    context: Context,
    target: Any?,
    field: Field,
    editedField: AtomicReference<Any?>,
    uiKitButton: UiKitButton,
    uiKitInput: UiKitInput
) : View.OnLongClickListener {
    @JvmField
    val context: Context = context

    @JvmField
    val uiKitButton: UiKitButton = uiKitButton

    @JvmField
    val uiKitInput: UiKitInput = uiKitInput

    @JvmField
    val target: Any? = target

    @JvmField
    val field: Field = field

    @JvmField
    val editedField: AtomicReference<Any?> = editedField

    override fun onLongClick(view: View): Boolean {
        DebugUtils.toast(context, "edit", false)
        ViewUtils.setViewVisible(uiKitButton, true)
        val input = uiKitInput
        ViewUtils.setViewVisible(input, true)
        val name = field.name
        val readField = ReflectUtils.readField(target, name)
        editedField.set(field)
        // A null value shows as the text null, which applying unchanged writes back as null.
        input.setInputText("" + readField)
        return true
    }
}
