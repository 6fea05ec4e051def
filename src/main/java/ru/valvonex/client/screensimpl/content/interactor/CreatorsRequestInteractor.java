/*
 * Turns a content item into an array of person models for the creators block, or emits nothing at
 * all. doBusinessLogic first checks the build configuration, then asks the repository and keeps
 * only successful results. It runs them through two shared mapping steps that yield the faded
 * card's person models, and copies each one into this class's PersonModel.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.client.screensimpl.tvchannels.TvChannelPlayerScreenExternalSyntheticLambda26;
import ru.valvonex.client.screensimpl.content.repository.CreatorsRequestRepository;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;

@BasePresenterScope
public class CreatorsRequestInteractor extends ContentInteractor<CreatorsRequestInteractor.PersonModel, IContent> {

    /**
     * Source of the raw creator responses; it is queried once for each doBusinessLogic call that
     * passes the configuration check.
     */
    public final CreatorsRequestRepository mRepository;
    public final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public CreatorsRequestInteractor(CreatorsRequestRepository repository,
                                     AppBuildConfiguration appBuildConfiguration) {
        mRepository = repository;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    @Override
    public Observable<PersonModel[]> doBusinessLogic(IContent params) {
        // With creators turned off, the observable completes at once without emitting, and the
        // repository is never queried.
        if (!mAppBuildConfiguration.isShowCreators()) return Observable.empty();

        // Responses carrying errors are dropped silently here. Only successful results reach the
        // mapping: one model per person of each pack, titled and typed by its pack (the
        // tvchannels mapping pieces 19 and 20 that the faded card's interactor uses too).
        return mRepository.request(params)
                .filter(result -> result instanceof SuccessResult)
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(19))
                .map(new TvChannelPlayerScreenExternalSyntheticLambda26(20))
                .map(models -> {
                    // The cast assumes the second mapping step produced the faded card's
                    // PersonModel array. Any other type throws ClassCastException inside the
                    // stream, and subscribers receive it as an error.
                    final ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor.PersonModel[] packed =
                            (ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor.PersonModel[]) models;
                    final PersonModel[] result = new PersonModel[packed.length];
                    for (int i = 0; i < packed.length; i++) {
                        // Fields are copied one by one. The person object itself is shared with
                        // the source model, not copied.
                        result[i] = new PersonModel(packed[i].title, packed[i].person, packed[i].personTypeId);
                    }
                    return result;
                })
                // An all-empty result is filtered out, so subscribers never receive an empty array.
                .filter(roles -> roles.length > 0);
    }

    /**
     * Pairs one person with the type id of the role they appear under. Title is carried along but
     * takes no part in equality.
     */
    public static class PersonModel {
        public String title;
        public Person person;
        public int personTypeId;

        public PersonModel(String title, Person person, int personTypeId) {
            this.title = title;
            this.person = person;
            this.personTypeId = personTypeId;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof PersonModel) {
                final PersonModel otherPerson = (PersonModel) other;
                // Equality uses only the person's id and the type id. The same person under two
                // type ids counts as two models, and two titles for the same pair count as one.
                // Both person fields must be non-null, or this throws.
                return this.person.id == otherPerson.person.id && this.personTypeId == otherPerson.personTypeId;
            }

            return false;
        }

        public boolean isActor() {
            // True only for type id 6; every other id counts as not an actor.
            return personTypeId == 6;
        }
    }
}
