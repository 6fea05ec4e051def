/*
 * Handles four kinds of click, chosen by classId: invoking a reflected method and exploring its
 * result, showing a key picker under a text field, exploring a field's current value, or selecting
 * a tab bar item. The three untyped slots hold different objects for each kind and are cast only
 * in onClick, so a wrong classId or slot order fails there with a ClassCastException. The second
 * constructor fixes classId at 2 and puts the field, context and target into the slots that case 2
 * reads.
 */
package ru.valvonex.debug

import android.content.Context
import android.database.MatrixCursor
import android.view.View
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.SimpleCursorAdapter
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import ru.valvonex.uikit.tabbar.UiKitTabBar
import ru.valvonex.uikit.tabbar.UiKitTabBarItem
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * Click handler whose behaviour is chosen by classId. Any unlisted id selects a tab bar
 * item.
 */
class ExplorerClickListener : View.OnClickListener {
    @JvmField
    val classId: Int
    @JvmField
    val `f$0`: Any?
    @JvmField
    val `f$1`: Any?
    @JvmField
    val `f$2`: Any?

    constructor(classId: Int, first: Any?, second: Any?, third: Any?) {
        this.classId = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
    }

    constructor(context: Context, target: Any?, field: Field) {
        classId = 2
        `f$1` = context
        `f$2` = target
        `f$0` = field
    }

    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val method = `f$0` as Method
                // The method is made accessible so that private methods can be called. No
                // arguments are passed, so only methods without parameters fit here.
                method.isAccessible = true
                val target = `f$2`
                // If the guarded call yields null, nothing is explored.
                Assert.safe { method.invoke(target) }
                    ?.also {
                            RuntimeExplorer.explore(`f$1` as Context, it)
                        }

            }
            1 -> {
                // CursorAdapter needs a numeric "_id" column. The row index goes there, the key
                // in "key" and the value in "title".
                val columns = arrayOf("key", "title")
                val cursor = MatrixCursor(arrayOf("_id") + columns)
                val entries = `f$0` as ArrayList<Map.Entry<*, *>>
                // The list is sorted in place by the string form of each key, so the cursor row
                // numbers and the later click positions both index this same order.
                Collections.sort(entries) { lhs: Map.Entry<*,
                        *>, rhs: Map.Entry<*, *> -> lhs.key.toString()
                    .compareTo(rhs.key.toString()) }
                for ((index, entry) in entries.withIndex()) {
                    // Example: the third sorted entry becomes the row with _id 2, with its key
                    // shown in text1 and its value in text2.
                    cursor.addRow(arrayOf<Any?>(index.toLong(), entry.key, entry.value))
                }
                val activity = `f$1` as FragmentActivity
                val adapter = SimpleCursorAdapter(
                        activity, android.R.layout.simple_list_item_2, cursor, columns
                ,intArrayOf(android.R.id.text1, android.R.id.text2)
                )
                val popup: ListPopupWindow = ListPopupWindow(activity)
                popup.setAdapter(adapter)
                val text = `f$2` as EditText
                // A picked row puts its key into the text and closes the list.
                popup.setOnItemClickListener { _, _, position, _ ->
                    text.setText(entries[position].key.toString())
                    popup.dismiss()
                }
                popup.setAnchorView(text)
                ViewUtils.hideSoftKeyboard(text)
                popup.show()
            }
            2 -> {
                // The field is read by name at click time, so the explored value is the current
                // one rather than the value when the view was built.
                RuntimeExplorer.explore(`f$1` as Context, ReflectUtils.readField<Any?>(`f$2`, (`f$0` as Field).name))
            }
            else -> {
                val bar = `f$0` as UiKitTabBar
                val item = `f$1` as UiKitTabBar.Item
                bar.setSelected(item)
                // Registered listeners are told only after the bar marks the item as selected, and
                // null entries are skipped.
                for (it in bar.mOnNavigationItemClickListeners) it?.onNavigationItemClick(item)
                if (item == UiKitTabBar.Item.FLOW) {
                    val flowItem = `f$2` as UiKitTabBarItem
                    // Only the FLOW item animates, and its animation is posted to the UI thread.
                    ThreadUtils.runOnUiThread { flowItem.animateFlowClick() }
                }
            }
        }
    }
}
