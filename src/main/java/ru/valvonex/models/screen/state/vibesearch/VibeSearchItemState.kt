/*
 * Holds everything needed to draw one search result card: an id and display flags, text, poster
 * and plate images, badges and a poster layout. The class has no constructor parameters and every
 * field is a mutable public JVM field with a default, so a card is created empty and its fields
 * are set afterwards. Equality first checks the runtime class and the superclass, then every field
 * in turn. The hash combines most of the same fields with the multiply-by-31 pattern.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.JvmField
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SubscriptionBadgeState
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
class VibeSearchItemState : ScreenState() {
    @JvmField @Value var id: Int = 0
    @JvmField @Value var isPosterPlate: Boolean = false
    @JvmField @Value var posterPlateComposition: Int = 0
    @JvmField @Value var progress: Int = 0
    @JvmField @Value var isStub: Boolean = false
    @JvmField @Value var isModernContentItem: Boolean = false
    @JvmField @Value var isGoingNow: Boolean = false
    @JvmField @Value var isVideo: Boolean = false
    @JvmField @Value var noImageState: Boolean = false
    @JvmField @Value var isVideoEnabled: Boolean = false
    @JvmField @Value var hasBgFill: Boolean = false
    @JvmField var title: AnnotatedString? = null
    @JvmField @Value var subtitle: String? = null
    /**
     * A null array and an empty array are different values here: contentEquals treats two nulls as
     * equal, but null never equals an empty array.
     */
    @JvmField @Value var metaDescriptions: Array<String>? = null
    @JvmField @Value var posterUrl: String? = null
    @JvmField @Value var dominantColor: String? = null
    @JvmField @Value var posterPlateUrl: String? = null
    @JvmField @Value var textBadge: TextBadge? = null
    @JvmField @Value var posterPlateTextBadge: String? = null
    @JvmField @Value var type: AutoCompleteObjectType? = null
    /**
     * Unlike the other text fields, this one is non-null and defaults to an empty string, so its
     * hash step needs no null guard.
     */
    @JvmField @Value var dsPosterPlateComposition: String = ""
    @JvmField @Value var badgeState: SubscriptionBadgeState? = null
    @JvmField var soleaItemForNoImage: SoleaItem? = null
    @JvmField @Value var posterType: VibeSearchPosterType = VibeSearchPosterType.DEFAULT

    /**
     * Each check returns at the first mismatch, so the primitive and flag comparisons run before
     * the string, badge and object comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VibeSearchItemState

        if (id != other.id) return false
        if (isPosterPlate != other.isPosterPlate) return false
        if (posterPlateComposition != other.posterPlateComposition) return false
        if (progress != other.progress) return false
        if (isStub != other.isStub) return false
        if (isModernContentItem != other.isModernContentItem) return false
        if (isGoingNow != other.isGoingNow) return false
        if (isVideo != other.isVideo) return false
        if (noImageState != other.noImageState) return false
        if (isVideoEnabled != other.isVideoEnabled) return false
        if (hasBgFill != other.hasBgFill) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // Plain != would compare array references, so two cards with equal description lists would
        // differ. contentEquals compares the lists element by element instead.
        if (!metaDescriptions.contentEquals(other.metaDescriptions)) return false
        if (posterUrl != other.posterUrl) return false
        if (dominantColor != other.dominantColor) return false
        if (posterPlateUrl != other.posterPlateUrl) return false
        if (textBadge != other.textBadge) return false
        if (posterPlateTextBadge != other.posterPlateTextBadge) return false
        if (type != other.type) return false
        if (dsPosterPlateComposition != other.dsPosterPlateComposition) return false
        if (badgeState != other.badgeState) return false
        if (soleaItemForNoImage != other.soleaItemForNoImage) return false
        if (posterType != other.posterType) return false

        return true
    }

    /**
     * Int fields are added directly, and Booleans are added through hashCode, which gives 1231 for
     * true and 1237 for false. For example, if the superclass hash were 2 and id were 5, the first
     * step would give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id
        result = 31 * result + isPosterPlate.hashCode()
        result = 31 * result + posterPlateComposition
        result = 31 * result + progress
        result = 31 * result + isStub.hashCode()
        result = 31 * result + isModernContentItem.hashCode()
        result = 31 * result + isGoingNow.hashCode()
        result = 31 * result + isVideo.hashCode()
        result = 31 * result + noImageState.hashCode()
        // After isVideoEnabled the hash moves straight to title. hasBgFill and dominantColor are
        // checked in equals but left out here, so equal objects still hash alike.
        result = 31 * result + isVideoEnabled.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (metaDescriptions?.contentHashCode() ?: 0)
        result = 31 * result + (posterUrl?.hashCode() ?: 0)
        result = 31 * result + (posterPlateUrl?.hashCode() ?: 0)
        result = 31 * result + (textBadge?.hashCode() ?: 0)
        result = 31 * result + (posterPlateTextBadge?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + dsPosterPlateComposition.hashCode()
        result = 31 * result + (badgeState?.hashCode() ?: 0)
        result = 31 * result + (soleaItemForNoImage?.hashCode() ?: 0)
        result = 31 * result + posterType.hashCode()
        return result
    }
}
