/*
 * Holds the version-info runner and user repository that ProductOptionsLoadStep and
 * ProductOptionsVersionStep read straight from its fields when they build the product-options
 * stream.
 */
package ru.valvonex.client.screens.interactor;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class ProductOptionsInteractor {
    public final VersionInfoProvider.Runner mVersionInfoProviderRunner;
    final UserRepository mUserRepository;

    public ProductOptionsInteractor(VersionInfoProvider.Runner versionInfoProviderRunner, UserRepository userRepository) {
        mVersionInfoProviderRunner = versionInfoProviderRunner;
        mUserRepository = userRepository;
    }
}
