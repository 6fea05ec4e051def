/*
 * Holds three unrelated callbacks that share one target/number/extra triple. As an RxJava
 * BiFunction it combines genre and collection filter items with year, additional, sort, quality
 * and rating items built from a FiltersRepository into a FilterModel. As an episodes listener it
 * merges one season's freshly loaded episodes into an EpisodesHolderImpl's blocks, hands the new
 * state to the UI thread and releases the latch that loadSeasons waits on. As an RxJava Predicate
 * it passes an error to a BaseScreenPresenter and clears that presenter's queued screen events of
 * the failed type.
 */
package ru.valvonex.player.model;

import android.util.SparseIntArray;


import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ru.valvonex.appcore.PlaybackStateRunnable;
import ru.valvonex.client.appcore.repository.FiltersRepository;
import ru.valvonex.client.appcore.repository.SortRepository;
import ru.valvonex.client.appcore.usecase.UseCaseMapiAction1Lambda0;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.utils.VendorUtils;
import ru.valvonex.download.VideoLayerComparator;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.SortModel;
import ru.valvonex.models.content.Video;
import ru.valvonex.mappers.QualityTypeToResIdMapper;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.screen.FilterModel;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.modelutils.BaseFilterUtils;
import ru.valvonex.player.R;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * A single class serving three callbacks. What target, extra and number mean depends on the method
 * called: FiltersRepository/VersionData for apply, holder/latch/season for onEpisodesLoaded, and
 * presenter/session/type index for test.
 */
public final class EpisodesCallback implements BiFunction, Predicate, EpisodesBlockRepository.OnEpisodesLoadedListener {

    public final Object extra;
    public final int number;
    public final Object target;

