/*
 * Converts color filters between the Compose blend-mode model and the platform
 * BlendModeColorFilter in both directions, using Color.toArgb and toAndroidBlendMode going out and
 * an explicit table of platform modes coming back.
 */
package androidx.compose.ui.graphics

import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import android.graphics.BlendMode as AndroidBlendMode

/**
 * Helper functions to access API level 29 [BlendModeColorFilter] APIs.
 * These functions will not verify the API version at runtime. Calls to
 * this object must be guarded in a SDK >= Q version check
 */
@RequiresApi(Build.VERSION_CODES.Q)
internal object BlendModeColorFilterHelper {
    /**
     * Builds a platform filter by packing the Compose color into an ARGB int and translating the
     * Compose blend mode to its platform counterpart.
     */
    @DoNotInline
    fun BlendModeColorFilter(color: Color, blendMode: BlendMode): android.graphics.BlendModeColorFilter {
        return android.graphics.BlendModeColorFilter(color.toArgb(), blendMode.toAndroidBlendMode())
    }

    /**
     * Reads the platform filter's color and mode back into Compose types and wraps them together
     * with the original platform filter.
     */
    @DoNotInline
    fun createBlendModeColorFilter(
        androidBlendModeColorFilter: android.graphics.BlendModeColorFilter
    ): BlendModeColorFilter {
        // The platform filter reports its color as a packed ARGB int, which Color(Int) unpacks.
        val color = Color(androidBlendModeColorFilter.color)
        // Each platform mode listed maps to the Compose mode of the same meaning; any mode not
        // listed, for example one added in a later platform release, falls back to SrcOver.
        val blendMode = when (androidBlendModeColorFilter.mode) {
            AndroidBlendMode.CLEAR -> { BlendMode.Clear }
            AndroidBlendMode.SRC -> { BlendMode.Src }
            AndroidBlendMode.DST -> { BlendMode.Dst }
            AndroidBlendMode.SRC_OVER -> { BlendMode.SrcOver }
            AndroidBlendMode.DST_OVER -> { BlendMode.DstOver }
            AndroidBlendMode.SRC_IN -> { BlendMode.SrcIn }
            AndroidBlendMode.DST_IN -> { BlendMode.DstIn }
            AndroidBlendMode.SRC_OUT -> { BlendMode.SrcOut }
            AndroidBlendMode.DST_OUT -> { BlendMode.DstOut }
            AndroidBlendMode.SRC_ATOP -> { BlendMode.SrcAtop }
            AndroidBlendMode.DST_ATOP -> { BlendMode.DstAtop }
            AndroidBlendMode.XOR -> { BlendMode.Xor }
            AndroidBlendMode.PLUS -> { BlendMode.Plus }
            AndroidBlendMode.MODULATE -> { BlendMode.Modulate }
            AndroidBlendMode.SCREEN -> { BlendMode.Screen }
            AndroidBlendMode.OVERLAY -> { BlendMode.Overlay }
            AndroidBlendMode.DARKEN -> { BlendMode.Darken }
            AndroidBlendMode.LIGHTEN -> { BlendMode.Lighten }
            AndroidBlendMode.COLOR_DODGE -> { BlendMode.ColorDodge }
            AndroidBlendMode.COLOR_BURN -> { BlendMode.ColorBurn }
            AndroidBlendMode.HARD_LIGHT -> { BlendMode.Hardlight }
            AndroidBlendMode.SOFT_LIGHT -> { BlendMode.Softlight }
            AndroidBlendMode.DIFFERENCE -> { BlendMode.Difference }
            AndroidBlendMode.EXCLUSION -> { BlendMode.Exclusion }
            AndroidBlendMode.MULTIPLY -> { BlendMode.Multiply }
            AndroidBlendMode.HUE -> { BlendMode.Hue }
            AndroidBlendMode.SATURATION -> { BlendMode.Saturation }
            AndroidBlendMode.COLOR -> { BlendMode.Color }
            AndroidBlendMode.LUMINOSITY -> { BlendMode.Luminosity }
            else -> { BlendMode.SrcOver }
        }
        // The platform filter is passed along with the decoded color and mode, so the wrapper
        // holds both.
        return BlendModeColorFilter(color, blendMode, androidBlendModeColorFilter)
    }
}
