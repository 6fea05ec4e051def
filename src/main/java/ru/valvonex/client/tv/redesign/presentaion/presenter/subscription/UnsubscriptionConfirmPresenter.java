/*
 * Abstract presenter for the unsubscription confirmation dialog. initialize receives the
 * UnsubscriptionDialogResult to fill, and the proceed and cancel handlers receive the button
 * title, which the implementation sends with its Rocket click events.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.UnsubscriptionConfirmView;

public abstract class UnsubscriptionConfirmPresenter extends BasePresenter<UnsubscriptionConfirmView, UnsubscriptionDialogResult> {

    public abstract void onStart();

    public abstract void onProceedClicked(String title);

    public abstract void onCancelClicked(String title);

    public abstract void onBackPressed();

}
