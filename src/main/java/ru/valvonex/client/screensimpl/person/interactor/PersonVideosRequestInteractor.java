/*
 * Loads a person's video blocks by id and prepares them for display as tabs. The results are
 * unwrapped and blocks with empty catalogues are dropped. Duplicate entries inside each catalogue
 * are removed by id, and the blocks are then ordered by catalogue size, largest first.
 */
package ru.valvonex.client.screensimpl.person.interactor;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.screensimpl.person.repository.PersonVideosRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.utils.ArrayUtils;

public final class PersonVideosRequestInteractor {

    private final PersonVideosRepository mPersonVideosRepository;

    public PersonVideosRequestInteractor(PersonVideosRepository personVideosRepository) {
        mPersonVideosRepository = personVideosRepository;
    }

    public Observable<VideoPersonBlock[]> doBusinessLogic(Integer arg) {
        return mPersonVideosRepository
                .request(arg)
                .map(RequestResult::get)
                .map(PersonVideosRequestInteractor::filterEmptyPersonVideos)
                .map(PersonVideosRequestInteractor::sortVideoPersonTabs);
    }


    /**
     * The blocks that survive are changed in place, because their catalogue field is replaced with
     * the de-duplicated array; for example, entries with ids 5, 7, 5 shrink to two entries.
     */
    private static VideoPersonBlock[] filterEmptyPersonVideos(VideoPersonBlock[] videoPersonBlocks) {
        List<VideoPersonBlock> res = new ArrayList<>();
        for (VideoPersonBlock block : videoPersonBlocks) {
            if (!ArrayUtils.isEmpty(block.catalogue)) {
                block.catalogue = ArrayUtils.filterUnique(block.catalogue, cardlistContent -> cardlistContent.id);
                res.add(block);
            }
        }
        return res.toArray(new VideoPersonBlock[res.size()]);
    }

    private static VideoPersonBlock[] sortVideoPersonTabs(VideoPersonBlock[] videoPersonBlocks) {
        // Sorts in descending order of catalogue length; for example, lengths 2, 5, 3 become 5, 3,
        // 2. Arrays.sort on objects is stable, so blocks of equal size keep their filtered order.
        // The lengths are never negative, so the subtraction cannot overflow.
        Arrays.sort(videoPersonBlocks, (o1, o2) -> o2.catalogue.length - o1.catalogue.length);
        return videoPersonBlocks;
    }
}
