/*
 * Base list row presenter fitted with DefaultListRowHeaderPresenter; it is left open so the
 * auto-scroll and episodes row presenters can extend it.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter;

import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.presenter.DefaultListRowHeaderPresenter;

public class DefaultListRowPresenter extends BaseListRowPresenter {
    public DefaultListRowPresenter() {
        super(new DefaultListRowHeaderPresenter());
    }

}
