/*
 * Entry points of the runtime explorer: explore hands an object to a background task, and the two
 * builders create views that lead back into it. Three process-wide collections hold shared state:
 * the watched objects, a listener per watched object that FieldEditSaveListener calls after a
 * field save, and optional labels for badges.
 */
package ru.valvonex.debug

import android.content.Context
import android.widget.LinearLayout
import java.lang.reflect.Field
import java.util.Random
import java.util.concurrent.atomic.AtomicReference
import ru.valvonex.logging.UiTaskRunnable
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.uikit.poster.UiKitTextBadge
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.Each
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

object RuntimeExplorer {

    @JvmField
    val WATCHES: HashSet<Any?> = hashSetOf()

    @JvmField
    val WATCHES_LISTENERS: HashMap<Any?, Each<*>> = hashMapOf()

    @JvmField
    val WATCHES_TAGS: HashMap<Any?, String> = hashMapOf()

    @JvmStatic
    fun explore(context: Context, any: Any?) {

        // Null is ignored, so callers can pass a failed or unset read directly.
        any?.run {
            ThreadUtils.runOnWorker(UiTaskRunnable(this, context, 26), true)
        }
    }

    @JvmStatic
    fun addWatchBadge(
        context: Context,
        any: Any,
        fragment: LinearLayout
    ) {
        fragment.addView(
            UiKitTextBadge(context)
                .apply {
                    // Each badge gets a randomly picked style.
                    setBadgeStyle(UiKitTextBadge.Style.values()[Random().nextInt(UiKitTextBadge.Style.values().size)])
                    setBadgeSize(UiKitTextBadge.Size.KLEMUD)
                    // Example: the tag player on an ArrayList with hash code 42 reads player -
                    // ArrayList@42; without a tag it reads ArrayList@42.
                    text = "${WATCHES_TAGS[any]?.plus(" - ") ?: ""}${any::class.java.simpleName}@${any.hashCode()}"
                    ViewUtils.setMargins(this, 30, 30, 30, 30)
                    // Tapping a badge explores the object again.
                    setOnClickListener {
                        explore(context, any)
                    }
                }
        )
    }

    @JvmStatic
    fun createButton(
        context: Context,
        any: Any,
        field: Field,
        editableField:
        AtomicReference<Field?>,
        saveField: UiKitButton,
        inputField: UiKitInput
    ): UiKitButton {
        // the style is a button style resource id, applied as the view's default style
        return UiKitButton(context, null, 0, 2132018624).apply {
            setTitle(field.name)
            setSubtitle(ReflectUtils.describeField(any, field))
            ViewUtils.setMargins(this, 20, 20, 20, 20)
            // The field is re-read on each click, so the explored value is the current one.
            setOnClickListener {
                explore(context, ReflectUtils.readField<Any?>(any, field.name))
            }
            // This is the same editor flow as case 0 of ExplorerLongClickListener; storing the
            // field tells the save handler which field to write.
            setOnLongClickListener {
                DebugUtils.toast(context, "edit", false)

                ViewUtils.setViewVisible(saveField, true)
                ViewUtils.setViewVisible(inputField, true)

                val value = ReflectUtils.readField<Any?>(any, field.name)
                editableField.set(field)
                inputField.setInputText("${value}")

                true
            }
        }
    }
}
