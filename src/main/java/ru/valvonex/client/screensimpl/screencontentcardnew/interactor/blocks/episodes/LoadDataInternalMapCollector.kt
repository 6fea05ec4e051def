/*
 * Turns each NewEpisodesBlockModel into the state that stateInteractor.createVisibleState builds
 * from the model's watch time. It casts that state to NewEpisodesBlockState and passes it
 * downstream, one state per model, in arrival order.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

public class LoadDataInternalMapCollector(private val downstream: FlowCollector<NewEpisodesBlockState>, private val interactor: NewEpisodesBlockInteractor) : FlowCollector<NewEpisodesBlockModel> {
    public override suspend fun emit(value: NewEpisodesBlockModel) {
        interactor.stateInteractor.createVisibleState {
            value.watchTime
        }.let { state ->
            val result = state as NewEpisodesBlockState
            downstream.emit(result)
        }
    }
}
