/*
 * Wraps a CollectionInfo as a selectable interest item, copying its title and image and adding a
 * mutable isChecked flag. An argument-less constructor builds a stub with a single-space title and
 * no image. Equality uses the base class result plus the title only, so toggling isChecked never
 * changes whether two items match.
 */
package ru.valvonex.client.tv.presentation.model.profilewatching

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.models.content.CollectionInfo

@StabilityInferred(parameters = 0)
class LocalInterestModel: LocalBaseModel<CollectionInfo> {
    val title: String
    val imageUrl: String?

    /**
     * Set from the interest's toggle button on the choose-interest screen.
     */
    var isChecked: Boolean = false

    constructor(collectionInfo: CollectionInfo): super(true, false, collectionInfo) {
        this.title = collectionInfo.title
        this.imageUrl = collectionInfo.image
    }

    constructor() : super(false, true, null) {
        title = " "
        imageUrl = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as LocalInterestModel
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (title.hashCode())
        // Mixes in a constant false rather than isChecked, so the hash stays fixed while the item
        // is toggled, in line with equals ignoring the flag.
        result = 31 * result + false.hashCode()
        return result
    }


}
