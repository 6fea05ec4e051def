/*
 * Declares the user actions that the unsubscription poll screen forwards to its presenter. The
 * presenter is bound to UnsubscriptionPollView, and Void means initialize takes no argument.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionPollView;
import ru.valvonex.models.polls.PollAnswer;

public abstract class UnsubscriptionPollPresenter extends BasePresenter<UnsubscriptionPollView, Void> {
    
    public abstract void onStart();

    public abstract void onAnswerSelected(final PollAnswer answer,
                                          final boolean checked);

    public abstract void onProceedClicked(final String fromScreen);

    public abstract void onCancelClicked(final String fromScreen);

    public abstract void onBackPressed();
}
