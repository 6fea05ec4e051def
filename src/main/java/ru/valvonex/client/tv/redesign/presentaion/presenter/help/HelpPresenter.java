/*
 * Declares the help screen presenter over HelpView, with no initialize argument and with start and
 * send-log actions.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.help;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.HelpView;

public abstract class HelpPresenter extends BasePresenter<HelpView, Void> {
    public abstract void onStart();

    public abstract void sendLog();
}
