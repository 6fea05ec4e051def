/*
 * Loads the full card for a light content item once the current WhoAmI is available. Each WhoAmI
 * emission is flat-mapped into a content repository request built from the item's id, whether its
 * kind equals 1, its fake flag and the app version taken from WhoAmI. The two RxUtils transformers
 * then yield the card stream the method declares, and distinctUntilChanged drops consecutive equal
 * cards.
 */
package ru.valvonex.client.screensimpl.longclickcontent.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.screens.interactor.ContentRequestRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.LightContent

class LongClickContentCardInteractor
@Inject constructor(
    val mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    val mContentRequestRepository: ContentRequestRepository,
) : Interactor<FilmSerialCardContent, LightContent?> {
    // The input type is nullable, but both the input and the WhoAmI must be non-null; otherwise
    // the !! operators throw inside flatMap, which Rx turns into an error signal.
    override fun doBusinessLogic(input: LightContent?): Observable<FilmSerialCardContent> {
        return mWhoAmIRunner.withWhoAmI()
            .flatMap { whoAmI: WhoAmI? ->
                val parameters = ContentRequestRepository.Parameters(
                    input!!.id, input.kind == 1,
                    input.fake, whoAmI!!.actual_app_version
                )
                // The repository's stream carries the card wrapped in its request result.
                @Suppress("UNCHECKED_CAST")
                mContentRequestRepository.request(parameters) as Observable<RequestResult<FilmSerialCardContent>>
            }
            .compose(RxUtils.applyRxUtil())
            .compose(RxUtils.betterErrorStackTrace())
            .distinctUntilChanged()
    }
}
