/*
 * Shows profile avatars in a loadable list. Each bind casts the row binding and state to the
 * avatar types, sets the state as the binding's item, and runs UiKitClickTransformer.normalize on
 * the row root. The avatar's profile image view is the view returned for clearing.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesAvatarItemBinding
import ru.valvonex.uikit.UiKitClickTransformer

internal class ProfileAvatarsAdapter :
    BaseLoadableAdapter<PagesAvatarItemBinding, ProfileAvatarItemState>(
        object : BindingDelegate<PagesAvatarItemBinding, ProfileAvatarItemState>(
            PagesAvatarItemBinding::class.java,
            ProfileAvatarItemState::class.java
        ) {
            override fun applyState(
                binding: ViewDataBinding?,
                state: SectionItemScreenState?,
                position: Int
            ) {
                binding as PagesAvatarItemBinding
                // This binding takes its state through setItem, where the other delegates in this
                // package call setState.
                binding.setItem(state as ProfileAvatarItemState)
                // This runs on every bind, so a reused row's root is normalized again for whatever
                // item it now shows.
                UiKitClickTransformer.normalize(binding.root)
            }

            override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
                return (binding as PagesAvatarItemBinding).avatar.getProfileImageView()
            }
        }
    )
