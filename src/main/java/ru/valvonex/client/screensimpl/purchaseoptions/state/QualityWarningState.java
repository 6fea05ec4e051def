/*
 * Quality warning state copied from content flags. For each of UHD, FullHD, DV, HDR10+ and HDR it
 * keeps an available flag and an available-all flag. The constructor reads all ten flags first. It
 * then combines isNeedShowInfoAboutInaccessibility with the registration status to choose a
 * toolbar text or to hide the text.
 */
package ru.valvonex.client.screensimpl.purchaseoptions.state;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.StringResourceWrapper;

public class QualityWarningState extends ScreenState {

    @Value
    public boolean isUHdAvailable;
    @Value
    public boolean isUHdAvailableAll;
    @Value
    public boolean isFullHdAvailable;
    @Value
    public boolean isFullHdAvailableAll;
    @Value
    public boolean isDVAvailable;
    @Value
    public boolean isDVAvailableAll;
    @Value
    public boolean isHdr10plusAvailable;
    @Value
    public boolean isHdr10plusAvailableAll;
    @Value
    public boolean isHdrAvailable;
    @Value
    public boolean isHdrAvailableAll;
    @Value
    public String toolbarText;
    /**
     * Defaults to visible. Only the case of a registered user with no inaccessible quality turns
     * it off, and that case leaves toolbarText null.
     */
    @Value
    public boolean isToolbarTextVisible = true;

    public QualityWarningState(IContent content, StringResourceWrapper stringResourceWrapper, boolean userIsReg){
        isUHdAvailable = content.isUHDAvailable();
        isUHdAvailableAll = content.isUHDAvailableAll();
        isFullHdAvailable = content.isFullHDAvailable();
        isFullHdAvailableAll = content.isFullHDAvailableAll();
        isDVAvailable = content.isDVAvailable();
        isDVAvailableAll = content.isDVAvailableAll();
        isHdr10plusAvailable = content.isHdr10plusAvailable();
        isHdr10plusAvailableAll = content.isHdr10plusAvailableAll();
        isHdrAvailable = content.isHDRAvailable();
        isHdrAvailableAll = content.isHDRAvailableAll();
        // The flags must already be copied, because the check reads these fields. The four
        // branches cover every combination of the two booleans, so exactly one runs. Example: with
        // isUHdAvailableAll true and isUHdAvailable false, a registered user gets the first string
        // and an unregistered user gets the second.
        if (isNeedShowInfoAboutInaccessibility() && userIsReg) {
            toolbarText = stringResourceWrapper.getString(2131954183);
        } else if (isNeedShowInfoAboutInaccessibility() && !userIsReg) {
            toolbarText = stringResourceWrapper.getString(2131954184);
        } else if (!isNeedShowInfoAboutInaccessibility() && userIsReg) {
            isToolbarTextVisible = false;
        } else if (!isNeedShowInfoAboutInaccessibility() && !userIsReg) {
            toolbarText = stringResourceWrapper.getString(2131954185);
        }

    }

    /**
     * True when at least one quality is flagged available-all but not available. Example:
     * isHdrAvailableAll true with isHdrAvailable false gives true. If every pair either has its
     * all flag false or has both flags true, the result is false.
     */
    public final boolean isNeedShowInfoAboutInaccessibility() {
        return isUHdAvailableAll && !isUHdAvailable
                || isDVAvailableAll && !isDVAvailable
                || isHdr10plusAvailableAll && !isHdr10plusAvailable
                || isHdrAvailableAll && !isHdrAvailable
                || isFullHdAvailableAll && !isFullHdAvailable;
    }
}
