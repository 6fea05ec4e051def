/*
 * Base for tablet screens that links a tabs bar to category screens. onResume reads the current
 * tab from the launching intent and the selected tab from mCategoryId, then pushes both into the
 * TabsBar found in the layout. Tab clicks are logged through mTracker and turned by changeTab into
 * a category id that starts TabletCategoryActivity; categoryToTabType is the reverse mapping, so
 * the two switches must stay in step.
 */
package ru.valvonex.client.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.controls.TabsBar;
import ru.valvonex.client.ui.controls.TabsBar.TabType;
import ru.valvonex.client.utils.TabTypeToGAName;

public class TabletBaseActivity extends BaseFragmentActivity implements TabsBar.OnClickListener{
	
	protected TabsBar tabsBar = null;

	protected TabType currentTab = TabType.Unkonwn;
 
	protected TabType selectedTab = TabType.Unkonwn;

	@Override
	protected void onResume() {
		super.onResume();
		
		
		updateUi();

		// The extra is absent when the screen was not started through startByCategoryId, so null
		// falls back to Unkonwn.
		currentTab = (TabType)getIntent().getSerializableExtra("ru.valvonex.client.Params.CurrentTab");
		currentTab = currentTab == null? TabType.Unkonwn : currentTab;
		
		selectedTab = categoryToTabType( mCategoryId );

		 
		
		tabsBar = (TabsBar) findViewById(R.id.tabs_bar);
		if(tabsBar!=null) {
			tabsBar.setListener(this);
			tabsBar.setCurrentTab(currentTab); 
			if(selectedTab != TabType.Unkonwn){
				tabsBar.setSelectedTab(selectedTab);
			}			
		}	 

		// отключить анимацию перехода между окнами для этой активности
		overridePendingTransition(0,0);	
	} 

	@Override
	public void onSearchClick() {
		launchSearch();
	}

	@Override
	public boolean onSearchRequested() {
		launchSearch();
		return true; // don't go ahead and show the search box
	}

	@Override
	public void onTabClick(TabType tabType) {
		
		// Only tab types with a non-empty tracking name are logged.
		String sType = TabTypeToGAName.getGAParametrName( tabType.toString() );
		if (!sType.equals("")){
			mTracker.trackPageView(sType);
		}
		
		changeTab(tabType);
	}

	
	/**
	 * Clicking the current tab does nothing; a tab missing from the switch leaves category at -1
	 * and starts nothing, though currentTab is still updated.
	 */
	protected void changeTab(TabType newTab) {
		if(currentTab != newTab) {
			currentTab = newTab;
			int category = -1;
			switch(newTab) {
				case Animation:
					category = 17;
					break;
				case Movies:
					category = 14;
					break;
				case Programs:
					category = 16;
					break;
				case Serials:
					category = 15;
					break;
			}
			if(category > -1){
				TabletCategoryActivity.startByCategoryId(this, category, currentTab);
			}
		}
	}
 
	 
	private void launchSearch() {
		Intent intent = new Intent(this, Search.class);

		startActivity(intent);
		
		// No page view is logged when search is opened from the Search screen itself or when there
		// is no tracker.
		if (!(this instanceof Search) && mTracker != null) {
			mTracker.trackPageView("/search");
		}			
	}


	protected TabType categoryToTabType(int category){
		TabType tabType = TabType.Unkonwn;
		switch (category) {
		case 17:
			tabType = TabType.Animation;
			break;
		case 14:
			tabType = TabType.Movies;
			break;
		case 16:
			tabType = TabType.Programs;
			break;
		case 15:
			tabType = TabType.Serials;
			break;		
		default: 
			tabType = TabType.Unkonwn;
			break; 
		}
		return tabType;

	}
	
	@Override
	public void showMessageDialog(String message, String title, final boolean isFinishActivity) {
		AlertDialog.Builder buidler = new AlertDialog.Builder(this);
		
		buidler.setIcon(android.R.drawable.ic_dialog_alert);
		buidler.setTitle(title);
		buidler.setCancelable(false);
		buidler.setMessage(message);
		
		buidler.setPositiveButton("OK", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (isFinishActivity){
					TabletBaseActivity.this.finish();
				}
			}
		});
		
		buidler.show();
	}
}
