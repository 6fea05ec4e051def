package ru.valvonex.client.material.presenter;

import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.listeners.FaqUpdatedListener;

/**
 * Declares the presenter contract for a question list: two listeners are set, then the view reads
 * the count and one question and one answer per position.
 */
public interface FaqPresenter extends FragmentWithActionBarPresenter {

    void setDataReadyListener(DataReadyListener dataReadyListener);

    void setFaqUpdatedListener(FaqUpdatedListener faqUpdatedListener);

    int getQuestionsCount();

    String getQuestion(int position);

    String getAnswer(int position);
}
