/*
 * Fetches the user's balance for whatever version info the runner emits: each version value is
 * mapped to the repository's balance request, and because flatMap runs with unlimited concurrency,
 * every balance stream runs at once and their values merge into one Observable.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.user.Balance;

public final class UserBalanceInteractor {
    private final VersionInfoProvider.Runner mVersionInfoProviderRunner;
    private final UserRepository mUserRepository;

    @Inject
    public UserBalanceInteractor(VersionInfoProvider.Runner versionInfoProviderRunner, UserRepository userRepository) {
        mVersionInfoProviderRunner = versionInfoProviderRunner;
        mUserRepository = userRepository;
    }

    public Observable<Balance> doBusinessLogic() {
        return mVersionInfoProviderRunner.fromVersion()
                .flatMap(versionInfoPair -> mUserRepository.getUserBalance(versionInfoPair.first), Integer.MAX_VALUE);
    }
}
