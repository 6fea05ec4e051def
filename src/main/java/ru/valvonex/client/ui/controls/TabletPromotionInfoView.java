/*
 * Inflates a promotion panel with a title, an info text and a watch button. The button click is
 * forwarded to a listener that can be set at any time.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.valvonex.client.R;

public class TabletPromotionInfoView extends RelativeLayout {
	public interface IPromoPlayListener {
		void onWatchClicked();
	}

	private IPromoPlayListener listener;
	private TextView mTitleText;
	private TextView mInfoText;
	private Button mWathcBtn;
	
	public TabletPromotionInfoView(Context context) {
		this(context, null);
	}
	
	public TabletPromotionInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(R.layout.tablet_promotion_info_view, this);
		// In the layout editor the children are not looked up, so the fields stay null there and
		// the setters below depend on this branch having run.
		if (!isInEditMode()) {
			mTitleText = (TextView) findViewById(R.id.tablet_promotion_info_title);
			mInfoText = (TextView) findViewById(R.id.tablet_promotion_info_text);
			mWathcBtn = (Button) findViewById(R.id.tablet_promotion_info_watch_btn);
			mWathcBtn.setOnClickListener(new OnClickListener() {				
				@Override
				public void onClick(View v) {
					// The listener is read at click time, so one set after construction still gets
					// the click; with none set, the click is ignored.
					if (listener != null) {
						listener.onWatchClicked();
					}					
				}
			});
		}
	}
	
	/**
	 * Replaces any earlier listener; passing null turns off the callback.
	 */
	public void setOnPlayClickListener(IPromoPlayListener listener) {
		this.listener = listener;
	}
	
	public void setTitle(String text) {
		mTitleText.setText(text);
	}
	
	public void setInfoText(String text) {
		mInfoText.setText(text);
	}	
}
