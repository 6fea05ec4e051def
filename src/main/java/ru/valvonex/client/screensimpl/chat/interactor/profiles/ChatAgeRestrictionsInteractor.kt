/*
 * Fetches the age restrictions from the profiles repository, for a given year or without one, and
 * unwraps the request result so subscribers receive the array itself.
 */
package ru.valvonex.client.screensimpl.chat.interactor.profiles

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.profile.AgeRestriction

class ChatAgeRestrictionsInteractor @Inject constructor(
    private val mProfilesRepository: ProfilesRepository
) : Interactor<Array<AgeRestriction>, ChatAgeRestrictionsInteractor.Parameters> {

    public class Parameters(val year: Int)

    override fun doBusinessLogic(parameters: Parameters?): Observable<Array<AgeRestriction>> {
        /**
         * A null parameter and a year of -1 both select the request without a year; any other
         * value, such as 2010, is passed on to the repository.
         */
        return if (parameters == null || parameters.year == -1) {
            mProfilesRepository.getAgeRestrictions().compose(RxUtils.unwrapRequestResult()).compose(RxUtils.betterErrorStackTrace())
        } else {
            mProfilesRepository.getAgeRestrictions(parameters.year).compose(RxUtils.unwrapRequestResult()).compose(RxUtils.betterErrorStackTrace())
        }
    }

}
