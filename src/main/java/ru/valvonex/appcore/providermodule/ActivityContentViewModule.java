/*
 * Dagger module that hands the View given to its constructor to the graph as a singleton-scoped
 * binding.
 */
package ru.valvonex.appcore.providermodule;

import android.view.View;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ActivityContentViewModule {

    private final View mView;

    public ActivityContentViewModule(View mView) {
        this.mView = mView;
    }

    @Provides
    @Singleton
    public View provideActivityContentView() {
        return mView;
    }
}
