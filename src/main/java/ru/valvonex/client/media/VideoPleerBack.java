/*
 * Video player control overlay that extends the base panel view with a recommendations drawer, a
 * quality selector, an end screen and scrollable debug text. The child views are looked up in
 * initialize, so it must run before any other method here touches them. The panel may auto-hide
 * only while none of these extras is active, and the drawer follows the panel's visibility except
 * for trailers.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.BaseBuildConfiguration;

/**
 * Панели управления видеоплеера.
 */
public class VideoPleerBack extends BaseVideoPlayerBack{

	SlidingDrawerRecommendation slidingDrawer = null;
	View endScreenLayout = null;
	View qualityView = null;
	View debugScreen = null;
	TextView debugText = null;
	
	/**
	 * Kept here because setVideoPanelVisibility needs it; set through setIsTrailer.
	 */
	private boolean isTrailer = false;
	
	boolean isExternal = false;

	
	/**
	 * Set through setIsTrackingProgress; while true the panel cannot be hidden.
	 */
	private boolean isTrackingSeekBar = false;

	public VideoPleerBack(Context context) {
		super(context);
	}

	public VideoPleerBack(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public VideoPleerBack(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setIsTrailer(boolean isTrailer)
	{
		super.setIsTrailer(isTrailer);
		this.isTrailer = isTrailer;		
	}
	
	@Override
	public void initialize(){
		super.initialize();

		slidingDrawer = (SlidingDrawerRecommendation) findViewById(R.id.sliding_draver);
		endScreenLayout = findViewById(R.id.end_screen_layout);
		qualityView = findViewById(R.id.player_quality_layout);
		debugScreen = findViewById(R.id.debug_screen);
		debugText = (TextView) debugScreen.findViewById(R.id.debug_text);
		debugText.setMovementMethod(new ScrollingMovementMethod());
	}
	
	@Override
	protected void hidePanels(){
		super.hidePanels();
		// Hiding the panels also closes the quality selector and unselects its button.
		setQualityViewVisibility(false);
	}
	
	public void setQualityViewVisibility(boolean isVisible){
		qualityView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		findViewById(R.id.pleer_quality_video).setSelected(isVisible);
	}
	
	@Override
	public boolean isSideHandleButtonOnFocus(){
		final TextView button = (TextView) slidingDrawer.findViewById(R.id.slide_handle_button);
		return button.isFocused();
	}
	
	@Override
	protected void setVideoPanelVisibility(int visible){
		super.setVideoPanelVisibility(visible);
		if(!isTrailer)
		{
			slidingDrawer.setVisibility(visible);
		}		
	}
	
	@Override
	public boolean canHideVideoPanel(){		
		return super.canHideVideoPanel() && 
			  !slidingDrawer.isOpened() && 
			  (qualityView.getVisibility() != View.VISIBLE) &&
			  !isTrackingSeekBar &&
			  !(endScreenLayout.getVisibility() == View.VISIBLE);
	}
	
	public void setIsTrackingProgress(boolean isTracking){
		isTrackingSeekBar = isTracking;
	}
	
	public void setDebugText(final String text){
		setDebugText(text, false);
	}
	
	public void setDebugText(final String text, final boolean clearOldText){
		// Text is kept only when the debug flag is on. Appending puts a newline first, so old text
		// a plus b gives a, newline, b; with clearOldText the result is just b.
		if(BaseBuildConfiguration.showDebugMessagesOnVideoPlayer){
			StringBuilder sb = new StringBuilder();
			if(!clearOldText){
				sb.append(debugText.getText().toString());
				sb.append("\n");
			}
			sb.append(text);
			debugText.setText(sb.toString());
		}
	}
	
	/**
	 * Clears even when the debug flag is off.
	 */
	public void clearDebugText(){
		debugText.setText("");
	}
}
