package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.ChannelsRuntimeUpdater
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent

/**
 * Хранит актуальный список unfinished item'ов
 */
@BasePresenterScope
class ModernUnfinishedItemsProvider @Inject constructor(
    val channelsUpdater: ChannelsRuntimeUpdater,
) {

    /**
     * Позиция выбранной карточки модерн unfinished блока
     */
    @Volatile
    var selectedPosition: Int = 0

    /**
     * Список unfinished item'ов
     */
    @Volatile
    var content: Array<UnfinishedContent> = emptyArray()

    /**
     * Выдаёт загруженный список unfinished item'ов
     */
    @Volatile
    var contentSubject: BehaviorSubject<Any> = BehaviorSubject.create()
}
