/*
 * Screen state with flags for video formats and two icons. No constructor is declared, so every
 * flag starts false and both icons start null until assigned.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state;

import android.graphics.drawable.Drawable;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class QualityBlockState extends ScreenState{

    @Value
    public boolean is3DAvailable;

    /**
     * Each format flag has an AvailableAll partner here; the code enforces no relation between a
     * pair.
     */
    @Value
    public boolean is3DAvailableAll;

    @Value
    public boolean isUHdAvailable;

    @Value
    public boolean isUHdAvailableAll;

    @Value
    public boolean isFullHdAvailable;

    @Value
    public boolean isFullHdAvailableAll;

    @Value
    public boolean isHdAvailable;

    @Value
    public boolean isHdAvailableAll;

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

    /**
     * The only flag without an AvailableAll partner.
     */
    @Value
    public boolean isM51Available;

    /**
     * May stay null, because nothing here assigns a default drawable.
     */
    @Value
    public Drawable bestResolutionIcon;

    @Value
    public Drawable bestDynamicRateIcon;
}
