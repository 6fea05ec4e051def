/*
 * Reports a click on one person's poster to Rocket. It builds the poster element from the person's
 * id, name and position, and takes the page and event details for the content from
 * RocketContentPage. It also adds the persons section, whose title comes from the injected
 * PersonsSectionImpressionInteractor; that interactor must have stored a title first, or the
 * section is built with null.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

@BasePresenterScope
public class PersonClickInteractor implements Interactor<Void, PersonClickInteractor.Parameters> {

    public final Rocket mRocket;
    /**
     * Read only for its mUiTitle, which is the title last passed to its doBusinessLogic.
     */
    public final PersonsSectionImpressionInteractor mPersonsSectionImpressionInteractor;
    public final RocketContentPage mRocketContentPage;

    @Inject
    public PersonClickInteractor(Rocket rocket, PersonsSectionImpressionInteractor personsSectionImpressionInteractor, RocketContentPage rocketContentPage) {
        mRocket = rocket;
        mPersonsSectionImpressionInteractor = personsSectionImpressionInteractor;
        mRocketContentPage = rocketContentPage;
    }

    /**
     * The click is sent as soon as this method is called, not on subscription, and the returned
     * observable completes with no items.
     */
    @Override
    public final Observable<Void> doBusinessLogic(Parameters params) {
        final Person person = params.person;
        final RocketUIElement personPoster = RocketUiFactory.personPoster(person.id, params.uiPosition, person.name);
        final IContent content = params.content;
        final RocketBaseEvent.Details eventDetails = mRocketContentPage.getEventDetails(content);
        final RocketUIElement contentPage = mRocketContentPage.getPage(content);
        RocketUIElement personsSection;
        // Zero means no section position was given, as with the three-argument Parameters
        // constructor, so the overload without a position is used.
        if (params.personsUiPosition == 0) {
            personsSection = RocketUiFactory.persons(mPersonsSectionImpressionInteractor.mUiTitle);
        } else {
            personsSection = RocketUiFactory.persons(params.personsUiPosition, mPersonsSectionImpressionInteractor.mUiTitle);
        }
        mRocket.click(personPoster, eventDetails, contentPage, personsSection);
        return Observable.empty();
    }

    public static class Parameters {
        /**
         * Left mutable with a default of 0 so the shorter constructor can omit it.
         */
        public int personsUiPosition;
        public final int uiPosition;
        public final Person person;
        public final IContent content;

        public Parameters(int uiPosition, Person person, IContent content) {
            this.uiPosition = uiPosition;
            this.person = person;
            this.content = content;
        }

        public Parameters(int uiPosition, Person person, IContent content, int personsUiPosition) {
            this(uiPosition, person, content);
            this.personsUiPosition = personsUiPosition;
        }
    }
}
