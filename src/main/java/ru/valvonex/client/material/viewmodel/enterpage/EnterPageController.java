/*
 * Callbacks pages use to close the flow, report errors, or change page.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

public interface EnterPageController {

    void closeFragment();

    void showErrorDialog();

    void showPage(EnterPageFragment.PageType pageType);
}
