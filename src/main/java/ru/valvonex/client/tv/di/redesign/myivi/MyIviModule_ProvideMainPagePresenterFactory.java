/*
 * Supplies the MyIvi presenter by taking a MyIviPresenterImpl from the given provider and
 * returning it as the MyIviPresenter interface. It throws a NullPointerException with a message if
 * the provider yields null. It does no caching of its own: DaggerMyIviComponent wraps it in
 * DoubleCheck so that one presenter is shared.
 */
package ru.valvonex.client.tv.di.redesign.myivi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.myivi.MyIviPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.myivi.MyIviPresenterImpl;

public final class MyIviModule_ProvideMainPagePresenterFactory implements Factory<MyIviPresenter> {
    private final MyIviModule module;
    private final Provider<MyIviPresenterImpl> mainPagePresenterProvider;

    public MyIviModule_ProvideMainPagePresenterFactory(MyIviModule module, Provider<MyIviPresenterImpl> mainPagePresenterProvider) {
        this.module = module;
        this.mainPagePresenterProvider = mainPagePresenterProvider;
    }

    @Override
    public MyIviPresenter get() {
        return Preconditions.checkNotNull(mainPagePresenterProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
