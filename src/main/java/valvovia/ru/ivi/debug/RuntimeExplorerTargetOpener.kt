/*
 * Opens the stored target in the runtime explorer on click. Every classId value leads to the same
 * explore call with the context and target given at construction.
 */
package valvovia.ru.ivi.debug

import android.content.Context
import android.view.View

import ru.valvonex.debug.RuntimeExplorer

class RuntimeExplorerTargetOpener(context: Context, target: Any?, classId: Int) : View.OnClickListener {
    // Selects which of the merged click handlers runs.
    @JvmField
    val classId: Int = classId

    @JvmField
    val context: Context = context

    @JvmField
    val target: Any? = target

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                RuntimeExplorer.explore(context, target)
            }
            else -> {
                RuntimeExplorer.explore(context, target)
            }
        }
    }
}
