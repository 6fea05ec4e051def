/*
 * Binds genre item states to PagesGenreItemBinding rows through a delegate given to the base
 * loadable adapter. The delegate overrides only applyState, which sets the state on the binding.
 */
package ru.valvonex.pages.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.GenreItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesGenreItemBinding

@StabilityInferred(parameters = 0)
class GenresAdapter : BaseLoadableAdapter<PagesGenreItemBinding, GenreItemState>(
    object : BindingDelegate<PagesGenreItemBinding, GenreItemState>(
        PagesGenreItemBinding::class.java,
        GenreItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            (binding as PagesGenreItemBinding).apply {
                // Both casts throw on a null or mismatched binding or state.
                this.setState(state as GenreItemState)
            }
        }
    })
