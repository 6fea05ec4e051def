package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.utils.AudioPosterType
import ru.valvonex.client.utils.BeerkaShieldUtils
import ru.valvonex.client.utils.PosterUtilsKt
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.models.beerka.response.ShieldsAndTones
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.state.newcontentcard.mainaudio.MainAudioBlockState

/**
 * Fills the main audio block from the card model and its shields and tones, as the audio
 * collection items are built: the vertical audio poster, the title, the duration, the first shield
 * (no rating) and the tone titles. Null shields and tones leave the shield null and the tones empty.
 */
internal fun MainAudioBlockState.fill(
    model: ContentCardModel,
    shieldsAndTones: ShieldsAndTones?,
    resources: ResourcesWrapper,
) {
    val content = model.toContent()
    posterUrl = PosterUtilsKt.getAudioPosterUrl(
        PosterUtilsKt.getAudioPoster(content.poster_originals, AudioPosterType.VERTICAL)
    )
    title = model.title
    // The card holds minutes; the formatter takes seconds.
    duration = MetaInfoUtils.getDurationForVideo(content.duration_minutes * 60, resources)
    beerkaShield = shieldsAndTones?.shields?.firstOrNull()?.let { shield ->
        BeerkaShieldUtils.createBeerkaShield(shield, resources, null)
    }
    tones = shieldsAndTones?.tones?.mapNotNull { it?.title }?.toTypedArray() ?: arrayOf()
}
