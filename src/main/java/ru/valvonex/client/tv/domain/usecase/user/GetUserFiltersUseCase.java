/*
 * Builds the filter list for either the main page or a single category. The choice depends on
 * whether Params carries a filter. The main page loads filters from the user repository, pads
 * short non-empty lists to six with placeholders, and cuts longer lists to six without a
 * subscription. A category page takes the category's fixed filters, converts them the same way,
 * and puts a change-filters entry first.
 */
package ru.valvonex.client.tv.domain.usecase.user;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.filter.LocalFilterModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.filter.FilterUtils;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.content.Filter;

public final class GetUserFiltersUseCase extends UseCase {

    /**
     * Converts raw Filter arrays into LocalFilterModel lists. The caller then changes that list in
     * place, so the list must be mutable.
     */
    final FilterUtils mFilterUtils;

    private final UserController mUserController;
    private final UserRepository mUserRepository;

    GetUserFiltersUseCase(PostExecutionThread postExecutionThread,
                          UserController userController,
                          UserRepository userRepository,
                          FilterUtils filterUtils) {
        super(postExecutionThread);
        mUserController = userController;
        mUserRepository = userRepository;
        mFilterUtils = filterUtils;
    }

    @Override
    public Observable buildUseCaseObservable(final Object data) {
        final Params params = (Params) data;

        // This is read once when the observable is built and captured by both branches.
        final boolean subscriptionIsActive = mUserController.hasActiveSubscription();

        if (params.isMainPage) {
            // This is both the padding target and the cut-off for users without a subscription.
            final int minFilterListSize = 6;
            return mUserRepository
                    .getUserFilters(params.appVersion)
                    .map(filtersArray -> mFilterUtils.transformToLocalList(filtersArray, subscriptionIsActive, true))
                    .map(localFilterModelList -> {
                        // An empty list is returned as is, with no placeholders.
                        if (!localFilterModelList.isEmpty()) {
                            if (localFilterModelList.size() < minFilterListSize) {
                                // добавим плейсхолдеры
                                int placeholdersSize = minFilterListSize - localFilterModelList.size();
                                // Example: four filters give two placeholders with indices 0 and
                                // 1.
                                for (int i = 0; i < placeholdersSize; i++) {
                                    localFilterModelList.add(new LocalFilterModel(i));
                                }
                            } else {
                                if (!subscriptionIsActive) {
                                    // With exactly six filters, this returns a view of the whole
                                    // list. With more, it returns a view of the first six only.
                                    return localFilterModelList.subList(0, minFilterListSize);
                                }
                            }
                        }
                        return localFilterModelList;
                    });
        } else {
            // This branch runs only when filter is non-null, because isMainPage is set from filter
            // == null.
            final Filter[] filterItems = FilterUtils.getFilterListForCategory(params.filter.category);
            final LocalFilterModel changeFiltersModel = new LocalFilterModel();
            changeFiltersModel.mIsChangeFilters = true;

            final List<LocalFilterModel> localFilterModelList = mFilterUtils.transformToLocalList(filterItems, subscriptionIsActive, false);
            // Index 0 is kept for the change-filters entry, so the converted filters move down by
            // one.
            localFilterModelList.add(0, changeFiltersModel);

            // The result is built eagerly and emitted as a single item, with no repository call.
            return Observable.just(localFilterModelList);
        }
    }


    public static final class Params {

        final int appVersion;
        final boolean isMainPage;
        final Filter filter;

        public Params(int appVersion, Filter filter) {
            this.appVersion = appVersion;
            this.filter = filter;

            // The mode comes only from the filter: null means the main page.
            this.isMainPage = filter == null;
        }

    }
}
