/*
 * Turns search parameters into a SearchRequest and returns the repository's search stream for the
 * given app version. The request always carries empty video and person arrays and a fixed
 * contentTo. The age field depends on the safe-search flag.
 */
package ru.valvonex.client.tv.domain.usecase.search;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.models.SearchRequest;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Video;

public final class SearchContentUseCase extends UseCase {

    private final static String AGE_RESTRICT_NOT_SAFE = null;
    /**
     * Zero-length arrays are shared by every request instead of being allocated per search.
     */
    private final static Video[] EMPTY_VIDEOS = new Video[0];
    private final static Person[] EMPTY_PERSONS = new Person[0];

    private final ContentRepository mContentRepository;

    SearchContentUseCase(PostExecutionThread postExecutionThread, ContentRepository contentRepository) {
        super(postExecutionThread);
        mContentRepository = contentRepository;
    }

    @Override
    public Observable buildUseCaseObservable(final Object data) {
        // Params is not null-checked, so null data throws NullPointerException when the query is
        // read.
        final Params params = (Params) data;
        final SearchRequest searchRequest = new SearchRequest();
        searchRequest.videos = EMPTY_VIDEOS;
        searchRequest.persons = EMPTY_PERSONS;
        searchRequest.query = params.query;
        // This fixed value goes with every search, whatever the params.
        searchRequest.contentTo = 49;
        // With safe search on, the age field is the string "16". With it off, the field is null
        // through AGE_RESTRICT_NOT_SAFE.
        searchRequest.age = params.safeSearch ? "16" : AGE_RESTRICT_NOT_SAFE;
        return mContentRepository.searchContent(params.appVersion, searchRequest);
    }

    public static final class Params {

        final int appVersion;
        final String query;
        final boolean safeSearch;

        public Params(int appVersion, String query, boolean safeSearch) {
            this.appVersion = appVersion;
            this.query = query;
            this.safeSearch = safeSearch;
        }
    }
}
