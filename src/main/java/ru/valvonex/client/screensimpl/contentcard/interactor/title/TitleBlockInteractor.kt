/*
 * Builds the content card's title block state: it uses the preview title and logo from the params
 * holder when they exist, and otherwise loads the card info and maps it to a visible state. If
 * loading fails or returns nothing, it falls back to an invisible state. It also listens for
 * title-visibility events to report a section impression, and it delegates clearing to the card
 * info interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.title

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.visibility.TitleVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.TitleBlockState

@BasePresenterScope
@StabilityInferred(parameters = 0)
class TitleBlockInteractor @Inject constructor(
    @JvmField val mContentCardInfoInteractor: ContentCardInfoInteractor,
    @JvmField val mStateInteractor: TitleStateInteractor,
    @JvmField val mRocketInteractor: TitleRocketInteractor,
    contentParamsHolder: ContentParamsHolder
) : BaseBlockInteractor<TitleBlockState>(contentParamsHolder) {

    /**
     * Each collected TitleVisibleEvent triggers one impression report; the event's contents are
     * not read.
     */
    override fun getScreenEvents(c: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            c.ofType(TitleVisibleEvent::class.java).onEach { mRocketInteractor.onSection() },
        )
    }


    override fun clearData() {
        mContentCardInfoInteractor.clearData()
    }

    override fun requestState(params: ContentParams): Observable<TitleBlockState> {
        var preview: Observable<TitleBlockState>? = null
        val previewData = mContentParamsHolder.mPreviewData
        // With preview data present, the result is a single visible state and completes at once,
        // so no loading state is emitted and no card fetch starts.
        if (previewData != null) {
            preview = Observable.just(
                mStateInteractor.createVisibleState {
                    titleImageUrl = previewData.previewLogoUrl
                    title = previewData.previewTitle
                }
            )
        }
        // Without a preview, the loading state comes first. Then each model from fireObservable
        // becomes one visible state. An error becomes one invisible state, which is built once
        // when the chain is assembled. Because an error already yields an item, switchIfEmpty only
        // fires when the fetch completes with no items.
        return preview ?: mContentCardInfoInteractor.fireObservable(params, true)
            .map { model ->
                mStateInteractor.createVisibleState {
                    // The title image URL is resolved from the first-argument flag, the state
                    // interactor's resources and the model's title_image list.
                    titleImageUrl = MetaInfoUtils.getTitleImageUrl(
                        false,
                        mStateInteractor.mResources,
                        model.title_image
                    )
                    title = model.title
                }
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty(ObservableSource<TitleBlockState> { observer ->
                Observable.just(mStateInteractor.createInvisibleState()).subscribe(observer)
            })
            .startWithItem(
                mStateInteractor.createLoadingState(null)
            )

    }

}
