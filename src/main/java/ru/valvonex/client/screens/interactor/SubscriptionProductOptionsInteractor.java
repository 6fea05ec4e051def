/*
 * Loads subscription product options for every version value, then holds each result until the
 * version runner emits again and passes it on at that point, without using the new version's
 * value.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.billing.ProductOptions;

public final class SubscriptionProductOptionsInteractor {
    private final VersionInfoProvider.Runner mVersionInfoProviderRunner;
    private final UserRepository mUserRepository;

    public SubscriptionProductOptionsInteractor(final VersionInfoProvider.Runner versionInfoProviderRunner,
                                                final UserRepository userRepository) {
        mVersionInfoProviderRunner = versionInfoProviderRunner;
        mUserRepository = userRepository;
    }

    public final Observable<ProductOptions> doBusinessLogic() {
        return mVersionInfoProviderRunner.fromVersion().flatMap(versionInfo -> {
                    return mUserRepository.getSubscriptionProductOptions(versionInfo.first);
                },
                Integer.MAX_VALUE).flatMap(productOptions -> {
                    // Перед выдачей результата повторно запрашиваем версию
                    return mVersionInfoProviderRunner.fromVersion().flatMap(newVersionInfo -> {
                                // The options come out once per emission of this second
                                // fromVersion: if it never emits nothing is returned, and if it
                                // emits twice the same options appear twice.
                                return Observable.just(productOptions);
                            },
                            Integer.MAX_VALUE);
                },
                Integer.MAX_VALUE);
    }
}
