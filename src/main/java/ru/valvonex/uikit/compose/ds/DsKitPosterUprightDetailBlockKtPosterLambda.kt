/*
 * Holds every argument of one Poster call so that Compose can run that call again when its
 * recompose scope is invalidated. Invoke replays the stored image, badge, overlay and layout
 * arguments unchanged and adjusts only the change flags. The three bitmask fields must come from
 * the same call as the other fields, or Poster would misread which arguments changed or took
 * defaults.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

// Restarts Poster with the captured arguments when its recompose scope is invalidated.
private class DsKitPosterUprightDetailBlockKtPosterLambda(
    private val imageUrl: String,
    private val typeIn: DsPoster.Type.BaseType,
    private val extrasModeIn: DsPoster.ExtrasMode.BaseExtrasMode,
    private val imageSrcId: Int?,
    private val ageRating: Int?,
    private val textBadgeData: TextBadgeData,
    private val dateTextBadge: String,
    private val modeTextBadgeData: TextBadgeData,
    private val ratingTextBadgeData: TextBadgeData,
    private val auxTextBadgeData: TextBadgeData,
    private val paymentBadgeData: PaymentBadgeData?,
    private val amountBadge: AmountBadgeData?,
    private val imageCaption: String?,
    private val placeNumberFirst: SoleaItem?,
    private val placeNumberSecond: SoleaItem?,
    private val overlayData: ImmutableArray<OverlayData>?,
    private val hasBackPosters: Boolean,
    private val screenWidth: Float,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument passed in by the runtime is not read; forcing is carried in the changed
     * bitmask instead.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 of changed asks Compose to recompose Poster's body rather than skip it
        // even when arguments match, so 0b110 becomes 0b111; changed1 gets no such bit, and
        // default is passed on unchanged so the same parameters fall back to defaults again.
        Poster(
            imageUrl = imageUrl,
            typeIn = typeIn,
            extrasModeIn = extrasModeIn,
            imageSrcId = imageSrcId,
            ageRating = ageRating,
            textBadgeData = textBadgeData,
            dateTextBadge = dateTextBadge,
            modeTextBadgeData = modeTextBadgeData,
            ratingTextBadgeData = ratingTextBadgeData,
            auxTextBadgeData = auxTextBadgeData,
            paymentBadgeData = paymentBadgeData,
            amountBadge = amountBadge,
            imageCaption = imageCaption,
            placeNumberFirst = placeNumberFirst,
            placeNumberSecond = placeNumberSecond,
            overlayData = overlayData,
            hasBackPosters = hasBackPosters,
            screenWidth = screenWidth,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default,
        )
    }
}
