/*
 * Supplies a value for the payment-method-change result screen each time invoke runs, reading the
 * interactor's strings and initData afresh on every call. initData is cast to
 * ChangePaymentMethodResultInitData, so the interactor must hold that type before any call or the
 * cast throws. Branches 0 and 1 choose a string resource id from the result type and resolve it
 * through the wrapper. Any other classId returns a RocketUIElement array that depends on whether
 * the result failed.
 */
package valvovia.ru.ivi.client.screensimpl.screenchangepaymentmethodresult.interactor;

import kotlin.jvm.functions.Function0;

import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.interactor.ChangePaymentMethodResultRocketInteractor;
import ru.valvonex.client.screensimpl.screenchangepaymentmethodresult.utils.ChangePaymentMethodResultScreenStateFactory;
import ru.valvonex.constants.ResultType;
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Supplies values for the payment method change result screen. classId 0 and 1 each give one
 * text, and any other value gives the Rocket UI elements.
 */
public final class ChangePaymentMethodResultRocketSuppliers implements Function0 {
    /**
     * Fixed at construction. It picks the branch in invoke: 0, 1, or anything else.
     */
    public final int classId;
    public final ChangePaymentMethodResultRocketInteractor interactor;

    public ChangePaymentMethodResultRocketSuppliers(ChangePaymentMethodResultRocketInteractor interactor, int classId) {
        this.classId = classId;
        this.interactor = interactor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Holds the resource id that the inner switch picks in branch 0 or 1, before getString
        // resolves it.
        int i;
        switch (this.classId) {
            case 0:
                ChangePaymentMethodResultScreenStateFactory changePaymentMethodResultScreenStateFactory = ChangePaymentMethodResultScreenStateFactory.INSTANCE;
                ChangePaymentMethodResultRocketInteractor changePaymentMethodResultRocketInteractor = this.interactor;
                StringResourceWrapper stringResourceWrapper = changePaymentMethodResultRocketInteractor.strings;
                ScreenInitData screenInitData = changePaymentMethodResultRocketInteractor.initData;
                if (screenInitData == null) {
                    screenInitData = null;
                }
                // Type and isBind are read separately from initData. A null type would make the
                // switch below throw NullPointerException.
                ResultType type = ((ChangePaymentMethodResultInitData) screenInitData).getType();
                ScreenInitData screenInitData2 = changePaymentMethodResultRocketInteractor.initData;
                boolean isBind = ((ChangePaymentMethodResultInitData) (screenInitData2 != null ? screenInitData2 : null)).isBind();
                changePaymentMethodResultScreenStateFactory.getClass();
                // SUCCESS chooses between two ids by isBind: true gives the first, false the
                // second. Every other ResultType, FAIL included, shares one id whatever isBind is.
                switch (type) {
                    case SUCCESS:
                        i = isBind ? 2131952126 : 2131952125;
                        break;
                    default:
                        i = 2131952122;
                        break;
                }
                // Returns the resolved text, not the id, so the supplier's result is a String in
                // this branch.
                return stringResourceWrapper.getString(i);
            case 1:
                ChangePaymentMethodResultScreenStateFactory changePaymentMethodResultScreenStateFactory2 = ChangePaymentMethodResultScreenStateFactory.INSTANCE;
                ChangePaymentMethodResultRocketInteractor changePaymentMethodResultRocketInteractor2 = this.interactor;
                StringResourceWrapper stringResourceWrapper2 = changePaymentMethodResultRocketInteractor2.strings;
                ScreenInitData screenInitData3 = changePaymentMethodResultRocketInteractor2.initData;
                if (screenInitData3 == null) {
                    screenInitData3 = null;
                }
                changePaymentMethodResultScreenStateFactory2.getClass();
                // Only SUCCESS versus every other type matters here. isBind is not consulted, so
                // bound and unbound results get the same text.
                switch (((ChangePaymentMethodResultInitData) screenInitData3).getType()) {
                    case SUCCESS:
                        i = 2131952124;
                        break;
                    default:
                        i = 2131952121;
                        break;
                }
                return stringResourceWrapper2.getString(i);
            default:
                ScreenInitData screenInitData4 = this.interactor.initData;
                // Only FAIL yields an element, a payment form page built with "change_card". Every
                // other type, SUCCESS included, yields an empty array rather than null.
                switch (((ChangePaymentMethodResultInitData) (screenInitData4 != null ? screenInitData4 : null)).getType()) {
                    case FAIL:
                        return new RocketUIElement[]{RocketUiFactory.paymentFormPage("change_card")};
                    default:
                        return new RocketUIElement[0];
                }
        }
    }
}
