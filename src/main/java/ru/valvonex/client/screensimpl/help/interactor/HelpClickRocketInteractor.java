/*
 * Reports taps on the help screen's buttons to Rocket. Each click method builds an other-button
 * element named after its action and labelled with the localized help title, then passes it to
 * Rocket.click with the same help_main profile-page parent. As a result, every event from one
 * instance shares the same title and parent element.
 */
package ru.valvonex.client.screensimpl.help.interactor;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screenhelp.R;
import ru.valvonex.tools.StringResourceWrapper;

@BasePresenterScope

public class HelpClickRocketInteractor {
    public final Rocket mRocket;

    public final String mScreenTitle;
    /**
     * Built once per instance and reused as the parent of every click event.
     */
    public final RocketUIElement mParentElement = RocketUiFactory.profilePage("help_main");

    @Inject
    public HelpClickRocketInteractor(StringResourceWrapper stringResourceWrapper,
                                     Rocket rocket) {
        mRocket = rocket;
        // The title is read once, at construction; later clicks reuse this string rather than
        // reading the resource again.
        mScreenTitle = stringResourceWrapper.getString(R.string.help_title);
    }

    public void clickToCallIn() {
        // Call-in and FAQ take their names from UIType constant names; chat, report and send-log
        // use string literals instead.
        final RocketUIElement item = RocketUiFactory.otherButton(UIType.call_in.name(), mScreenTitle);
        mRocket.click(item, mParentElement);
    }

    public void clickToChat() {
        final RocketUIElement item = RocketUiFactory.otherButton("support_chat", mScreenTitle);
        mRocket.click(item, mParentElement);
    }

    public void clickToFaq() {
        final RocketUIElement item = RocketUiFactory.otherButton(UIType.faq.name(), mScreenTitle);
        mRocket.click(item, mParentElement);
    }

    public void clickToReport() {
        final RocketUIElement item = RocketUiFactory.otherButton("report", mScreenTitle);
        mRocket.click(item, mParentElement);
    }

    public void clickToSendLog() {
        final RocketUIElement item = RocketUiFactory.otherButton("send_log", mScreenTitle);
        mRocket.click(item, mParentElement);
    }
}
