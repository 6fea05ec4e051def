/*
 * Repository that re-requests a fixed page of light unfinished content each time the app version
 * flow emits. Each VersionData becomes a server request through the requestUnfinished extension.
 * Both request overloads return the same flow.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.FlowRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class InfinityUnfinishedRepository @Inject constructor(
    val versionProvider: VersionInfoProvider.Runner,
    val cache: ICacheManager,
) : FlowRepository<Array<LightUnfinishedContent>, Any> {

    /** The first 20 unfinished items from the server, for each app version; the parameters are unused. */
    override fun request(parameters: Any?): Flow<RequestResult<Array<LightUnfinishedContent>>> =
        versionProvider.fromVersionFlow().flatMapConcat { requestUnfinished(it) }

    fun request(): Flow<RequestResult<Array<LightUnfinishedContent>>> = request(null)
}
