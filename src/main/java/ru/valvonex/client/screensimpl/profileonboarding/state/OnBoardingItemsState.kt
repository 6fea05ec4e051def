package ru.valvonex.client.screensimpl.profileonboarding.state

import android.util.SparseBooleanArray

import java.util.ArrayList

import kotlin.jvm.JvmField

import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value
import ru.valvonex.tools.StringResourceWrapper

/**
 * Айтемы рекомендаций на этапе онбординга.
 */
class OnBoardingItemsState : ScreenState {

    /**
     * True, если информация о рекомендованных избранных для онбординга ещё не загружена.
     */
    @Value
    @JvmField
    var isLoading = true

    /**
     * Модели айтемов выбора рекомендаций для онбординга.
     * При отсутствии рекомендаций пустое.
     */
    @Value
    @JvmField
    var items: Array<CollectionItemState>? = null

    /**
     * Loading state: isLoading stays true and items stays null until content arrives.
     */
    constructor()

    /**
     * Marks each item checked by its position in content. Positions absent from checkedItems read
     * as false.
     */
    constructor(content: Array<out CardlistContent?>,
                stringResourceWrapper: StringResourceWrapper,
                checkedItems: SparseBooleanArray) : this() {
        // Loading ends even for empty content, which gives an empty items array rather than null.
        isLoading = false
        val items: MutableList<CollectionItemState> = ArrayList(content.size)
        var index = 0
        // Null entries are not skipped: the factory reads each entry, so a null one throws.
        for (cardlistContent in content) {
            val item = CollectionItemStateFactory.create(cardlistContent!!)
            // footer resource id
            item.posterFooter =
                    PosterFooter(
                            ContentUtils.getMetaInfoString(stringResourceWrapper, cardlistContent, 1),
                            2132020101, "default")
            // Every recommendation uses the onboarding item view type, whatever card kind the
            // factory produced.
            item.viewType = RecyclerViewTypeImpl.ON_BOARDING_ITEM.viewType
            item.isChecked = checkedItems[index]
            items.add(item)
            // Advances for every element so the checked flags stay aligned with content positions.
            index++
        }
        this.items = items.toTypedArray()
    }
}
