package ru.valvonex.actions.content;

/**
 * Opens the content card with its rating popup.
 */
public class OpenRateContentPopupAction extends ContentAction {
}
