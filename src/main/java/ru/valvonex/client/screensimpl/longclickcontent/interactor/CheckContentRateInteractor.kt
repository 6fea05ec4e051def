/*
 * Looks up rating data for a light content item through the rate-check repository and emits it.
 * The request is built from the item's id and whether its kind equals 1, and a result without a
 * value becomes a default ContentRatingData rather than null.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screens.repository.CheckContentRateRepository
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.content.LightContent

class CheckContentRateInteractor @Inject constructor(val mCheckContentRateRepository: CheckContentRateRepository) :
    Interactor<ContentRatingData, LightContent> {
    override fun doBusinessLogic(input: LightContent): Observable<ContentRatingData> {
        val parameters = CheckContentRateRepository.Parameters(input.id, input.kind == 1)
        return mCheckContentRateRepository.request(parameters).map { result -> result.get() ?: ContentRatingData() }
    }
}
