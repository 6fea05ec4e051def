package ru.valvonex.client.appcore.interactor.filter;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.LanguagesRepository;
import ru.valvonex.models.filter.FilterLanguage;

/**
 * Получение языка для локализации
 */
public class LocalLanguageInteractor implements Interactor<FilterLanguage, Void> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final LanguagesRepository mLanguagesRepository;

    @Inject
    public LocalLanguageInteractor(VersionInfoProvider.Runner versionProvider,
                                   LanguagesRepository languagesRepository) {
        mVersionProvider = versionProvider;
        mLanguagesRepository = languagesRepository;
    }

    // Язык локализации без отсечения повторов
    public Observable<FilterLanguage> fromVersion() {
        // The version's default language among the loaded languages (kind 5 of the dispatch
        // function), or a blank language when the version does not ask to replace it.
        return mVersionProvider.fromVersion().flatMap(new PlayPurchaserDispatchFunction(this, 5));
    }

    @Override
    public Observable<FilterLanguage> doBusinessLogic(Void data) {
        // Repeats are dropped only here. fromVersion stays raw so callers such as
        // LoadFilterModelInteractor apply their own filtering.
        Observable<FilterLanguage> observable = fromVersion();
        return observable.distinctUntilChanged();
    }
}
