/*
 * Shows a dialog that listens through Android's SpeechRecognizer and passes the first recognized
 * phrase to the listener. The controller is its own RecognitionListener. Showing the view starts
 * the progress animation and listening, and the level and end-of-speech callbacks drive the
 * progress view. A result or an error stops listening and closes the dialog. The recognizer is
 * created in the constructor and destroyed in unbindLayout.
 */
package ru.valvonex.client.dialog.dialogcontroller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import java.util.Locale
import ru.valvonex.client.R
import ru.valvonex.logging.L
import ru.valvonex.tools.view.RecognitionProgressView
import ru.valvonex.uikit.dialog.BaseDialogController
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ThreadUtils

class SpeechRecognizeDialogController(
    context: Context?,
    private val mSpeechRecognizerListener: SpeechRecognizeListener?,
) : BaseDialogController(false, false, null, null), RecognitionListener {

    private val mSpeechRecognizer: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
    private val mHandler = ThreadUtils.getMainThreadHandler()
    private var mRecognitionProgressView: RecognitionProgressView? = null
    /**
     * True from onViewShow until the first onError or onResults, so stopListening runs at most
     * once per session.
     */
    private var mListening: Boolean = false
    private val mIsAvailable = DeviceUtils.isSpeechRecognizerAvailable(context)

    init {
        // All the recognizer callbacks below arrive on this controller.
        mSpeechRecognizer.setRecognitionListener(this)
    }

    override fun bindLayout(rootView: View, context: Context) {
        mRecognitionProgressView = rootView.findViewById<RecognitionProgressView>(R.id.recognition_progress_view)
        val firstColor = context.getColor(R.color.speech_recognize_dialog_first_color)
        val secondColor = context.getColor(2131108200)
        // Six entries alternating the two colors, starting with the first.
        val colors = intArrayOf(
            firstColor,
            secondColor,
            firstColor,
            secondColor,
            firstColor,
            secondColor
        )
        mRecognitionProgressView?.setColors(colors)
    }

    override fun unbindLayout() {
        mRecognitionProgressView = null
        mSpeechRecognizer.destroy()
    }

    override fun dismiss() {
        super.dismiss()
        // Drops a dismiss still pending from onError, so closing the dialog sooner does not
        // trigger a second dismiss later.
        mHandler.removeCallbacks(mDismissRunnable)
    }

    override fun onViewShow() {
        super.onViewShow()
        val speechRecognizer = mSpeechRecognizer
        mRecognitionProgressView?.play()
        mListening = true
        // A failure to start is only printed; mListening stays true, so the later stop paths still
        // call stopListening.
        try {
            speechRecognizer.startListening(createRecognizerIntent())
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        // When the device check found no recognizer and the recognizer's mConnection field, read
        // by reflection, is null, this reports ERROR_CLIENT so the dialog stops and closes itself.
        if (!mIsAvailable && ReflectUtils.readField<Any>(
                speechRecognizer,
                "mConnection"
            ) == null
        ) {
            onError(SpeechRecognizer.ERROR_CLIENT)
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
        mRecognitionProgressView?.mIsSpeaking = true
    }

    override fun onRmsChanged(rmsdB: Float) {
        mRecognitionProgressView?.onRmsChanged(rmsdB)
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    override fun onEndOfSpeech() {
        mRecognitionProgressView?.onEndOfSpeech()
    }

    override fun onError(errorCode: Int) {
        L.e("speech recognizer error=", errorCode)
        if (mListening) {
            mSpeechRecognizer.stopListening()
            mListening = false
        }
        // Stops the animation and cancels the recognizer, then posts mDismissRunnable to close the
        // dialog 1000 ms later.
        mRecognitionProgressView?.stop()
        mSpeechRecognizer.cancel()
        mHandler.postDelayed(mDismissRunnable, 1000)
    }

    /**
     * Only the first RESULTS_RECOGNITION entry reaches the listener, matching the single result
     * the intent asks for. With no listener, no bundle or an empty list nothing is delivered, yet
     * listening still stops and the dialog closes.
     */
    override fun onResults(results: Bundle?) {
        if (mSpeechRecognizerListener != null && results != null) {
            val text: ArrayList<String>? =
                results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!CollectionUtils.isEmpty(text)) {
                text?.get(0)?.let {
                    mSpeechRecognizerListener.onSpeechRecognized(it)
                }
            }
        }
        if (mListening) {
            mSpeechRecognizer.stopListening()
            mListening = false
        }
        dismiss()
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    private val mDismissRunnable = Runnable { dismiss() }

    companion object {
        /**
         * Asks for one free-form result in the default locale, whose language tag (for example
         * "ru-RU") is sent as both the language and the language preference.
         */
        private fun createRecognizerIntent(): Intent {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            intent.putExtra(RecognizerIntent.EXTRA_CONFIDENCE_SCORES, 0.75f)
            val languageTag = Locale.getDefault().toLanguageTag()
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, languageTag)
            return intent
        }
    }
}
