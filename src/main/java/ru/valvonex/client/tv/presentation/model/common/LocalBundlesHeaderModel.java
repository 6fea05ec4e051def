package ru.valvonex.client.tv.presentation.model.common;

/**
 * Mutable holder with no equals or hashCode, so instances compare by identity.
 */
public class LocalBundlesHeaderModel {

    public int mContentCount = 0;       // количество фильмов
    public String mTitle = null;        // название бандла
    public String mDescription = null;  // краткое описание
    public String mHdPrice = null;      // цена покупки в HD
    public String mSdPrice = null;      // цена покупки в SD
    public String mHdProfitPrice = null;    // расчёт экономии при покупке в HD
    public String mSdProfitPrice = null;    // расчёт экономии при покупке в SD
    public int mProfitPercent = 0;      // процент скидки
    public boolean mIsPurchased = false;    // признак куплен ли бандл
    public String mBackgroundUrl = null;    // задний фон
    public String mGradientColor = null;    // цвет градиента

    @Override
    public final String toString() {
        return "LocalBundlesHeaderModel{" +
                "mContentCount=" + mContentCount +
                ", mTitle='" + mTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mHdPrice='" + mHdPrice + '\'' +
                ", mSdPrice='" + mSdPrice + '\'' +
                ", mHdProfitPrice='" + mHdProfitPrice + '\'' +
                ", mSdProfitPrice='" + mSdProfitPrice + '\'' +
                ", mProfitPercent=" + mProfitPercent +
                ", mIsPurchased=" + mIsPurchased +
                '}';
    }
}
