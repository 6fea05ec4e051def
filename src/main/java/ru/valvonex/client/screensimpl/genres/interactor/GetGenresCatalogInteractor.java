/*
 * Loads genre catalog pages, and before each request adjusts which paid types the catalog query
 * asks for. doRequest first waits for version info and reads its paywall flag. It then rewrites
 * paidTypes on the request's CatalogInfo when the filter has any, and hands the parameters to the
 * catalog repository. Paging, deduplication and result caching come from the base class.
 */
package ru.valvonex.client.screensimpl.genres.interactor;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.genres.repository.GenresCatalogRepository;
import ru.valvonex.client.screensimpl.genres.repository.PagingParameters;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class GetGenresCatalogInteractor extends BasePagingCollectionInteractor<CatalogInfo> {
    private final GenresCatalogRepository mGenresCatalogRepository;
    private final VersionInfoProvider.Runner mVersionInfoProvider;
    /**
     * Kept here as well because the base class holds its own copy privately.
     */
    private final UserController mUserController;

    @Inject
    public GetGenresCatalogInteractor(GenresCatalogRepository genresCatalogRepository,
                                      UserController userController,
                                      Prefetcher prefetcher,
                                      StringResourceWrapper stringResourceWrapper,
                                      VersionInfoProvider.Runner versionInfoProvider) {
        super(userController, prefetcher, stringResourceWrapper);
        mGenresCatalogRepository = genresCatalogRepository;
        mVersionInfoProvider = versionInfoProvider;
        mUserController = userController;
    }

    @Override
    protected Observable<RequestResult<Pair<PagingParameters<CatalogInfo>, CardlistContent[]>>> doRequest(PagingParameters<CatalogInfo> parameters) {
        return mVersionInfoProvider.fromVersion()
                .flatMap(response -> {
                    // The second element of the version response is cast to VersionInfo; only its
                    // paywall flag is used.
                    final boolean paywallEnabled = ((VersionInfo) response.second).paywall;
                    // Only a non-empty paid-type filter is rewritten. Any active subscription
                    // gives AVOD and SVOD; without one, an enabled paywall gives SVOD only and a
                    // disabled one gives AVOD only. This check uses hasAnyActiveSubscription,
                    // while the base class's footer uses hasDefaultActiveSubscription.
                    if (ArrayUtils.notEmpty(parameters.info.paidTypes)) {
                        parameters.info.paidTypes = mUserController.hasAnyActiveSubscription() ?
                                ContentPaidType.fromTokens(new String[]{ContentPaidType.AVOD.Token, ContentPaidType.SVOD.Token}) :
                                (paywallEnabled ? ContentPaidType.fromTokens(new String[]{ContentPaidType.SVOD.Token}) : ContentPaidType.fromTokens(new String[]{ContentPaidType.AVOD.Token}));
                    }
                    return mGenresCatalogRepository.request(parameters);
                });
    }
}
