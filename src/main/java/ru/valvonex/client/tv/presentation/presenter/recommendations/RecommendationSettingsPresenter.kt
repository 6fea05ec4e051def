package ru.valvonex.client.tv.presentation.presenter.recommendations

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationSettingsView

abstract class RecommendationSettingsPresenter : BasePresenter<RecommendationSettingsView, Void>() {

    /**
     * Возвращает флаг, что переход на данный фрагмент был выполнен с плитки "Продолжить смотреть"
     */
    abstract val isFromUnfinished: Boolean

    /**
     * Items arrive as Any, so each implementation must handle every item type its view passes.
     */
    abstract fun onItemClick(item: Any?)

    /**
     * Вызывается при нажатии кнопки Назад
     */
    abstract fun onBackPressed()
}
