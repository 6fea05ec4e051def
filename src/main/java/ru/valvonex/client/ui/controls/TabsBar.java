/*
 * Inflates a tablet header bar with four category tabs, a search field and a logo, and routes
 * their clicks through one shared click handler. Tab clicks and search clicks reach a single
 * listener, while a logo click opens the promotion screen itself. setCurrentTab and setSelectedTab
 * both reset every tab and then style one of them, each with its own background and text style.
 */
package ru.valvonex.client.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.EventListener;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.TabletPromotionActivity;

public class TabsBar extends LinearLayout {

	public enum TabType {
		Unkonwn,
		Movies,
		Serials,
		Programs,
		Animation
	}
	
	public interface OnClickListener extends EventListener {
		public void onTabClick(TabType value);

		public void onSearchClick();
	}

	private OnClickListener listener = null;
	
	private LinearLayout moviesBackground = null;
	private LinearLayout serialsBackground = null;
	private LinearLayout programsBackground = null;
	private LinearLayout animationBackground = null;
	
	private TextView moviesText = null;
	private TextView serialsText = null;
	private TextView programsText = null;
	private TextView animationText = null;
	private ImageView logo;
	private EditText search;
	
	public TabsBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.tablet_tabs_bar, this);
		// Outside the layout editor the children are looked up and wired up; in edit mode every
		// field stays null.
		if (!isInEditMode()) {
			moviesBackground = (LinearLayout) findViewById(R.id.tabs_bar_movies_background);
			moviesText = (TextView) findViewById(R.id.tabs_bar_movies_text);
			serialsBackground = (LinearLayout) findViewById(R.id.tabs_bar_serials_background);
			serialsText = (TextView) findViewById(R.id.tabs_bar_serials_text);
			programsBackground = (LinearLayout) findViewById(R.id.tabs_bar_programs_background);
			programsText = (TextView) findViewById(R.id.tabs_bar_programs_text);
			animationBackground = (LinearLayout) findViewById(R.id.tabs_bar_animation_background);
			animationText = (TextView) findViewById(R.id.tabs_bar_animation_text);
			
			// tabButtonListener is already set here, because Java runs field initializers after
			// super() and before the rest of the constructor body.
			moviesBackground.setOnClickListener(tabButtonListener);
			serialsBackground.setOnClickListener(tabButtonListener);
			programsBackground.setOnClickListener(tabButtonListener);		
			animationBackground.setOnClickListener(tabButtonListener);
			
			search = (EditText) findViewById(R.id.tabs_bar_search);
			search.setOnClickListener(tabButtonListener);
			logo = (ImageView) findViewById(R.id.tabs_bar_logo);
			logo.setOnClickListener(tabButtonListener);
		}
	}
	
	/**
	 * Makes the search field editable by touch and moves focus into it.
	 */
	public void setSearchFocusable() {
		search.setFocusable(true);
		search.setFocusableInTouchMode(true);
		search.requestFocus();
	}
	
	public String getSearchText() {
		return  search.getText().toString();
	}
	
	public void addSearchChangedListener(TextWatcher watcher) {
		search.addTextChangedListener(watcher);
	}
	
	public void setCurrentTab(TabType tabType) {
		highliteTab(tabType, R.drawable.tabs_bg_active, R.style.tabsActiveTextStyle);
	}
	
	public void setSelectedTab(TabType tabType) {
		highliteTab(tabType, R.drawable.tabs_bg_selected, R.style.bigWhiteTextStyle);
	}
	
	/**
	 * All four tabs are first reset to a black background and white text, so only one tab stays
	 * highlighted. Unkonwn matches no case, so it leaves every tab reset.
	 */
	private void highliteTab(TabType tabType, int bgRes, int textStyle) {
		moviesBackground.setBackgroundColor(Color.BLACK);
		serialsBackground.setBackgroundColor(Color.BLACK);
		programsBackground.setBackgroundColor(Color.BLACK);
		animationBackground.setBackgroundColor(Color.BLACK);
		moviesText.setTextAppearance(getContext(), R.style.bigWhiteTextStyle);
		serialsText.setTextAppearance(getContext(), R.style.bigWhiteTextStyle);
		programsText.setTextAppearance(getContext(), R.style.bigWhiteTextStyle);
		animationText.setTextAppearance(getContext(), R.style.bigWhiteTextStyle);
		switch (tabType) {
			case Movies:{
				moviesBackground.setBackgroundResource(bgRes);
				moviesText.setTextAppearance(getContext(), textStyle);
				break;
			}
			case Serials:{
				serialsBackground.setBackgroundResource(bgRes);
				serialsText.setTextAppearance(getContext(), textStyle);
				break;
			}
			case Programs:{
				programsBackground.setBackgroundResource(bgRes);
				programsText.setTextAppearance(getContext(), textStyle);
				break;
			}
			case Animation:{
				animationBackground.setBackgroundResource(bgRes);
				animationText.setTextAppearance(getContext(), textStyle);
				break;
			}
		}
	}
	
	public void setListener(OnClickListener value) {
		listener = value;
	}

	private View.OnClickListener tabButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// With no listener set, every click is ignored, including the logo.
			if(listener != null){
				switch(view.getId()){
					case R.id.tabs_bar_logo:{
						// The context is cast to Activity, so the bar must sit in an Activity. If
						// that Activity is already the promotion screen, nothing happens.
						if (!(((Activity)getContext()) instanceof TabletPromotionActivity)) {
							Intent intent = new Intent(getContext(), TabletPromotionActivity.class);
							// CLEAR_TOP with SINGLE_TOP brings back an existing promotion screen
							// in the task by closing the activities above it, and only starts a
							// new one if there is none.
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							getContext().startActivity(intent);					
						}
						break;
					}
					case R.id.tabs_bar_movies_background:{
						listener.onTabClick(TabType.Movies);
						break;
					}
					case R.id.tabs_bar_serials_background:{
						listener.onTabClick(TabType.Serials);
						break;
					}
					case R.id.tabs_bar_programs_background:{
						listener.onTabClick(TabType.Programs);
						break;
					}
					case R.id.tabs_bar_animation_background:{
						listener.onTabClick(TabType.Animation);
						break;
					}
					case R.id.tabs_bar_search:{
						listener.onSearchClick();
						break;
					}
					default: {
						break;
					}
				}
			}
		}
	};	
	
}
