/*
 * Builds the additional-materials block state for a content card and routes the block's screen
 * events. requestState pairs the filtered materials list with the product options, turns the pair
 * into a block state and queues each item's image for prefetch. If the chain errors or ends
 * without emitting, it falls back to an invisible state. clearData drops both cached sources, and
 * getScreenEvents sends item clicks and visibility ranges to the rocket and navigation
 * interactors.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.AdditionalMaterialsItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
 class AdditionalMaterialsBlockInteractor @Inject constructor(
     val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
     val mStateInteractor: AdditionalMaterialsStateInteractor,
     val mDataInteractor: AdditionalMaterialsDataInteractor,
     val mNavigationInteractor: AdditionalMaterialsNavigationInteractor,
     val mRocketInteractor: AdditionalMaterialsRocketInteractor,
     val mPrefetcher: Prefetcher,
    contentParamsHolder: ContentParamsHolder,
 ) : BaseBlockInteractor<AdditionalMaterialsBlockState>(contentParamsHolder) {
    /**
     * The invisible state used on error is built once, when this chain is assembled. The one used
     * for an empty stream is built by fromCallable only when both sources complete without
     * producing a combined item.
     */
    public override fun requestState(params: ContentParams): Observable<AdditionalMaterialsBlockState> {
        // combineLatest emits only after both sources have emitted, and again whenever either one
        // changes. Each emission rebuilds the whole state from the latest list and options.
        return Observable.combineLatest(
            mDataInteractor.fireObservable(params, true),
            mProductOptionsDataInteractor.fireObservable(params, true)
        ) { list, options ->
            return@combineLatest mStateInteractor.createBlockState(list, options)
        }
        .doOnNext { state ->
            for (materialState in state.states.orEmpty()) {
                // Prefetch runs as a side effect of every emitted state, so each rebuilt state
                // queues all of its image URLs again.
                mPrefetcher.enque(materialState.imageUrl)
            }
        }
        .onErrorReturnItem(mStateInteractor.createInvisibleState())
        .switchIfEmpty(Observable.fromCallable { mStateInteractor.createInvisibleState() })
    }

    public override fun clearData() {
        mDataInteractor.clearData()
        mProductOptionsDataInteractor.clearData()
    }

    /**
     * Each click event goes first to the rocket handler and then to the navigation handler, both
     * with the item position. Visibility events reach only the rocket interactor, with their
     * range.
     */
    override fun getScreenEvents(events: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf<Flow<*>>(
            events.ofType(AdditionalMaterialItemClickEvent::class.java)
                .onEach { event: AdditionalMaterialItemClickEvent ->
                    mRocketInteractor.onItemClick(event.position)
                }
                .onEach { event: AdditionalMaterialItemClickEvent ->
                    mNavigationInteractor.onItemClick(event.position)
                },
            events.ofType(AdditionalMaterialsItemsVisibleEvent::class.java)
                .onEach { event: AdditionalMaterialsItemsVisibleEvent ->
                    mRocketInteractor.onSection(
                        event.range
                    )
                }
        )
    }
}
