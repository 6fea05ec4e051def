/*
 * Setters for a purchase result screen: background and team logo bitmaps, success and subscription
 * flags, a title, a subtitle, an array of comment lines, the purchased content or collection data,
 * and the texts of a main and a second button.
 */
package ru.valvonex.client.tv.presentation.view.billing;

import android.graphics.Bitmap;

import ru.valvonex.client.tv.presentation.view.base.BaseView;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

public interface FinishPurchaseView extends BaseView {

    void setBackground(Bitmap background);
    void setIsSuccess(boolean isSuccess);
    void setTitle(String titleText);
    void setSubtitle(String subtitleText);
    void setComments(String[] commentsArray);
    void setBroadcastTeamLogos(Bitmap teamLogos);
    void setIsSubscription(boolean isSubscription);
    void setContentData(IContent contentData);
    void setCollectionInfoData(CollectionInfo collectionInfo);
    void setMainButton(String text);
    void setSecondButton(String text);

}
