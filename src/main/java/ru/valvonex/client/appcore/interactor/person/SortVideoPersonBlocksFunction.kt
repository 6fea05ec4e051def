/*
 * Sorts a block array in place with the shared comparator, larger catalogues first, and returns
 * the same array instance, not a copy.
 */
package ru.valvonex.client.appcore.interactor.person

import io.reactivex.rxjava3.functions.Function
import java.util.Arrays
import ru.valvonex.models.content.VideoPersonBlock

private object SortVideoPersonBlocksFunction : Function<Array<VideoPersonBlock>, Array<VideoPersonBlock>> {
    @Throws(Throwable::class)
    override fun apply(videoPersonBlocks: Array<VideoPersonBlock>): Array<VideoPersonBlock> {
        Arrays.sort(videoPersonBlocks, sortVideoPersonTabsComparator)
        return videoPersonBlocks
    }
}
