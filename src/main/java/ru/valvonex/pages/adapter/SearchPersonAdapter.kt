/*
 * Adapter for person rows in search results, built on the loadable base adapter. It supplies the
 * person item view type and a binding delegate. The delegate pushes each person state into the
 * item layout and returns the poster's image view as the view to clear.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.PersonItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesPersonItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class SearchPersonAdapter : BaseLoadableAdapter<PagesPersonItemBinding, PersonItemState>(Delegate()) {
    override val contentViewType: RecyclerViewType
        get() = RecyclerViewTypeImpl.PERSON_ITEM

    class Delegate : BaseLoadableAdapter.ItemHolder.BindingDelegate {
        override fun applyState(binding: ViewDataBinding, state: ScreenState?, position: Int) {
            (binding as PagesPersonItemBinding).state = state as PersonItemState?
        }

        override fun provideViewToClear(binding: ViewDataBinding): ImageView {
            return (binding as PagesPersonItemBinding).poster.getImageView()
        }
    }
}
