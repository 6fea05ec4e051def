/*
 * Full-screen, untitled dialog that shows the layout given as resId and, if isLoading is true when
 * it is created, a looping buffering animation in its splashLoad image.
 */
package ru.valvonex.client.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import ru.valvonex.client.R;

public class SplashDialog extends AlertDialog  {
	 private ImageView splashDrawable;
	 private ImageView bufferingImage;
	 private View.OnClickListener listener ;
	 public boolean isLoading = true;
	 private Bitmap drawable = null;
	 private AnimationDrawable bufferingAnimation = null;
	 private Context mContext;
	 private int resId;
	 
	 protected SplashDialog(Context context, int resId) {
	  super(context);
	  this.resId = resId;
	 }
	 
	 protected SplashDialog(Context context, int theme, int resId) {
	  super(context, theme);
	  this.resId = resId;
	 }
	 
	 protected SplashDialog(Context context, int theme, Bitmap drawable, int resId) {
	  super(context, theme);
	  this.drawable = drawable;
	  this.mContext = context;
	  this.resId = resId;
	 }
	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  final Window window = getWindow();
	  // Window features have to be requested before super.onCreate and setContentView add content,
	  // because Android rejects requestFeature after that point.
	  window.requestFeature(Window.FEATURE_NO_TITLE);
	  window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  
	  super.onCreate(savedInstanceState);
	  setContentView(resId);
	  
	  bufferingImage = (ImageView) findViewById(R.id.splashLoad);	
	  
	  // isLoading is read only here, so it has to be set before the dialog is first shown;
	  // changing it later does not affect the image.
	  if (isLoading) {
		  bufferingImage.setVisibility(View.VISIBLE);		  	
		  // Posting defers the animation start until the view's message queue runs it, after the
		  // content view is in place.
		  bufferingImage.post(new Starter());
	  } else {
		  bufferingImage.setVisibility(View.GONE);
	  }
	  	 
	 }
	 
	 /**
	  * The listener is kept, and it is attached only if splashDrawable is set at the time of the
	  * call.
	  */
	 public void setOnClickListener(View.OnClickListener listener){
	  this.listener = listener;
	  if (this.splashDrawable!=null){
	   this.splashDrawable.setOnClickListener(this.listener);
	  }
	 }
	 
	 class Starter implements Runnable {
			@Override
			public void run() {
				// The resource has to be an AnimationDrawable, or the cast on the next line fails.
				bufferingImage.setImageResource(R.drawable.time_spinner_red);
				bufferingAnimation = (AnimationDrawable) bufferingImage.getDrawable();
				bufferingAnimation.start();
			}
	 };
}
