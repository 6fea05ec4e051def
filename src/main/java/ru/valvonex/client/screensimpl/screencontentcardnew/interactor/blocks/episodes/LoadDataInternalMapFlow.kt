/*
 * Flow of NewEpisodesBlockState that starts a fresh upstream collection on each collect. Every
 * model passes through LoadDataInternalMapCollector, so one model becomes one state, like a map
 * operator.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

public class LoadDataInternalMapFlow(private val upstream: Flow<NewEpisodesBlockModel>, private val interactor: NewEpisodesBlockInteractor) : Flow<NewEpisodesBlockState> {
    public override suspend fun collect(collector: FlowCollector<NewEpisodesBlockState>) {
        upstream.collect(LoadDataInternalMapCollector(collector, interactor))
    }
}
