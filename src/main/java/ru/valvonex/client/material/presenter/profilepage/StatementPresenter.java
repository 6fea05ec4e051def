/*
 * Presenter contract for requesting a statement by email. Typed text goes to checkValidEmail and
 * the button press to statementButtonClicked. Because every method returns void, outcomes come
 * back only through the EmailListener and StatementResultListener.
 */
package ru.valvonex.client.material.presenter.profilepage;

import ru.valvonex.client.material.listeners.EmailListener;
import ru.valvonex.client.material.listeners.StatementResultListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;

public interface StatementPresenter extends FragmentWithActionBarPresenter {
    void statementButtonClicked();
    void setEmailListener(EmailListener emailListener);
    void checkValidEmail(CharSequence email);
    void setRequestStatementResultListener(StatementResultListener listener);
    void setEmail(String email);
    void initDefaultEmailData();
}
