/*
 * Screen state for one entry of an audio contents list, with texts, active and locked flags, a
 * numeric id defaulting to -1 and a subtitle that may carry an icon or a Lottie animation.
 * Equality and hashing read the same fields (id, flags, title, description, subtitle and badge) in
 * the same order.
 */
package ru.valvonex.models.screen.state.audiocontents

import androidx.annotation.RawRes
import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class AudioContentItemState : ScreenState() {
    @Value var badgeText: String? = null
    @Value var description: String? = null
    @Value var isActive: Boolean = false
    @Value var isLocked: Boolean = false
    @Value var id: Int = -1
    @Value var title: String = ""
    var subtitle: Subtitle = Subtitle.None

    /**
     * None has null text and every other case needs non-null text; the data-class cases get value
     * equality and hashing from their properties.
     */
    sealed class Subtitle(open val text: String?) {
        object None : Subtitle(null)

        data class SubtitleWithIcon(
            override val text: String,
            val icon: SoleaTypedItem,
        ) : Subtitle(text)

        data class SubtitleWithLottie(
            override val text: String,
            @RawRes val lottieId: Int,
        ) : Subtitle(text)

        data class Default(override val text: String) : Subtitle(text)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any subclass instance, so the cast below cannot
        // fail.
        if (javaClass != other?.javaClass) return false
        other as AudioContentItemState

        if (id != other.id) return false
        if (isLocked != other.isLocked) return false
        if (isActive != other.isActive) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // None is a single object; the data-class cases compare text, together with icon or
        // lottieId where present.
        if (subtitle != other.subtitle) return false
        if (badgeText != other.badgeText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + title.hashCode()
        // A null description or badge contributes 0, so two items that both have null agree on
        // this term.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (badgeText?.hashCode() ?: 0)
        return result
    }
}
