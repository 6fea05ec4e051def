package ru.valvonex.models.screen.initdata;

import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.downsale.DownsaleActivateState;
import ru.valvonex.models.screen.state.downsale.DownsaleWarningState;
import ru.valvonex.processor.Value;

/**
 * Popup init data for the downsale screen. It carries the activation and warning states, plus the
 * parameters of the current subscription.
 */
public class DownsaleInitData extends PopupScreenInitData {
	@Value
	public DownsaleActivateState activateState;

	/* Параметры текущей подписки. */
	@Value
	public String subscriptionName;
	@Value
	public long subscriptionPurchaseId;
	@Value
	public long subscriptionFinishTime;
	@Value
	public int subscriptionId;

	/**
	 * May be null, so check it before use.
	 */
	@Value
	@Nullable
	public DownsaleWarningState warningState;
	@Value
	public boolean isBottomSheetOpened;

	/* true, если позиция ребилла. */
	@Value
	public boolean isRebilling;

	@Value
	public boolean isInstantUnsubscribe;

	@Value
	public String parentPageUiId;
	@Value
	public String parentPageUiTitle;

	/* Ответ опроса "почему вы отписываетесь", отправляемый при отписке. */
	@Value
	@Nullable
	public PollScreenInitData pollData;

	@Value
	public boolean trimSubscriptionTime;

	@Value
	public boolean isWarningClosed;

	/** The downsale offer for the subscription; its states and the subscription's parameters are set afterwards. */
	public static DownsaleInitData create(int subscriptionId) {
		final DownsaleInitData data = new DownsaleInitData();
		data.subscriptionId = subscriptionId;
		return data;
	}

	/** The current subscription's parameters and the poll answer that the auto-renewal cancel sends if the offer is declined. */
	public DownsaleInitData withDisableSubscriptionAutoRenewalData(long purchaseId, PollScreenInitData pollData, boolean isRebilling,
																   boolean isInstantUnsubscribe, String subscriptionName, long finishTime) {
		this.subscriptionPurchaseId = purchaseId;
		this.pollData = pollData;
		this.trimSubscriptionTime = pollData != null && pollData.trimSubscriptionTime;
		this.isRebilling = isRebilling;
		this.isInstantUnsubscribe = isInstantUnsubscribe;
		this.subscriptionName = subscriptionName;
		this.subscriptionFinishTime = finishTime;
		return this;
	}
}
