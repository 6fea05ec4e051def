/*
 * Kinds of row a pages screen can hold, carried by RowContainer.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

public enum RowType {
    MENU,
    PROMO,
    SIMPLE_TABS,
    TABS,
    DEFAULT_LISTROW,
    PROFILE_HEADER,
    PROFILE_FOOTER,
    SPORT_UNAVAILABLE,
    TITLE
}
