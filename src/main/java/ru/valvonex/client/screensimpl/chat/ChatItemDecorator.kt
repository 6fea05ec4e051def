package ru.valvonex.client.screensimpl.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.R

/**
 * Keeps the chat messages apart: every item but the first gets the chat's vertical message
 * offset above it.
 */
class ChatItemDecorator : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position > 0) {
            view.resources.getDimensionPixelSize(R.dimen.chat_message_vertical_offset)
        } else {
            0
        }
    }
}
