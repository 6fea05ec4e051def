/*
 * Maps each VersionData to the repository's Observable of video blocks for the id fixed at
 * construction. It passes the version's first value and reuses the interactor's repository, but
 * does no filtering or sorting.
 */
package ru.valvonex.client.appcore.interactor.person

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.VideoPersonBlock
import ru.valvonex.models.version.VersionData

internal class VersionToVideoPersonBlocks(
    private val interactor: PersonVideosInteractor,
    private val mId: Int,
) : Function<VersionData, ObservableSource<Array<VideoPersonBlock>>> {
    @Throws(Throwable::class)
    override fun apply(versionData: VersionData): ObservableSource<Array<VideoPersonBlock>> =
        interactor.mPersonRepository.getVideoPersonBlock(versionData.first, mId)

}
