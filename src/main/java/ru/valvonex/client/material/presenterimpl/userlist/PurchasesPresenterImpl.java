/*
 * Presenter for the purchases list. It loads purchase history through the repository, merges it
 * into the pager container and drives the payment-statement button and its result dialogs.
 * requestData fetches inside a version-info callback, replaces equal items or appends new ones,
 * then calls putData on the UI thread. On failure it restores loadingPage and posts view message
 * 1092. handleMessage reacts to 12005, 12006 and 12093 by tracking Groot events and showing
 * dialogs through mStatementResultListener. The button is shown only when mCanShowStatementButton,
 * mIsThereAnyStatements and the remote fz_show_payment_statement_button flag are all true.
 */
package ru.valvonex.client.material.presenterimpl.userlist;

import android.content.res.Resources;
import android.os.Message;
import android.view.View;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

import ru.valvonex.client.material.listeners.StatementResultListener;
import ru.valvonex.client.material.presenter.userlist.UserlistRepository;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.PagerContainer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.statement.StatementBillingSendSuccessful;
import ru.valvonex.models.groot.statement.StatementError;
import ru.valvonex.models.groot.statement.StatementErrorPending;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.DateUtils;

@SuppressWarnings("JavaDoc")
public final class PurchasesPresenterImpl extends BaseUserlistPresenterImpl {

	public PurchasesPresenterImpl(UserlistRepository repository) {
		super(repository);
	}

	/**
	 * Current purchase-history subscription. It is disposed before each new request and in stop,
	 * so only one fetch feeds the container at a time.
	 */
	private Disposable mPurchasesSubscription;

	/**
	 * Caller-controlled permission for the statement button, written only inside
	 * setCanShowPaymentStatementButton.
	 */
	private boolean mCanShowStatementButton = true;
	/**
	 * Set to true only on message 12093 and never cleared here, so the button cannot appear before
	 * that message arrives.
	 */
	private boolean mIsThereAnyStatements = false;

	/**
	 * View callback for statement dialogs and button state. Every handler checks it for null, so
	 * messages that arrive while it is unset are ignored.
	 */
	public StatementResultListener mStatementResultListener;

	/**
	 * Empty because purchases cannot be removed from this list, consistent with isModifiable
	 * returning false.
	 */
	@Override
	protected void removeItems(final List<IContent> contentList) {
	}

	@Override
	public boolean isModifiable() {
		return false;
	}

	@Override
	public String getCurrentPageGrootName() {
		return "menu_shop";
	}

	/**
	 * Adds an expiry line only when the first non-expired purchase is temporal and the content has
	 * no EST purchase. finish_time is formatted as a short date into resource 2131821120.
	 */
	@Override
	protected String onProvideDescriptionText(Resources resources, final IContent content) {
		String description = super.onProvideDescriptionText(resources, content);
		final IviPurchase iviPurchase = content.getFirstNotExpiredPurchase();
		if (iviPurchase != null &&
				iviPurchase.isTemporal() &&
				!content.getProductOptions().hasEstPurchase()) {
			description += "\n" + resources.getString(2131821120, DateUtils.formatShortDate(iviPurchase.finish_time));
		}
		return description;
	}

	/**
	 * Returns null when the position holds no content. Compilations combine the title and season
	 * through a resource string; other content uses the plain title.
	 */
	@Override
	public String getItemTitle(final Resources res, final int position) {
		final IContent content = mPagerContainer.getItemAtPosition(position);
		if (content == null) return null;

		if (content.isCompilation()) {
			return res.getString(2131821353, content.getContentTitle(), content.getSeason());
		} else {
			return content.getContentTitle();
		}
	}

	@Override
	public boolean isShowDownloadControlView$134632() {
		return true;
	}

	/**
	 * False when the position has no content or no purchase; true only when the purchase object is
	 * a SEASON.
	 */
	@Override
	public boolean isPurchaseSeason(final int position) {
		final IContent content = mPagerContainer.getItemAtPosition(position);
		final IviPurchase purchase = content == null ? null : content.getPurchase();
		return purchase != null && purchase.object_type == ObjectType.SEASON;
	}

	@Override
	protected void requestData(final PagerContainer pagerContainer, final int position) {
		// Fetches only when nothing is loading and the position is past both lastLoadedPage and
		// loadingPage. For example, with both at 0, position 1 starts a fetch, and a second call
		// for 1 before it completes is skipped.
		if (!pagerContainer.isLoading && (pagerContainer.lastLoadedPage < position) && (pagerContainer.loadingPage < position)) {
			// Kept so the error path can restore loadingPage, which lets the same page be
			// requested again.
			final int previousLoadingPage = pagerContainer.loadingPage;
			pagerContainer.isLoading = true;
			pagerContainer.loadingPage = position;

			RxUtils.disposeSubscription(mPurchasesSubscription);
			runWithVersionInfo(new SimpleVersionInfoListener() {
				@Override
				public void onVersionInfo(final int version, final VersionInfo versionInfo) {
					// The repository call needs the app version, so the fetch waits for version
					// info.
					mPurchasesSubscription = mRepository.getPurchaseHistory$6921572a(version)
							.subscribe(res -> {
										// The whole history arrives in one result, so no further
										// pages are requested after a success.
										pagerContainer.canLoadingElse = false;
										pagerContainer.isLoading = false;

										final Collection<IContent> newContentCollection = res.get();
										// Replace items already in the list, append the new ones
										synchronized (pagerContainer.mContents) {
											for (final IContent content : newContentCollection) {
												// indexOf uses IContent equality, so an updated
												// purchase replaces its old entry instead of
												// duplicating it.
												final int index = pagerContainer.mContents.indexOf(content);
												if (index == -1) {
													pagerContainer.mContents.add(content);
												} else {
													pagerContainer.mContents.set(index, content);
												}
											}
										}
										// putData updates the view, so it is posted to the UI
										// thread.
										BaseUtils.runOnUiThread(() -> putData(pagerContainer));
									},
									throwable -> {
										// Rolls back the loading state so a later scroll can retry
										// the same page.
										pagerContainer.loadingPage = previousLoadingPage;
										pagerContainer.isLoading = false;
										EventBus.getInst().sendViewMessage(1092);
									});
				}
			});

			// Posts model message 12092 with the current session right after scheduling the fetch.
			sendModelMessage(12092,
					UserController.getInstance().getCurrentUser().session);
		}
	}

