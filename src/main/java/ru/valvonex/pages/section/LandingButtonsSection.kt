/*
 * Pairs the landing-buttons block binding with its view holder, so code that picks sections by
 * view type can build the matching holder.
 */
package ru.valvonex.pages.section

import ru.valvonex.client.screens.adapter.Section
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.pages.holder.LandingButtonsBlockViewHolder
import ru.valvonex.screen.databinding.PagesLandingButtonsBlockBinding

class LandingButtonsSection :
    Section<PagesLandingButtonsBlockBinding, LandingButtonsBlockViewHolder> {
    /**
     * A getter with no backing field, so every read returns the same enum constant.
     */
    override val recyclerViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.PAGES_LANDING_BUTTONS_BLOCK

    /**
     * Creates a new holder around the given binding on each call, and the section keeps no state
     * of its own.
     */
    override fun createViewHolder(layoutBinding: PagesLandingButtonsBlockBinding): LandingButtonsBlockViewHolder =
        LandingButtonsBlockViewHolder(layoutBinding)
}
