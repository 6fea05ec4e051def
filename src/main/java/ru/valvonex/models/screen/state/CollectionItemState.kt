/*
 * Describes one collection item, which is either a single content or a compilation, with its
 * poster, titles, badges, rating, progress and favourite or loading flags. It supplies the
 * parent's contentOrCompilationId and isVideo from contentId and isCompilation. Equality and
 * hashing rest on the inherited id, so two instances with the same id, title and alpha are equal
 * even when other fields differ.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
class CollectionItemState : FunctionalSectionItemScreenState() {

    @Value
    @JvmField
    var contentId: Int? = null

    @Value
    @JvmField
    var isCompilation = false

    @Value
    @JvmField
    var imageId: Int? = null

    @Value
    @JvmField
    var imageUrl: String? = null

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var subTitle: String? = null

    @JvmField
    var number: SoleaItem? = null

    @Value
    @JvmField
    var releaseDate: String? = null

    @Value
    @JvmField
    var dateBadge: String? = null

    @Value
    @JvmField
    var progress = -1

    @Value
    @JvmField
    var isChecked = false

    @Value
    @JvmField
    var ageRating = -1

    @Value
    @JvmField
    var posterFooter: PosterFooter? = null

    @Value
    @JvmField
    var textBadge: TextBadge? = null

    @Value
    @JvmField
    var badgeState: SubscriptionBadgeState? = null

    @Value
    var alpha = 1f

    @Value
    @JvmField
    var titleImageUrl: String? = null

    /** The poster's dominant colour (a screen's navbar gradient starts from it). */
    @Value
    @JvmField
    var dominantColor: String? = null

    @Value
    @JvmField
    var rating: String = ""

    @Value
    @JvmField
    var tone: String? = null

    @Value
    @JvmField
    var tones: Array<String> = arrayOf()

    @Value
    @JvmField
    var duration: Float? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var beerkaShield: BeerkaShieldState? = null

    @Value
    @JvmField
    var isAudio: Boolean = false

    @Value
    @JvmField
    var isInFavourite: Boolean = false

    @Value
    @JvmField
    var isLoading: Boolean = false

    /**
     * Falls back to -1 when contentId is null, so a compilation with no contentId yields -1.
     */
    override val contentOrCompilationId: Int
        get() = contentId ?: -1

    override val isVideo: Boolean
        get() = !isCompilation

    /**
     * Uses only id, so items that are equal under equals always share a hash code.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        // Compares title and alpha as well as id, so a faded copy of the same item (alpha 0.5
        // against 1) counts as different.
        return other is CollectionItemState
                && id == other.id
                && title == other.title
                && alpha == other.alpha
    }
}
