/*
 * Player activity variant with its own layout that closes itself on finish and on several message
 * codes, passing a result code back to the activity that launched it.
 */
package ru.valvonex.client.media;

import android.os.Message;

import ru.valvonex.client.media.base.VideoPlayerResources;

public class VideoPlayerExternalActivity extends VideoPleerActivity {

	@Override
	protected int getLayoutId() {
		return VideoPlayerResources.R.layout.video_pleer_external_app;
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	public boolean handleMessage(Message msg) {
		super.handleMessage(msg);

		// The base class sees every message first; for 6105 the result is msg.arg1, and each other
		// listed code is returned as its own result.
		switch(msg.what){
			case 1097:
				setResult(1097);
				finish();
				break;
			case 3002:
				 setResult(3002);
				 finish();
				break;
			case 6105:
				setResult(msg.arg1);
				finish();
				break;
			case 6106:
				setResult(6106);
				finish();
				break;
			case 6107:
				setResult(6107);
				finish();
				break;
			default:
				return false;
		}

		return true;
	}
}
