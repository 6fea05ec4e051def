/*
 * Stand-in for the entry points of the service desk SDK (the support chat) that the app calls; the
 * SDK's own code for them is not in the tree and no registry serves it. See ZenvirenServiceDesk.
 */
package com.zenviren.pyrusservicedesk.presentation.ui.navigation_page.ticket

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zenviren.pyrusservicedesk.ZenvirenServiceDesk
import java.util.concurrent.Executors

/**
 * The chat with the support: the title and welcome message of ZenvirenServiceDesk.CONFIGURATION,
 * then the conversation (the user's comments on the right, the support's on the left), and a field
 * with a send button. The conversation is read again each time the screen shows; a comment sent
 * shows at once. quitServiceDesk set to true closes the screen.
 */
class TicketActivity : Activity() {

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var commentsView: LinearLayout
    private lateinit var input: EditText
    private lateinit var sendButton: Button

    private val quitObserver = Observer<Boolean> { quit -> if (quit == true) finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = ZenvirenServiceDesk.CONFIGURATION
        title = configuration?.title ?: ""

        commentsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        input = EditText(this).apply { hint = configuration?.title }
        sendButton = Button(this).apply {
            text = "\u27A4"
            setOnClickListener { send() }
        }
        val inputRow = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply { addView(commentsView) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(inputRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(root)
        ZenvirenServiceDesk.get().sharedViewModel.quitServiceDesk.observeForever(quitObserver)
        render()
    }

    override fun onResume() {
        super.onResume()
        executor.execute {
            runCatching { ZenvirenServiceDesk.get().refreshFeed() }
            mainHandler.post { render() }
        }
    }

    override fun onDestroy() {
        ZenvirenServiceDesk.get().sharedViewModel.quitServiceDesk.removeObserver(quitObserver)
        ZenvirenServiceDesk.get().onStopCallback?.onServiceDeskStop()
        executor.shutdown()
        super.onDestroy()
    }

    /** Sends the text of the field, if any, and shows it in the conversation. */
    fun send() {
        val text = input.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        input.setText("")
        val desk = ZenvirenServiceDesk.get()
        val comment = desk.addComment(text)
        render()
        executor.execute { runCatching { desk.postComment(comment) } }
    }

    /** The texts shown in the conversation, in order (the welcome message first). */
    fun shownComments(): List<String> =
        (0 until commentsView.childCount).map { (commentsView.getChildAt(it) as TextView).text.toString() }

    private fun render() {
        commentsView.removeAllViews()
        ZenvirenServiceDesk.CONFIGURATION?.welcomeMessage?.let { addComment(it, false) }
        ZenvirenServiceDesk.get().comments.forEach { addComment(it.body, it.isInbound) }
    }

    private fun addComment(text: String, isInbound: Boolean) {
        commentsView.addView(TextView(this).apply {
            this.text = text
            gravity = if (isInbound) Gravity.END else Gravity.START
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
