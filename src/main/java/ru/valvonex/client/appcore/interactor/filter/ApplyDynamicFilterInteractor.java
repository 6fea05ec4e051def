package ru.valvonex.client.appcore.interactor.filter;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.YearsProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;

/**
 * Holds the injected years provider and build configuration, and defines no methods besides its
 * constructor.
 */
public final class ApplyDynamicFilterInteractor {
    public final YearsProvider mYearsProvider;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public ApplyDynamicFilterInteractor(YearsProvider yearsProvider,
                                        AppBuildConfiguration appBuildConfiguration) {
        mYearsProvider = yearsProvider;
        mAppBuildConfiguration = appBuildConfiguration;
    }
}
