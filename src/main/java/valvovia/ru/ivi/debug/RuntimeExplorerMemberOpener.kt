/*
 * Opens a member of an explored object in a new runtime explorer view on click. classId 0 calls a
 * Method and 1 reads a Field. Any other value reuses the three slots for a FeedbackDialogBuilder
 * call.
 */
package valvovia.ru.ivi.debug

import android.app.Dialog
import android.content.Context
import android.view.View

import com.google.android.material.textfield.TextInputEditText

import java.lang.reflect.Field
import java.lang.reflect.Method

import ru.valvonex.debug.RuntimeExplorer
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils
import ru.welsavia.channelone.tv1player.dialog.FeedbackDialogBuilder

class RuntimeExplorerMemberOpener(classId: Int, member: Any?, context: Any?, target: Any?) : View.OnClickListener {
    // Selects which of the merged click handlers runs.
    @JvmField
    val classId: Int = classId

    @JvmField
    val member: Any? = member

    @JvmField
    val context: Any? = context

    @JvmField
    val target: Any? = target

    /**
     * This is the Field shortcut: it fixes classId at 1 and puts the field in the member slot.
     */
    constructor(context: Context, target: Any?, field: Field) : this(1, field, context, target)

    override fun onClick(view: View) {
        val obj = target
        val obj2 = context
        val obj3 = member
        when (classId) {
            0 -> {
                val method = obj3 as Method
                val explorerContext = obj2 as Context
                // Making the method accessible lets non-public methods run. It is invoked on
                // target with no arguments, so it must take none.
                method.isAccessible = true
                val result = Assert.safe { method.invoke(obj) }
                // A null result opens nothing, while the field branch below explores the value
                // even when it is null.
                if (result != null) {
                    RuntimeExplorer.explore(explorerContext, result)
                }
            }
            1 -> {
                val explorerContext = obj2 as Context
                val field = obj3 as Field
                RuntimeExplorer.explore(explorerContext, ReflectUtils.readField(obj, field.name))
            }
            else -> {
                FeedbackDialogBuilder.`$r8$lambda$CLhnZuME0_fK6uhC9_NCQ7r9ErY`(
                    obj3 as FeedbackDialogBuilder,
                    obj2 as TextInputEditText,
                    obj as Dialog,
                    view
                )
            }
        }
    }
}
