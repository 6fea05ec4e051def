/*
 * Dagger module that hands out the FragmentManager passed to its constructor; every request
 * returns that same instance, under singleton scope.
 */
package ru.valvonex.appcore.providermodule;

import androidx.fragment.app.FragmentManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TvFragmentManagerModule {

    public final FragmentManager mFragmentManager;

    public TvFragmentManagerModule(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Singleton
    @Provides
    public FragmentManager provideFragmentManager() {
        return mFragmentManager;
    }
}