	@Override
	public void stop() {
		super.stop();
		// Stops a pending result from writing into the container after the presenter stops.
		RxUtils.disposeSubscription(mPurchasesSubscription);
	}

	@Override
	public boolean handleMessage(final Message msg) {
		// The base class handles every message first; this method then returns false in all cases.
		super.handleMessage(msg);
		switch (msg.what) {
		case 12005:
			if (mStatementResultListener != null) {
				// Re-enables the statement views before either dialog is shown.
				mStatementResultListener.setStatementViewsEnable(true);

				// Unboxing throws if obj is not a Boolean, so senders of 12005 must attach one.
				// True means success; false tracks an error and re-allows the button.
				final boolean hasEmail = (boolean) msg.obj;
				if (hasEmail) {
					runWithVersionInfo(new SimpleVersionInfoListener() {
						@Override
						public void onVersionInfo(final int version, final VersionInfo versionInfo) {
							final StatementBillingSendSuccessful statementSendSuccessful = new StatementBillingSendSuccessful(version, versionInfo.subsite_id, UserController.getInstance().getCurrentUser().email);
							GrootHelper.trackGroot(statementSendSuccessful);
						}
					});
					mStatementResultListener.showDoneDialog(UserController.getInstance().getCurrentUser().email);
				} else {
					runWithVersionInfo(new SimpleVersionInfoListener() {
						@Override
						public void onVersionInfo(final int version, final VersionInfo versionInfo) {
							final StatementError statementError = new StatementError(version, versionInfo.subsite_id);
							GrootHelper.trackGroot(statementError);
						}
					});
					setCanShowPaymentStatementButton(true);
					mStatementResultListener.showErrorDialog();
				}
			}
			break;
		case 12006:
			// Tracks the pending error, re-allows the button and shows the waiting dialog.
			if (mStatementResultListener != null) {
				runWithVersionInfo(new SimpleVersionInfoListener() {
					@Override
					public void onVersionInfo(final int version, final VersionInfo versionInfo) {
						final StatementErrorPending statementErrorPending = new StatementErrorPending(version, versionInfo.subsite_id);
						GrootHelper.trackGroot(statementErrorPending);
					}
				});
				setCanShowPaymentStatementButton(true);
				mStatementResultListener.showErrorWaitingDialog();
			}
			break;
		case 12093:
			if (mStatementResultListener != null) {
				// Recomputes visibility only while the button is permitted, so an earlier false
				// from the caller still hides it.
				mIsThereAnyStatements = true;

				if(mCanShowStatementButton) {
					setCanShowPaymentStatementButton(true);
				}
			}
			break;
		}
		return false;
	}

	@Override
	protected void onItemClick(final IContent content, final View view) {
		// Closes any open dialog and popup before navigating.
		DialogManagerImpl.getInstance().dismissDialog();
		DialogManagerImpl.getInstance().dismissPopup();
		// A collection opens as a purchasable CollectionInfo with only its id set and index -1.
		// Any other content opens its film or serial page.
		if (content.isCollection()) {
			final CollectionInfo collection = new CollectionInfo();
			collection.id = content.getId();
			collection.purchasable = true;
			showCollection(collection, -1, mGrootContentContext, null);
		} else {
			showFilmSerialPage(content, view);
		}
	}

	/**
	 * The flag is applied inside a version-info callback, so it takes effect only when version
	 * info is delivered. Null version info counts as the remote switch being off. Example: visible
	 * true with statements present but the switch off disables the views.
	 */
	public void setCanShowPaymentStatementButton(final boolean visible) {
		runWithVersionInfo(new SimpleVersionInfoListener() {
			@Override
			public void onVersionInfo(final int version, final VersionInfo versionInfo) {
				mCanShowStatementButton = visible;

				if (mStatementResultListener != null) {
					boolean fz_show_payment_statement_button = versionInfo != null && versionInfo.fz_show_payment_statement_button;

					final boolean showButton = mCanShowStatementButton
							&& mIsThereAnyStatements
							&& fz_show_payment_statement_button;

					mStatementResultListener.setStatementViewsEnable(showButton);
				}
			}
		});
	}
}
