/*
 * Supplies a ChooseGenderPresenterImpl through a raw Provider, so it comes back as an Object. The
 * instance comes only from the wrapped provider, and the module is used for nothing but a non-null
 * check.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseGenderPresenterImpl;

public final class ChooseGenderModule_ProvideChooseGenderPresenterFactory implements Provider {
    public final ChooseGenderModule module;
    public final Provider<ChooseGenderPresenterImpl> presenterProvider;

    public ChooseGenderModule_ProvideChooseGenderPresenterFactory(ChooseGenderModule module, Provider<ChooseGenderPresenterImpl> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override
    public final Object get() {
        ChooseGenderModule module = this.module;
        // The presenter is requested before the module is checked. With a null module, a presenter
        // is still obtained and then a NullPointerException is thrown.
        ChooseGenderPresenterImpl presenter = this.presenterProvider.get();
        Objects.requireNonNull(module);
        return presenter;
    }
}
