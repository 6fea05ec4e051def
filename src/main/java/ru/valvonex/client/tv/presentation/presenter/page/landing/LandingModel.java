/*
 * Immutable item for one landing-page feature row, holding a drawable resource id and a string
 * resource id. The type is always 2 and the poster URL always null.
 */
package ru.valvonex.client.tv.presentation.presenter.page.landing;

public final class LandingModel {
    private static final int TYPE_LANDING  = 2;
    public  final        int mIconResID;
    public  final        int mTitleResID;
    private final        int mType;
    private final        String mPosterUrl;

    public LandingModel(final int iconResID,
                        final int titleResID) {
        mType = TYPE_LANDING;
        mIconResID = iconResID;
        mTitleResID = titleResID;
        mPosterUrl = null;
    }

    @Override
    public String toString() {
        // Includes the private type and poster fields, so every item prints mType=2 and
        // mPosterUrl='null'.
        return "LandingModel{" +
                "mType=" + mType +
                ", mIconResID=" + mIconResID +
                ", mTitleResID=" + mTitleResID +
                ", mPosterUrl='" + mPosterUrl + '\'' +
                '}';
    }
}
