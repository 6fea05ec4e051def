/*
 * Handles the apply click that ends an edit begun by the field or array item edit starters. Those
 * starters and this listener share the edited Field reference, the edited index, and the button
 * and input views. classId 0 parses the trimmed input and writes it into the target's field or
 * array slot. It then clears both markers, hides the editor and notifies the target's watch
 * listener.
 */
package valvovia.ru.ivi.debug

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivAction

import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import ru.valvonex.debug.RuntimeExplorer
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.Each
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ViewUtils

/**
 * Slots are typed Any? because their meaning depends on classId. Each branch casts them, so a
 * mismatched construction throws ClassCastException on click.
 */
class RuntimeExplorerEditApplier(
    editedField: Any?,
    input: Any?,
    target: Any?,
    context: Any?,
    editedIndex: Any?,
    applyButton: Any?,
    classId: Int
) : View.OnClickListener {
    // Selects which of the merged click handlers runs; the other handler reuses the same slots.
    @JvmField
    val classId: Int = classId

    @JvmField
    val editedField: Any? = editedField

    @JvmField
    val input: Any? = input

    @JvmField
    val target: Any? = target

    @JvmField
    val context: Any? = context

    @JvmField
    val editedIndex: Any? = editedIndex

    @JvmField
    val applyButton: Any? = applyButton

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val atomicReference = editedField as AtomicReference<Any?>
                val uiKitInput = input as UiKitInput
                val explorerContext = context as Context
                val atomicInteger = editedIndex as AtomicInteger
                val uiKitButton = applyButton as UiKitButton
                val field = atomicReference.get() as Field?
                val trim = uiKitInput.editText.text.toString().trim()
                val isEmpty = TextUtils.isEmpty(trim)
                val obj = target
                if (!isEmpty) {
                    // A recorded field takes precedence over a recorded index, since the field
                    // check comes first.
                    if (field != null) {
                        // The literal text null, after trimming, clears the field instead of being
                        // parsed.
                        if (trim == "null") {
                            ReflectUtils.setField(obj, field.name, null)
                        } else {
                            var type: Class<*> = field.type
                            // A field declared as Object is parsed as the type of its current value
                            if (type == Any::class.java) {
                                val current = ReflectUtils.readField(obj, field.name)
                                if (current != null) {
                                    type = current.javaClass
                                }
                            }
                            val parsePrimitive = ReflectUtils.parsePrimitive(type, trim)
                            if (parsePrimitive != null) {
                                ReflectUtils.setField(obj, field.name, parsePrimitive)
                            } else {
                                DebugUtils.toast(explorerContext, "can't parse value " + trim, false)
                            }
                        }
                    } else if (atomicInteger.get() >= 0) {
                        val i = atomicInteger.get()
                        // A target that is not an object array, such as a primitive array, skips
                        // the write without any message.
                        val objArr = obj as? Array<Any?>
                        if (objArr != null) {
                            if (trim == "null") {
                                objArr[i] = null
                            } else {
                                // The element type of the array's runtime class decides how the
                                // text is parsed.
                                val parsePrimitive2 = ReflectUtils.parsePrimitive(objArr.javaClass.componentType, trim)
                                if (parsePrimitive2 != null) {
                                    objArr[i] = parsePrimitive2
                                } else {
                                    DebugUtils.toast(explorerContext, "can't parse value " + trim, false)
                                }
                            }
                        }
                    }
                }
                // The reset runs on every click, including empty input and failed parses, so each
                // apply ends the edit session.
                atomicInteger.set(-1)
                atomicReference.set(null)
                ViewUtils.setViewVisible(uiKitButton, false)
                ViewUtils.setViewVisible(uiKitInput, false)
                if (field != null) {
                    // The watch listener receives the value read back from the field, which is
                    // still the old value when nothing was written.
                    val each = RuntimeExplorer.WATCHES_LISTENERS.get(obj) as Each<Any?>?
                    each?.visit(ReflectUtils.readField(obj, field.name))
                }
            }
            else -> {
                // Passes the six slots, cast in constructor order, plus the clicked view to a
                // static DivActionBinder method.
                DivActionBinder.`$r8$lambda$h56OzxyWXcNcEbTOqzFNsW3rL0Q`(
                    editedField as DivActionBinder,
                    input as BindingContext,
                    target as View,
                    context as DivAction,
                    editedIndex as Expression<*>,
                    applyButton as OverflowMenuWrapper,
                    view
                )
            }
        }
    }
}
