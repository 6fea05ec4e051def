/*
 * Base for scrollable view holders whose scroll position is not kept. Saving returns null, while
 * restoring and the saved-position listener do nothing. These overrides are final, so subclasses
 * cannot bring position saving back.
 */
package ru.valvonex.pages.holder

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.IScrollableViewHolder
import ru.valvonex.client.screens.adapter.ScrollableViewHolder
import ru.valvonex.models.screen.state.ScreenState

abstract class VerticalScrollableViewHolder<Binding : ViewDataBinding, State : ScreenState>(
    binding: Binding
) : ScrollableViewHolder<Binding, State>(
    binding
) {
    final override fun getScrollPosition(): Parcelable? = null

    final override fun setScrollPosition(parcelable: Parcelable?) {
        // no op
    }

    final override fun setOnSavedPositionListener(adapter: IScrollableViewHolder.OnSavedPositionListener) {
        // no op
    }
}
