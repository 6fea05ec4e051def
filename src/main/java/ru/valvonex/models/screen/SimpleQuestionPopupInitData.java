/*
 * Popup input for a simple question: the popup type and subtype, a selected answer index, an
 * untyped data payload, the page UI id and title, and an optional title and subtitle. create()
 * sets only the popup type and leaves every other field at its default.
 */
package ru.valvonex.models.screen;

import ru.valvonex.constants.PopupSubtypes;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class SimpleQuestionPopupInitData extends PopupScreenInitData {
    @Value
    public int selectedAnswer;
    @Value
    public PopupTypes popupType;
    @Value
    public PopupSubtypes popupSubtype;
    /**
     * Holds any object, so readers must cast it to the type the given popup type expects.
     */
    @Value
    public Object data;

    @Deprecated
    @Value
    public String rocketPageTypeName;
    @Deprecated
    @Value
    public String rocketSectionTypeName;
    @Value
    public String pageUiId;
    @Value
    public String pageUiTitle;
    /** The popup's title and subtitle where the caller gives them (the faded content and status popups). */
    @Value
    public String title;
    @Value
    public String subtitle;

    public static SimpleQuestionPopupInitData create(PopupTypes popupType) {
        final SimpleQuestionPopupInitData initData = new SimpleQuestionPopupInitData();
        initData.popupType = popupType;
        return initData;
    }

    /**
     * Sets both page fields on this same instance and returns it, so it chains directly after
     * create().
     */
    public SimpleQuestionPopupInitData withRocketPage(String pageUiId, String pageUiTitle) {
        this.pageUiId = pageUiId;
        this.pageUiTitle = pageUiTitle;
        return this;
    }

    /** Data of UNSUBSCRIBE_POLL_SUCCESS_POPUP: the subscription left and the date it runs until. */
    public static class UnsubscribeSuccessPopupData extends BaseValue {
        @Value
        public int subscriptionId;
        @Value
        public String subscriptionName;
        @Value
        public boolean isRebilling;
        @Value
        public String date;
    }
}
