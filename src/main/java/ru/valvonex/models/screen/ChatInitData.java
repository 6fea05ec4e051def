/*
 * Screen input for a chat screen. The scenario type picks the flow, and the other fields hold
 * titles, messages, a certificate, content, a purchase option and whether the screen was opened
 * from the player.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.processor.Value;

public class ChatInitData extends ScreenInitData {
    @Value
    public ScenarioType scenarioType;
    @Value
    public String title;
    @Value
    public String subTitle;
    @Value
    public String titleMessage;
    @Value
    public String contextMessage;
    @Value
    public String certificate;
    @Value
    public ContentData contentData;
    @Value
    public boolean fromPlayer;
    @Value
    public PurchaseOption purchaseOption;



    public enum ScenarioType {
        AUTH, TRIAL, TRIAL_NO_CARD, CODE_LOGIN, ACTIVATE_CERTIFICATE, PAYMENT
    }
}
