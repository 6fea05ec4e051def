/*
 * Loads the meta genres for the onboarding screen and keeps only the ids in
 * ONBOARDING_META_GENRES. Each genre is turned into a MetaGenreModel with an optional preview URL,
 * and that image is queued for prefetching. The request needs the version from
 * mVersionInfoProvider first. The final array is stored in mCache on every emission.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.repository.MetaGenresRepository
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.GenreIcons
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class MetaGenresInteractor @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mMetaGenresRepository: MetaGenresRepository,
    private val mPrefetcher: Prefetcher
) : Interactor<Array<MetaGenresInteractor.MetaGenreModel>, Void> {

    internal var mCache: Array<MetaGenreModel>? = null

    /**
     * The input is ignored. Each emission passes through the filter and the mapping below.
     */
    public override fun doBusinessLogic(nothing: Void?): Observable<Array<MetaGenreModel>> =
        mVersionInfoProvider.fromVersion().flatMap { versionData ->
            mMetaGenresRepository.request(versionData.first)
        }.compose(RxUtils.betterErrorStackTrace())
        .compose(RxUtils.applyRxUtil())
        .map { metaGenres ->
            metaGenres.filter { metaGenre ->
                ONBOARDING_META_GENRES.find { genreId -> genreId == metaGenre.id } != null
            }.toTypedArray()
        }.map { genres ->
            Array(genres.size) { i ->
                val metaGenre = genres[i]

                // Only the first background whose content_format is BackgroundImage-960x540 is
                // used. If there is none, imageUrl stays null and the state factory falls back to
                // an icon.
                val metaGenreImage = metaGenre.background?.firstOrNull { metaGenreImage ->
                    metaGenreImage.content_format == "BackgroundImage-960x540"
                }

                val imageUrl = metaGenreImage?.let { image ->
                    val compressionLevel = PosterUtils.getImageCompressionLevel(true)

                    // The URL has the form "<image url>/240x135/<compression level>". It is queued
                    // with the prefetcher while the mapping runs.
                    val imageUrl = "${image.url}/240x135/$compressionLevel"
                    mPrefetcher.enque(imageUrl)

                    imageUrl
                }

                MetaGenreModel(
                    id = metaGenre.id,
                    title = metaGenre.title,
                    imageUrl = imageUrl,
                    icons = metaGenre.icons
                )
            }.also { models ->
                mCache = models
            }
        }

    data class MetaGenreModel(
        val id: Int,
        val title: String?,
        val imageUrl: String?,
        val icons: GenreIcons?,
    )

    companion object {
        // ids of the meta genres offered on the onboarding screen
        private val ONBOARDING_META_GENRES = arrayOf(
            4, 2, 1, 22, 8, 6, 29, 25, 12, 11, 17, 5, 3, 13, 7, 10, 19, 9, 24, 23
        )
    }
}
