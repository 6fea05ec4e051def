package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.PopupSubtypes;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

/**
 * PopupConstructorInitData as its object map (ru.valvonex.processor.PopupConstructorInitDataObjectMap) reads and writes it.
 * popupType picks the popup the constructor screen builds; data carries what that popup needs
 * (one of the *PopupData classes below).
 */
public class PopupConstructorInitData extends ScreenInitData {
    @Value
    public Object data;
    @Value
    public PopupSubtypes popupSubtype;
    @Value
    public PopupTypes popupType;
    @Value
    public int selectedAnswer;
    @Value
    public String subtitle;
    @Value
    public String title;

    /** Rocket page the popup is shown over; not serialized. */
    public String parentPageUiId;
    public String parentPageUiTitle;

    public static PopupConstructorInitData create(PopupTypes popupType) {
        final PopupConstructorInitData initData = new PopupConstructorInitData();
        initData.popupType = popupType;
        initData.isPopup = true;
        return initData;
    }

    public PopupConstructorInitData withParentPage(String parentPageUiId, String parentPageUiTitle) {
        this.parentPageUiId = parentPageUiId;
        this.parentPageUiTitle = parentPageUiTitle;
        return this;
    }

    public PopupConstructorInitData withData(Object data) {
        this.data = data;
        return this;
    }

    /** Data of DOWNSALE_SUCCESS_POPUP: the text shown and the subscription it is about. */
    public static class DownsaleSuccessPopupData extends BaseValue {
        @Value
        public String description;
        @Value
        public int subscriptionId;
        @Value
        public String parentPageTitle;
        @Value
        public String parentPageUiId;

        public DownsaleSuccessPopupData() {
        }

        public DownsaleSuccessPopupData(String description, int subscriptionId) {
            this.description = description;
            this.subscriptionId = subscriptionId;
        }
    }

    /** Data of DOWNSALE_UNSUCCESS_POPUP: the subscription and the error the downsale ended with. */
    public static class DownsaleUnsuccessPopupData extends BaseValue {
        @Value
        public int subscriptionId;
        @Value
        public int errorCode;
        @Value
        public String errorMessage;
        @Value
        public String parentPageTitle;
        @Value
        public String parentPageUiId;
    }

    /** Data of UNSUBSCRIBE_POLL_SUCCESS_POPUP. */
    public static class UnsubscribeSuccessPopupData extends BaseValue {
        @Value
        public boolean isRenewEnabled;
        @Value
        public String endDate;
        @Value
        public String pollKey;
        @Value
        public int pollResult;
        @Value
        public int subscriptionId;

        public UnsubscribeSuccessPopupData() {
        }

        public UnsubscribeSuccessPopupData(boolean isRenewEnabled, String endDate, String pollKey, int pollResult) {
            this.isRenewEnabled = isRenewEnabled;
            this.endDate = endDate;
            this.pollKey = pollKey;
            this.pollResult = pollResult;
        }
    }

    /** Data of UNSUBSCRIBE_SPECIAL_OFFER_POPUP and SPECIAL_OFFER_SUCCESS_POPUP. */
    public static class UnsubscribeSpecialOfferPopupData extends BaseValue {
        @Value
        public String title;
        @Value
        public String resultTitle;
    }
}
