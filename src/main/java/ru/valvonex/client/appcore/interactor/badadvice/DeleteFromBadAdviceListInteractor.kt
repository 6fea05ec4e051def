/*
 * Asks the repository to remove one piece of content from the bad-advice list and reports each
 * response as a BadAdviceModel. The mapping matches the add flow: a non-null value from get() is
 * the success flag, and any other value gives a failed model.
 */
package ru.valvonex.client.appcore.interactor.badadvice

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.repository.badadvice.DeleteFromBadAdviceListRepository
import ru.valvonex.mapi.result.error.ServerAnswerError

class DeleteFromBadAdviceListInteractor @Inject constructor(private val mDeleteFromBadAdviceListRepository: DeleteFromBadAdviceListRepository) :
    Interactor<BadAdviceModel, DeleteFromBadAdviceListInteractor.Parameters> {

    override fun doBusinessLogic(parameters: Parameters): Observable<BadAdviceModel> {
        val requestParameters = DeleteFromBadAdviceListRepository.Parameters(parameters.contentId, parameters.isVideo)
        return mDeleteFromBadAdviceListRepository.request(requestParameters)
                .map {
                    // get() may return false as well as null; false still counts as an answer and
                    // yields a model with an empty message.
                    val isSuccess = it.get()
                    if (isSuccess != null) {
                        BadAdviceModel(isSuccess)
                    } else {
                        // Null is taken to mean a ServerAnswerError. Its userMessage, or an empty
                        // string when mErrorContainer is null, becomes errorMessage.
                        BadAdviceModel(false, (it as ServerAnswerError<*>).mErrorContainer?.userMessage ?: "")
                    }
                }
    }

    data class Parameters(val contentId: Int, val isVideo: Boolean)
}
