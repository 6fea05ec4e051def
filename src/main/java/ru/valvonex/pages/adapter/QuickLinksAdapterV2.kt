/*
 * Shows quick links through the functional base adapter and also loads an icon for each link.
 * After binding the state and normalizing the row root, the delegate picks one image source. A
 * non-blank picture wins. Otherwise a non-blank icon name is loaded tinted with SoleaColors.white,
 * and if neither is present the icon is cleared. Both loads go through
 * SoleaLoader.loadAndBindToView, with the row root as the view they are bound to, and deliver
 * their result to the quick link's setIcon.
 */
package ru.valvonex.pages.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.screen.state.QuickLinkItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesQuickLinkItemV2Binding
import ru.valvonex.uikit.UiKitClickTransformer
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader

internal class QuickLinksAdapterV2 :
    BaseFunctionalAdapter<PagesQuickLinkItemV2Binding, QuickLinkItemState>(
        object : BindingDelegate<PagesQuickLinkItemV2Binding, QuickLinkItemState>(
            PagesQuickLinkItemV2Binding::class.java,
            QuickLinkItemState::class.java
        ) {

            public override fun applyState(
                binding: ViewDataBinding?,
                state: SectionItemScreenState?,
                position: Int
            ) {
                binding as PagesQuickLinkItemV2Binding
                state as QuickLinkItemState
                binding.setState(state)

                // The same root view is used for normalization and as the view each load is bound
                // to.
                val view: View = binding.root
                UiKitClickTransformer.normalize(view)

                // For example, picture "a" with icon "b" loads only the picture. A blank picture
                // with icon "b" loads the icon. If both are null or blank, the icon is set to
                // null.
                val picture = state.picture
                if (!picture.isNullOrBlank()) {
                    SoleaLoader.loadAndBindToView(
                        view,
                        SoleaItem.pictureOf(picture),
                        true
                    ) {
                        // The callback writes into the binding captured at bind time.
                        binding.quickLink.setIcon(it)
                    }
                } else {
                    val iconName = state.icon
                    if (!iconName.isNullOrBlank()) {
                        SoleaLoader.loadAndBindToView(
                            view,
                            SoleaItem.iconOf(iconName, SoleaColors.white),
                            true
                        ) {
                            binding.quickLink.setIcon(it)
                        }
                    } else {
                        // Setting null here means a reused row does not keep the icon of the item
                        // it showed before.
                        binding.quickLink.setIcon(null)
                    }
                }
            }
        })
