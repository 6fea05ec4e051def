/*
 * Each flag is true only when the data marks the item as audio or vertical and the matching
 * unified toggle is on. A null receiver or missing data gives false, and the compilation and
 * content variants read their extra_properties.
 */
package ru.valvonex.client.extensions.content

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.LightCompilation
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent

/**
 * A null receiver or null is_audio fails the == true check, so the toggle decides the result only
 * when the flag is set.
 */
fun ExtraProperties?.isAudio() = (this?.is_audio == true) && AppConfiguration.UnifiedToggles.Toggle.AUDIO_SCREEN.isOn

fun ExtraProperties?.isVertical() = (this?.is_vertical == true) && AppConfiguration.UnifiedToggles.Toggle.VERTICAL_SERIES_SCREEN.isOn

fun LightCompilation?.isAudio() = this?.extra_properties.isAudio()

fun LightCompilation?.isVertical() = this?.extra_properties.isVertical()

fun Compilation?.isAudio() = this?.extra_properties.isAudio()

fun Compilation?.isVertical() = this?.extra_properties.isVertical()

fun LightContent?.isAudio() = this?.extra_properties.isAudio()

fun UnfinishedContent?.isVertical() = this?.video?.catalogueData?.isVertical == true
    && AppConfiguration.UnifiedToggles.Toggle.VERTICAL_SERIES_SCREEN.isOn

fun UnfinishedContent.isAudio() = video?.catalogueData?.isAudio == true && AppConfiguration.UnifiedToggles.Toggle.AUDIO_SCREEN.isOn
