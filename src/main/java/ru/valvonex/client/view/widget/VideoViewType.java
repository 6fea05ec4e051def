/*
 * Names the kinds of video view; the constants carry no data.
 */
package ru.valvonex.client.view.widget;

public enum VideoViewType {
    DEFAULT, RATING, BOXOFFICE, BUDGET, BLOCKBUSTER, SUBSCRIPTION, RELATED
}
