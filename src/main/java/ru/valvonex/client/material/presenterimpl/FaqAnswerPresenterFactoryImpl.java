/*
 * Creates a new FAQ answer presenter on each call, passing the title and answer text through
 * unchanged.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.FaqAnswerPresenter;
import ru.valvonex.client.material.presenter.FaqAnswerPresenterFactory;

public final class FaqAnswerPresenterFactoryImpl implements FaqAnswerPresenterFactory {

    @Override
    public final FaqAnswerPresenter getFaqAnswerPresenter(String title, String data) {
        return new FaqAnswerPresenterImpl(title, data);
    }
}
