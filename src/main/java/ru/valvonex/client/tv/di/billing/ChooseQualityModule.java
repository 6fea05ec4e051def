/*
 * Dagger module that puts the content given to its constructor into the presenter-scoped graph and
 * binds the quality presenter interface to its implementation.
 */
package ru.valvonex.client.tv.di.billing;

import dagger.Module;
import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenter;
import ru.valvonex.client.tv.presentation.presenter.billing.ChooseQualityPresenterImpl;
import ru.valvonex.models.content.IContent;

@Module
public class ChooseQualityModule {

    final private IContent mIContent;

    public ChooseQualityModule(final IContent IContent) {
        mIContent = IContent;
    }

    @Provides
    @PresenterScope
    public IContent provideIContent() {
        return mIContent;
    }

    @Provides
    @PresenterScope
    public ChooseQualityPresenter provideQualityPresenter(ChooseQualityPresenterImpl presenter) {
        return presenter;
    }

}
