package ru.valvonex.uikit

import android.view.View
import android.widget.Checkable
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.events.SelectGirlEvent

/**
 * Click on the girl tile of the chat's gender choice (ChatSelectGenderHolder): fires
 * SelectGirlEvent with the tile's new checked state. The tile is checked again from the state on
 * the next bind.
 */
class SelectGirlClickListener(private val holder: SubscribableScreenViewHolder<*, *>) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.bus?.fireEvent(SelectGirlEvent(!(v as Checkable).isChecked))
    }
}
