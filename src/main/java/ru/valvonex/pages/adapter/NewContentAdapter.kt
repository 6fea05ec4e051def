/*
 * Binds NewContentItemState items into an image cell. The state is set on the binding, and the
 * image URL is chosen by window width: the big URL at 600dp and wider, the small one below that.
 */
package ru.valvonex.pages.adapter

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.models.screen.state.NewContentItemState
import ru.valvonex.screen.databinding.PagesNewContentItemBinding
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.utils.ScreenUtils
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.SectionItemScreenState

class NewContentAdapter :
    BaseLoadableAdapter<PagesNewContentItemBinding, NewContentItemState>(
        object : BindingDelegate<PagesNewContentItemBinding, NewContentItemState>(
            PagesNewContentItemBinding::class.java,
            NewContentItemState::class.java
        ) {
            /**
             * Names the image view to be cleared; this delegate has no recycleViews override.
             */
            override fun provideViewToClear(binding: ViewDataBinding?) = (binding as PagesNewContentItemBinding).image

            override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
                binding as PagesNewContentItemBinding
                val itemState = state as NewContentItemState
                binding.setState(itemState)

                val rootLayout = binding.root
                // The check runs on every bind, so a width change picks the other URL on the next
                // bind.
                val isLarge = ScreenUtils.isWindowWidth600dp(rootLayout.context.resources)
                val imageUrl = if (isLarge) itemState.bigImageUrl else itemState.smallImageUrl
                ImageViewBindings.setImageUrl(imageUrl, binding.image)

                UiKitClickTransformer.normalize(rootLayout)
            }
        })
