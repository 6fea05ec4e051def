/*
 * Handles two kinds of long press, chosen by classId. Case 0 opens the field editor: it shows the
 * shared save button and input, stores the field in the shared reference that
 * FieldEditSaveListener reads on save, and fills the input with the field's current value. Case 1
 * sends a tap beacon for a div action and then opens the overflow menu anchored to the stored
 * view.
 */
package ru.valvonex.debug

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.div2.DivAction
import java.lang.reflect.Field
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.input.UiKitInput
import ru.valvonex.utils.DebugUtils
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ViewUtils

/**
 * Long-click handler with two behaviours chosen by classId. Id 0 opens the field editor; any
 * other id sends a tap beacon and shows an overflow menu.
 */
class ExplorerLongClickListener : View.OnLongClickListener {
    @JvmField
    val classId: Int
    @JvmField
    val `f$0`: Any?
    @JvmField
    val `f$1`: Any?
    @JvmField
    val `f$2`: Any?
    @JvmField
    val `f$3`: Any?
    @JvmField
    val `f$4`: Any?
    @JvmField
    val `f$5`: Any?

    constructor(
        context: Context,
        target: Any?,
        field: Field,
        reference: AtomicReference<Field?>,
        button: UiKitButton,
        input: UiKitInput
    ) {
        classId = 0
        `f$0` = context
        `f$1` = button
        `f$2` = input
        `f$3` = target
        `f$4` = field
        `f$5` = reference
    }

    constructor(
        binder: DivActionBinder,
        action: DivAction,
        context: BindingContext,
        wrapper: OverflowMenuWrapper,
        view: View,
        actions: List<*>
    ) {
        classId = 1
        // The slots here are not in argument order: the actions list goes to f$3, the wrapper to
        // f$4 and the view to f$5.
        `f$0` = binder
        `f$1` = action
        `f$2` = context
        `f$4` = wrapper
        `f$5` = view
        `f$3` = actions
    }

    override fun onLongClick(v: View): Boolean {
        when (classId) {
            0 -> {
                val field = `f$4` as Field
                DebugUtils.toast(`f$0` as Context, "edit", false)
                ViewUtils.setViewVisible(`f$1` as UiKitButton, true)
                val input = `f$2` as UiKitInput
                ViewUtils.setViewVisible(input, true)
                val value = ReflectUtils.readField(`f$3`, field.name)
                (`f$5` as AtomicReference<Field?>).set(field)
                // A null field shows as the text null, and saving that text unchanged clears the
                // field again.
                input.inputText = "${value}"
                // Returning true consumes the long press, so the view's click does not also fire.
                return true
            }
        }
        UUID.randomUUID().toString()
        (`f$0` as DivActionBinder).divActionBeaconSender.sendTapActionBeacon(`f$1` as DivAction, (`f$2` as BindingContext).expressionResolver)
        val wrapper = `f$4` as OverflowMenuWrapper
        val view = `f$5` as View
        val popup: PopupMenu = PopupMenu(view.context, view, wrapper.mMenuGravity)
        // The wrapper's listener, if one is set, fills the menu before it is shown.
        wrapper.mListener?.onMenuCreated(popup)
        val helper = popup.mPopup
        // A menu that is already showing is left alone. Otherwise a missing anchor fails with
        // IllegalStateException before showPopup is reached.
        if (!helper.isShowing) {
            if (helper.mAnchorView == null) {
                throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
            }
            helper.showPopup(0, 0, false, false)
        }
        for (action in `f$3` as Iterable<DivAction>) Div2Logger.STUB
        return true
    }
}
