package ru.valvonex.client.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.fragments.HandSetVideoDescriptionFragment;

/**
 * Hosts a single HandSetVideoDescriptionFragment in test_root. It is added only when there is no saved state.
 */
public class TestActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(final Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.test_activity);
		if (arg0 == null) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction fr = fm.beginTransaction();
			HandSetVideoDescriptionFragment fragment = new HandSetVideoDescriptionFragment();
			fr.add(R.id.test_root, fragment);
			fr.commit();
		}
	}

}
