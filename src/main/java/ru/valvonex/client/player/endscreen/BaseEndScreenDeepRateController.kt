/*
 * Drives the end-screen step where the viewer picks rating criteria for the watched video. setData
 * stores the rating info, criteria and video, then rebuilds the check bars of mRateDetails. The
 * check listener set up in init keeps mSelectedItems, the end-screen listener and the next
 * button's title in step with the bars. The button first reads as skip and switches to a rate
 * title once any criterion is checked.
 */
package ru.valvonex.client.player.endscreen

import android.view.ViewGroup

import java.util.ArrayList

import ru.valvonex.client.appivi.R
import ru.valvonex.models.ContentRatingCriterionData
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.content.Video
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitRateDetails

abstract class BaseEndScreenDeepRateController(
    layout: ViewGroup,
    listener: IEndScreenListener,
    val mStrings: StringResourceWrapper
) : EndScreenControllerBase(layout, listener) {
    val mButtonNext: UiKitButton = findView<UiKitButton>(R.id.endscreen_itemslist_button_next)
    val mRateDetails: UiKitRateDetails = findView<UiKitRateDetails>(R.id.rate_details)
    /**
     * Holds the names of checked criteria, not their ids; checking a bar adds its name and
     * unchecking removes one occurrence of it.
     */
    internal val mSelectedItems: ArrayList<String> = ArrayList<String>()
    private var mRatingInfo: RatingInfo? = null

    @JvmField
    var mCriterionData: Array<ContentRatingCriterionData>? = null

    @JvmField
    var mCurrentVideo: Video? = null

    override fun getLayoutId(): Int {
        return R.layout.player_fragment_push_complete_itemslist
    }

    fun setData(ratingInfo: RatingInfo?, criterionData: Array<ContentRatingCriterionData>?, currentVideo: Video?) {
        mRatingInfo = ratingInfo
        mCriterionData = criterionData
        mCurrentVideo = currentVideo

        // Bars are rebuilt on every call, and mSelectedItems is cleared with them.
        mSelectedItems.clear()
        mRateDetails.removeAllCheckBars()
        if (criterionData != null) {
            // Bars that start checked are not put into mSelectedItems, so right after setData the
            // list is empty and the button reads as skip.
            for (i in criterionData) {
                //цифры из api
                val checked = (i.value == 1)
                val backendCriterionId: Int = i.id
                val title: String = i.name
                // A rating field is multiplied by 100 and truncated to a whole progress, so story
                // 0.756 gives 75; ids other than 1 to 4, or missing rating info, give 0.
                val progress: Int = when (backendCriterionId) {
                    4 -> mRatingInfo?.actors?.times(100)?.toInt() ?: 0
                    3 -> mRatingInfo?.pretty?.times(100)?.toInt() ?: 0
                    2 -> mRatingInfo?.story?.times(100)?.toInt() ?: 0
                    1 -> mRatingInfo?.director?.times(100)?.toInt() ?: 0
                    else -> 0
                }
                mRateDetails.addCheckBar(backendCriterionId, progress, checked, title)
            }
        }

        //Устанавливаем текст на кнопке
        val nextText: String = mStrings.getString(R.string.deep_rate_button_skip)
        mButtonNext.setTitle(nextText)
    }

    init {
        mButtonNext.setOnClickListener(EndScreenControllerClickListener(this, 1))
        mRateDetails.setTitle(mStrings.getString(R.string.deep_rate_dialog_title))
        // The criterion is looked up by id in mCriterionData; the title update below runs only
        // when mCurrentVideo is set.
        mRateDetails.setOnCheckClickedListener { rateId: Int, isChecked: Boolean ->
            mCriterionData?.first { it.id == rateId }?.let { criterion ->
                if (isChecked) {
                    mSelectedItems.add(criterion.name)
                } else {
                    mSelectedItems.remove(criterion.name)
                }
                mEndScreenListener?.onCheckBoxChecked(criterion.id, isChecked)
            }

            //Заменяем текст на кнопке Оценить
            mCurrentVideo?.run {
                if (mSelectedItems.isNotEmpty()) {
                    // Category 15 is checked before 17, so a video in both categories gets the
                    // timeless rate text.
                    val nextText: String = (if (hasCategory(15)) {
                        mStrings.getString(R.string.deep_rate_button_rate_timeless)
                    } else if (hasCategory(17)) {
                        mStrings.getString(R.string.deep_rate_button_rate_child)
                    } else {
                        mStrings.getString(R.string.deep_rate_button_rate)
                    })
                    mButtonNext.setTitle(nextText)
                } else {
                    mButtonNext.setTitle(mStrings.getString(R.string.deep_rate_button_skip))
                }
            }
        }
    }
}
