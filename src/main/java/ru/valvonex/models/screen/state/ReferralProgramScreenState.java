/*
 * Carries the referral program screen's texts: captions for its buttons, the user's code and what
 * shows when it is empty, sign-in texts, the activated and paid counts with their descriptions,
 * the how-it-works blocks and an image.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.landing.BlockList;
import ru.valvonex.models.landing.LandingImage;

/**
 * ReferralProgramScreenState as its object map (ru.valvonex.processor.ReferralProgramScreenStateObjectMap) reads and writes it.
 */
public class ReferralProgramScreenState extends ScreenState {
    public String aboutButtonTitle;
    /**
     * Both counts are held as strings, not numbers.
     */
    public String activatedCount;
    public String activatedDescription;
    public String code;
    public String copyButtonTitle;
    public String description;
    public String emptyCodeDescription;
    public String emptyCodeTitle;
    public String howItWorksTitle;
    public BlockList[] howList;
    public LandingImage image;
    public boolean isIviUser;
    public String paidCount;
    public String paidDescription;
    public String shareButtonTitle;
    public String signInDescription;
    public String signInTitle;
    public String title;
}
