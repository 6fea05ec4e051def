/*
 * Holds the main meta block's display data as nullable JVM fields: title or title image, date
 * shield, length with genres, rating, synopsis, first season number and match info. The class is
 * open, so other states can extend these fields.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
@Stable
open class MetaItemState : ScreenState() {
    @JvmField @Value var title: String? = null
    @JvmField @Value var titleImageUrl: String? = null
    @JvmField @Value var dateShield: String? = null
    @JvmField @Value var lengthWithGenres: String? = null
    @JvmField @Value var rating: String? = null
    /**
     * Holds only a flag, and the rating text itself stays in rating.
     */
    @JvmField @Value var isRatingColorBeirut = false
    @JvmField @Value var synopsis: String? = null
    @JvmField @Value var firstSeasonNumber: Int? = null
    @JvmField @Value var match: String? = null
    @JvmField @Value var matchValue: Int? = null
    @JvmField @Value var matchIcon: String? = null
}
