/*
 * Shows a chat row with boy and girl toggles. bindState checks the toggle that matches
 * state.gender, compared by reference against the MALE and FEMALE constants, and clears the other.
 * createClicksCallbacks gives each toggle its own click listener, built with this holder. The row
 * is never snapped and offers no focus view.
 */
package ru.valvonex.client.screensimpl.chat.holders

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import android.view.View

import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatSelectGenderState
import ru.valvonex.constants.Constants
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatSelectGenderLayoutBinding
import ru.valvonex.uikit.SelectBoyClickListener
import ru.valvonex.uikit.SelectGirlClickListener

class ChatSelectGenderHolder(
    binding: ChatSelectGenderLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatSelectGenderLayoutBinding, ChatSelectGenderState>(binding, chatRecyclerItemAnimator) {

    companion object {
        @JvmStatic
        val viewType = ChatRecyclerViewType.SELECT_GENDER
    }

    override fun isSnapped(): Boolean? = false

    public override fun bindState(layoutBinding: ChatSelectGenderLayoutBinding, state: ChatSelectGenderState) {
        with(layoutBinding) {
            // Both flags are written on each bind, so a reused row never keeps the check from an
            // earlier item. A gender that is neither constant leaves both toggles unchecked.
            selectBoy.isChecked = state.gender === Constants.GENDER.MALE
            selectGirl.isChecked = state.gender === Constants.GENDER.FEMALE
        }
    }

    public override fun createClicksCallbacks(layoutBinding: ChatSelectGenderLayoutBinding) {
        with(LayoutBinding) {
            selectBoy.setOnClickListener(SelectBoyClickListener(this@ChatSelectGenderHolder))
            selectGirl.setOnClickListener(SelectGirlClickListener(this@ChatSelectGenderHolder))
        }
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun recycleViews(layoutBinding: ChatSelectGenderLayoutBinding) {
    }

}
