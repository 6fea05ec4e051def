/*
 * Content of a table-style landing: headings, the subscribe button with its action and info text,
 * auth and certificate links, and the advantage rows. LandingState reads button and link fields
 * from here when displayType is TABLE_LANDING.
 */
package ru.valvonex.models.screen.state.landing;

import androidx.annotation.Nullable;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class TableLandingState extends ScreenState {
    @Value
    @Nullable
    public String buttonTitle;
    @Value
    @Nullable
    public String title;
    @Value
    @Nullable
    public String subtitle;
    @Value
    @Nullable
    public String buttonInfo;
    @Value
    @Nullable
    public String authLinkTitle;
    @Value
    @Nullable
    public Action buttonAction;
    @Value
    @Nullable
    public ActionParams buttonActionParams;
    @Value
    @Nullable
    public String certLinkTitle;
    @Value
    @Nullable
    public TableLandingAdvantageState[] advantages;
    /**
     * All three flags start false.
     */
    @Value
    public boolean showAuthLink = false;
    @Value
    public boolean showCertLink = false;
    @Value
    public boolean showLinksBlock = false;
}
