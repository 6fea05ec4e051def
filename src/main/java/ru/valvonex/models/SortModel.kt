/*
 * Holds a sort option's key, rating model, rating part and short and full titles, all nullable
 * constructor arguments defaulting to null. Equality, hashing and text form are written by hand
 * over all five values, so options with equal fields match in sets and maps.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SortModel(
    @Value
    var key: String? = null,
    @Value
    var ratingModel: String? = null,
    @Value
    var ratingPart: String? = null,
    @Value
    var title: String? = null,
    @Value
    var titleFull: String? = null
) : BaseValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortModel) return false

        if (key != other.key) return false
        if (ratingModel != other.ratingModel) return false
        if (ratingPart != other.ratingPart) return false
        if (title != other.title) return false
        if (titleFull != other.titleFull) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For key "a" with all else null, 97 is multiplied by 31 four times,
        // giving 89581537. Any field added to equals must be added here too.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (ratingModel?.hashCode() ?: 0)
        result = 31 * result + (ratingPart?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleFull?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SortModel(key=$key, ratingModel=$ratingModel, ratingPart=$ratingPart, title=$title, titleFull=$titleFull)"
    }
}
