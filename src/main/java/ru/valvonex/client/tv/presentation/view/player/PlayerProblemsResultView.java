package ru.valvonex.client.tv.presentation.view.player;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * Adds nothing to BaseView; only loading and error display are available.
 */
public interface PlayerProblemsResultView extends BaseView {
    void setTitle(String title);

    /**
     * The result screen: icon, message, action button title, and the support contacts (each may
     * be null).
     */
    void setIcon(int resId);

    void setMessage(String message);

    void setActionTitle(String title);

    void setSupportData(String phone, String email, String site);
}
