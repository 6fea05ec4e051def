/*
 * View contract through which search results arrive as card lists, together with the query that
 * produced them.
 */
package ru.valvonex.client.tv.presentation.presenter.search;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface SearchView extends BaseView {
    void setContent(CardlistContent[] content, String query);
}
