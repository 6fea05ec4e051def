/*
 * Holds an optional card background for a video preview; hasVideoLinks is false when the receiver,
 * background or background_video is null or empty.
 */
package ru.valvonex.models.main

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.processor.Value

data class VideoPreviewData(@Value var contentCardBackground: ContentCardBackground? = null) :
    BaseValue()

fun VideoPreviewData?.hasVideoLinks() = !this?.contentCardBackground?.background_video.isNullOrEmpty()
