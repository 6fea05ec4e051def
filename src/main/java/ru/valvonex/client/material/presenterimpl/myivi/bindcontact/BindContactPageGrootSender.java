/*
 * Sends analytics events for the contact-binding page. Each public send method passes a fixed
 * action label to sendGrootEvent. That method gets the version through the version provider's
 * callback and tracks a GrootRegistrationData built from the label, version, subsite id and
 * mCurrentPage. onBackClick sends nothing itself: it sets the back flag and the ref block id.
 */
package ru.valvonex.client.material.presenterimpl.myivi.bindcontact;

import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.client.material.di.BasePresenterDependencies;
import ru.valvonex.models.groot.GrootRegistrationData;

public final class BindContactPageGrootSender {

    private final BasePresenterDependencies mBasePresenterDependencies;
    /**
     * Package-visible page name, read inside the callback when each event is built; it stays null
     * until something in the package sets it.
     */
    String mCurrentPage;

    /**
     * Set by onBackClick and never reset in this class; other code in the package can read it.
     */
    boolean mBackClicked;

    public BindContactPageGrootSender(BasePresenterDependencies dependencies) {
        mBasePresenterDependencies = dependencies;
    }

    final void sendGrootEvent(String action_type){
        mBasePresenterDependencies.mVersionProvider.withVersion((version, versionInfo) ->
          GrootHelper.trackGroot(new GrootRegistrationData(action_type, version, versionInfo.subsite_id, mCurrentPage)));
    }

    public final void onBackClick(){
        mBackClicked = true;
        GrootHelper.setRefBlockId("back");
    }

    public final void sendCloseClick() {
        sendGrootEvent("close_click");
    }

    public final void sendNextButtonClick(){
        sendGrootEvent("next_step_add");
    }

    public final void sendRetrySmsSendClick() {
        sendGrootEvent("request_sms_add");
    }

    public final void sendRetryMailSendClick() {
        sendGrootEvent("request_mail_add");
    }

    public final void sendAddOtherPhoneClick() {
        sendGrootEvent("other_phone_add");
    }

    public final void sendAddOtherEmailClick() {
        sendGrootEvent("other_mail_add");
    }
}
