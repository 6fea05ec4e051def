/*
 * Sends a Rocket section impression for the visible range of a persons list. It also builds the
 * persons section element that PersonClickInteractor uses as a click initiator. State kept between
 * calls decides whether to send: a visibility flag, the last range and the last title. An
 * impression goes out when the section becomes visible, or, while it stays visible, when the range
 * changes. Hiding the section or calling resetVisibility makes the next visible call send.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.content.RocketContentPage;
import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

@BasePresenterScope
public class PersonsSectionImpressionInteractor implements Interactor<Void, PersonsSectionImpressionInteractor.Parameters> {

    public final Rocket mRocket;
    public final RocketContentPage mRocketContentPage;
    /**
     * Title from the latest doBusinessLogic call. It is set even when the section is hidden, and
     * it is null before the first call.
     */
    public String mUiTitle;
    /**
     * True means the next visible call sends whatever the range. It starts true, so the first
     * visible call sends.
     */
    public boolean mVisibility = true;
    public int mFromPosition;
    public int mToPosition;

    @Inject
    public PersonsSectionImpressionInteractor(Rocket rocket, RocketContentPage rocketContentPage) {
        mRocket = rocket;
        mRocketContentPage = rocketContentPage;
    }

    @Override
    public Observable<Void> doBusinessLogic(Parameters parameters) {
        mUiTitle = parameters.uiTitle;
        if (parameters.isVisible) {
            // Sends when the section has just become visible, or when either end of the range
            // differs from the last call.
            if (mVisibility || (parameters.fromPosition != mFromPosition) || parameters.toPosition!= mToPosition) {
                mVisibility = false;
                RocketUIElement uiElement = createPersonsInitiator(parameters.uiPosition);
                // The range includes both ends: for fromPosition 2 and toPosition 4 the array
                // holds 3 elements. A toPosition below fromPosition minus one gives a negative
                // size and throws, and toPosition must be a valid index into persons.
                RocketUIElement[] personsElements = new RocketUIElement[parameters.toPosition - parameters.fromPosition + 1];
                for (int i = 0; i < personsElements.length; i++) {
                    final int startSectionPos = parameters.fromPosition + i;
                    CreatorsRequestInteractor.PersonModel person = parameters.persons[startSectionPos];
                    // Reported positions start at one: the person at index 2 in persons is
                    // reported as position 3.
                    personsElements[i] = RocketUiFactory.personPoster(person.person.id, startSectionPos + 1, person.title);
                }
                mRocket.sectionImpression(uiElement, personsElements, mRocketContentPage.getEventDetails(parameters.content), mRocketContentPage.getPage(parameters.content));
            }
        } else {
            mVisibility = true;
        }
        // The range is stored after every call, visible or not, so the next call compares against
        // it. Example: visible 0..3 sends, visible 0..3 again sends nothing, visible 1..4 sends,
        // and after a hidden call, visible 1..4 sends again.
        mFromPosition = parameters.fromPosition;
        mToPosition = parameters.toPosition;
        return Observable.empty();
    }

    public void resetVisibility() {
        mVisibility = true;
    }

    /**
     * Position 0 selects the factory variant without a position. Any other value is passed along
     * with the stored title.
     */
    public RocketUIElement createPersonsInitiator(int pos) {
        if (pos == 0) {
            return RocketUiFactory.persons(mUiTitle);
        } else {
            return RocketUiFactory.persons(pos, mUiTitle);
        }
    }

    public static class Parameters {
        public CreatorsRequestInteractor.PersonModel[] persons;
        public String uiTitle;
        public boolean isVisible;
        public int fromPosition;
        public int toPosition;
        public int uiPosition;
        public IContent content;

        public Parameters(CreatorsRequestInteractor.PersonModel[] persons, int fromPosition, int toPosition, boolean visible, String uiTitle, IContent content) {
            this.persons = persons;
            this.fromPosition = fromPosition;
            this.toPosition = toPosition;
            isVisible = visible;
            this.uiTitle = uiTitle;
            this.content = content;
        }

        /**
         * The six-argument constructor leaves uiPosition at 0, which selects the title-only
         * initiator.
         */
        public Parameters(CreatorsRequestInteractor.PersonModel[] persons, int fromPosition, int toPosition, boolean visible, String uiTitle, IContent content, int uiPosition) {
            this(persons, fromPosition, toPosition, visible, uiTitle, content);
            this.uiPosition = uiPosition;
        }
    }

}
