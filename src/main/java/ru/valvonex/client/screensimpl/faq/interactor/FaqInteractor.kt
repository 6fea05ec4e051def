/*
 * Loads FAQ info from the repository and flattens it into one list of details. Each call to
 * doBusinessLogic first resets wasError. It then returns a flow that merges the details of every
 * entry that has data, stores the result in mContents and sets wasError when an error passes
 * through. The upstream work runs on the IO dispatcher.
 */
package ru.valvonex.client.screensimpl.faq.interactor

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FlowContentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.faq.repository.FaqRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.faq.FaqInfo
import ru.valvonex.models.faq.FaqInfoDetail

@BasePresenterScope
@StabilityInferred(parameters = 0)
class FaqInteractor @Inject constructor(
    val mRepository: FaqRepository,
) : FlowContentInteractor<Unit, FaqInfoDetail>() {

    /**
     * Volatile because it is written inside the flow on the IO dispatcher and may be read from
     * another thread.
     */
    @Volatile
    var wasError: Boolean = false

    fun doBusinessLogic(): Flow<List<FaqInfoDetail>> {
        // Cleared before the flow is built, so a retry starts without the previous failure.
        wasError = false
        return with(FlowUtils) {
            filterAndMapNotNull<Array<FaqInfo>>()(mRepository.getFaqInfo())
                .throwApiExceptionOnEmpty()
                .map { faqInfos ->
                    // Details with an already seen header are dropped
                    faqInfos
                        .filter { it.data != null }
                        .flatMap { it.data!!.asIterable() }
                        .distinctBy { it.header }
                        .toList()
                }
                .onEach { faqInfos ->
                    mContents = CopyOnWriteArrayList(faqInfos)
                }
                .doOnError { wasError = true }
                .flowOn(Dispatchers.IO)
        }
    }
}
