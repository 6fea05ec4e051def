/*
 * Builds a QualityBlockState from a content item's format flags. create copies each availability
 * flag and its "All" variant, then picks at most one resolution badge and at most one
 * dynamic-range badge from the "All" flags only. createForFading copies just four single flags and
 * loads no drawables. Each call returns a new state object.
 */
package ru.valvonex.client.screensimpl.content.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.content.state.QualityBlockState
import ru.valvonex.models.content.IContent
import ru.valvonex.uikit.R

object QualityBlockStateFactory {

    @JvmStatic
    fun create(content: IContent,
               resourcesWrapper: ResourcesWrapper): QualityBlockState = QualityBlockState().apply {
        isUHdAvailable = content.isUHDAvailable
        isUHdAvailableAll = content.isUHDAvailableAll

        isFullHdAvailable = content.isFullHDAvailable
        isFullHdAvailableAll = content.isFullHDAvailableAll

        isHdAvailable = content.isHDAvailable
        isHdAvailableAll = content.isHDAvailableAll

        isDVAvailable = content.isDVAvailable
        isDVAvailableAll = content.isDVAvailableAll

        isHdr10plusAvailable = content.isHdr10plusAvailable
        isHdr10plusAvailableAll = content.isHdr10plusAvailableAll

        isHdrAvailable = content.isHDRAvailable
        isHdrAvailableAll = content.isHDRAvailableAll

        is3DAvailable = content.`is3DAvailable`
        is3DAvailableAll = content.`is3DAvailableAll`

        isM51Available = content.isM51Available
        // Any of the four "All" flags for UHD, HDR, Dolby Vision or HDR10+ counts as 4K here. So
        // HDR alone (isHdrAvailableAll true, isUHdAvailableAll false) still yields the 4K icon.
        val isResolution4kAvailable = isUHdAvailableAll || isHdrAvailableAll || isDVAvailableAll || isHdr10plusAvailableAll
        // Branches are tried top to bottom, so the highest tier wins. With both 4K and Full HD
        // set, only the 4K drawable is loaded; with none of the three set, the icon is null.
        bestResolutionIcon = when {
            isResolution4kAvailable -> resourcesWrapper.getDrawable(R.drawable.ui_kit_4k_32_mexico)
            isFullHdAvailableAll    -> resourcesWrapper.getDrawable(R.drawable.ui_kit_1080_32_mexico)
            isHdAvailableAll        -> resourcesWrapper.getDrawable(R.drawable.ui_kit_720_32_mexico)
            else                    -> null
        }
        // Dolby Vision outranks HDR10+, which outranks HDR. The non-All flags such as
        // isDVAvailable never affect either icon.
        bestDynamicRateIcon = when {
            isDVAvailableAll        -> resourcesWrapper.getDrawable(R.drawable.ui_kit_dolby_32_mexico)
            isHdr10plusAvailableAll -> resourcesWrapper.getDrawable(R.drawable.ui_kit_hdr10plus_32_mexico)
            isHdrAvailableAll       -> resourcesWrapper.getDrawable(R.drawable.ui_kit_hdr_32_mexico)
            else                    -> null
        }
    }

    @JvmStatic
    fun createForFading(content: IContent): QualityBlockState = QualityBlockState().apply {
        isFullHdAvailable = content.isFullHDAvailable
        isHdrAvailable = content.isHDRAvailable
        is3DAvailable = content.`is3DAvailable`
        isM51Available = content.isM51Available
    }
}
