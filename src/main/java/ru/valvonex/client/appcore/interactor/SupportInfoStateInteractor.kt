/*
 * Maps each support info from the repository's Flow into a screen state through
 * SupportInfoStateFactory.
 */
package ru.valvonex.client.appcore.interactor

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.factory.SupportInfoStateFactory
import ru.valvonex.modelrepository.rx.SupportInfoRepository
import ru.valvonex.models.screen.state.SupportInfoState

@Singleton
class SupportInfoStateInteractor @Inject constructor(
    private val repository: SupportInfoRepository,
) : FlowInteractor<Unit, SupportInfoState> {
    /**
     * The Unit parameter carries nothing, and each collection maps a fresh repository stream.
     */
    override fun doBusinessLogic(params: Unit): Flow<SupportInfoState> =
        repository.getSupportInfoFlow().map { supportInfo -> SupportInfoStateFactory.create(supportInfo) }
}
