/*
 * Fetches the user's purchases and converts each into a typed content object. request waits for
 * each value from the version provider, requests purchases with its first element and the cache,
 * and drops empty results, so an empty response emits nothing. Each purchase's object_info JSON is
 * parsed into a class chosen by object_type; unknown types and items equal to one already
 * collected are skipped. Content without product options gets options built from the purchase and,
 * if present, the active subscription, and the list is wrapped by
 * Requester.getSameTypeRequestResult.
 */
package ru.valvonex.client.screensimpl.purchases.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.auth.UserController;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.CompilationContent;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedCollection;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.tools.cache.ICacheManager;

public final class PurchasesRepository {

    private final VersionInfoProvider.Runner mVersionProvider;
    private final ICacheManager mCache;
    private final UserController mUserController;

    public PurchasesRepository(VersionInfoProvider.Runner versionProvider,
                               ICacheManager cache,
                               UserController userController) {
        mVersionProvider = versionProvider;
        mCache = cache;
        mUserController = userController;
    }

    public final Observable<RequestResult<Collection<IContent>>> request() {
        return mVersionProvider.fromVersion()
                .flatMap(pair -> Requester.getIviPurchasesRx(pair.first, mCache)
                        .compose(RxUtils.throwApiExceptionIfNoResult())
                        .filter(RequestResult::notEmpty)
                        .map(result -> {
                            final IviPurchase[] purchases = result.get();
                            final Collection<IContent> contents = new ArrayList<>();
                            for (IviPurchase purchase : purchases) {
                                final String objectInfo = purchase.object_info;
                                final ObjectType objectType = purchase.object_type;
                                final IContent content;
                                if (objectType == ObjectType.COLLECTION) {
                                    content = JacksonJsoner.read(objectInfo, PurchasedCollection.class);
                                } else if (objectType == ObjectType.SEASON) {
                                    content = JacksonJsoner.read(objectInfo, PurchasedSeason.class);
                                } else if (objectType == ObjectType.CONTENT) {
                                    content = JacksonJsoner.read(objectInfo, DownloadableContent.class);
                                } else if (objectType == ObjectType.COMPILATION) {
                                    content = JacksonJsoner.read(objectInfo, CompilationContent.class);
                                } else {
                                    // Unknown object types yield null and are left out of the
                                    // list.
                                    content = null;
                                }

                                // contains relies on the content's equals, so when duplicates
                                // occur only the first purchase's item is kept.
                                if (content != null && !contents.contains(content)) {
                                    // Options already present in the parsed JSON are kept
                                    // unchanged.
                                    if (content.getProductOptions() == null) {
                                        final ProductOptions productOptions = new ProductOptions();
                                        final IviPurchase subscription = mUserController.getActiveSubscription();
                                        if (subscription != null) {
                                            // The purchase goes first and the subscription second.
                                            productOptions.purchases = new IviPurchase[]{purchase, subscription};
                                        } else {
                                            productOptions.purchases = new IviPurchase[]{purchase};
                                        }
                                        content.setProductOptions(productOptions);
                                    }
                                    contents.add(content);
                                }
                            }
                            return Requester.getSameTypeRequestResult(result, contents);
                        })
                , Integer.MAX_VALUE);
    }
}
