/*
 * Tab host built from fragments that are all placed in one container and toggled with show and
 * hide, with a TabsWidget strip driving the choice. Tabs are kept in a map keyed by tag. A click
 * on the strip or a restored saved state calls setActiveTab, which shows the matching fragment and
 * hides every other one. Subclasses must call initFields after setting a layout with the tab
 * content and strip ids, before adding or clearing tabs.
 */
package ru.valvonex.client.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import java.util.HashMap;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.controls.TabsWidget;

public abstract class BaseTabActivity extends TabletBaseActivity {
	protected static class Tab {
		Fragment fragment;
		String title, tag;
	}

	protected String mActiveTab;
	/**
	 * Keyed by tag; adding a second tab with the same tag replaces the map entry but adds another
	 * strip entry.
	 */
	protected HashMap<String, Tab> tabs = new HashMap<String, Tab>();
	private TabsWidget mTabsWidget;
	private FrameLayout mTabContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	protected void initFields() {
		mTabContent = (FrameLayout) findViewById(R.id.tabcontent);
		mTabsWidget = (TabsWidget) findViewById(R.id.tabswidget);
		mTabsWidget.setOnTabClickListener(tabClickListener);
	}

	private TabsWidget.IOnTabClickInterface tabClickListener = new TabsWidget.IOnTabClickInterface() {
		@Override
		public void onTabClicked(String tag) {
			setActiveTab(tag);
		}
	};

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// The active tag saved below is reapplied. A null tag, when none was ever chosen, is
		// skipped because setActiveTab would throw on it.
		String tag = savedInstanceState.getString("ru.valvonex.client.Params.CurrentCategoryTab");
		if (tag != null) {
			setActiveTab(tag);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("ru.valvonex.client.Params.CurrentCategoryTab", mActiveTab);
	}

	protected void clearAllTabs() {
		// Resetting to an empty string lets the next setActiveTab with any real tag get past its
		// same-tag shortcut.
		mActiveTab = "";
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		for (Tab tab : tabs.values()) {
			transaction.remove(tab.fragment);
		}
		transaction.commit();
		// The removals run now, not later, so the fragments are gone before the container views
		// are wiped on the next lines.
		manager.executePendingTransactions();
		tabs.clear();
		mTabContent.removeAllViews();
		mTabsWidget.removeAllViews();
	}

	protected void addTab(Tab tab, boolean addFragmentToContainer) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		if (addFragmentToContainer) {
			transaction.add(R.id.tabcontent, tab.fragment, tab.tag);
		} else {
			// With false, the fragment is assumed to be already known to the manager, for example
			// detached, and is only re-attached.
			transaction.attach(tab.fragment);
		}
		// New tabs always start hidden; setActiveTab is needed to make one visible.
		transaction.hide(tab.fragment);
		mTabsWidget.addTab(tab.title, tab.tag);
		tabs.put(tab.tag, tab);
		transaction.commit();
	}

	protected Tab getActiveTabView() {
		return tabs.get(mActiveTab);
	}

	protected void setActiveTab(String tag) {
		// Tag must be non-null. Before any tab is chosen mActiveTab is null, so the first call
		// always proceeds.
		if (tag.equals(mActiveTab)) {
			return;
		}
		mActiveTab = tag;
		mTabsWidget.setActiveTab(tag);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		for (Tab tab : tabs.values()) {
			if (tag.equals(tab.tag)) {
				transaction.show(tab.fragment);
			} else {
				transaction.hide(tab.fragment);
			}
		}
		transaction.commit();
	}
}
