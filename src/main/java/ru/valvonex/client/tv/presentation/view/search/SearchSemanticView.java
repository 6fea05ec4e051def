/*
 * The semantic search results screen. It receives content rows, title rows keyed by an alias, stub
 * rows and an empty state, plus flags for long-click handling and the user's subscription.
 */
package ru.valvonex.client.tv.presentation.view.search;

import java.util.ArrayList;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface SearchSemanticView extends BaseView {
    void addContentRow(ArrayList datum);

    void setIsNeedCallLongClick(boolean needLongClick);

    void addTitleRow(String alias, String title);

    void showEmptyView();

    void addStubRow(ArrayList items);

    void sectionImpression();

    void setHasSubscription(boolean hasSubscription);
}
