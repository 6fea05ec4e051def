/*
 * Reports the result of a favourite toggle: the block ID, the optional content ID and whether the
 * content is now in favourites.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ToggleFavouriteResult : BaseValue {

    /** Идентификатор блока */
    @Value
    var blockId = 0

    /** Идентификатор контента */
    @Value
    var contentId: Int? = null

    /** Находится ли контент в избранном */
    @Value
    var isInFavourite = false

    /**
     * Leaves blockId at 0, contentId at null and isInFavourite at false.
     */
    constructor()

    constructor(blockId: Int, contentId: Int?, isInFavourite: Boolean) : super() {
        this.blockId = blockId
        this.contentId = contentId
        this.isInFavourite = isInFavourite
    }
}
