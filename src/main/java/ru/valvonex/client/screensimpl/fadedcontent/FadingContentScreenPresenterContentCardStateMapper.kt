package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.state.ContentCardState
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils

// Собирает состояние карточки контента: заголовок (с последним сезоном), фон, постер и признаки
internal class FadingContentScreenPresenterContentCardStateMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<FilmSerialCardContent, ContentCardState> {
  override fun apply(t: FilmSerialCardContent): ContentCardState {
    val content = t
    val isSerial = HandleDownloadInteractor.isSerial(content)
    val resourcesWrapper = presenter.mResourcesWrapper
    val state = ContentCardState()
    var title = content.title
    // Content with seasons gets its title extended with the last season in the array. For example,
    // "Film" with a last season titled "Season 3" becomes "Film. Season 3".
    if (content.hasSeasons()) {
      val seasonsCount = if (ArrayUtils.isEmpty(content.seasons)) -1 else content.seasons.size
      val lastSeason = content.seasons[seasonsCount - 1]
      if (lastSeason != null) {
        val lastSeasonTitle = lastSeason.title
        // A season without its own title falls back to a resource string formatted with its
        // number.
        val seasonTitle = if (StringUtils.isEmpty(lastSeasonTitle))
          resourcesWrapper.getString(2131953167, lastSeason.number) else lastSeasonTitle
        title = resourcesWrapper.format("%s. %s", content.title, seasonTitle)
      }
    }
    state.title = title
    // The URL and id both come from the first promo image whose format contains BackgroundImage.
    // When promo_images is null or has no such image, the URL is null and the int id keeps 0.
    state.backgroundUrl = content.promo_images
        ?.firstOrNull { it.content_format.contains("BackgroundImage") }?.url
    state.backgroundUrlId = content.promo_images
        ?.firstOrNull { it.content_format.contains("BackgroundImage") }?.id ?: 0
    state.posterUrl = PosterUtils.getContentPosterUrl(content)
    state.isFutureFake = content.isFutureFake()
    state.isPreorderable = content.preorderable
    state.partnerBadge = content.badgeName
    state.isSerial = isSerial
    // This flags content that is classified as both a serial and a video.
    Assert.assertFalse(
        "Content has serial category(15) and kind == KIND_MOVIE(1). You must write to #content in Slack! ContentId = " + content.id,
        isSerial && content.isVideo())
    return state
  }
}
