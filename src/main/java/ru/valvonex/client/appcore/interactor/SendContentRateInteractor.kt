/*
 * Sends a user's rating of a content item through the repository and turns each reply into a
 * ContentRateModel holding a success flag and, on failure, a message for the user.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.repository.RateContentRepository
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.content.LightContent

class SendContentRateInteractor @Inject constructor(
    private val mRateContentRepository: RateContentRepository
) : Interactor<SendContentRateInteractor.ContentRateModel, SendContentRateInteractor.Parameters> {
    override fun doBusinessLogic(parameters: Parameters): Observable<ContentRateModel> {
        val content = parameters.content
        val contentId = content.id
        // Only kind 1 sets this flag; any other kind passes false.
        val isKindOne = content.kind == 1
        val rate = parameters.rate
        val repositoryParameters = RateContentRepository.Parameters(
            contentId,
            rate,
            isKindOne
        )
        return mRateContentRepository.request(repositoryParameters).map {
            val isSuccess = it.get()
            // A non-null value is passed on as it is, so a false result arrives without an error
            // message.
            if (isSuccess != null) {
                ContentRateModel(isSuccess)
            } else {
                // A null value is read as an error reply; a missing container or message gives an
                // empty string.
                val errorMessage =
                    (it as ServerAnswerError<*>).mErrorContainer?.getUserMessage() ?: ""
                ContentRateModel(false, errorMessage)
            }
        }
    }

    data class Parameters(
        val content: LightContent,
        val rate: Int
    )

    data class ContentRateModel(
        val isSuccess: Boolean,
        val errorMessage: String = ""
    )
}
