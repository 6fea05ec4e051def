/*
 * Loads text from a URL as a flow of strings, unwrapping each repository emission with get()
 * before it reaches the collector.
 */
package ru.valvonex.client.appcore.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.rx.GetTextFromUrlRepositoryImpl
import javax.inject.Inject

class GetTextFromUrlInteractor @Inject constructor(
    private val mRepository: GetTextFromUrlRepositoryImpl,
) {
    /**
     * flowOn shifts only the repository flow and the map above it onto Dispatchers.IO, and the
     * combined flow is then passed to FlowUtils.betterErrorStackTrace.
     */
    fun doBusinessLogicAsFlow(url: String): Flow<String> =
        FlowUtils.betterErrorStackTrace(mRepository.loadTextAsFlow(url)
            .map { it.get() }
            .flowOn(Dispatchers.IO),
        )
}
