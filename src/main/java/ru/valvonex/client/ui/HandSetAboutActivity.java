/*
 * About screen showing the app version and a button that opens an email chooser for error reports.
 * It also has an action bar with search and a single Home menu item. Search results live in a
 * layout inflated from a ViewStub on first input. The version name read in onCreate is reused in
 * the email subject.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.actionbar.AActionBar;
import ru.valvonex.client.ui.actionbar.AActionBarItem;
import ru.valvonex.client.ui.actionbar.AActionBarMenuItem;
import ru.valvonex.client.ui.controls.SearchResultLayout;

public class HandSetAboutActivity extends BaseFragmentActivity implements AActionBar.IActionBarProvider,
		AActionBar.IActionBarItemsProvider, View.OnClickListener {

	private final static int ID_ACTION_BAR_HOME = 1;

	private AActionBar mActionBar;
	private SearchResultLayout mSearchResult;

	private TextView mVersionLabel;
	private Button mErrorReportBtn;

	/**
	 * Stays "-" when the package lookup below fails.
	 */
	private String versionName = "-";

	private AActionBar.ISearchListener mSearchListener = new AActionBar.ISearchListener() {

		@Override
		public void onTextChanged(String text) {
			// The stub is inflated only once; later calls reuse the SearchResultLayout wrapper.
			if (mSearchResult == null) {
				ViewStub stub = (ViewStub) findViewById(R.id.handset_about_activity_search_result_stub);
				View inflatedStub = stub.inflate();
				mSearchResult = new SearchResultLayout(HandSetAboutActivity.this, inflatedStub, mUiContext);
			}

			if (text.length() > 0) {
				// The page view is tracked only on the move from GONE, not from INVISIBLE.
				// Clearing the text and typing again counts nothing until focus loss hides the
				// results.
				boolean wasGone = mSearchResult.getVisibility() == View.GONE;
				mSearchResult.setText(text);
				mSearchResult.setVisibility(View.VISIBLE);

				if (wasGone && mTracker != null) {
					mTracker.trackPageView("/search");
				}
			} else {
				// Empty text hides the results but keeps their layout space; only focus loss sets
				// GONE.
				mSearchResult.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onSearchFocusChanged(boolean hasFocus) {
			if (mSearchResult != null && !hasFocus) {
				mSearchResult.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Показать о приложении
	 */
	public static void runActitvity(Context context) {
		Intent intent = new Intent(context, HandSetAboutActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		setContentView(R.layout.handset_about_activity);

		// find
		mActionBar = (AActionBar) findViewById(R.id.handset_about_activity_action_bar);
		mActionBar.setActionBarProvider(this, this);
		mActionBar.setSearchListener(mSearchListener);

		mVersionLabel = (TextView) findViewById(R.id.handset_about_activity_version_label);
		mErrorReportBtn = (Button) findViewById(R.id.handset_about_activity_error_btn);

		mErrorReportBtn.setOnClickListener(this);

		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		mVersionLabel.setText(getString(R.string.version_label, versionName));
	}

	@Override
	public void onBackPressed() {
		// Back first closes the search if hideSearch reports it did; only otherwise does the
		// activity handle it.
		if (!mActionBar.hideSearch()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreateItems(List<AActionBarItem> items) {
	}

	@Override
	public void onCreateMenuItems(List<AActionBarMenuItem> items) {
		items.add(new AActionBarMenuItem(ID_ACTION_BAR_HOME, getString(R.string.action_bar_menu_home_item)));
	}

	@Override
	public void onItemClick(int id) {
		switch (id) {

		case ID_ACTION_BAR_HOME:
			finish();
			break;
		}
	}

	@Override
	public String getActionBarTitle() {
		return getString(R.string.about);
	}

	@Override
	public boolean isBackSupport() {
		return true;
	}

	@Override
	public void onHomeClicked() {
		finish();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.handset_about_activity_error_btn) {
			Intent intent = new Intent(Intent.ACTION_SEND);

			intent.setType("plain/text");
			// EXTRA_EMAIL expects an array of addresses, here one taken from resources.
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.support_ivi_ru) });
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject, versionName));

			startActivity(Intent.createChooser(intent, getString(R.string.email_app_choice_label)));
		}
	}
}
