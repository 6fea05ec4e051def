/*
 * Builds the quality row of the content card from the model's availability flags, using string
 * resources from the injected StringResourceWrapper. createBlockState fills a fresh
 * MetaQualitiesItemState with two badges and a details line. One badge holds the single best
 * resolution and the other appears only when 5.1 sound is available. The details line lists the
 * resolutions, then one dynamic-range type, the sound label and 3D.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.contentcard.main.MetaQualitiesItemState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.appendSepWithText

@StabilityInferred(parameters = 0)
@BasePresenterScope
class QualitiesItemStateInteractor @Inject constructor(val mStrings: StringResourceWrapper) {

    fun createBlockState(model: ContentCardModel): MetaQualitiesItemState {
        val state = MetaQualitiesItemState()
        // Dolby Vision and both HDR10 flags count as UHD, so content with only HDR10 still gets
        // the UHD badge.
        val hasUhd = model.uhd_available_all || model.dv_available_all
                || model.hdr10plus_available_all || model.hdr10_available_all
        // hasFullHd is forced false whenever hasUhd is true, which makes the badge show a single
        // tier. For example, uhd and fullhd both true gives the UHD title only.
        val hasFullHd = model.fullhd_available_all && !hasUhd
        val hasHd = model.hd_available_all && !hasFullHd
        val qualityShieldText = if (hasUhd) {
            mStrings.getString(R.string.meta_qualities_title_uhd)
        } else if (hasFullHd) {
            mStrings.getString(R.string.meta_qualities_title_fullhd)
        } else if (hasHd) {
            mStrings.getString(R.string.meta_qualities_title_hd)
        } else {
            null
        }
        state.qualityShieldText = qualityShieldText
        val volumeShieldText = if (model.has_5_1) {
            mStrings.getString(R.string.meta_qualities_volume)
        } else {
            null
        }
        state.volumeShieldText = volumeShieldText
        val builder = StringBuilder()
        val qualities = StringBuilder()
        if (hasUhd) {
            qualities.appendSepWithText(mStrings.getString(R.string.meta_qualities_title_uhd))
        }
        // The details list reads the raw flags rather than hasFullHd and hasHd, so uhd, fullhd and
        // hd all true lists all three titles.
        if (model.fullhd_available_all) {
            qualities.appendSepWithText(mStrings.getString(R.string.meta_qualities_title_fullhd))
        }
        if (model.hd_available_all) {
            qualities.appendSepWithText(mStrings.getString(R.string.meta_qualities_title_hd))
        }
        // An empty list becomes null, so nothing is written into builder and the later items start
        // from an empty builder.
        val qualitiesStr = qualities.toString().takeIf { it.isNotEmpty() }
        qualitiesStr?.let { s ->
            builder.append(s)
        }
        // Only one type is shown, with Dolby Vision first, then HDR10+, then HDR10.
        val type = if (model.dv_available_all) {
            mStrings.getString(R.string.meta_qualities_type_dv)
        } else if (model.hdr10plus_available_all) {
            mStrings.getString(R.string.meta_qualities_type_hdr10plus)
        } else if (model.hdr10_available_all) {
            mStrings.getString(R.string.meta_qualities_type_hdr10)
        } else {
            null
        }
        val typeStr = type?.takeIf { it.isNotEmpty() }
        typeStr?.let { s ->
            builder.appendSepWithText(s)
        }
        val volume = if (model.has_5_1) {
            mStrings.getString(R.string.meta_qualities_volume_details)
        } else null
        val volumeStr = volume?.takeIf { it.isNotEmpty() }
        volumeStr?.let { s ->
            builder.appendSepWithText(s)
        }
        val threeD = if (model.tech_3d_available_all) {
            mStrings.getString(R.string.meta_qualities_3D)
        } else
            null
        val threeDStr = threeD?.takeIf { it.isNotEmpty() }
        threeDStr?.let { s ->
            builder.appendSepWithText(s)
        }
        // qualities is always set and is an empty string when no flag is true.
        state.qualities = builder.toString()
        return state
    }
}
