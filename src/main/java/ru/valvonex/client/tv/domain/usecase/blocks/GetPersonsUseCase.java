/*
 * Loads people in pages of 20 from PersonRepository and passes each page to the inherited
 * addItems. Each request uses the first value of the pair that the runner's fromVersion() emits.
 * The paging state (mCanLoadElse, mIsLoading, mLastLoadedPage) comes from PagingUseCase and
 * changes as a request runs, so what a new call does depends on how the previous one ended.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.Map;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.PagingUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PersonRepository;
import ru.valvonex.utils.Assert;

public final class GetPersonsUseCase extends PagingUseCase {

    private final VersionInfoProvider.Runner mRunner;
    /**
     * Source of person arrays, queried with an inclusive start and end position.
     */
    final PersonRepository mPersonRepository;

    public static final class Params {
        final boolean loadMore;
        final Map<String, String> extendParams;

        private Params(boolean loadMore, Map extendParams) {
            this.loadMore = loadMore;
            this.extendParams = extendParams;
        }

        public static Params create(boolean loadMore, Map extendParams) {
            return new Params(loadMore, extendParams);
        }
    }

    GetPersonsUseCase(PostExecutionThread postExecutionThread, PersonRepository personRepository,
                      VersionInfoProvider.Runner runner) {
        super(postExecutionThread);
        mPersonRepository = personRepository;
        mRunner = runner;
    }

    @Override
    public final Observable buildUseCaseObservable(Object params) {
        // params must be a Params made by create, since it is cast below without a type check.
        Assert.assertNotNull(params);
        if (mCanLoadElse && !mIsLoading) {
            // loadMore moves to the next page, otherwise the last loaded page is fetched again:
            // with mLastLoadedPage 2 this gives page 3 or page 2.
            final int page = ((Params) params).loadMore ? mLastLoadedPage + 1 : mLastLoadedPage;
            // Asks for an inclusive range of 20 positions, so page 3 requests 60 to 79. mIsLoading
            // is set on subscribe and cleared on completion, error or dispose.
            return mRunner.fromVersion().flatMap(pair -> mPersonRepository.getPersons(
                    ((Params) params).extendParams, pair.first, page * 20, page * 20 + 19)
                    .doOnNext(persons -> {
                        // a full page means more items may follow
                        mCanLoadElse = persons.length == 20;
                        // Set only when a page arrives, so a failed request leaves the page number
                        // unchanged.
                        mLastLoadedPage = page;
                    })
                    .map(persons -> addItems(Arrays.asList(persons)))
                    .doOnSubscribe(disposable -> mIsLoading = true)
                    .doOnTerminate(() -> mIsLoading = false)
                    .doOnDispose(() -> mIsLoading = false));
        } else {
            // While a load is running or the last page was short, returns a stream that emits
            // nothing and never ends, so no request is made.
            return Observable.never();
        }
    }

}
