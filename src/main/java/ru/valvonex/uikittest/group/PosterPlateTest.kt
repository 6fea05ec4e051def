/*
 * Shows one UiKitPosterPlate with a given size and composition style. inflate builds the view,
 * starts loading a remote poster image into its imageView and keeps the view in posterPlate. clear
 * later reads posterPlate to drop and recycle that bitmap, so clear needs inflate to have run
 * first; otherwise the !! throws.
 */
package ru.valvonex.uikittest.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.R
import ru.valvonex.uikit.poster.UiKitPosterPlate
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.uikittest.UiKitTest

/**
 * @see PosterPlateGroup
 */
internal class PosterPlateTest(
    override val title: String,
    private val sizeStyleRes: Int,
    private val compositionStyleRes: Int,
) : UiKitTest() {
    private var posterPlate: UiKitPosterPlate? = null

    /**
     * Maps each size style from PosterPlateGroup to a container width in dp; for example, ADRAX
     * gives 64. Any other style falls to WRAP_CONTENT.
     */
    override val containerWidthDp: Int
        get() = when (sizeStyleRes) {
            R.style.UiKitPosterPlate_Size_USNOS -> 152
            R.style.UiKitPosterPlate_Size_OTRELA -> 104
            R.style.UiKitPosterPlate_Size_ADRAX -> 64
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }

    override fun inflate(context: Context, layout: FrameLayout): View {
        val posterPlate = UiKitPosterPlate(context).apply {
            posterPlateSize = sizeStyleRes
            posterPlateComposition = compositionStyleRes

            // Only the genre composition gets an icon. It loads asynchronously, and a null
            // drawable is ignored, leaving the plate without one.
            if (compositionStyleRes == R.style.UiKitPosterPlate_Genre) {
                val soleaItem = SoleaItem(SoleaTypedItem.genre_comedy_64, SoleaColors.madrid)
                SoleaLoader.load(context, soleaItem, true) { drawable ->
                    drawable?.let { setGenreIcon(it) }
                }
            }
        }

        this.posterPlate = posterPlate

        ImageFetcher.getInstance().loadImage(
            "https://static.example/pages/nebula/posters/broadcast.png",
            ApplyImageToViewCallback(posterPlate.imageView),
        )

        return posterPlate
    }

    override fun clear() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(posterPlate!!.imageView)
    }
}