    /**
     * EpisodesHolderImpl.loadSeasons calls this as (holder, season, latch). Both constructors fill
     * the same three fields and differ only in argument order.
     */
    public EpisodesCallback(Object target, int number, Object extra) {
        this.target = target;
        this.number = number;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other constructor, taking extra before number.
     */
    public EpisodesCallback(Object target, Object extra, int number) {
        this.target = target;
        this.extra = extra;
        this.number = number;
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public Object apply(Object t1, Object t2) {
        CheckableFilterItemState[] genres = (CheckableFilterItemState[]) t1;
        CheckableFilterItemState[] collections = (CheckableFilterItemState[]) t2;
        FiltersRepository repository = (FiltersRepository) this.target;
        // Throws NullPointerException at once if the target repository is null, before any item is
        // built.
        repository.getClass();
        int[][] yearRangeFilter = repository.mYearsProvider.getYearRangeFilter();
        // Builds exactly 12 year radio items, so getYearRangeFilter must return at least 12 rows,
        // each a start/end pair.
        CheckableFilterItemState[] years = new CheckableFilterItemState[12];
        for (int i = 0; i < 12; i++) {
            CheckableFilterItemState checkableFilterItemState = new CheckableFilterItemState();
            checkableFilterItemState.viewType = CheckableFilterItemState.ViewType.RADIO_BUTTON;
            checkableFilterItemState.type = FilterType.YEARS;
            String yearsTitleIfExist = BaseFilterUtils.getYearsTitleIfExist(yearRangeFilter[i][0], yearRangeFilter[i][1], repository.mResourcesWrapper);
            if (yearsTitleIfExist == null) {
                // Falls back to a generic title when no title exists for the range.
                yearsTitleIfExist = repository.mResourcesWrapper.getString(R.string.episodes_years_title);
            }
            checkableFilterItemState.title = yearsTitleIfExist;
            // The item value is the sum of the two bounds, so a row {10, 19} gives 29; the id is
            // the row index 0..11.
            checkableFilterItemState.intValue = yearRangeFilter[i][0] + yearRangeFilter[i][1];
            checkableFilterItemState.id = i;
            years[i] = checkableFilterItemState;
        }
        VersionData versionData = (VersionData) this.extra;
        // Additional items are built with this flag, which is true when the version's paywall flag
        // is set or the user has any active subscription.
        boolean z = versionData.second.paywall || repository.mSubscriptionController.hasAnyActiveSubscription();
        FilterType.Additional[] values = FilterType.Additional.values();
        VendorUtils.sDelegate.getClass();
        CheckableFilterItemState[] additional = (CheckableFilterItemState[]) ArrayUtils.flatMap(values, new UseCaseMapiAction1Lambda0(z, 1, repository.mResourcesWrapper));
        SortRepository sortRepository = repository.mSortRepository;
        // Sort data is initialised before it is read. Each sort model becomes one radio item keyed
        // by its key string, with its hashCode as id.
        sortRepository.initData(true, false, true);
        Object[] newArray = ArrayUtils.newArray(sortRepository.getData().size(), CheckableFilterItemState.class);
        int size = sortRepository.getData().size();
        for (int i2 = 0; i2 < size; i2++) {
            SortModel sortModel = (SortModel) sortRepository.getData().get(i2);
            CheckableFilterItemState checkableFilterItemState2 = new CheckableFilterItemState();
            checkableFilterItemState2.viewType = CheckableFilterItemState.ViewType.RADIO_BUTTON;
            checkableFilterItemState2.type = FilterType.SORT;
            checkableFilterItemState2.title = sortModel.getTitle();
            checkableFilterItemState2.stringValue = sortModel.getKey();
            checkableFilterItemState2.id = sortModel.hashCode();
            newArray[i2] = checkableFilterItemState2;
        }
        CheckableFilterItemState[] orderBy = (CheckableFilterItemState[]) newArray;
        FilterType.Quality uhd = FilterType.Quality.UHD;
        CheckableFilterItemState uhdState = new CheckableFilterItemState();
        uhdState.viewType = CheckableFilterItemState.ViewType.CHECKBOX;
        uhdState.type = FilterType.QUALITIES;
        uhdState.title = repository.mResourcesWrapper.getString(QualityTypeToResIdMapper.INSTANCE.map(uhd));
        uhdState.stringValue = uhd.name();
        // Quality items are fixed to the UHD and HAS_5_1 checkboxes, each identified by its enum
        // name and ordinal.
        uhdState.id = uhd.ordinal();
        FilterType.Quality has51 = FilterType.Quality.HAS_5_1;
        CheckableFilterItemState has51State = new CheckableFilterItemState();
        has51State.viewType = CheckableFilterItemState.ViewType.CHECKBOX;
        has51State.type = FilterType.QUALITIES;
        has51State.title = repository.mResourcesWrapper.getString(QualityTypeToResIdMapper.INSTANCE.map(has51));
        has51State.stringValue = has51.name();
        has51State.id = has51.ordinal();
        CheckableFilterItemState[] quality = {uhdState, has51State};
        // Rating items are always the four thresholds from OVER_9 down to OVER_6, in that order.
        CheckableFilterItemState[] rating = {FiltersRepository.createRatingState(FilterType.Rating.OVER_9, repository.mResourcesWrapper), FiltersRepository.createRatingState(FilterType.Rating.OVER_8, repository.mResourcesWrapper), FiltersRepository.createRatingState(FilterType.Rating.OVER_7, repository.mResourcesWrapper), FiltersRepository.createRatingState(FilterType.Rating.OVER_6, repository.mResourcesWrapper)};
        int i3 = this.number;
        // The constructor's number becomes the first FilterModel argument.
        return new FilterModel(i3, genres, collections, years, additional, orderBy, quality, rating);
    }

    /**
     * Runs on a worker thread for one season's response. The holder's block lists are not edited
     * here: copies are built and passed to the UI thread, and the caller's latch is released
     * whatever the outcome.
     */
    @Override
    public void onEpisodesLoaded(Video[] episodes) {
        EpisodesHolderImpl holder = (EpisodesHolderImpl) this.target;
        final CountDownLatch countDownLatch = (CountDownLatch) this.extra;
        final int season = this.number;
        holder.getClass();
        // Must not run on the main thread, because it later blocks until a task posted to that
        // thread finishes, which could never happen there.
        Assert.assertFalse(ThreadUtils.isOnMainThread());
        // Locking the holder lets only one season response at a time copy and rebuild the blocks.
        synchronized (holder) {
            // Empty or null results change nothing but still release the latch below.
            if (ArrayUtils.notEmpty(episodes)) {
                final ArrayList<List<Video>> arrayList = new ArrayList<>();
                // Copies each block list so the work below never alters the lists the holder
                // currently exposes.
                final Iterator<List<Video>> it = holder.mEpisodes.iterator();
                while (it.hasNext()) {
                    arrayList.add(new ArrayList<>(it.next()));
                }
                // A block belongs to a season when its first video carries that season number.
                int targetAdapterIndex = CollectionUtils.indexOf(arrayList, block -> CollectionUtils.notEmpty(block) && block.get(0) != null && block.get(0).season == season);
                // When the season has no block yet, its episodes become a new block at the end.
                if (targetAdapterIndex == -1) {
                    final ArrayList<Video> arrayList2 = new ArrayList<>();
                    arrayList.add(arrayList2);
                    targetAdapterIndex = arrayList.size() - 1;
                    Collections.addAll(arrayList2, episodes);
                } else {
                    // When the block exists, the new episodes are merged into the copy, matching
                    // videos by id.
                    CollectionUtils.appendUniqOrChange(true, (List) arrayList.get(targetAdapterIndex), episodes, EpisodesHolderImpl.BY_ID_VIDEO_COMPARATOR);
                }
                final List<Video> list = (List) arrayList.get(targetAdapterIndex);
                // Only the changed block is re-sorted.
                Collections.sort(list, new VideoLayerComparator(holder, 3));
                arrayList.set(targetAdapterIndex, list);
                int index = 0;
                final SparseIntArray clone = holder.mSparseEpisodeToBlock.clone();
                // Rebuilds the map from flat position to block over all blocks. For example,
                // blocks of 3 and 2 episodes map positions 0-2 to block 0 and 3-4 to block 1,
                // overwriting those keys in the cloned map.
                for (int i = 0; i < arrayList.size(); i++) {
                    for (int j = 0; j < ((List) arrayList.get(i)).size(); j++) {
                        clone.append(index, i);
                        index++;
                    }
                }
                // apply the new state on the UI thread and wait until it is done
                final CountDownLatch countDownLatch2 = new CountDownLatch(1);
                ThreadUtils.runOnUiThread(new PlaybackStateRunnable(holder, arrayList, clone, countDownLatch2, targetAdapterIndex));
                try {
                    countDownLatch2.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag after an interrupted wait; the outer latch is
                    // still released.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Released even for empty results, so loadSeasons stops waiting on this season.
        countDownLatch.countDown();
    }

    /**
     * Looks up the event type for the stored index in the session and passes the error to the
     * presenter's handleErrorInner under that type's simple name, or under "null" when the index
     * has no type. It then clears the presenter's queued screen events of that type.
     */
    @Override // io.reactivex.rxjava3.functions.Predicate
    public boolean test(Object o) {
        String str;
        BaseScreenPresenter basePresenter = (BaseScreenPresenter) this.target;
        basePresenter.getClass();
        Class<?> typeByIndex = ((RxUtils.MultiSubject.MultiObservableSession) this.extra).getTypeByIndex(this.number);
        if (typeByIndex == null) {
            str = "null";
        } else {
            str = typeByIndex.getSimpleName();
        }
        basePresenter.handleErrorInner(str, (Throwable) o);
        if (typeByIndex != null) {
            basePresenter.mScreenEvents.clearAll(typeByIndex);
        }
        // Returns true for every error it receives.
        return true;
    }
}
