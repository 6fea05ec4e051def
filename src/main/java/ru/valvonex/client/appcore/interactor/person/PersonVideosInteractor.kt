/*
 * Loads a person's video blocks for each app version and cleans them before use.
 * getVideoPersonBlock maps every version the version provider emits to the repository flow for
 * that version and id. It then passes each result through filterEmptyPersonVideos and sorts the
 * array in place with larger catalogues first. The filter drops blocks whose catalogue is empty
 * and removes repeated content ids inside each kept block by changing the block itself. When
 * nothing is left, it returns one shared empty array.
 */
package ru.valvonex.client.appcore.interactor.person

import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.PersonRepository
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.content.VideoPersonBlock
import ru.valvonex.utils.ArrayUtils

// Blocks with larger catalogues go first
internal val sortVideoPersonTabsComparator = Comparator<VideoPersonBlock> { o1, o2 ->
    o2.catalogue.size - o1.catalogue.size
}

@BasePresenterScope
public class PersonVideosInteractor @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mPersonRepository: PersonRepository,
) {
    /**
     * flatMapMerge collects the flows for several versions at the same time, so arrays from an
     * older version can still arrive after those of a newer one.
     */
    public fun getVideoPersonBlock(id: Int): Flow<Array<VideoPersonBlock>> =
        mVersionInfoProvider.fromVersionFlow().flatMapMerge { version ->
            mPersonRepository.getVideoPersonBlockFlow(version.first, id)
        }.map(::filterEmptyPersonVideos)
            .map {
                // The sort changes the filtered array in place and uses catalogue sizes counted
                // after duplicates are removed. For example, sizes 1, 5 and 3 end up in the order
                // 5, 3, 1.
                Arrays.sort(it, sortVideoPersonTabsComparator)
                it
            }

    public companion object {
        private val EMPTY_VIDEO_PERSON_BLOCKS = emptyArray<VideoPersonBlock>()

        internal fun filterEmptyPersonVideos(videoPersonBlocks: Array<VideoPersonBlock>?): Array<VideoPersonBlock> {
            val filtered: Array<VideoPersonBlock>? = if (videoPersonBlocks.isNullOrEmpty()) {
                null
            } else {
                val filteredList: MutableList<VideoPersonBlock> = mutableListOf()
                for (videoPersonBlock in videoPersonBlocks) {
                    if (!ArrayUtils.isEmpty(videoPersonBlock.catalogue)) {
                        filteredList.add(videoPersonBlock)
                    }
                }
                if (filteredList.isEmpty()) null else filteredList.toTypedArray()
            }
            if (filtered != null) {
                // Drop repeated content ids within each block
                for (videoPersonBlock in filtered) {
                    val catalogue: Array<CardlistContent>? = videoPersonBlock.catalogue
                    // The set holds nullable ids, so only the first entry with a null id is kept.
                    // Ids 4, 7, 4 become 4, 7.
                    val processedIds = mutableSetOf<Int?>()

                    val filteredContent: Array<CardlistContent>? = if (catalogue.isNullOrEmpty()) null
                    else {
                        val filteredContents: MutableList<CardlistContent> = mutableListOf()

                        for (contentValue in catalogue) {
                            val currentContentId = contentValue.id

                            if (!processedIds.contains(currentContentId)) {
                                processedIds.add(currentContentId)
                                filteredContents.add(contentValue)
                            }
                        }

                        if (filteredContents.isEmpty()) null else filteredContents.toTypedArray()
                    }

                    // This assigns to the block object itself, not to a copy, so any other code
                    // that holds this block sees the catalogue without duplicates.
                    videoPersonBlock.catalogue = filteredContent
                }
            }
            return filtered ?: EMPTY_VIDEO_PERSON_BLOCKS
        }

    }
}
