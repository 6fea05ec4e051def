/*
 * Contract for password restore: the view passes the entered e-mail on a restore click.
 */
package ru.valvonex.client.material.presenter;

public interface RestorePasswordPresenter extends FragmentWithActionBarPresenter {

    void onRestoreClick(String email);

}
