package ru.valvonex.client.screensimpl.longclickcontent.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.appcore.interactor.badadvice.CheckInBadAdviceListInteractor
import ru.valvonex.client.screens.repository.CheckInFavouriteRepository
import ru.valvonex.isFutureFake
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.ContentRatingData
import ru.valvonex.models.content.LightContent

class LongClickDropdownStatesInteractor @Inject constructor(
    val mCheckInFavouriteRepository: CheckInFavouriteRepository,
    val mCheckContentRateInteractor: CheckContentRateInteractor,
    val mCheckInBadAdviceListInteractor: CheckInBadAdviceListInteractor,
) : Interactor<LongClickDropdownStatesInteractor.LongClickDropdownStates, LightContent?> {

    /**
     * input must be non-null, or the !! throws before any request is made.
     */
    override fun doBusinessLogic(input: LightContent?): Observable<LongClickDropdownStates> {
        // The third flag is the negation of isFutureFake.
        val favouriteParameters = CheckInFavouriteRepository.Parameters(
            input!!.id,
            input.kind == 1, !input.isFutureFake()
        )

        // The repository answers a request result; one without a value counts as not in
        // favourites, as the content card's favourite data reads it.
        val checkFavourite: Observable<Boolean> =
            mCheckInFavouriteRepository.request(favouriteParameters).map { it.get() ?: false }

        val checkContentRate: Observable<ContentRatingData> =
            mCheckContentRateInteractor.doBusinessLogic(input)

        val badAdviceParameters = CheckInBadAdviceListInteractor.Parameters(input.id, input.kind == 1)
        val checkBadAdviceItem: Observable<Boolean> =
            mCheckInBadAdviceListInteractor.doBusinessLogic(badAdviceParameters)

        // combineLatest emits only after all three sources have emitted, then again whenever any
        // one emits. An error in any source ends the combined stream.
        return Observable.combineLatest(
            checkFavourite,
            checkContentRate,
            checkBadAdviceItem,
            { checkFavouriteResult: Boolean,
              checkContentRate: ContentRatingData,
              checkBadAdvice: Boolean ->
                LongClickDropdownStates(
                    checkFavouriteResult,
                    checkContentRate.value,
                    checkBadAdvice
                )
            }
        )
    }


    /**
     * rateValue is copied straight from ContentRatingData.value.
     */
    data class LongClickDropdownStates(
        val isInFavourite: Boolean,
        val rateValue: Int,
        val isInBadAdvice: Boolean,
    )
}
