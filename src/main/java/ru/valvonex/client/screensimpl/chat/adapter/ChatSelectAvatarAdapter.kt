/*
 * Adapts profile avatar states into rows of an avatar list. The base loadable adapter is built
 * with the nested delegate, which binds each row's state as the layout's data item. The delegate
 * also returns the avatar widget's image view as the view to clear for that row.
 */
package ru.valvonex.client.screensimpl.chat.adapter

import ru.valvonex.models.screen.state.SectionItemScreenState

import androidx.databinding.ViewDataBinding

import android.widget.ImageView
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.screen.databinding.PagesAvatarItemBinding

class ChatSelectAvatarAdapter : BaseLoadableAdapter<PagesAvatarItemBinding, ProfileAvatarItemState>(Delegate()) {

    override val contentViewType = RecyclerViewTypeImpl.AVATAR_ITEM

    class Delegate : BindingDelegate<PagesAvatarItemBinding, ProfileAvatarItemState>(
        PagesAvatarItemBinding::class.java,
        ProfileAvatarItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            // These casts throw if the row gets any other binding or state type, and they also
            // throw on a null argument.
            binding as PagesAvatarItemBinding
            state as ProfileAvatarItemState
            binding.setItem(state)
        }

        /**
         * Returns the image view inside the avatar widget, the only view this row offers for
         * clearing.
         */
        override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
            binding as PagesAvatarItemBinding
            return binding.avatar.getProfileImageView()
        }
    }
}
