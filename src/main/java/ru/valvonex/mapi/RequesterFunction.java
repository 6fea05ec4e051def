/*
 * An RxJava Function whose behaviour depends on the constructor that built it. The first form,
 * used by Requester.loadCollectionRx in flatMap, passes a collection page result through or, when
 * the page is full, returns the stream of the next page's request. The second form maps a Video
 * array to one without null entries and reports an empty outcome as a non-fatal assertion. The
 * four int fields, flag and holder mean different things in each form.
 */
package ru.valvonex.mapi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Array;
import java.util.ArrayList;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.EpisodesBlockRepositoryImpl;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

// classId 0 loads the next collection page, classId 1 filters loaded episodes
public final class RequesterFunction implements Function {
    private final boolean flag;
    private final Object holder;
    private final int classId;
    /**
     * first..fourth hold page size, last index, app version and collection id in mode 0, and
     * content id, season number, page from and page to in mode 1.
     */
    private final int first;
    private final int second;
    private final int third;
    private final int fourth;

    public RequesterFunction(int pageSize, int to, int appVersion, int collectionId, boolean idOnly, ICacheManager cacheManager) {
        this.classId = 0;
        this.first = pageSize;
        this.second = to;
        this.third = appVersion;
        this.fourth = collectionId;
        this.flag = idOnly;
        this.holder = cacheManager;
    }

    public RequesterFunction(EpisodesBlockRepositoryImpl repository,
                             int contentId,
                             int seasonNumber,
                             int pageFrom,
                             int pageTo,
                             boolean showFakes) {
        this.classId = 1;
        this.holder = repository;
        this.first = contentId;
        this.second = seasonNumber;
        this.third = pageFrom;
        this.fourth = pageTo;
        this.flag = showFakes;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.classId) {
            case 0: {
                final RequestResult result = (RequestResult) object;
                if (!ArrayUtils.isEmpty((CardlistContent[]) result.get())) {
                    // Full means exactly the page size: with first 20 and second 39, twenty items
                    // load indices 40..59, while nineteen items or an empty array end the chain.
                    if (((CardlistContent[]) result.get()).length == first) {
                        return Requester.loadCollectionRx(third, fourth, second + 1, second + first, first, flag, (ICacheManager) holder);
                    }
                }
                return Observable.just(result);
            }
            default: {
                final Video[] videos = (Video[]) object;
                final EpisodesBlockRepositoryImpl repository = (EpisodesBlockRepositoryImpl) holder;
                Video[] nonNullVideos = null;
                if (videos != null && videos.length != 0) {
                    final ArrayList<Video> list = new ArrayList<>();
                    for (Video video : videos) {
                        if (video != null) {
                            list.add(video);
                        }
                    }
                    if (!list.isEmpty()) {
                        // The array's component type is the first element's runtime class, so
                        // every remaining element must be an instance of it.
                        nonNullVideos = list.toArray((Video[]) Array.newInstance(list.get(0).getClass(), list.size()));
                    }
                }
                // No videos, or only nulls, give ArrayUtils.newArray(0, Video.class) in place of
                // null.
                final Video[] result = nonNullVideos == null ? (Video[]) ArrayUtils.newArray(0, Video.class) : nonNullVideos;
                if (ArrayUtils.isEmpty(result)) {
                    Assert.nonFatal("Empty videos in contentId: " + first + ", seasonNumber: " + second
                            + ", appVersion: " + repository.mAppVersion + ", season: " + second
                            + ", from: " + third + ", to: " + fourth + ", showFakes: " + flag);
                }
                return result;
            }
        }
    }
}
