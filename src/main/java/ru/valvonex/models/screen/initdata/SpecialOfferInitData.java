package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.landing.DisplayType;
import ru.valvonex.models.screen.state.SpecialOfferStageState;
import ru.valvonex.processor.Value;

/**
 * Holds two stage states, one for the offer and one for the result, along with the same
 * current-subscription parameters as the downsale init data.
 */
public class SpecialOfferInitData extends PopupScreenInitData {

	@Value
	public SpecialOfferStageState offerStage;
	@Value
	public SpecialOfferStageState resultStage;
	@Value
	public int currentStage;
	@Value
	public DisplayType displayType;
	/* Параметры текущей подписки. */
	@Value
	public String subscriptionName;
	@Value
	public long subscriptionPurchaseId;
	@Value
	public long subscriptionFinishTime;
	@Value
	public int subscriptionId;
	@Value
	public boolean isRebilling;
	@Value
	public boolean isInstantUnsubscribe;
	@Value
	public String parentPageUiId;
	@Value
	public String parentPageUiTitle;
	@Value
	public String key;
	@Value
	public boolean trimSubscriptionTime;
	@Value
	public String popupSectionUiId;
	@Value
	public String popupSectionUiTitle;
}
