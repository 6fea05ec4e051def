/*
 * Purchase result screen contract. A success flag and a subscription flag come with a background
 * Bitmap, title, subtitle and an array of comments. Purchased data arrives as an IContent or a
 * CollectionInfo through separate setters. The main and second button labels are strings.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.billing;

import android.graphics.Bitmap;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;

public interface FinishPurchaseView extends BaseView {

    void setIsSuccess(boolean success);

    void setBackground(Bitmap bitmap);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setComments(String[] comments);

    void setContentData(IContent content);

    void setCollectionInfoData(CollectionInfo collection);

    void setIsSubscription(boolean subscription);

    void setMainButton(String value);

    void setSecondButton(String value);
}
