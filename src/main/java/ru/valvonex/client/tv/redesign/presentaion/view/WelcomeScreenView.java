/*
 * Welcome screen contract: play a video from a URL sized by an android Point, show a poster, and
 * set description visibility.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import android.graphics.Point;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface WelcomeScreenView extends BaseView {

    void showVideo(String url, Point taskSize);

    void showPoster();

    void setDescriptionVisibility();
}
