/*
 * Builds a row of text tabs at runtime, each keyed by a string tag. A tab click reports its tag to
 * a listener, and setActiveTab restyles every tab by comparing tags.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;

public class TabsWidget extends LinearLayout implements View.OnClickListener {
	public interface IOnTabClickInterface {
		void onTabClicked(String pTag);
	}

	private IOnTabClickInterface listener;

	public TabsWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.tabs_widget_bg);
	}

	public TabsWidget(Context context) {
		this(context, null);
	}

	public void addTab(String pName, String pTag) {
		TextView tab = new TextView(getContext());
		tab.setText(pName);
		// The tag is the tab's key for setActiveTab and the value passed to the click listener.
		tab.setTag(pTag);
		tab.setGravity(Gravity.CENTER);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Every tab after the first gets a 30-pixel left margin, which spaces the tabs apart.
		if (getChildCount() > 0) {			
			lp.setMargins(30, 0, 0, 0);
		}
		addView(tab, lp);
		tab.setOnClickListener(this);
	}

	public void setOnTabClickListener(IOnTabClickInterface pListener) {
		listener = pListener;
	}

	public void setActiveTab(String pTag) {
		// Casts each child to TextView, so the widget must hold only tabs added by addTab.
		for (int i = 0, len = getChildCount(); i < len; i++) {
			TextView tabView = (TextView) getChildAt(i);
			Object tag = tabView.getTag();
			// pTag must not be null. If several tabs share a tag, each one is highlighted.
			if (pTag.equals(tag)) {
				tabView.setBackgroundResource(R.drawable.tab_widget_active_bg);
				tabView.setTextAppearance(getContext(), R.style.tabsActiveTextStyle);
			} else {
				tabView.setTextAppearance(getContext(), R.style.bigBlackTextStyle);
				// fully transparent white
				tabView.setBackgroundColor(0x00FFFFFF);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onTabClicked((String) v.getTag());
		}
	}
}
