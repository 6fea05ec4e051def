/*
 * Builds a bare RecyclerView in a plain Robolectric activity, laid out by
 * ChatRecyclerLayoutManager and fed by an inline adapter over a mutable list of two strings, and
 * checks the child count before and after the list is emptied. The adapter reads the shared
 * `messages` list on each bind, so clearing it and calling notifyDataSetChanged, followed by a
 * fresh measure-and-layout pass, is what makes the removal visible.
 */
package ru.valvonex.client.screensimpl.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat's list: once its messages are cleared, their bubbles leave the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatRecyclerLayoutManagerTest {

    @Test
    fun clearedMessagesLeaveTheList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val messages = mutableListOf("Привет", "Чем помочь?")
        val list = RecyclerView(activity)
        // With no item animator, no view is kept attached for a removal animation, so childCount
        // right after the layout pass matches the adapter's contents.
        list.itemAnimator = null
        list.layoutManager = ChatRecyclerLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = messages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = messages[position]
            }
        }
        // Measures exactly 480x800 and lays out at that size; each check runs this pass first so
        // that the children reflect the adapter's current contents.
        val layout = {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        }
        layout()
        // Two single-line text rows fit easily in 800 pixels, so both are laid out as children.
        assertEquals(2, list.childCount)

        messages.clear()
        list.adapter!!.notifyDataSetChanged()
        layout()

        assertEquals(0, list.childCount)
    }
}
