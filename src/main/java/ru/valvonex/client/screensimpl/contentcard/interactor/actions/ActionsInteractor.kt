/*
 * Builds the action block state of a content card from four data interactors: card info, product
 * options, watch-later and subscription. It also lets a caller reset all four at once.
 * ActionsStateInteractor turns the newest value of each source into the block.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.BaseButtonsInteractor
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState

@BasePresenterScope
class ActionsInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    private val mWatchLaterDataInteractor: WatchLaterDataInteractor,
    private val mSubscribeDataInteractor: SubscribeDataInteractor,
    private val mStateInteractor: ActionsStateInteractor,
) : BaseButtonsInteractor<ActionsBlockState> {

    override fun requestState(params: ContentParams): Observable<ActionsBlockState> {
        val observableContentCardModel = mContentCardInfoInteractor.fireObservable(params, true)
        val observableProductOption = mProductOptionsDataInteractor.fireObservable(params, true)
        val observableWatchLaterInfo = mWatchLaterDataInteractor.fireObservable(params, true)
        val observableSubscribeInfo = mSubscribeDataInteractor.fireObservable(params, true)

        // combineLatest first emits only after each of the four sources has emitted once, then
        // emits again whenever any of them emits, passing the newest value of every source.
        // startWithItem puts the loading state first, so the block has a state before that first
        // combination.
        return Observable.combineLatest(
            observableContentCardModel,
            observableProductOption,
            observableWatchLaterInfo,
            observableSubscribeInfo,
        ) { contentCardModel, productOptions, isWatchLater, isSubscribed ->
            mStateInteractor.createBlockState(
                isWatchLater,
                contentCardModel,
                productOptions,
                isSubscribed,
            )
        }.startWithItem(mStateInteractor.createLoadingState(null))
    }

    /**
     * Drops what the four data interactors hold, so the next request loads them again.
     */
    fun clearData() {
        mContentCardInfoInteractor.clearData()
        mProductOptionsDataInteractor.clearData()
        mWatchLaterDataInteractor.clearData()
        mSubscribeDataInteractor.clearData()
    }


}
