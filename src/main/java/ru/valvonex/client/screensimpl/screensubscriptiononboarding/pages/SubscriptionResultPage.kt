/*
 * Lays out the result tab page of subscription onboarding when it starts, waiting through posted
 * callbacks until the views have sizes. It splits the spare height into three equal spacers, and
 * on narrow windows it also centers the window block and the stars. It then scales the window's
 * first child to fit, and button clicks go to the listener passed in.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.pages

import ru.valvonex.client.R

import android.content.Context
import android.text.StaticLayout
import android.view.View
import android.widget.TextView
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionResultPageLayoutBinding
import ru.valvonex.uikit.tabs.BaseTabPage
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.ViewUtils

class SubscriptionResultPage(
    context: Context,
    @JvmField val mShowMetaGenresListener: View.OnClickListener,
) : BaseTabPage<SubscriptionResultPageLayoutBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.subscription_result_page_layout
    }

    override fun onStart() {
        // The nested posts run after root and then content are laid out, so the heights read here
        // are measured ones.
        mLayoutBinding.root.post {
             mLayoutBinding.content.post {
                val imageWidth = mLayoutBinding.content.height
                val stubHeight: Int
                val res = mLayoutBinding.root.resources
                // In the wide case, the footer, the image, two margins and four divider margins
                // are taken from the root height and the rest is split in three, e.g.
                // (1200-600-80-40-120)/3 = 120.
                if (ScreenUtils.isWindowWidth600dp(res.configuration)) {
                    stubHeight =
                        (mLayoutBinding.root.height
                                - imageWidth - res.getDimensionPixelSize(R.dimen.subscription_onboarding_result_margins) * 2
                                - res.getDimensionPixelSize(R.dimen.subscription_onboarding_result_divider_margin) * 4
                                - mLayoutBinding.footer.height) / 3
                } else {
                    // The narrow case uses the window block height, three divider margins and no
                    // footer.
                    stubHeight =
                        (mLayoutBinding.window.height
                                - imageWidth - res.getDimensionPixelSize(R.dimen.subscription_onboarding_result_margins) * 2
                                - res.getDimensionPixelSize(R.dimen.subscription_onboarding_result_divider_margin) * 3) / 3
                }
                // A null layoutParams leaves that spacer unchanged, and requestLayout applies the
                // new heights.
                mLayoutBinding.space1.layoutParams?.height = stubHeight
                mLayoutBinding.space2.layoutParams?.height = stubHeight
                mLayoutBinding.space3.layoutParams?.height = stubHeight
                mLayoutBinding.space1.requestLayout()
                mLayoutBinding.space2.requestLayout()
                mLayoutBinding.space3.requestLayout()

                // On narrow windows, if root is taller than window, the gap is split into equal
                // top and bottom margins, e.g. 1000 and 800 give 100 each.
                if (!ScreenUtils.isWindowWidth600dp(mLayoutBinding.root.context.resources.configuration)) {
                    val icHeight = mLayoutBinding.window.height
                    val mainHeight = mLayoutBinding.root.height
                    if (mainHeight > icHeight) {
                        val resultTopMargin = (mainHeight - icHeight) / 2
                        ViewUtils.setMargins(
                            mLayoutBinding.window,
                            0,
                            resultTopMargin,
                            0,
                            resultTopMargin
                        )
                    }

                    // This is posted again so space2 has its new height, and the stars are then
                    // centered on it, e.g. y 300, height 120 and stars 40 high give y 340.
                    mLayoutBinding.space2.post {
                        mLayoutBinding.stars?.post {
                            val yIc = mLayoutBinding.stars?.height ?: 0
                            val hFrame = mLayoutBinding.space2.height
                            val yFrame = mLayoutBinding.space2.y
                            mLayoutBinding.stars?.y = yFrame - yIc / 2 + hFrame / 2
                        }
                    }
                }

                mLayoutBinding.window.getChildAt(0)?.run {
                    post {
                        if (ScreenUtils.isWindowWidth600dp(mLayoutBinding.root.resources.configuration)) {
                            val contentHeight = mLayoutBinding.content.height
                            // The child is scaled so its width becomes 80% of the content height,
                            // then margins center the scaled height. For example, content 1000,
                            // width 400 and height 300 give k 2.0 and margins of 200.
                            val k = contentHeight * 0.8f / width.toFloat()
                            scaleX = k
                            scaleY = k
                            translationX = 0f
                            translationY = 0f
                            val margins = ((contentHeight - height * k) / 2).toInt()
                            ViewUtils.setMargins(this, 0, margins, 0, margins)
                        } else {
                            // Both texts are joined and measured in each view. If their summed
                            // height exceeds the spacer, the child shrinks to 80% of the ratio,
                            // e.g. 150/300 = 0.5 gives 0.4.
                            val content2 = mLayoutBinding.showcase.mTitle.text.toString() + mLayoutBinding.extra.text.toString()
                            val screenSize = measureText(content2, mLayoutBinding.showcase.mTitle)
                            val h4 = measureText(content2, mLayoutBinding.extra)

                            val newScaleY = stubHeight.toFloat() / (screenSize + h4).toFloat()
                            if (newScaleY < 1) {
                                val newScaleY = newScaleY * 0.8f
                                this.scaleX = newScaleY
                                this.scaleY = newScaleY
                            }
                        }
                    }
                }
            }
        }

        // The listener is set at once, outside the posts, and a null buttons or button means no
        // listener is attached.
        mLayoutBinding.buttons?.button?.setOnClickListener(mShowMetaGenresListener)
    }

    /** Height the text takes when laid out in the view's width with the view's paint and spacing. */
    private fun measureText(text: String, view: TextView): Int =
        StaticLayout.Builder.obtain(text, 0, text.length, view.paint, view.width.coerceAtLeast(0))
            .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
            .build()
            .height

    override fun onDetach() {
    }

    override fun onStop() {
    }
}
