/*
 * Carries the starting state of the content screen: the content, its favourite and new-series
 * subscription flags, an optional action and additional materials set later. Only the two flags
 * carry @Value.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.processor.Value

class ContentScreenInitData(
        var content: IContent = Content(),

        @field:Value
        var isInFavourite: Boolean = false,

        @field:Value
        var isSubscribedOnNewSeries: Boolean = false,

        var action: ContentAction? = null
) : ScreenInitData() {

    /**
     * The content's additional materials once the screen has loaded them; like content and action,
     * not kept by the object map.
     */
    var additionalMaterials: Array<AdditionalDataInfo>? = null

    /**
     * Compares content, both flags and action; additionalMaterials is left out, so two objects
     * that differ only in their materials are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentScreenInitData) return false
        if (content != other.content) return false
        if (isInFavourite != other.isInFavourite) return false
        if (isSubscribedOnNewSeries != other.isSubscribedOnNewSeries) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + isInFavourite.hashCode()
        result = 31 * result + isSubscribedOnNewSeries.hashCode()
        // A null action hashes as 0, which matches equals treating two null actions as equal.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    /**
     * additionalMaterials is left out of the text form as well.
     */
    override fun toString(): String {
        return "ContentScreenInitData(content=$content, isInFavourite=$isInFavourite, isSubscribedOnNewSeries=$isSubscribedOnNewSeries, action=$action)"
    }
}
