/*
 * Callback interface that receives recognized speech as plain text.
 */
package ru.valvonex.client.dialog.dialogcontroller;

public interface SpeechRecognizeListener {
    void onSpeechRecognized(String text);
}
