/*
 * Describes the branding block as a recycler section: getRecyclerViewType gives the list the
 * PAGES_BRANDING_BLOCK view type, and createViewHolder turns a binding for that type into a
 * BrandingBlockViewHolder.
 */
package ru.valvonex.client.screensimpl.main.section

import android.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.main.holders.BrandingBlockViewHolder
import ru.valvonex.client.viewmodel.RecyclerViewType
import ru.valvonex.screen.databinding.BrandingBlockBinding

class BrandingSection : Section<BrandingBlockBinding, BrandingBlockViewHolder> {

    override fun getRecyclerViewType(): RecyclerViewType = RecyclerViewTypeImpl.PAGES_BRANDING_BLOCK

    /**
     * The cast throws ClassCastException unless the binding is a BrandingBlockBinding.
     */
    override fun createViewHolder(binding: ViewDataBinding): SubscribableScreenViewHolder = BrandingBlockViewHolder(binding as BrandingBlockBinding)
}
