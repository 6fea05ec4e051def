/*
 * Immutable data for a MyIvi card. It is built by filling the public fields of the nested Builder
 * and calling build(), which copies each field into a new item.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.myivi;

public final class MyIviItem {

    public final static class Builder {
        public int mID;

        public int mBackgroundColor;
        public int mCenterIcon;
        public String mCenterText;

        public String mTitle;
        public String mTitleDesc;

        public final MyIviItem build() {
            return new MyIviItem(this);
        }
    }

    /**
     * Public, unlike the other fields. The presenter uses it to choose between the center text (ID
     * 3) and the center icon.
     */
    public final int mID;

    final int mBackgroundColor;
    final int mCenterIcon;
    final String mCenterText;

    final String mTitle;
    final String mTitleDesc;

    private MyIviItem(Builder builder) {
        mID = builder.mID;
        mBackgroundColor = builder.mBackgroundColor;
        mCenterIcon = builder.mCenterIcon;
        mCenterText = builder.mCenterText;
        mTitle = builder.mTitle;
        mTitleDesc = builder.mTitleDesc;
    }
}
