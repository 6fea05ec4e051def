/*
 * Binds filter item states into a recycler list whose rows are either ordinary filter chips or one
 * "tune filters" row. The base adapter chooses the row kind by calling isFunctionalItem, then uses
 * the matching view type below; the Delegate writes each state into PagesFilterItemBinding.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseFunctionalAdapter
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.FilterItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesFilterItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class PopularFilterAdapter(visibleItemsCount: Int) : BaseFunctionalAdapter<PagesFilterItemBinding, FilterItemState>(
  visibleItemsCount,
  Delegate()
) {
  override val stubViewType: RecyclerViewType
    get() = RecyclerViewTypeImpl.STUB_FILTER_NO_ANIM

  override val contentViewType: RecyclerViewType
    get() = RecyclerViewTypeImpl.FILTER_ITEM

  override val functionalViewType: RecyclerViewType
    get() = RecyclerViewTypeImpl.PAGES_FILTER_TUNE_ITEM

  /**
   * Only the item's own flag is checked, and items and position are ignored; a null item counts as
   * an ordinary row.
   */
  override fun isFunctionalItem(items: Array<FilterItemState?>, position: Int, item: FilterItemState?): Boolean {
    return item?.isTuneFiltersItem ?: false
  }

  private class Delegate : BaseLoadableAdapter.ItemHolder.BindingDelegate {
    /**
     * Both casts throw ClassCastException unless the binding is PagesFilterItemBinding and the
     * state is FilterItemState.
     */
    override fun applyState(binding: ViewDataBinding, state: ScreenState, position: Int) {
      (binding as PagesFilterItemBinding).setState(state as FilterItemState)
    }

    /**
     * Returns null, so this delegate offers no image view to clear.
     */
    override fun provideViewToClear(binding: ViewDataBinding): ImageView? = null
  }
}
