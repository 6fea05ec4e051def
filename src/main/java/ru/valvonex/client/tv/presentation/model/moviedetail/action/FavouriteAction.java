/*
 * An icon-only ACTION_FAVORITE action with no title or subtitle, so isTwoLines is false.
 * mIsInFavorite is not final and can change after creation.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

import androidx.annotation.DrawableRes;

public class FavouriteAction extends BaseAction {
    public boolean mIsInFavorite;

    public FavouriteAction(@DrawableRes final int iconRes, final boolean isInFavorite) {
        super(DetailActionType.ACTION_FAVORITE, null, null, iconRes);
        mIsInFavorite = isInFavorite;
    }
}
