/*
 * Wraps a card-list item as a recommendation with its source type and a mutable checked flag, and
 * that flag is part of equality and the hash.
 */
package ru.valvonex.client.tv.presentation.model.common

import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.models.content.CardlistContent

class LocalRecommendationModel(
    model: CardlistContent,
    /**
     * Where the item came from: the user's own preferences or the filler list shown after them.
     */
    val recommendationType: RecommendationType = RecommendationType.PREFERENCES,
) : LocalBaseModel<CardlistContent>(true, false, model) {

    enum class RecommendationType {
        PREFERENCES,
        SURRUGATE,
    }

    /**
     * Volatile, so a write from one thread is seen by reads on other threads.
     */
    @Volatile
    var isChecked: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so subclasses never equal this model. Base equality must
        // also pass before the checked flags are compared.
        if (other == null || LocalRecommendationModel::class.java != other.javaClass) return false
        if (!super.equals(other)) return false
        val that = other as LocalRecommendationModel
        return isChecked == that.isChecked
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // For example, a base hash of 2 gives 961*2+1 = 1923 when checked and 1922 when unchecked.
        result = 961 * result + if (isChecked) 1 else 0
        return result
    }
}
