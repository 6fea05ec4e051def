/*
 * A two-button toggle between grid and list display. Button clicks and setActive both go through
 * changeViewType, which restyles the pair and tells the listener only when the type really
 * changes.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.valvonex.client.R;

public class ViewSwitcherButton extends LinearLayout implements View.OnClickListener {

	public enum ViewType {
		grid, list
	}
	
	public interface IOnViewSwitch {
		void onViewChanged(ViewSwitcherButton.ViewType viewType);
	}

	private IOnViewSwitch listener;
	private ImageButton mGridBtn;
	private ImageButton mListBtn;
	
	/**
	 * Starts as null, so the first setActive or click always applies styling and notifies the
	 * listener.
	 */
	private ViewType currentView;
	
	public ViewSwitcherButton(Context context) {
		this(context, null);
	}

	public ViewSwitcherButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.view_switcher_view, this);
		if (!isInEditMode()) {
			mGridBtn = (ImageButton) findViewById(R.id.view_switcher_grid_btn);
			mListBtn = (ImageButton) findViewById(R.id.view_switcher_list_btn);	
			mGridBtn.setOnClickListener(this);
			mListBtn.setOnClickListener(this);
		}
	}
	
	/**
	 * Also notifies the listener, just as a user click does, whenever the type changes.
	 */
	public void setActive(ViewSwitcherButton.ViewType viewType) {
		changeViewType(viewType);
	}

	public void setOnViewChanged(IOnViewSwitch pListener) {
		listener = pListener;
	}
	
	protected void changeViewType(ViewSwitcherButton.ViewType viewType) {
		// Choosing the type already in use does nothing, so repeated clicks on the same button
		// send no repeat callbacks.
		if (currentView != viewType) {
			currentView = viewType; 
			// Grid active gives the left button a grey background with the active icon and the
			// right a black one; list active reverses this.
			if (currentView == ViewSwitcherButton.ViewType.grid) {
				mGridBtn.setBackgroundResource(R.drawable.switcher_left_grey_bg);
				mGridBtn.setImageResource(R.drawable.ic_view_grid_active);
				mListBtn.setBackgroundResource(R.drawable.switcher_right_black_bg);
				mListBtn.setImageResource(R.drawable.ic_view_list_default);
			} else {
				mGridBtn.setBackgroundResource(R.drawable.switcher_left_black_bg);
				mGridBtn.setImageResource(R.drawable.ic_view_grid_default);
				mListBtn.setBackgroundResource(R.drawable.switcher_right_grey_bg);
				mListBtn.setImageResource(R.drawable.ic_view_list_active);
			}
			if (listener != null) {
				listener.onViewChanged(currentView);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_switcher_grid_btn: {
			changeViewType(ViewType.grid);
			break;
		}
		case R.id.view_switcher_list_btn: {
			changeViewType(ViewType.list);
			break;
		}
		default:
			break;
		}		
	}

}
