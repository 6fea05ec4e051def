/*
 * Validates input text by length. doBusinessLogic emits exactly one InputValidation for the given
 * string, after passing it through doInteract. setContent keeps the content and a Video built from
 * it on the interactor, separate from validation.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

@BasePresenterScope
public class InputInteractor implements Interactor<InputInteractor.InputValidation, String> {

    private final Navigator mDeps;
    private IContent mContent;
    private Video mVideoForPlayer;

    public static final class InputValidation {
        public final boolean valid;
        public final boolean moreThanMax;
        public final boolean lesThanMin;
        public final int length;
        /**
         * The text is valid at 3 to 5 characters inclusive. For example, length 2 sets only
         * lesThanMin, 4 sets only valid, and 6 sets only moreThanMax. Exactly one flag is true for
         * any length.
         */
        private InputValidation(CharSequence s) {
            length = s.length();
            valid = length <= 5 && length >= 3;
            moreThanMax = length > 5;
            lesThanMin = length < 3;
        }
    }

    @Inject
    public InputInteractor(Navigator app) {
        mDeps = app;
    }

    @Override
    public Observable<InputValidation> doBusinessLogic(String text) {
        // A null text makes Observable.just throw NullPointerException before anything is emitted.
        return Observable
                .just(text)
                .doOnNext(this::doInteract)
                .map(InputValidation::new);
    }

    /**
     * Replaces both the content and its Video together, so the two always refer to the same
     * content.
     */
    public void setContent(IContent content) {
        mContent = content;
        mVideoForPlayer = new Video(content);
    }

    private void doInteract(String text){
    }
}
