/*
 * Loads a person's video blocks and tidies them before they reach subscribers. Params carries the
 * app version and person id to getVideoPersonBlock; each array the repository emits then goes
 * through three steps in turn: blocks with an empty catalogue are dropped, an emission whose
 * content key was already seen is skipped, and the rest are sorted so the largest catalogues come
 * first.
 */
package ru.valvonex.client.tv.domain.usecase.person;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Transform;

public final class GetPersonVideosBlockUseCase extends UseCase {

    private final PersonRepository mPersonRepository;

    public static final class Params {

        final int mAppVersion;
        final int mPersonId;

        public Params(int appVersion, int personId) {
            this.mAppVersion = appVersion;
            this.mPersonId = personId;
        }
    }

    @Inject
    public GetPersonVideosBlockUseCase(PostExecutionThread postExecutionThread,
                                       PersonRepository personRepository) {
        super(postExecutionThread);
        mPersonRepository = personRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object objectParams) {
        // The argument must be a Params instance, or the cast throws ClassCastException.
        Params params = (Params) objectParams;
        return mPersonRepository.getVideoPersonBlock(params.mAppVersion, params.mPersonId)
                .map(new Function<VideoPersonBlock[], VideoPersonBlock[]>() {
                    @Override
                    public VideoPersonBlock[] apply(VideoPersonBlock[] videoPersonBlocks) {
                        // Filtering copies the kept blocks into a new array, so the later in-place
                        // sort reorders this copy rather than the repository's array.
                        final List<VideoPersonBlock> filteredBlocks = new ArrayList<>();
                        for (VideoPersonBlock videosBlock : videoPersonBlocks) {
                            // A block is kept only when ArrayUtils.isEmpty reports its catalogue
                            // as non-empty; for example, blocks with 3, 0 and 5 items become an
                            // array of two.
                            if (!ArrayUtils.isEmpty(videosBlock.catalogue)) {
                                filteredBlocks.add(videosBlock);
                            }
                        }
                        return filteredBlocks.toArray(new VideoPersonBlock[filteredBlocks.size()]);
                    }
                })
                .distinct(new Function<VideoPersonBlock[], Integer>() {
                    @Override
                    public Integer apply(VideoPersonBlock[] videoPersonBlocks) {
                        // The key is built by ArrayUtils.hashSum from the per-block values, and
                        // each block's value in turn from the ids of its catalogue items, so it
                        // depends only on content ids, not on other fields.
                        return ArrayUtils.hashSum(videoPersonBlocks, new Transform<VideoPersonBlock, Integer>() {
                            @Override
                            public Integer transform(VideoPersonBlock videoPersonBlock) {
                                return ArrayUtils.hashSum(videoPersonBlock.catalogue, new Transform<CardlistContent, Integer>() {
                                    @Override
                                    public Integer transform(CardlistContent cardlistContent) {
                                        return cardlistContent.id;
                                    }
                                });
                            }
                        });
                    }
                })
                .map(new Function<VideoPersonBlock[], VideoPersonBlock[]>() {
                    @Override
                    public VideoPersonBlock[] apply(VideoPersonBlock[] videoPersonBlocks) {
                        // Arrays.sort on objects is stable, so blocks with equal catalogue lengths
                        // keep the order the repository gave them.
                        Arrays.sort(videoPersonBlocks, new Comparator<VideoPersonBlock>() {
                            @Override
                            public int compare(VideoPersonBlock videoPersonBlock, VideoPersonBlock otherBlock) {
                                // Reversing the operands sorts in descending order: lengths 3, 7
                                // and 5 become 7, 5, 3. Array lengths are never negative, so the
                                // subtraction cannot overflow.
                                return otherBlock.catalogue.length - videoPersonBlock.catalogue.length;
                            }
                        });
                        return videoPersonBlocks;
                    }
                });
    }
}
