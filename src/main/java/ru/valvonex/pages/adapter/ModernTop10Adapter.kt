/*
 * Binds CollectionItemState items into a ranked row through an anonymous delegate. Each item shows
 * either its title image or, when no title image URL is set, its title as text. Positions 0
 * through 9 get a numbered place drawable and every later position hides the place view. The
 * delegate names the main image through provideViewToClear and clears the title image in
 * recycleViews, so each image view has its own clearing path.
 */
package ru.valvonex.pages.adapter

import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.PagesTop10ItemBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.utils.ViewUtils
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.state.SectionItemScreenState

internal class ModernTop10Adapter : BaseFunctionalAdapter<PagesTop10ItemBinding, CollectionItemState>(
        object : BindingDelegate<PagesTop10ItemBinding, CollectionItemState>(PagesTop10ItemBinding::class.java, CollectionItemState::class.java) {

            override fun provideViewToClear(binding: ViewDataBinding?) = (binding as PagesTop10ItemBinding).image

            override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
                binding as PagesTop10ItemBinding
                val itemState = state as CollectionItemState
                binding.setState(itemState)
                binding.image.alpha = itemState.alpha

                val titleImageText = binding.titleImageText
                // A null or blank URL shows the title as text. Otherwise the title image is loaded
                // and the text is set to empty.
                if (itemState.titleImageUrl.isNullOrBlank()) {
                    titleImageText.text = itemState.title
                } else {
                    ImageFetcher.getInstance().loadImage(itemState.titleImageUrl, ApplyImageToViewCallback(binding.titleImage))
                    titleImageText.text = ""
                }

                val place = binding.place
                // The position is the one passed to applyState. Position 0 maps to the _1_
                // drawable and 9 to the _10_ one; for example, position 4 shows _5_. The view is
                // hidden outside 0..9 and made visible again when a recycled row is rebound to a
                // low position.
                if (position in 0..9) {
                    ViewUtils.setViewVisible(place, true)
                    place.setImageResource(when (position) {
                        0 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_1_16
                        1 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_2_16
                        2 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_3_16
                        3 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_4_16
                        4 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_5_16
                        5 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_6_16
                        6 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_7_16
                        7 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_8_16
                        8 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_9_16
                        9 -> ru.valvonex.uikit.R.drawable.ic_solea_eclipse_regular_10_16
                        else -> 0
                    })
                } else {
                    ViewUtils.setViewVisible(place, false)
                }
            }

            /**
             * Only the title image is cleared here; the main image is the view returned by
             * provideViewToClear.
             */
            override fun recycleViews(binding: ViewDataBinding) {
                binding as PagesTop10ItemBinding
                ApplyImageToViewCallback.clearBitmapAndRecycle(binding.titleImage)
            }
        })
