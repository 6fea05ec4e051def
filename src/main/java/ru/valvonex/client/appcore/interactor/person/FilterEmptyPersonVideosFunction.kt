/*
 * Wraps the companion filter as an RxJava Function, so empty blocks are dropped and repeated
 * content ids removed inside an Rx chain.
 */
package ru.valvonex.client.appcore.interactor.person

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.VideoPersonBlock

private object FilterEmptyPersonVideosFunction : Function<Array<VideoPersonBlock>, Array<VideoPersonBlock>> {

    @Throws(Throwable::class)
    override fun apply(videoPersonBlocks: Array<VideoPersonBlock>) = PersonVideosInteractor.Companion.filterEmptyPersonVideos(videoPersonBlocks)
}
