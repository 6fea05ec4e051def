/*
 * Fetches category info. request keeps no state and forwards the app version and category id
 * straight to Requester.getCategoryInfoRx, returning its observable unchanged.
 */
package ru.valvonex.pages.repository.old;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CategoryInfo;

@BasePresenterScope
public final class CategoryInfoRepository implements Repository<CategoryInfo, CategoryInfoRepository.Parameters> {

    @Inject
    public CategoryInfoRepository() {
    }

    @Override
    final public Observable<RequestResult<CategoryInfo>> request(final Parameters args) {
        return Requester.getCategoryInfoRx(args.appVersion, args.categoryId);
    }

    public static class Parameters {
        /**
         * These fields are public and mutable, so a caller can change them after construction and
         * before request reads them.
         */
        public int appVersion;
        public int categoryId;

        public Parameters(int appVersion, int categoryId) {
            this.appVersion = appVersion;
            this.categoryId = categoryId;
        }
    }
}
