package ru.valvonex.client.screensimpl.statementpopup.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;

/**
 * Интерактор отправляет электронную почту пользователя в ручку
 * {@link VersionInfo#urls#subContext#paymentCredentials}.
 */
@BasePresenterScope
public class SavePaymentCredentialsInteractor
        implements Interactor<Boolean, SavePaymentCredentialsInteractor.Parameters> {
    public final VersionInfoProvider.Runner mVersionInfoRunner;
    public final UserRepository mUserRepository;

    @Inject
    public SavePaymentCredentialsInteractor(VersionInfoProvider.Runner versionInfoRunner,
                                            UserRepository userRepository) {
        mVersionInfoRunner = versionInfoRunner;
        mUserRepository = userRepository;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Parameters parameters) {
        // The request carries the app version, so the save request starts only after fromVersion
        // emits; only the email is saved (no phone). Each emitted version info triggers its own
        // save call, and an error from either stage ends the returned stream.
        return mVersionInfoRunner.fromVersion()
                .flatMap(versionInfo ->
                        mUserRepository.savePaymentCredentials(
                                versionInfo.first,
                                null,
                                parameters.mEmail));
    }

    public static final class Parameters {
        /**
         * Данные о содержимом строки ввода почты.
         */
        public final String mEmail;

        private Parameters(String email) {
            mEmail = email;
        }

        /**
         * The email is stored as given, with no null or format check before it reaches the
         * request.
         */
        public static Parameters create(String email) {
            return new Parameters(email);
        }
    }
}
