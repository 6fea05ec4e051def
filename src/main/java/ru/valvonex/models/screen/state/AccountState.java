package ru.valvonex.models.screen.state;

import android.text.TextUtils;

/**
 * AccountState as its object map (ru.valvonex.processor.AccountStateObjectMap) reads and writes it.
 */
public class AccountState extends ScreenState {
    public String bottomButton1Title;
    public String bottomButton2Title;
    public String bottomInformer1;
    public String bottomInformer2;
    public String burnOutCashback;
    public String cashbackDescription;
    public String contentTitle;
    public boolean hasProblemWithCashback;
    public String middleButton1Title;
    public String middleInformer1;
    public String subtitle;
    public String title;

    /** Whether cashback about to burn out is told (the layout's burn-out line). */
    public boolean hasBurnOutCashback() {
        return !TextUtils.isEmpty(burnOutCashback);
    }

    /** The header's description: the cashback about to burn out while there is some, else the subtitle. */
    public String getHeaderDescription() {
        return hasBurnOutCashback() ? burnOutCashback : subtitle;
    }
}
