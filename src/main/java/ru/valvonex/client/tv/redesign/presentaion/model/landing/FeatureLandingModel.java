/*
 * Immutable landing feature card: callers assign the Builder's public fields directly, and build()
 * copies the title, subtitle, main icon, and the left and right titles and icons into final
 * fields.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.landing;

public final class FeatureLandingModel {
    public final String mTitle;
    public final String mSubtitle;
    public final int mIcon;
    public final String mLeftTitle;
    public final String mRightTitle;
    public final int mLeftIcon;
    public final int mRightIcon;

    private FeatureLandingModel(Builder builder) {
        mTitle = builder.mTitle;
        mSubtitle = builder.mSubtitle;
        mIcon = builder.mIcon;
        mLeftTitle = builder.mLeftTitle;
        mRightTitle = builder.mRightTitle;
        mLeftIcon = builder.mLeftIcon;
        mRightIcon = builder.mRightIcon;
    }

    public static final class Builder {
        public String mTitle;
        public String mSubtitle;
        public int mIcon;
        public String mLeftTitle;
        public String mRightTitle;
        public int mLeftIcon;
        public int mRightIcon;

        /**
         * Fields never assigned stay null or 0 in the result; the builder can be reused, and each
         * build copies its current values.
         */
        public FeatureLandingModel build() {
            return new FeatureLandingModel(this);
        }
    }
}
