/*
 * Screen-level state for the purchase options screen: a title, a quality warning block, a
 * registration-description flag and a loading flag. The no-argument constructor yields a loading
 * placeholder. The other constructor builds the full state from the content and the user's
 * registration status, and it clears loading.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.state;

import android.text.TextUtils;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public class PurchaseOptionsScreenState extends ScreenState {

    @Value
    public QualityWarningState qualityWarningState;
    @Value
    public String contentTitle;
    @Value
    public boolean isRegDescVisible;
    @Value
    public boolean isLoading;

    public PurchaseOptionsScreenState(IContent content, StringResourceWrapper stringResourceWrapper, boolean userIsReg) {
        qualityWarningState = new QualityWarningState(content, stringResourceWrapper, userIsReg);
        // Only compilations get a formatted title. A non-empty season title is lowercased and
        // passed with the content title. Otherwise the season value is passed with a second
        // format.
        if (content.isCompilation()) {
            if (!TextUtils.isEmpty(content.getSeasonTitle())) {
                contentTitle = stringResourceWrapper.getString(2131954178, content.getContentTitle(), content.getSeasonTitle().toLowerCase());
            } else {
                contentTitle = stringResourceWrapper.getString(2131954179, content.getContentTitle(), content.getSeason());
            }
        } else {
            contentTitle = content.getContentTitle();
        }
        // The registration description is shown only to unregistered users.
        isRegDescVisible = !userIsReg;
        isLoading = false;
    }

    /**
     * Loading placeholder; the other fields keep their defaults, null and false.
     */
    public PurchaseOptionsScreenState() {
        super();
        isLoading = true;
    }

}
