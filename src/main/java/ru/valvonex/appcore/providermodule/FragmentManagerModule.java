/*
 * Carries a FragmentManager passed in by whoever builds the component and exposes it as a
 * singleton binding; the module never changes or checks it.
 */
package ru.valvonex.appcore.providermodule;

import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FragmentManagerModule {

    private final FragmentManager mFragmentManager;

    public FragmentManagerModule(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Provides
    @Singleton
    public FragmentManager provideFragmentManager() {
        return mFragmentManager;
    }
}
