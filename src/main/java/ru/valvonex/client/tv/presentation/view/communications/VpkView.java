package ru.valvonex.client.tv.presentation.view.communications;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.popupnotification.VpkBullet;

/**
 * The VPK notification screen as its presenter fills it: background, texts, bullets, cashback and
 * the button caption, besides BaseView's loading and error display.
 */
public interface VpkView extends BaseView {
    void loadBackground(String url);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setDescription(String description);

    void setBullets(VpkBullet[] bullets);

    void setCashback(String cashbackValue, String cashbackText);

    void setButton(String buttonTitle);
}
