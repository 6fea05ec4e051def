/*
 * Declares the contract for the search screen presenter, which is bound to a SearchView: text
 * input, suggestion and preset clicks, clearing the input, opening full results and the microphone
 * permission check.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.search;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchView;

public abstract class SearchPresenter extends BasePresenter<SearchView, Void> {

    public abstract void onTextChanged(String query);

    public abstract void onSuggestClick(Object model);

    public abstract void onClearButtonClick();

    public abstract void showResults(boolean isVoiceSearch);

    public abstract void checkAudioPermission();
}
