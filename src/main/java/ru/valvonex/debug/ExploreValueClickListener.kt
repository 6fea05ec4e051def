/*
 * Opens RuntimeExplorer on the stored target with the stored context when a view is clicked,
 * whatever classId holds.
 */
package ru.valvonex.debug

import android.content.Context
import android.view.View

class ExploreValueClickListener(
    @JvmField val context: Context,
    @JvmField val target: Any?,
    @JvmField val classId: Int
) : View.OnClickListener {
    /**
     * The clicked view is not used; only the target given at construction is explored.
     */
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
            RuntimeExplorer.explore(context, target)
            }
            else -> RuntimeExplorer.explore(context, target)
        }
    }
}
