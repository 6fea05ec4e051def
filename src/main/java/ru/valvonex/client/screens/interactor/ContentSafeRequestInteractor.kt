/*
 * Requests a film or serial card after first getting version info and the who-am-I data, and uses
 * them to pick the version sent with the request. The request is keyed either by hru or by content
 * id with video and fake flags. Consecutive equal results are dropped.
 */
package ru.valvonex.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.FilmSerialCardContent

@BasePresenterScope
class ContentSafeRequestInteractor @Inject constructor(
    val mVersionInfoRunner: VersionInfoProvider.Runner,
    val mWhoAmIRunner: VersionInfoProvider.WhoAmIRunner,
    val mContentRequestRepository: ContentRequestRepository,
) : Interactor<FilmSerialCardContent, ContentSafeRequestInteractor.Parameters> {

    /**
     * There are two ways to build it: by id and flags, or by hru. The hru constructor fixes
     * contentId to -1, isVideo to true and isFake to false. A non-null hru selects the hru request
     * in doBusinessLogic.
     */
    class Parameters {
        val contentId: Int
        val isVideo: Boolean
        val isFake: Boolean
        var hru: String? = null
        /**
         * When true, the version comes from whoAmI.kids_app_version, or actual_app_version when
         * that is null, instead of versionInfo.first.
         */
        var useVersionForChildren: Boolean = false

        constructor(contentId: Int, isVideo: Boolean, isFake: Boolean) {
            this.contentId = contentId
            this.isVideo = isVideo
            this.isFake = isFake
        }

        constructor(hru: String) {
            this.contentId = -1
            this.hru = hru
            this.isVideo = true
            this.isFake = false
        }
    }

    override fun doBusinessLogic(parameters: Parameters): Observable<FilmSerialCardContent> {
        // These are nested flatMaps: each version emission subscribes to withWhoAmI, and each
        // who-am-I emission issues a new repository request.
        return mVersionInfoRunner.fromVersion().flatMap { versionInfo ->
            mWhoAmIRunner.withWhoAmI().flatMap { whoAmI ->
                val request: ContentRequestRepository.Parameters
                if (parameters.hru != null) {
                    var fromVersion: Int = versionInfo.first
                    if (parameters.useVersionForChildren) {
                        fromVersion = whoAmI.kids_app_version ?: whoAmI.actual_app_version
                    }
                    // hru is a var property, so the null check above does not smart-cast it, and
                    // !! is needed here.
                    request = ContentRequestRepository.Parameters(parameters.hru!!, fromVersion)
                } else {
                    var fromVersion: Int = versionInfo.first
                    if (parameters.useVersionForChildren) {
                        fromVersion = whoAmI.kids_app_version ?: whoAmI.actual_app_version
                    }
                    request = ContentRequestRepository.Parameters(
                        parameters.contentId,
                        parameters.isVideo,
                        parameters.isFake,
                        fromVersion
                    )
                }
                // The cast assumes the repository stream carries RequestResult of
                // FilmSerialCardContent. applyRxUtil then yields card content, and
                // distinctUntilChanged drops a card equal to the one before it.
                @Suppress("UNCHECKED_CAST")
                (mContentRequestRepository.request(request) as Observable<RequestResult<FilmSerialCardContent>>)
            }.compose(RxUtils.applyRxUtil<FilmSerialCardContent>()).distinctUntilChanged(Functions.identity<FilmSerialCardContent>())
        }
    }
}
