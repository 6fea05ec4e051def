/*
 * Introduction-type action built from a title and an icon resource; its subtitle stays null.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Model of the Introduction Action
 */

public final class IntroductionAction extends BaseAction {
    public IntroductionAction(CharSequence title, int iconRes) {
        super(MovieDetailActionType.ACTION_INTRODUCTION, title, null, iconRes);
    }
}
