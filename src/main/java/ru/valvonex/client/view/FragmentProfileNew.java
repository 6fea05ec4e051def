/*
 * Shows the signed-in user's profile: name, birth year, IDs, linked social networks, balance, a
 * sex toggle and a subscription row. onCreate subscribes to the Presenter and sends model message
 * 1127, and onDestroy unsubscribes. Answers come back through handleMessage, which reads the
 * current user from UserController and stores the ActiveSubscription array delivered with 1128.
 * That array is shared state: manageSubscription and both answer handlers read its first element,
 * and while it is null a tap on the subscription row starts a billing purchase instead.
 * mIsPurchasing is cleared by the purchase callbacks or by a 500 ms timer, so repeated taps in
 * that window start no second purchase.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.text.ParseException;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.OnPurchased;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.UserUtils;
import ru.valvonex.client.model.runnables.LoaderActiveSubscription;
import ru.valvonex.client.model.value.ActiveSubscription;
import ru.valvonex.client.model.value.Sex;
import ru.valvonex.client.model.value.SubscripeStatus;
import ru.valvonex.client.utils.DateUtils;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.PaidUtils;
import ru.valvonex.framework.view.Builder;

public class FragmentProfileNew extends MainFragment implements Handler.Callback, AbsListView.OnScrollListener, OnPurchased, View.OnClickListener {
	public static final int TYPE_PROFILE_HEADER = 0;
  public static final int TYPE_BUTTON_LOGOUT = 1;
  public static final int TYPE_QUERY = 2;
	public static final int TYPE_LOADER = 3;
  public static final int TYPE_TYTLE = 4;
  public static final int TYPE_BUTTON_ACTIVATION = 5;
  public static final int TYPE_COUNT = 6;

	/**
	 * Assigned in onCreateView; updateUserBalance writes to it, so that method must not run before
	 * the view is created.
	 */
	private TextView mBalanceView;
	
	public static final String CONTAINER = "container";


	@Override
	public int getName() {
		return 8;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Presenter.getInst().subscribe(this);

		// request subscription info
		Presenter.getInst().sendModelMessage(1127);
		
		// Runs in onCreate, so the year list is filled before any view exists that could open the
		// year dialog.
		fillYears();
	}
	
	/**
	 * Starts empty so the dialog always has an array to show; fillYears replaces it with 50
	 * entries, newest first.
	 */
	private String[] years = new String[0];
	
	/**
	 * Counts down from the current calendar year: if the current year is Y, entries 0..49 hold Y,
	 * Y-1, ..., Y-49 as strings.
	 */
	private void fillYears() {
		String curYear = DateUtils.getDate("yyyy", System.currentTimeMillis());
		int year = Integer.parseInt(curYear);

		int count = 50;
		years = new String[count];
		for(int i=0;i<count;i++) {
			years[i] = Integer.toString(year);
			year--;
		}
	}
	
	@Override
	public void onDestroy() {
		Presenter.getInst().unsubscribe(this);
		super.onDestroy();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {	
		setActionBarTitle(R.string.my_ivi);
		
		View view = inflater.inflate(R.layout.fragment_prfile_new, null);
		
		// Listeners are attached before any data arrives; the views are filled later by
		// handleMessage.
		initListeners(view);
		
		setSex(view);
		
		// The field must be set before updateUserBalance on the next line, which writes into it.
		mBalanceView = (TextView) view.findViewById(R.id.profile_activate_cert);
		updateUserBalance();
		
		return view;
	}
	
	@Override
	protected void setUpActionButtons() {
	}
	
	private void initListeners(View view) {
		TextView tvFilms = (TextView) view.findViewById(R.id.profile_films);
		tvFilms.setOnClickListener(this);
		
		RelativeLayout buySubsciption = (RelativeLayout) view.findViewById(R.id.profile_subscription); 
		buySubsciption.setOnClickListener(this);
		
		RelativeLayout activateCertificate = (RelativeLayout) view.findViewById(R.id.profile_activate_certificate);
		activateCertificate.setOnClickListener(this);
		
		LinearLayout male = (LinearLayout) view.findViewById(R.id.profile_male_button);
		male.setOnClickListener(this);
		
		LinearLayout female = (LinearLayout) view.findViewById(R.id.profile_female_button);
		female.setOnClickListener(this);
		
		TextView tvYear = (TextView) view.findViewById(R.id.profile_year);
		tvYear.setOnClickListener(clickListenerYear);
		
		Button exit = (Button) view.findViewById(R.id.button_exit);
		exit.setOnClickListener(this);
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Returns true only for the codes it consumes; 6000 dismisses the spinner but still
		// returns false, and unknown codes fall through with false.
		boolean ret = false;
		if (msg.what == 1054) {
			// The user is read from UserController rather than from the message, so this shows
			// whatever user is current when the message is handled.
			User user = UserController.getInstance().getCurrentUser();
			if(user != null) {
				GAHelper.trackUserScopeAuth(GAHelper.Auth.True);
				// Age in whole years from the stored birthday to now, passed through
				// GAHelper.getAge; sex is always reported as Unknown here, whatever the profile
				// holds.
				int years = Utils.getDifferenceYears(user.birthday, System.currentTimeMillis());
				GAHelper.trackUserScopeAge(GAHelper.getAge(years));
				GAHelper.trackUserScopeSex(GAHelper.Sex.Unknown);
			}
			
			setUser(getView(), user);
			ret = true;
		}  else if (msg.what == 1128) {
			User user = UserController.getInstance().getCurrentUser();
			// Stored before the views are updated, so from now on a tap on the subscription row
			// queries status instead of starting a purchase.
			activeSubscriptions = (ActiveSubscription[]) msg.obj;
			
			if(user != null) {
				GAHelper.trackUserScopeAuth(GAHelper.Auth.True);
				int years = Utils.getDifferenceYears(user.birthday, System.currentTimeMillis());
				GAHelper.trackUserScopeAge(GAHelper.getAge(years));
				GAHelper.trackUserScopeSex(GAHelper.Sex.Unknown);
			}
			
			updateSubscirptionInfo(getView(), activeSubscriptions);
			updateUserBalance();
			
			ret = true;
		} else if(msg.what == 6000) {
			dismissSpinner();
		} else if(msg.what == 1169) {
			handleAnswerCancelSubscription(msg);
			ret = true;
		} else if(msg.what == 1171) {
			handleAnswerSubscriptionStatus(msg);
			ret = true;
		}

		return ret;
	}
	
	/**
	 * With a current user the balance is user.basic cast to int and formatted with price_rub; with
	 * no user the text is null and the view is hidden with GONE.
	 */
	private void updateUserBalance() {
		User user = UserController.getInstance().getCurrentUser();
		String balanceText = null;
		if(user != null) {
			balanceText = getString(R.string.price_rub, (int) user.basic);
		} 
		mBalanceView.setText(balanceText);
		
		int vis = balanceText == null ? View.GONE : View.VISIBLE;
		mBalanceView.setVisibility(vis);
	}
	
	/**
	 * msg.obj must be a Boolean, since it is unboxed directly. On true, the end date comes from
	 * dateEnd of the first stored subscription. A parse failure is only logged, so no dialog
	 * appears but the spinner is already gone.
	 */
	private void handleAnswerCancelSubscription(Message msg) {
		dismissSpinner();
		
		boolean isCanceled = (Boolean) msg.obj;
		if(isCanceled) {
			try {
				String date = MyMovieUtils.getSubscriptionDate(activeSubscriptions[0].dateEnd);
				MyMovieUtils.showDialogSubscriptionCanceled(getActivity(), date);
			} catch (ParseException e) {
				L.e(e);
			}
		} else {
			Toast.makeText(getActivity(), R.string.subscribe_cancel_error, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Picks one of three dialogs by paymentSystems. When it is null, the choice depends on whether
	 * status equals "enabled". When it is empty, the active dialog shows the balance. Otherwise
	 * the balance is copied into the payment systems when present, and the cancelable dialog gets
	 * the subscriptions and the full status.
	 */
	private void handleAnswerSubscriptionStatus(Message msg) {
		dismissSpinner();
		
		SubscripeStatus status = (SubscripeStatus) msg.obj;
		boolean isEnabledProlong = status.status.equals("enabled");

		String date;
		try {
			// Unlike the cancel handler, this uses realEnd; if it fails to parse, the method
			// returns before showing any dialog.
			date = MyMovieUtils.getSubscriptionDate(activeSubscriptions[0].realEnd);
		} catch (ParseException e) {
			L.e(e);
			return;
		}
		
		if(status.paymentSystems == null) {
			if(isEnabledProlong) {
				MyMovieUtils.showDialogSubscriptionCanceled(getActivity(), date);
			} else {
				MyMovieUtils.showDialogSubscriptionWithoutAutoprolongation(getActivity(), date);
			}

		} else if(status.paymentSystems.length == 0) {
			String balance = MyMovieUtils.getBalance(status.balance);
			MyMovieUtils.showDialogSubscribeActive(getActivity(), date, balance);
		} else {
			String balance = MyMovieUtils.getBalance(status.balance);
			
			if(status.balance != null) {
				MyMovieUtils.setBalanceToPaymentSystems(status.paymentSystems, status.balance);
			}
			
			MyMovieUtils.showDialogSubscribeActiveCancelable(getActivity(), activeSubscriptions, date, status, balance);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.profile_films:
			openFilms();
			break;
			
		case R.id.profile_subscription:
			manageSubscription();
			break;
			
		case R.id.profile_activate_certificate:
			MyMovieUtils.activateCertificate(getActivity());
			break;
			
		case R.id.profile_male_button:
			setMale(getView());
			break;
			
		case R.id.profile_female_button:
			setFemale(getView());
			break;
			
		case R.id.profile_year:
			selectYear();
			break;
			
		case R.id.button_exit:
			exit();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Null until a 1128 message arrives; only element 0 is ever read.
	 */
	private ActiveSubscription[] activeSubscriptions;
	/**
	 * Guard against overlapping purchase flows; set in buySubscription and cleared by either
	 * purchase callback or the delayed runnable.
	 */
	private boolean mIsPurchasing = false;
	
	@Override
	public void onPurchased(IPurchaseItem item) {
	  mIsPurchasing = false;
		// Only an SVOD purchase re-sends 1127, so the subscription row refreshes; other item types
		// just clear the flag.
		if(item.getType() == IPurchaseItem.PurchaseItemType.SVOD) {
			Presenter.getInst().sendModelMessage(1127);
		}
	}

	@Override
	public void onPurchaseFailed(IPurchaseItem item, PurchaseError error) {
	  L.e("mIsPurchasing set to false");
	  mIsPurchasing = false;
	}
	
	private void openFilms() {
		showFragmentTwo(new Bundle(), 35);
	}
	
	/**
	 * With no stored subscriptions this starts a purchase. Otherwise it shows a spinner and sends
	 * 1170 with the first subscription. The spinner stays until handleMessage dismisses it on
	 * 6000, 1169 or 1171.
	 */
	private void manageSubscription() {	  
	  if(activeSubscriptions == null) {
      buySubscription();
	  } else {
	    showSpinner();
		  ActiveSubscription activeSubscription = activeSubscriptions[0];
		  Presenter.getInst().sendModelMessage(1170, activeSubscription);
	  }
	}

  private void buySubscription() {
    L.e("mIsPurchasing is:" + mIsPurchasing);
    // The flag is set before purchaseSubscription is called, so a second tap arriving while the
    // billing flow starts is ignored.
    if(!mIsPurchasing) {
      mIsPurchasing = true;
      GAHelper.trackProfile(GAHelper.Profile.profile_buy_svod_tap);
      getBillingHelper().purchaseSubscription(this);

      // allow a new purchase attempt after a short delay
      final Runnable r = new Runnable() {
        public void run() {
          FragmentProfileNew.this.mIsPurchasing = false;
        }
      };

      // Requires a non-null view; the reset runs on the view's thread half a second later, even if
      // no callback has arrived by then.
      getView().postDelayed(r, 500);
    }
  }
	
	private void setSex(View view) {
		User user = UserController.getInstance().getCurrentUser();
		Sex sex = UserUtils.getSex(user);
		
		// Only MALE and FEMALE change the toggles; any other value leaves both as the layout
		// defines them.
		switch (sex) {
		case MALE:
			setMale(view);
			break;
			
		case FEMALE:
			setFemale(view);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Clears the other option first so only one option looks selected; it changes views only and
	 * stores nothing on the user.
	 */
	private void setMale(View view) {
		setFemaleState(view, false);
		setMaleState(view, true);
	}
	
	private void setFemale(View view) {
		setMaleState(view, false);
		setFemaleState(view, true);
	}
	
	private void setMaleState(View view, boolean isSelected) {
		TextView textView = (TextView) view.findViewById(R.id.profile_male_text);
		ImageView iv= (ImageView) view.findViewById(R.id.profile_male);
		
		// Selected uses black text and the selected checker drawable; unselected uses the light
		// gray color and the unselected drawable.
		if(isSelected) {
			textView.setTextColor(Color.BLACK);
			BaseUtils.setBackground(iv, getResources().getDrawable(R.drawable.checker_sex_selected));
		} else {
			textView.setTextColor(getResources().getColor(R.color.text_title_gray_light));
			BaseUtils.setBackground(iv, getResources().getDrawable(R.drawable.checker_sex_unselected));
		}
	}
	
	private void setFemaleState(View view, boolean isSelected) {
		TextView textView = (TextView) view.findViewById(R.id.profile_female_text);
		ImageView iv= (ImageView) view.findViewById(R.id.profile_female);
		
		if(isSelected) {
			textView.setTextColor(Color.BLACK);
			BaseUtils.setBackground(iv, getResources().getDrawable(R.drawable.checker_sex_selected));
		} else {
			textView.setTextColor(getResources().getColor(R.color.text_title_gray_light));
			BaseUtils.setBackground(iv, getResources().getDrawable(R.drawable.checker_sex_unselected));
		}
	}
	
	
	/**
	 * Builds a list dialog from years and does nothing while the fragment has no activity.
	 */
	View.OnClickListener clickListenerYear = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Activity activity = getActivity();
			if (activity != null) {
				Builder builder = new Builder(activity);
				
				builder.setItems(years, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the tapped row index, so it maps straight into years; e.g. row
						// 2 gives the year two below the current one.
						String year = years[which];
						setYear(getView(), year);
					}
				});
				
				
				builder.setTitle(R.string.birthday_year);
				
				builder.create().show();
			}
		}
	};

	private void selectYear() {
		showToast("year");
	}
	
	private void exit() {
		GAHelper.trackProfile(GAHelper.Profile.profile_exit_tap);
		// The subscription cache is cleared and the tap tracked before the confirmation, so both
		// happen even if the user cancels.
		LoaderActiveSubscription.clearActiveSubscription();
		Builder builder = new Builder(getActivity());
		builder.setMessage(R.string.are_you_sure);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// On confirm, the current user is reset against the Database, watch history is
				// cleared, the Facebook session is logged out, and view message 1010 is sent last.
				UserController.getInstance().resetCurrentUser(Database.getInstance());
				Database.getInstance().clearWatchHistory();

				UserUtils.fbLogout();
				GAHelper.trackUserScopeAuth(GAHelper.Auth.False);
				Presenter.getInst().sendViewMessage(1010);
			}
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.create().show();
	}
	
	/**
	 * Shows or hides the row together with its separator, so no stray divider remains.
	 */
	private void setSubscriptionVisibility(View view, int visibility) {
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.profile_subscription);
		View v = view.findViewById(R.id.profile_subscription_separator);
		rl.setVisibility(visibility);
		v.setVisibility(visibility);
	}
	
	private void setActivateSubscriptionVisibility(View view, int visibility) {
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.profile_activate_certificate);
		View v = view.findViewById(R.id.profile_activate_certificate_separator);
		rl.setVisibility(visibility);
		v.setVisibility(visibility);
	}
	
	/**
	 * true shows the management label with the selected checker; false shows the
	 * issue-subscription label with the unselected checker.
	 */
	private void setSubscriptionState(View view, boolean isActive) {
		TextView tv = (TextView) view.findViewById(R.id.profile_subscription_text);
		ImageView iv = (ImageView) view.findViewById(R.id.checker_profile_selected_id);
		if(isActive) {
			iv.setBackgroundResource(R.drawable.checker_profile_selected);
			tv.setText(R.string.subscirption_management);
		} else {
			tv.setText(R.string.button_issue_subscr);
			iv.setBackgroundResource(R.drawable.checker_profile_unselected);
		}
	}
	
	private void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Builds the display name as first name plus a space, then last name: "A" and "B" give "A B",
	 * only "B" gives "B", and only "A" gives "A " with a trailing space.
	 */
	private void setUser(View view, User user) {
		EditText userName = (EditText) view.findViewById(R.id.input_name);
		StringBuilder sbUser = new StringBuilder();
		
		if(!TextUtils.isEmpty(user.firstname)) {
			sbUser.append(user.firstname).append(" ");
		}
		
		if(!TextUtils.isEmpty(user.lastname)) {
			sbUser.append(user.lastname);
		}
		
		userName.setText(sbUser.toString());
		
		TextView tvYear = (TextView) view.findViewById(R.id.profile_year);
		tvYear.setText(getYearFromBirthday(user.birthday));
		
		TextView userId = (TextView) view.findViewById(R.id.profile_user_id);
		// The Verimatrix line shows the device ID from PaidUtils, not a user field.
		userId.setText(getString(R.string.info_id, UserController.getInstance().getCurrentUserId()));
		
		TextView userVerimatrixId = (TextView) view.findViewById(R.id.profile_user_vid);
    userVerimatrixId.setText(getString(R.string.info_verimatrix_id, PaidUtils.getDeviceId(getActivity())));
		
		updateSocialIcons(view, user);
	}
	
	/**
	 * null gives "", longer strings are cut to their first four characters ("YYYY-MM-DD" gives
	 * "YYYY"), and four or fewer characters come back unchanged.
	 */
	private String getYearFromBirthday(String date) {
		if (date == null) {
			date = "";
		} else if (date.length() > 4) {
			date = date.substring(0, 4);
		}
		
		return date;
	}
	
	/**
	 * Only sets the selected drawable for linked networks; unlinked icons are never reset and keep
	 * their current background.
	 */
	private void updateSocialIcons(View view, User user) {
		if (user.joinVk) {
			view.findViewById(R.id.profile_social_vk).setBackgroundResource(R.drawable.social_vk_sel);
		}
		if (user.joinFb) {
			view.findViewById(R.id.profile_social_fb).setBackgroundResource(R.drawable.social_fb_sel);
		}
		if (user.joinTw) {
			view.findViewById(R.id.profile_social_twitter).setBackgroundResource(R.drawable.social_twitter_sel);
		}
	}
	
	private void updateSubscirptionInfo(View view, ActiveSubscription[] activeSubscriptions) {
		// Skips a null or empty array and a null first element, leaving the row in its default
		// state.
		if(activeSubscriptions != null && activeSubscriptions.length != 0) {
			if(activeSubscriptions[0] == null) {
				return;
			}
			

			try {
				long dateEnd = Utils.parseSubscriptionDate(activeSubscriptions[0].realEnd);
				long currentTime = System.currentTimeMillis();
				
				// Whole days left by integer division, floored at 1: 36 hours left gives 1, and 12
				// hours left gives 0, raised to 1.
				long days = Math.max(1, (dateEnd - currentTime) / 1000 / 60 / 60 / 24);
				
				if(days >= 0) {
					// realEnd is parsed again with an explicit pattern to get milliseconds for the
					// dd.MM.yyyy display text.
					long milliseconds = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", activeSubscriptions[0].realEnd);
					TextView subscirptionExpire = (TextView) view.findViewById(R.id.profile_subscription_expire);
					subscirptionExpire.setText(getString(R.string.profile_subscription_remain, DateUtils.getDate("dd.MM.yyyy", milliseconds)));
	
					setSubscriptionState(view, true);
				}
			} catch (ParseException e) {
				// A parse failure is logged and the row is left unchanged.
				L.e(e);
			}

		}
	}
	
	/**
	 * Updates the label only; the chosen year is not written to the user here.
	 */
	private void setYear(View view, String year) {
		TextView tvYear = (TextView) view.findViewById(R.id.profile_year);
		tvYear.setText(year);
		
	}
}
