/*
 * State of a table landing screen: title and subtitle, a main button given by action, params,
 * title and info, and cert and auth link titles with their show flags plus a links-block flag. It
 * ends with the array of table advantage rows.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.processor.Value;

public final class TableLandingState extends ScreenState {
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public Action buttonAction;
    @Value
    public ActionParams buttonActionParams;
    @Value
    public String buttonTitle;
    @Value
    public String buttonInfo;
    @Value
    public String certLinkTitle;
    @Value
    public String authLinkTitle;
    @Value
    public boolean showAuthLink;
    @Value
    public boolean showCertLink;
    @Value
    public boolean showLinksBlock;
    @Value
    public TableLandingAdvantageState[] advantages;
}
