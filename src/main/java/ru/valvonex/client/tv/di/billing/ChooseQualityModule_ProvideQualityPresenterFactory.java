/*
 * Produces the ChooseQualityPresenter binding: get() first obtains a ChooseQualityPresenterImpl
 * from the supplied provider, then passes it through the module's provides method, which returns
 * it as the interface. The module and the provider are fixed at construction, and nothing is
 * cached here, so any reuse of one presenter comes from a scoping wrapper placed around this
 * factory.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseQualityModule_ProvideQualityPresenterFactory implements Factory<ChooseQualityPresenter> {
    private final ChooseQualityModule module;

    /**
     * Source of the implementation, queried once per get() call; whether it yields a fresh or a
     * shared impl depends on the provider passed to create().
     */
    private final Provider<ChooseQualityPresenterImpl> qualityPresenterProvider;

    public ChooseQualityModule_ProvideQualityPresenterFactory(ChooseQualityModule module,
                                                              Provider<ChooseQualityPresenterImpl> qualityPresenterProvider) {
        this.module = module;
        this.qualityPresenterProvider = qualityPresenterProvider;
    }

    @Override
    public ChooseQualityPresenter get() {
        return provideQualityPresenter(module, qualityPresenterProvider.get());
    }

    public static ChooseQualityModule_ProvideQualityPresenterFactory create(ChooseQualityModule module,
                                                                            Provider<ChooseQualityPresenterImpl> qualityPresenterProvider) {
        return new ChooseQualityModule_ProvideQualityPresenterFactory(module, qualityPresenterProvider);
    }

    public static ChooseQualityPresenter provideQualityPresenter(ChooseQualityModule instance,
                                                                 ChooseQualityPresenterImpl presenter) {
        // The module's result is checked, and a NullPointerException is thrown if the module
        // returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideQualityPresenter(presenter));
    }
}
