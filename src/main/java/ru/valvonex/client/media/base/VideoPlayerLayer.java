/*
 * Turns player commands into presenter model messages and back, so a command reaches the view
 * through the presenter's message handling rather than by a direct call. Each public command
 * method picks a PlayerAction constant. That constant's sendMsg posts code ordinal + 7000, with
 * the IviMediaPleer as the message object and a Bundle of arguments. handleMessage subtracts 7000
 * to find the same constant, which unpacks the Bundle and calls the matching VideoViewI method.
 * The layer exposes itself through a static field that init sets, so getAsyncController returns
 * null until init has run.
 */
package ru.valvonex.client.media.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import ru.valvonex.framework.model.Presenter;
import ru.valvonex.processor.ModelLayer;

@ModelLayer
public class VideoPlayerLayer implements Presenter.ModelLayerInterface, VideoPlayerAsyncController{

    /**
     * Set by init; if init runs on more than one object, the last one wins.
     */
    private static VideoPlayerLayer instance;

    public static VideoPlayerAsyncController getAsyncController(){
        return instance;
    }

    @Override
    public void init(Context context) {
        instance = this;
    }

    @Override
    public Presenter.LayerStatus getStatus() {
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes map to constants by ordinal: SEEK_TO is the third constant, so it is sent as 7002,
        // and 7002 - 7000 = 2 selects it again here. Codes below 7000 or past the last action are
        // ignored.
        int actionIndex = msg.what - 7000;
        if(actionIndex >= 0 && actionIndex < PlayerAction.values().length){
            PlayerAction.values()[actionIndex].handleMessage(msg);
        }
        return false;
    }

    @Override
    public void   start(IviMediaPleer  videoPlayer) {
        PlayerAction.START.sendMsg(videoPlayer);
    }

    @Override
    public void   pause(IviMediaPleer videoPlayer) {
        PlayerAction.PAUSE.sendMsg(videoPlayer);
    }

    @Override
    public void   seekTo(IviMediaPleer videoPlayer, int tick) {
        PlayerAction.SEEK_TO.sendMsg(videoPlayer, tick);
    }

    @Override
    public void   stopPlayback(IviMediaPleer videoPlayer) {
        PlayerAction.STOP_PLAYBACK.sendMsg(videoPlayer);
    }

    @Override
    public void   setVideoPath(IviMediaPleer videoPlayer, String videoPath) {
        PlayerAction.SET_VIDEO_PATH.sendMsg(videoPlayer, videoPath);
    }

    @Override
    public void   setVideoPath(IviMediaPleer videoPlayer, String videoPath, int startOffset) {
        PlayerAction.SET_VIDEO_PATH_OFFSET.sendMsg(videoPlayer, videoPath, startOffset);
    }


    /**
     * The declaration order of these constants fixes their message codes, since sendMsg and
     * handleMessage both use ordinal(). Inserting or reordering constants shifts the codes of
     * every later one.
     */
    private enum PlayerAction {

        START{
            @Override
            protected void onHandleMessage(VideoViewI videoPlayer, Message msg){
                videoPlayer.start();
            }
        },

        PAUSE{
            @Override
            protected void onHandleMessage(VideoViewI videoPlayer, Message msg){
                videoPlayer.pause();
            }
         },

        SEEK_TO{
            @Override
            protected Bundle createMsgBundle(Object... msgObjs) {
                Bundle msgBundle = new Bundle();
                // The constant's own name, here "SEEK_TO", is the Bundle key. The first argument
                // must be an Integer or the cast throws, and an empty argument list throws an
                // index error.
                msgBundle.putInt(name(), (Integer)msgObjs[0]);
                return msgBundle;
            }

            @Override
            protected void onHandleMessage(VideoViewI videoPlayer, Message msg){
                videoPlayer.seekTo(msg.getData().getInt(name()));
            }
        },

        STOP_PLAYBACK{
            @Override
            protected void onHandleMessage(VideoViewI videoPlayer, Message msg){
                videoPlayer.stopPlayback();
            }
        },

        SET_VIDEO_PATH{
            @Override
            protected Bundle createMsgBundle(Object... msgObjs) {
                Bundle msgBundle = new Bundle();
                msgBundle.putString(name(), (String)msgObjs[0]);
                return msgBundle;
            }

            @Override
            protected void onHandleMessage(VideoViewI videoPlayer, Message msg){
                videoPlayer.setVideoPath(msg.getData().getString(name()));
            }
        },

        SET_VIDEO_PATH_OFFSET{
            // The second key is the name plus "offset", giving "SET_VIDEO_PATH_OFFSEToffset", so
            // path and offset share one Bundle without clashing. Arguments must be a String
            // followed by an Integer.
            private final String bundleKeyOffsetInt = name() + "offset";

            @Override
            protected Bundle createMsgBundle(Object... msgObjs) {
                Bundle msgBundle = new Bundle();
                msgBundle.putString(name(), (String)msgObjs[0]);
                msgBundle.putInt(bundleKeyOffsetInt, (Integer)msgObjs[1]);
                return msgBundle;
            }

            @Override
            protected void onHandleMessage(VideoViewI videoPlayer, Message msg){
                Bundle msgData = msg.getData();
                videoPlayer.setVideoPath(msgData.getString(name()), msgData.getInt(bundleKeyOffsetInt));
            }
        };

        /**
         * Default for commands that carry no arguments: START, PAUSE and STOP_PLAYBACK post their
         * message with a null Bundle.
         */
        protected Bundle createMsgBundle(Object... msgObjs) {
            return null;
        }

        /**
         * Posts with both int arguments set to 0; callArguments go unchanged to createMsgBundle,
         * so their count and types must match what the constant expects.
         */
        public void sendMsg(IviMediaPleer videoPlayer, Object... callArguments) {
            Presenter.getInst().sendModelMessage(ordinal() + 7000, 0, 0, videoPlayer, createMsgBundle(callArguments));
        }

        public void handleMessage(Message msg){
            // The message object must be the IviMediaPleer given to sendMsg. If it has no video
            // view yet, the command is dropped without error.
            final IviMediaPleer iviMediaPleer = (IviMediaPleer) msg.obj;
            final VideoViewI videoPlayer = iviMediaPleer.getVideoPlayer();
            if(videoPlayer != null){
                onHandleMessage(videoPlayer, msg);
            }
        }

        /**
         * Default does nothing; every constant overrides it with its own call on the view.
         */
        protected void onHandleMessage(VideoViewI videoPlayer, Message msg){
        }
    };
}
