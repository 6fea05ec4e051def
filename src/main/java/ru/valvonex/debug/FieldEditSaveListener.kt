/*
 * Save handler shared by the field editor and the array-slot editor. It parses the trimmed input
 * and writes it to the field held in editedField, or else to the array slot in editedIndex, then
 * resets both and hides the editor. After a field save, any watch listener registered for the
 * target is given the field's new value.
 */
package ru.valvonex.debug

import android.content.Context
import android.text.TextUtils
import android.view.View
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ViewUtils

class FieldEditSaveListener(
    @JvmField val editedField: AtomicReference<Field?>,
    @JvmField val input: UiKitInput,
    @JvmField val target: Any?,
    @JvmField val context: Context,
    @JvmField val editedIndex: AtomicInteger,
    @JvmField val saveButton: UiKitButton
) : View.OnClickListener {
    override fun onClick(view: View) {
        val field = editedField.get()
        // Empty or blank input writes nothing but still falls through to the reset below.
        val trim = input.editText.text.toString().trim()
        if (!TextUtils.isEmpty(trim)) {
            if (field != null) {
                if (trim == "null") {
                    ReflectUtils.setField(target, field.name, null)
                } else {
                    var clazz: Class<*> = field.type
                    // A field declared as Any is parsed using the class of its current value, for
                    // example Int for an Any field holding 5. If the current value is null, the
                    // class stays Any.
                    if (clazz == Any::class.java) {
                        val readField = ReflectUtils.readField<Any>(target, field.name)
                        if (readField != null) {
                            clazz = readField.javaClass
                        }
                    }
                    val parsed = ReflectUtils.parsePrimitive(clazz, trim)
                    if (parsed != null) {
                        ReflectUtils.setField(target, field.name, parsed)
                    } else {
                        DebugUtils.toast(context, "can't parse value $trim", false)
                    }
                }
            } else if (editedIndex.get() >= 0) {
                val index = editedIndex.get()
                // Only object arrays pass this cast; a primitive array is left unchanged.
                val array = target as? Array<Any?>
                if (array != null) {
                    if (trim == "null") {
                        array[index] = null
                    } else {
                        val parsed = ReflectUtils.parsePrimitive(array.javaClass.componentType, trim)
                        if (parsed != null) {
                            array[index] = parsed
                        } else {
                            DebugUtils.toast(context, "can't parse value $trim", false)
                        }
                    }
                }
            }
        }
        // The reset runs on every path, including parse failures.
        editedIndex.set(-1)
        editedField.set(null)
        ViewUtils.setViewVisible(saveButton, false)
        ViewUtils.setViewVisible(input, false)
        // field was read before the reset, so it still names the edited field here.
        if (field != null) {
            val each = RuntimeExplorer.WATCHES_LISTENERS.get(target)
            if (each != null) {
                each.visit(ReflectUtils.readField(target, field.name))
            }
        }
    }
}
