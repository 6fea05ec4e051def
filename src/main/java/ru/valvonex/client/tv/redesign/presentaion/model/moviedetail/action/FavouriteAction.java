package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Model for Action to add/remove content to/from favourites.
 */

public final class FavouriteAction extends BaseAction {
    public boolean mIsInFavorite;

    /**
     * Icon-only action with a null title and subtitle. mIsInFavorite can change after
     * construction.
     */
    public FavouriteAction(int iconRes, boolean isInFavorite) {
        super(MovieDetailActionType.ACTION_FAVORITE, null, null, iconRes);
        mIsInFavorite = isInFavorite;
    }
}
