/*
 * Fetches the info for one category and app version through Requester.getCategoryInfoRx. request
 * is static and uses no instance state, so it can be called without constructing the repository.
 */
package ru.valvonex.client.screensimpl.main.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.CategoryInfo;

public final class CategoryInfoRepository {

    @Inject
    public CategoryInfoRepository() {

    }

    public static Observable<RequestResult<CategoryInfo>> request(Parameters p) {
        return Requester.getCategoryInfoRx(p.appVersion, p.categoryId);
    }

    /**
     * appVersion and categoryId are passed straight through, in that order, to the requester.
     */
    public static final class Parameters {
        public int appVersion;
        public int categoryId;

        public Parameters(int appVersion, int categoryId) {
            this.appVersion = appVersion;
            this.categoryId = categoryId;
        }
    }
}
