/*
 * Creates a new FAQ list presenter on each call, bound to the given activity, which it uses to
 * read a string resource.
 */
package ru.valvonex.client.material.presenterimpl;

import android.app.Activity;

import ru.valvonex.client.material.presenter.FaqPresenter;
import ru.valvonex.client.material.presenter.FaqPresenterFactory;

public final class FaqPresenterFactoryImpl implements FaqPresenterFactory {
    @Override
    public final FaqPresenter getFaqPresenter(final Activity activity) {
        return new FaqPresenterImpl(activity);
    }
}
