package ru.valvonex.client.material.presenter;

/**
 * Declares a presenter contract exposing name, email and message strings and a send action that
 * takes three strings.
 */
public interface SendReportPresenter extends FragmentWithActionBarPresenter {

    String getName();

    String getEmail();

    String getMessage();

    void sendReport(String name, String title, String message);
}
