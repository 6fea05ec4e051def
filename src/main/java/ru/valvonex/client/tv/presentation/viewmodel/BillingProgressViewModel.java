package ru.valvonex.client.tv.presentation.viewmodel;

public final class BillingProgressViewModel {

    public String mTitle;
    public String mBackgroundUrl;
    public final int mType;

    /**
     * @param title title of content
     * @param backgroundUrl url to preview image of content
     */
    private BillingProgressViewModel(String title, String backgroundUrl) {
        mTitle = title;
        mBackgroundUrl = backgroundUrl;
        // Content progress is always DEFAULT; which constructor runs fixes the final mType.
        mType = BillingProcessViewType.DEFAULT;
    }

    /**
     * IVI_PLUS progress leaves title and background URL null, so it carries no content data.
     */
    public BillingProgressViewModel() {
        mType = BillingProcessViewType.IVI_PLUS;
    }

    public static BillingProgressViewModel createForContent(String title, String backgroundUrl) {
        return new BillingProgressViewModel(title, backgroundUrl);
    }

    /**
     * Helper class for determine billing progress view type
     */
    public final static class BillingProcessViewType {
        public final static int DEFAULT = 1;
        public final static int IVI_PLUS = 2;

        protected BillingProcessViewType() { }
    }
}
