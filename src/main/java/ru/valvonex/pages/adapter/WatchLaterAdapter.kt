/*
 * Shows watch-later items in a loadable list. The anonymous delegate casts the row binding and
 * state to the watch-later types and passes the state to the binding in one step. The poster's
 * image view is returned as the view to clear.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.screen.databinding.PagesWatchLaterItemBinding

internal class WatchLaterAdapter :
    BaseLoadableAdapter<PagesWatchLaterItemBinding, WatchLaterItemState>(
        object : BindingDelegate<PagesWatchLaterItemBinding, WatchLaterItemState>(
            PagesWatchLaterItemBinding::class.java,
            WatchLaterItemState::class.java
        ) {
            /**
             * A binding or state of any other type makes the cast throw, so this delegate works
             * only with these two classes.
             */
            override fun applyState(
                binding: ViewDataBinding?,
                state: SectionItemScreenState?,
                position: Int
            ) {
                (binding as PagesWatchLaterItemBinding).setState(state as WatchLaterItemState)
            }

            /**
             * Returns the poster's inner image view, because the override must return an ImageView
             * rather than the poster view.
             */
            override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
                return (binding as PagesWatchLaterItemBinding).poster.getImageView()
            }
        }
    )
