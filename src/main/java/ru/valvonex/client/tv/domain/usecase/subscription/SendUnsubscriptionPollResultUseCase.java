/*
 * Sends the user's answers to an unsubscribe survey question. The request is tagged with the
 * active profile id and the literal "finish", and the result is unwrapped from the request
 * wrapper.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.result.RequestResult;

public final class SendUnsubscriptionPollResultUseCase extends UseCase {
	private final UserController mUserController;

	@Inject
	SendUnsubscriptionPollResultUseCase(PostExecutionThread postExecutionThread, UserController userController) {
		super(postExecutionThread);
		mUserController = userController;
	}

	@Override
	public final Observable buildUseCaseObservable(Object o) {
		// The argument must be a Params instance, otherwise the cast throws.
		Params params = (Params) o;
		return Requester.sendUnsubscribeSurveyResult(
				params.questionId,
				params.answerIds,
				params.customAnswerText,
				mUserController.getCurrentUser().getActiveProfileId(),
				"finish"
		).map(RequestResult::get);
	}

	/**
	 * answerIds is stored by reference, so changes the caller makes to the array afterwards affect
	 * what gets sent.
	 */
	public static final class Params {
		final int     questionId;
		final int[]   answerIds;
		final String  customAnswerText;

		public Params(int questionId, int[] answerIds, String customAnswerText) {
			this.questionId       = questionId;
			this.answerIds        = answerIds;
			this.customAnswerText = customAnswerText;
		}
	}
}
