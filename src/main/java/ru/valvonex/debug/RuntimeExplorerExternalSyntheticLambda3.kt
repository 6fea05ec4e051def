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

/**
 * Save handler for the editor. It writes the typed value into the selected field, or into an array
 * slot when no field is selected.
 */
class `RuntimeExplorer$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: AtomicReference<Field?>,
    @JvmField val `f$1`: UiKitInput,
    @JvmField val `f$2`: Any?,
    @JvmField val `f$3`: Context,
    @JvmField val `f$4`: AtomicInteger,
    @JvmField val `f$5`: UiKitButton
) : View.OnClickListener {
    override fun onClick(view: View) {
        val field = `f$0`.get()
        val trim = `f$1`.editText.text.toString().trim()
        // Empty or blank input writes nothing, but the editor is still closed below.
        if (!TextUtils.isEmpty(trim)) {
            if (field != null) {
                // The literal text "null" stores null instead of being parsed.
                if (trim == "null") {
                    ReflectUtils.setField(`f$2`, field.name, null)
                } else {
                    var clazz: Class<*> = field.type
                    // A field declared as Any gives no type to parse into, so the current value's
                    // runtime class is used. If the field holds null, the type stays Any.
                    if (clazz == Any::class.java) {
                        val readField = ReflectUtils.readField<Any>(`f$2`, field.name)
                        if (readField != null) {
                            clazz = readField.javaClass
                        }
                    }
                    val parsed = ReflectUtils.parsePrimitive(clazz, trim)
                    if (parsed != null) {
                        ReflectUtils.setField(`f$2`, field.name, parsed)
                    } else {
                        DebugUtils.toast(`f$3`, "can't parse value $trim", false)
                    }
                }
            } else if (`f$4`.get() >= 0) {
                val index = `f$4`.get()
                // Only object arrays pass this cast. Primitive arrays are left unchanged.
                val array = `f$2` as? Array<Any?>
                if (array != null) {
                    if (trim == "null") {
                        array[index] = null
                    } else {
                        val parsed = ReflectUtils.parsePrimitive(array.javaClass.componentType, trim)
                        if (parsed != null) {
                            array[index] = parsed
                        } else {
                            DebugUtils.toast(`f$3`, "can't parse value $trim", false)
                        }
                    }
                }
            }
        }
        // The selection is reset and the editor hidden whatever the outcome, so the next long
        // press starts clean.
        `f$4`.set(-1)
        `f$0`.set(null)
        ViewUtils.setViewVisible(`f$5`, false)
        ViewUtils.setViewVisible(`f$1`, false)
        // Only field edits notify the watch listener, which gets the value read back after the
        // write. Array edits send nothing.
        if (field != null) {
            val each = RuntimeExplorer.WATCHES_LISTENERS.get(`f$2`)
            if (each != null) {
                each.visit(ReflectUtils.readField(`f$2`, field.name))
            }
        }
    }
}
