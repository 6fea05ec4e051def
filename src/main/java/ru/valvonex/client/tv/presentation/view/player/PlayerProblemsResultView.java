package ru.valvonex.client.tv.presentation.view.player;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

/**
 * The screen shown once a player problem is reported: what happened and how to reach support.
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
