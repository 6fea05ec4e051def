package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.state.ContentRecommendationsState
import ru.valvonex.tools.Optional

/**
 * Обрабатывает результат попапа долгого клика по постеру похожих: отправляет запрос
 * плохой рекомендации и обновляет прозрачность постера.
 */
class LongClickResultCallback(private val presenter: FadingContentScreenPresenter,
    private val optional: Optional<*>,
    private val event: CollectionItemLongClickEvent) : ScreenResultCallback {

    /**
     * Applies the long-click popup result to the poster's alpha and sends the bad-advice request.
     */
    override fun onResult(resultObject: Any?) {
        val state = resultObject as Boolean?

        //На всякий случай, можем вернуть объект нулл
        state?.let { result ->
            val contentId = (optional.mValue as CardlistContent).contentId

            //Даже если не взлетел ни один запрос, мы все равно должны обновить стейт карточки
            val requestObservable = presenter.mLongClickContentController
                .badAdviceObservable(contentId)
                .flatMap(LongClickResultMapper(presenter, event.position, result))

            // The alpha change is made on a copy, and the copy then replaces the stored state.
            var newState: BaseValue? = presenter.mRecommendationsState
            newState = if (newState != null) {
                (newState.copy() as ContentRecommendationsState).also {
                    it.recommendations[event.position] = CollectionItemStateFactory.updateAlpha(
                        it.recommendations[event.position], result)
                    presenter.mRecommendationsState = it
                }
            } else {
                //Не должно быть такого, но пусть так
                ContentRecommendationsState()
            }

            // The new state is emitted before any request result, so the card updates even if the
            // request emits nothing. When no state was stored, an empty state is fired and the
            // stored one stays null.
            presenter.fireUseCase(Observable.concatArray(Observable.just(newState), requestObservable),"bad_advice_$contentId")
        }
    }
}
