/*
 * Shows a share screen for the content given in the init data and handles what the user does on
 * it. On entry it keeps only the messengers whose apps are installed, publishes them with the
 * content as screen state, and reports impressions of the share buttons and of three poster
 * patterns to rocket. Screen events then do the work. Back and close go to the navigation
 * interactor, and close also reports a rocket cancel. Copy puts the share link on the clipboard,
 * "more" opens the system share sheet, and a messenger button sends an intent aimed at that
 * messenger's package. Every shared link comes from getUrl, so the poster number the user picked
 * travels with the link.
 */
package ru.valvonex.client.screensimpl.sharecontent

import ru.valvonex.client.R

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentButtonClickEvent
import ru.valvonex.client.screensimpl.sharecontent.event.ShareContentPosterClick
import ru.valvonex.client.screensimpl.sharecontent.event.ShareMessengerContentButtonClickEvent
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentNavigationInteractor
import ru.valvonex.client.screensimpl.sharecontent.interactor.ShareContentRocketInteractor
import ru.valvonex.models.screen.initdata.ShareContentScreenInitData
import ru.valvonex.models.screen.state.ShareScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.BitmapFileCache
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.utils.Assert

@BasePresenterScope
class ShareContentScreenPresenter @Inject constructor(
    private val rocketInteractor: ShareContentRocketInteractor,
    private val navigationInteractor: ShareContentNavigationInteractor,
    private val intentStarter: IntentStarter,
    private val strings: StringResourceWrapper,
    private val context: Context,
    internal val activity: Activity,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<ShareContentScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onEnter() {
        // Only messengers whose app is installed on the device
        val messengers = ShareScreenState.Messengers.entries.asSequence()
            .filter {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so the catch is what drops that messenger from the list.
                try {
                    context.packageManager.getPackageInfo(it.packageName, PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
            .toList()
            .toTypedArray()

        val rocketSection = rocketInteractor.provideRocketSection()
        // The element order follows the buttons: copy, one button per installed messenger keyed by
        // its key, then more. For example, two installed messengers give four elements.
        val elements =
                arrayOf(RocketUiFactory.primaryButton("copy")) +
                messengers.map { RocketUiFactory.primaryButton(it.key) } +
                RocketUiFactory.primaryButton("more")
        rocketInteractor.rocket.sectionImpression(
            rocketSection,
            elements,
            RocketBaseEvent.Details.EMPTY,
            *rocketInteractor.getParentPages()
        )

        fireState(ShareScreenState(initData.content, messengers))

        val rocketBackgroundSection = RocketUiFactory.section()
        // The patterns are numbered 1 to 3 as pattern_1 to pattern_3. The same numbers arrive
        // later as shareNum in poster clicks and in getUrl.
        val rocketPosterElements = (1..3).map {
            RocketUiFactory.otherButton(it, "pattern_$it", null)
        }.toTypedArray()
        // The background section is reported with the parent pages plus the share section as its
        // parents, the same chain that poster clicks use further down.
        rocketInteractor.rocket.sectionImpression(
            rocketBackgroundSection,
            rocketPosterElements,
            // The first pattern, in the detail the share button clicks send (value, key)
            RocketBaseEvent.Details().apply { put("pattern_1", "picture_pattern") },
            *rocketInteractor.getParentPages(),
            rocketInteractor.provideRocketSection()
        )
    }

    override fun onInited() {
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(ToolBarBackClickEvent::class.java).onEach {
            navigationInteractor.doBusinessLogic(it)
        },

        session.ofType(CloseButtonClickEvent::class.java).onEach {
            // Only close reports a rocket cancel of the share section, and it does so before
            // navigating; back goes to navigation without it.
            rocketInteractor.rocket.cancel(
                rocketInteractor.provideRocketSection(),
                *rocketInteractor.getParentPages()
            )
            navigationInteractor.doBusinessLogic(it)
        },

        session.ofType(ShareContentButtonClickEvent::class.java).onEach {
            if (it.isCopy) {
                rocketInteractor.handleButtonClickEvent(it.shareNum, "copy")
                val uri = Uri.parse(getUrl(it.shareNum))
                // The cast is nullable, so without a clipboard service the safe call below skips
                // setPrimaryClip and copy records only the analytics click.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val shareTag: String = strings.getString(R.string.share_dialog_title_text)
                // The link is stored as a URI clip, labelled with the share dialog title.
                val clipData = ClipData.newUri(context.contentResolver, shareTag, uri)
                clipboard?.setPrimaryClip(clipData)
            } else {
                rocketInteractor.handleButtonClickEvent(it.shareNum, "more")
                intentStarter.shareContent(getUrl(it.shareNum), strings.getString(R.string.share_dialog_title_text))
            }
        },

        session.ofType(ShareMessengerContentButtonClickEvent::class.java).onEach {
            rocketInteractor.handleButtonClickEvent(it.shareNum, it.messenger.key)

            val type: String
            val file: File?
            val packageName: String = it.messenger.packageName
            val iconUrl: String? = it.posterUrl
            val sharingIntent: Intent = Intent(Intent.ACTION_SEND)

            // Attach the poster only if it is already in the image file cache
            val fileCache: BitmapFileCache = ImageFetcher.getInstance().mImageCache.mFileCache
            val tempFile = File(fileCache.getFilenameForKeyUrl(iconUrl))
            // The poster counts as cached if the disk cache map knows the file name or the file
            // already exists. Otherwise the intent falls back to plain text.
            if (fileCache.mDiscCacheMap.contains(tempFile.name) || tempFile.exists())
                file = tempFile
            else
                file = null

            if (file != null) {
                type = "image/png"
                // The app's own package name is used as the FileProvider authority. getUriForFile
                // throws IllegalArgumentException for a file outside the paths that provider
                // shares.
                val uriForFile: Uri = FileProvider.getUriForFile(context, context.packageName, file)
                sharingIntent.setType(type)
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uriForFile)
            } else {
                type = "text/plain"
                sharingIntent.setType(type)
            }

            // The same message of title, short description and link is sent as EXTRA_TEXT whether
            // or not an image is attached.
            val text = strings.getString(
                R.string.share_message_text,
                initData.content.title,
                initData.content.shortDescription,
                getUrl(it.shareNum)
            )

            sharingIntent.putExtra(Intent.EXTRA_TEXT, text)

            // setPackage sends the intent straight to the chosen messenger with no chooser. That
            // app was installed when onEnter ran, but it may have been removed since.
            sharingIntent.setPackage(packageName)
            Assert.safelyRunTask(
                { activity.startActivity(sharingIntent) }
            )
        },

        session.ofType(ShareContentPosterClick::class.java).onEach {
            val rocketElement = RocketUiFactory.otherButton(it.shareNum, "pattern_${it.shareNum}", null)
            // The parent chain is the parent pages, then the share section, then a background
            // section, matching the poster impression reported in onEnter.
            val elements = rocketInteractor.getParentPages() + rocketInteractor.provideRocketSection() + RocketUiFactory.section()
            rocketInteractor.rocket.click(rocketElement, *elements)
        }
    )


    override fun onLeave() {
    }

    /**
     * A share link L and shareNum 2 give "L/?posterType=2".
     */
    fun getUrl(shareNum: Int) = "${initData.content.shareLink}/?posterType=$shareNum"

}
