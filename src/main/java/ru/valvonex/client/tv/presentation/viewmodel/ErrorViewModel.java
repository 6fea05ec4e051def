/*
 * Error screen data with a title, subtitle and one action button. The button's id and label are
 * fixed at construction, and the click listener receives that id so one listener can tell actions
 * apart.
 */
package ru.valvonex.client.tv.presentation.viewmodel;

public final class ErrorViewModel {

    public final int mActionId;
    public final String mActionTitle;
    public final String mTitle;
    public final String mSubtitle;

    /**
     * This is the only mutable field; it is not set by the constructor, so it stays null until
     * assigned.
     */
    public OnErrorButtonClickListener mOnErrorButtonClickListener;

    public interface OnErrorButtonClickListener {
        void onErrorButtonClick(int actionId);
    }

    public ErrorViewModel(int actionId, String action, String errorTitle, String errorSubtitle) {
        mActionId = actionId;
        mActionTitle = action;
        mTitle = errorTitle;
        mSubtitle = errorSubtitle;
    }
}
