/*
 * Models one chat content card: a background, a poster and its kind, a title, two subtitles, a
 * styled footer, error and expiring flags, and a collection size. It can be built empty and filled
 * field by field, or through the secondary constructor, which sets every field except
 * backgroundUrl.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatContentState() : BaseValue() {
    @Value @JvmField var backgroundUrl: String? = null
    @Value @JvmField var title: String? = null
    @Value @JvmField var posterUrl: String? = null
    @Value @JvmField var firstSubtitle: String? = null
    @Value @JvmField var secondSubtitle: String? = null
    @Value @JvmField var footerText: String? = null
    @Value @JvmField var footerStyle: Int? = null
    @Value @JvmField var isError: Boolean = false
    @Value @JvmField var isExpiring: Boolean = false
    @Value @JvmField var posterType: PosterType? = null
    @Value @JvmField var collectionSize: Int? = null

    /**
     * Calling ChatContentState() with no arguments selects the primary constructor, because Kotlin
     * prefers a candidate that needs no default arguments. So collectionSize is null in that case,
     * but 0 when some other argument is passed and collectionSize is omitted here.
     */
    constructor(
        title: String? = null,
        posterUrl: String? = null,
        firstSubtitle: String? = null,
        secondSubtitle: String? = null,
        footerText: String? = null,
        footerStyle: Int? = null,
        isError: Boolean = false,
        isExpiring: Boolean = false,
        posterType: PosterType? = null,
        collectionSize: Int? = 0,
    ) : this() {
        this.title = title
        this.posterUrl = posterUrl
        this.firstSubtitle = firstSubtitle
        this.secondSubtitle = secondSubtitle
        this.footerText = footerText
        this.footerStyle = footerStyle
        this.isError = isError
        this.isExpiring = isExpiring
        this.posterType = posterType
        this.collectionSize = collectionSize
    }

    enum class PosterType {
        BROAD_POSTER,
        COLLECTION,
        BROADCAST
    }
}
