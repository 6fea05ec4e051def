package ru.valvonex.client.player

import java.util.Locale

import ru.valvonex.models.content.Storyboard
import ru.valvonex.utils.MathUtils

/**
 * Создаем ссылки на превью в зависимости от размера превью и продолжительности видео.
 * Ссылка на превью имеет вид [1]/rec/[2]/x/[3]/second/[4]/every/[5]/size/x[6]/pack.jpg, где
 * [1] - ссылка на раскадровку
 * [2] - тут всегда 1
 * [3] - размер пака тумбов
 * [4] - время от начала видео, с которого начинается пак
 * [5] - интервал между тумбами на таймлайне
 * [6] - высота тумбы
 */
class PreviewLinksCreator(
    storyboard: Storyboard?,
    previewSize: PreviewTrickPlayController.PreviewSize
) {
    @kotlin.jvm.JvmField
    val mStoryboardUrl = storyboard?.url

    @kotlin.jvm.JvmField
    val mPreviewHeight = if (previewSize == PreviewTrickPlayController.PreviewSize.SIZE_X210) 210 else 74

    @kotlin.jvm.JvmField
    var mDurationSec: Long = 0
    /**
     * Recomputed from mDurationSec on every read, so it follows the last updateDuration call.
     */
    val interval: Int
        get() = MathUtils.divideAndCeil(1000, mDurationSec.toInt())

    /**
     * @return Количество паков тумбов (ссылок) для текущей длительности.
     */
    private val thumbCount: Int
        get() = if (interval == 0) 0 else MathUtils.divideAndCeil(interval * 100, mDurationSec.toInt())

    @kotlin.jvm.JvmField
    var links: Array<String?>? = null

    fun updateDuration(durationSec: Long) {
        mDurationSec = durationSec
        // A blank or missing storyboard URL leaves links as they were, null or from an earlier
        // duration.
        if (mStoryboardUrl != null && !mStoryboardUrl.isBlank()) {
            val quantity = thumbCount
            val result = arrayOfNulls<String>(quantity)
            var i = 0
            while (i < quantity) {
                // Each pack holds 100 thumbs spaced interval apart, so pack i starts at i *
                // interval * 100 seconds: with interval 2, pack 3 starts at 600.
                result[i] = java.lang.String.format(
                    Locale.getDefault(),
                    "%s/rec/%d/x/%d/second/%d/every/%d/size/x%d/pack.jpg",
                    mStoryboardUrl,
                    1,
                    100,
                    i * interval * 100,
                    interval,
                    mPreviewHeight
                )
                i++
            }
            links = result
        }
    }

}
