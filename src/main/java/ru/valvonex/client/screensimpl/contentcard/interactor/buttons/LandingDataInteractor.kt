/*
 * Loads the landing for a content card as an Observable that starts once product options for the
 * same params have been emitted. If any purchase exists, it emits an empty Landing. For non-video
 * params, it looks the landing up by the current episode's id, or emits an empty one when that id
 * is 0. Otherwise it uses the card's own content id. All lookups pass the options' subscription id
 * and the CONTENT object type.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseObjectDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.utils.ArrayUtils

@StabilityInferred(parameters = 0)
class LandingDataInteractor @Inject constructor(
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    private val mLandingRepository: LandingRepository,
    private val mCurrentEpisodeInteractor: CurrentEpisodeInteractor
) : BaseObjectDataInteractor<ContentParams, Landing>() {

    override fun load(params: ContentParams): Observable<Landing> {
        // distinct keys on hashCode for the life of the subscription, so a later landing equal in
        // hash to any earlier one, even a different object, is never emitted again.
        return fireObservable(params, mProductOptionsDataInteractor)
            .flatMap<Landing> { productOptions ->
                val subscriptionId = productOptions.subscriptionId
                // Purchases are checked first, so a bought item never triggers a repository lookup
                // whatever isVideo says.
                when {
                    // Already purchased: an empty landing
                    ArrayUtils.notEmpty(productOptions.purchases) -> Observable.just(Landing())
                    // Repository results are widened to Observable<*> and filtered with ofType, so
                    // an emission that is not a Landing is dropped silently instead of failing a
                    // cast.
                    !params.isVideo -> mCurrentEpisodeInteractor.fireObservable(params, true)
                        .flatMap<Landing> { currentEpisode ->
                            if (currentEpisode.id != 0) {
                                (mLandingRepository.getLanding(
                                    subscriptionId,
                                    currentEpisode.id,
                                    ObjectType.CONTENT.token
                                ) as Observable<*>).ofType(Landing::class.java)
                            } else {
                                // An episode id of 0 is handled as having no episode, which yields
                                // an empty landing instead of a lookup.
                                Observable.just(Landing())
                            }
                        }

                    else -> (mLandingRepository.getLanding(
                        subscriptionId,
                        params.contentId,
                        ObjectType.CONTENT.token
                    ) as Observable<*>).ofType(Landing::class.java)
                }
            }
            .distinct { it.hashCode() }
    }

}
