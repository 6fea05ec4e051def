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

	/** The offer for the subscription; its stages and the subscription's parameters are set by the with* calls. */
	public static SpecialOfferInitData create(int subscriptionId) {
		final SpecialOfferInitData data = new SpecialOfferInitData();
		data.subscriptionId = subscriptionId;
		return data;
	}

	/** The offer's two stages (the offer and its result), its key, the stage reached so far and the landing's display type. */
	public SpecialOfferInitData withOfferData(SpecialOfferStageState offerStage, SpecialOfferStageState resultStage,
											  String key, int currentStage, DisplayType displayType) {
		this.offerStage = offerStage;
		this.resultStage = resultStage;
		this.key = key;
		this.currentStage = currentStage;
		this.displayType = displayType;
		return this;
	}

	/** The current subscription's parameters that the auto-renewal cancel needs if the offer is declined; the trim flag comes from the poll. */
	public SpecialOfferInitData withDisableSubscriptionAutoRenewalData(long purchaseId, PollScreenInitData pollData, boolean isRebilling,
																	   boolean isInstantUnsubscribe, String subscriptionName, long finishTime) {
		this.subscriptionPurchaseId = purchaseId;
		this.trimSubscriptionTime = pollData != null && pollData.trimSubscriptionTime;
		this.isRebilling = isRebilling;
		this.isInstantUnsubscribe = isInstantUnsubscribe;
		this.subscriptionName = subscriptionName;
		this.subscriptionFinishTime = finishTime;
		return this;
	}
}
