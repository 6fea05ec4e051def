/*
 * Supplies a ChooseInterestPresenterImpl through a raw Provider, returned as an Object. Whether
 * each call gives a fresh or a shared presenter depends only on the wrapped provider, since this
 * class stores nothing between calls.
 */
package ru.valvonex.client.tv.di.profilewatching;

import java.util.Objects;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseInterestPresenterImpl;

public final class ChooseInterestModule_ProvideChooseInterestPresenterFactory implements Provider {
    public final ChooseInterestModule module;
    public final Provider<ChooseInterestPresenterImpl> presenterProvider;

    public ChooseInterestModule_ProvideChooseInterestPresenterFactory(ChooseInterestModule module,
                                                                      Provider<ChooseInterestPresenterImpl> provider) {
        this.module = module;
        this.presenterProvider = provider;
    }

    @Override
    public final Object get() {
        ChooseInterestModule module = this.module;
        // The presenter is fetched first and the module is checked second. If the module is null,
        // a presenter is still obtained and a NullPointerException follows.
        ChooseInterestPresenterImpl chooseInterestPresenterImpl = this.presenterProvider.get();
        Objects.requireNonNull(module);
        return chooseInterestPresenterImpl;
    }
}
