/*
 * Binds a list of avatar choices from ChatSelectAvatarState and keeps three things in step: the
 * isCurrent flags of the shared mStates array, state.selectedAvatarIndex and the group title.
 * bindState records the current avatar's index and builds an ordered list of distinct profile
 * names. On each tap, the click listener rewrites the flags, refreshes the adapter, updates the
 * title and fires an AvatarClickEvent with one-based numbers. Binding ends by moving the list,
 * without animation, to the first current item.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatSelectAvatarAdapter
import ru.valvonex.client.screensimpl.chat.events.AvatarClickEvent
import ru.valvonex.client.screensimpl.chat.state.ChatSelectAvatarState
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatSelectAvatarLayoutBinding
import ru.valvonex.utils.ViewUtils

class ChatSelectAvatarHolder(layoutBinding: ChatSelectAvatarLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatSelectAvatarLayoutBinding, ChatSelectAvatarState>(layoutBinding, chatRecyclerItemAnimator) {
    /**
     * Holds a reference to the state's own avatars array, so flag changes made on click land in
     * the state's items.
     */
    lateinit var mStates: Array<ProfileAvatarItemState>
    /**
     * Holds distinct currentProfileName values in first-seen order; an avatar's group number is
     * its name's position here plus one.
     */
    val mAvatarCollectionIndexes = ArrayList<String>()
    override fun bindState(binding: ChatSelectAvatarLayoutBinding, state: ChatSelectAvatarState) {
        val adapter = ChatSelectAvatarAdapter()
        ViewUtils.applyAdapter(LayoutBinding.list, adapter)
        mAvatarCollectionIndexes.clear()
        mStates = state.avatars
        var index = 0
        for (avatarState in mStates) {
            // If several avatars are current, the last one's index is kept.
            if (avatarState.isCurrent) {
                state.selectedAvatarIndex = index
            }
            if (!mAvatarCollectionIndexes.contains(avatarState.currentProfileName)) {
                mAvatarCollectionIndexes.add(avatarState.currentProfileName)
            }
            index++
        }
        adapter.setItems(mStates)
        // Only the tapped item can stay current. With canUnselectAvatar, a second tap clears its
        // flag and sets selectedAvatarIndex to -1. For names [A, A, B], tapping position 2 fires
        // AvatarClickEvent(3, B, 2).
        adapter.mOnItemClickListener = { position: Int ->
            for (i in mStates.indices) {
                if (i == position) {
                    mStates[i].isCurrent = !state.canUnselectAvatar || !mStates[i].isCurrent
                } else {
                    mStates[i].isCurrent = false
                }
            }
            adapter.setItems(mStates)
            adapter.notifyDataSetChanged()
            state.selectedAvatarIndex = if (state.canUnselectAvatar && position == state.selectedAvatarIndex) -1 else position
            LayoutBinding.avatarGroupTitle.text = state.selectedAvatarState?.currentProfileName ?: ViewExtensions.res(LayoutBinding).getString(R.string.account_avatar_kids)
            val currentState = mStates[position].currentProfileName
            bus.fireEvent(AvatarClickEvent(position + 1, currentState, mAvatarCollectionIndexes.indexOf(currentState) + 1))
        }
        // Falls back to the account_avatar_kids string whenever selectedAvatarState is null.
        LayoutBinding.avatarGroupTitle.text = state.selectedAvatarState?.currentProfileName ?: ViewExtensions.res(LayoutBinding).getString(R.string.account_avatar_kids)
        // Stays -1 when no avatar is current.
        var mCurrentImpactItem = -1
        for (i in mStates.indices) {
            if (mStates[i].isCurrent) {
                mCurrentImpactItem = i
                break
            }
        }
        LayoutBinding.list.setCurrentItem(mCurrentImpactItem, false)
    }

    override fun createClicksCallbacks(binding: ChatSelectAvatarLayoutBinding) {
        binding.list.addOnVisibleItemsListener { _, _, _ -> }
    }

    override fun recycleViews(binding: ChatSelectAvatarLayoutBinding) {
        ViewUtils.applyAdapter(LayoutBinding.list, null)
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun isSnapped(): Boolean? {
        return false
    }
}
