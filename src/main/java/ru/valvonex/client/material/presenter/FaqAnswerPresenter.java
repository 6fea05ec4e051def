package ru.valvonex.client.material.presenter;

/**
 * Declares a presenter contract exposing a title string and a data string.
 */
public interface FaqAnswerPresenter extends FragmentWithActionBarPresenter {

    String getTitle();

    String getData();
}
