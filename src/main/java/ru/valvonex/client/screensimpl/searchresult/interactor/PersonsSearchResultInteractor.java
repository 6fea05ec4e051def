/*
 * Pages person search results for one query into an in-memory cache and turns the whole cache into
 * PersonItemState arrays. doBusinessLogic picks one of three sources: a page that is already
 * cached, the init data's person items used as page 0, or a repository request for the next
 * 20-item range. Each path then flattens every cached page with repeated ids removed, and both
 * loading paths also queue poster prefetching. The first Parameters object is stored and its page
 * counter is advanced in place, so repeated calls move forward through the pages.
 */
package ru.valvonex.client.screensimpl.searchresult.interactor;

import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashSet;
import java.util.Set;

import ru.valvonex.client.screens.factory.PersonItemStateFactory;
import ru.valvonex.client.screensimpl.search.repository.PersonsSearchRepository;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.models.screen.initdata.SearchResultInitData;
import ru.valvonex.models.screen.state.PersonItemState;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Transform;

public final class PersonsSearchResultInteractor {

    /**
     * Maps each page number to that page's raw items; every emission is built from the whole map.
     */
    public final SparseArray<SearchResultPersonItem[]> mPersonsFullCache = new SparseArray<>();

    private final PersonsSearchRepository mPersonsSearchRepository;
    private final Prefetcher mPrefetcher;

    private Parameters mParameters;

    public PersonsSearchResultInteractor(PersonsSearchRepository searchRepository,
                                         Prefetcher prefetcher) {
        mPersonsSearchRepository = searchRepository;
        mPrefetcher = prefetcher;
    }

    public Observable<Result> doBusinessLogic(Parameters parameters) {
        Assert.assertNotNull(parameters);
        // Only the first Parameters is kept. Later arguments are null-checked but otherwise
        // ignored, so the query and page come from the stored object.
        if (mParameters == null) {
            mParameters = parameters;
        }
        // On a cache hit for the current page there is no request, no page advance and no
        // prefetch.
        if (mPersonsFullCache.size() > 0 && ArrayUtils.notEmpty(mPersonsFullCache.get(mParameters.page))) {
            return Observable.fromCallable(() -> getItems(mPersonsFullCache)).map(PersonsSearchResultInteractor::transformPersonsArrayToStates);
        } else if (ArrayUtils.notEmpty(mParameters.searchResultInitData.personItems) && mParameters.page == 0) {
            mPersonsFullCache.put(0, mParameters.searchResultInitData.personItems);
            // The init data counts as page 0, so the next call requests the range starting at item
            // 20.
            mParameters.page++;
            return Observable.fromCallable(() -> getItems(mPersonsFullCache))
                    .doOnNext(this::prefetch)
                    .map(PersonsSearchResultInteractor::transformPersonsArrayToStates);
        } else {
            // pages of 20 items
            final int from = mParameters.page * 20;
            // For page 2, from is 40 and to is 59, a 20-item range.
            final int to = from + 20 - 1;
            return mPersonsSearchRepository.request(new PersonsSearchRepository.Parameters(mParameters.searchResultInitData.query, from, to))
                    .doOnNext(result -> {
                        // The page counter moves only after a response arrives, so a failed
                        // request leaves the same page to be requested again.
                        mPersonsFullCache.put(mParameters.page, result.get());
                        mParameters.page++;
                    })
                    .map(requestResult -> getItems(mPersonsFullCache))
                    .doOnNext(this::prefetch)
                    .map(PersonsSearchResultInteractor::transformPersonsArrayToStates);
        }
    }

    private static Result transformPersonsArrayToStates(SearchResultPersonItem[] personItems) {
        final PersonItemState[] personStateArray = new PersonItemState[personItems.length];
        for (int i = 0; i < personItems.length; i++) {
            personStateArray[i] = PersonItemStateFactory.create(personItems[i]);
        }
        return new Result(personStateArray);
    }

    private static SearchResultPersonItem[] getItems(SparseArray<SearchResultPersonItem[]> personsFullCache) {
        // One id set spans all pages, so a person already taken from another page is filtered out.
        final Set<Object> personIds = new HashSet<>();
        return ArrayUtils.flatMapArr(SearchResultPersonItem.class, personsFullCache, arr -> ArrayUtils.filterUnique(arr, personIds, PERSONS_UNIQUE_ID));
    }

    private static final Transform<SearchResultPersonItem, Object> PERSONS_UNIQUE_ID = item -> item.id;

    private void prefetch(SearchResultPersonItem[] items) {
        mPrefetcher.enqueue(PosterUtils.getPersonUrls(items));
    }

    public static final class Result {
        @Value
        public PersonItemState[] persons;

        public Result(PersonItemState[] persons) {
            this.persons = persons;
        }
    }

    public static final class Parameters {
        @Value
        public SearchResultInitData searchResultInitData;
        @Value
        public int page;

        public Parameters(SearchResultInitData searchResultInitData) {
            this.searchResultInitData = searchResultInitData;
            page = 0;
        }
    }
}
