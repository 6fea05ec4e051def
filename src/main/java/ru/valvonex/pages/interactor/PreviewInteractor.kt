/*
 * Loads the preview for a content card and its match data, but only for blocks that support
 * previews under the current watch-later A/B flag. The latest loaded preview is kept in a volatile
 * field. The preview state is set from outside and turned into PreviewData each time it is read.
 * Both load methods answer with a fixed value when the block does not qualify, so callers always
 * get a stream.
 */
package ru.valvonex.pages.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.PreviewContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.PreviewData
import ru.valvonex.models.screen.state.PreviewState
import ru.valvonex.pages.interactor.repository.PreviewRepository
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class PreviewInteractor @Inject constructor(
    cacheManager: ICacheManager,
    versionProvider: VersionInfoProvider.Runner,
    val perfSettingsController: PerfSettingsController,
    val abTestsManager: AbTestsManager
) {
    /**
     * Built here from the injected version provider and cache manager, so each interactor instance
     * owns its own repository.
     */
    private val repository = PreviewRepository(versionProvider, cacheManager)

    /**
     * Volatile so a value written from a stream callback is seen by readers on other threads.
     */
    @Volatile
    var currentPreviewContent: PreviewContent? = null

    /**
     * Nothing in this class assigns it; currentPreviewData reads it.
     */
    @Volatile
    var currentPreviewState: PreviewState? = null

    /**
     * Null when there is no state. Otherwise each read copies the state's thirteen fields, in
     * order, into a new PreviewData.
     */
    val currentPreviewData: PreviewData?
        get() = currentPreviewState?.let {
            PreviewData(
                it.title,
                it.synopsis,
                it.titleImageUrl,
                it.previewBackgroundUrl,
                it.previewBackgroundId,
                it.rating,
                it.isRatingColorBeirut,
                it.lengthWithGenres,
                it.match,
                it.matchIcon,
                it.dateShield,
                it.firstSeasonNumber,
                it.matchValue
            )
        }

    fun load(
        content: LightContent?,
        block: Block?
    ): Observable<*> {
        // All three conditions are needed: a non-null block, preview support for the current A/B
        // flag, and non-null content. Only success and server-answer-error results pass the
        // filter, so other result kinds emit nothing. Each result that passes is stored in
        // currentPreviewContent and then emitted, or false is emitted when get() gives null.
        return if (block != null && block.supportsPreview(abTestsManager.isNewWatchLaterTv) && content != null) {
            repository.requestContentInfo(content)
                .filter { result -> result is SuccessResult<*> || result is ServerAnswerError<*> }
                .map { result ->
                    currentPreviewContent = result.get() as PreviewContent?
                    result.get() as PreviewContent? ?: false
                }
        } else {
            // Clears the stored preview so a preview from an earlier load is not left behind, then
            // emits false once.
            currentPreviewContent = null
            Observable.just(false)
        }
    }

    fun loadMatch(
        content: LightContent?,
        block: Block?
    ): Observable<Array<ContentCardMatch>> {
        // Unlike load, this does not need content. With null content it requests id -1 with a
        // false flag, and the flag is true only when kind equals 1.
        return if (block != null && block.supportsPreview(abTestsManager.isNewWatchLaterTv)) {
            repository.requestMatch(
                content?.id ?: -1,
                content?.kind == 1
            )
                // The requester hands on the answer's array and turns server errors into errors,
                // which give no match, as error results did.
                .onErrorResumeWith(Observable.empty())
        } else {
            // A block that does not qualify gets one empty array, so subscribers still get an
            // emission.
            Observable.just(arrayOf())
        }
    }
}
