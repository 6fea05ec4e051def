/*
 * Loads the user's subscription for each app version that the version runner emits, and pairs it
 * with the active subscription held by the user controller at that moment. For each version, the
 * subscription info and the product options are both requested and zipped. Only the subscription
 * is kept, and results with a zero id are dropped. Each survivor is wrapped in a SubscriptionData
 * object.
 */
package ru.valvonex.client.tv.domain.usecase.subscription;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.billing.IviPurchase;

public final class GetSubscriptionInfoUseCase extends UseCase {

	final UserRepository mUserRepository;
	private final VersionInfoProvider.Runner mRunner;
	final UserController mUserController;

	@Inject
	public GetSubscriptionInfoUseCase(PostExecutionThread postExecutionThread,
									  UserRepository userRepository,
									  VersionInfoProvider.Runner runner,
									  UserController userController) {
		super(postExecutionThread);
		mUserRepository = userRepository;
		mRunner = runner;
		mUserController = userController;
	}

	@Override
	public final Observable buildUseCaseObservable(Object params) {
		// The Integer.MAX_VALUE argument lets an inner stream start for every emitted version
		// without waiting for earlier ones to finish.
		return mRunner.fromVersion().flatMap(versionPair -> {
			int version = versionPair.first;
			// This is read when the version arrives, before the zipped requests answer, so it
			// holds the active subscription as it was before the refresh.
			IviPurchase oldSubscription = mUserController.getActiveSubscription();
			// product options are requested alongside, only the subscription info is passed on
			return Observable.zip(
					mUserRepository.getSubscriptionInfo(version),
					mUserRepository.getSubscriptionProductOptions(version),
					(iviPurchase, productOptions) -> iviPurchase)
					.filter(iviPurchase -> iviPurchase != null && iviPurchase.id != 0)
					.map(iviPurchase -> new SubscriptionData(oldSubscription, iviPurchase));
		}, Integer.MAX_VALUE);
	}

	/**
	 * The private constructor means only the enclosing use case builds these, pairing the cached
	 * subscription with the freshly fetched one.
	 */
	public static final class SubscriptionData {
		public final IviPurchase oldSubscription;
		public final IviPurchase newSubscription;

		private SubscriptionData(IviPurchase oldSubscription, IviPurchase newSubscription) {
			this.oldSubscription = oldSubscription;
			this.newSubscription = newSubscription;
		}
	}
}
