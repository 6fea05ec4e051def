/*
 * Builds the fixed set of problem pages for the player's report screen and keeps the last built
 * set for position lookups. doBusinessLogic runs when its Observable is subscribed. It creates a
 * video page, a sound page and, when asked, a subtitles page, each ending with the entry for the
 * user's own description, and stores the result in mPages. getTabByPos, isOtherDescriptionPosition
 * and allPages read that stored list, so before the first emission they answer null, false or an
 * empty list. createState turns pages into one tab state per page in page order, so a tab index on
 * screen is the same index here.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.interactor

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Callable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.models.IntArray
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.reportplayerproblem.factory.PlayerProblemTabStateFactory
import ru.valvonex.models.screen.state.ReportPlayerProblemState
import ru.valvonex.screenreportplayerproblem.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PlayerProblemsInteractor @Inject constructor(
    private val mUserController: UserController,
    private val mStringResourceWrapper: StringResourceWrapper,
) : Interactor<MutableList<PlayerProblemsInteractor.Page>, Boolean> {

    /**
     * Last list built by doBusinessLogic. It is replaced on every run and is null until the first
     * one.
     */
    private var mPages: MutableList<Page>? = null
    class Tab(
        val rocketUiId: String,
        val rocketItemCategory: String,
        val title: String,
    )

    /**
     * One tab and its problems. A problem's index in the array is the position that
     * isOtherDescriptionPosition checks.
     */
    class Page(
        val tab: Tab,
        val problems: Array<Problem>,
    )

    /**
     * isOtherProblem marks the entry that asks for the user's own description. doBusinessLogic
     * puts exactly one such entry last on each page.
     */
    class Problem(
        val name: String,
        val isOtherProblem: Boolean = false,
    )

    fun getTabByPos(tab: Int): Tab? {
        /**
         * Negative or out-of-range indices give null rather than throwing. For example, with two
         * pages (no subtitles), tab 2 gives null.
         */
        return if (mPages != null && tab >= 0 && tab <= mPages!!.lastIndex) mPages!![tab].tab else null
    }

    fun isOtherDescriptionPosition(tab: Int, pos: Int): Boolean {
        // True only for an existing tab and position whose problem is the free-text one. For
        // example, on the video page position 5 gives true and positions 0 to 4 give false.
        return mPages?.takeIf { tab >= 0 && tab <= it.lastIndex }?.run {
            val page = this[tab]
            pos >= 0 && pos <= page.problems.lastIndex && page.problems[pos].isOtherProblem
        } ?: false
    }

    /**
     * The screen state for the loaded pages: one tab state per page, in page order.
     */
    fun createState(pages: List<Page>): ReportPlayerProblemState = ReportPlayerProblemState().apply {
        tabStates = pages.map { PlayerProblemTabStateFactory.create(it.tab.title, it.problems) }.toTypedArray()
    }

    /**
     * The checked problems of each page (their positions in the page, one array per tab) as the
     * send click reports them.
     */
    fun getStatIds(values: Array<IntArray>): Observable<Array<IntArray>> = Observable.just(values)

    /**
     * Before the first load this returns a new empty list that is not stored, so items added to it
     * are lost.
     */
    val allPages: MutableList<Page>
        get() = mPages ?: ArrayList()

    /**
     * Nothing is built until subscription, and each subscription rebuilds every page and reads the
     * strings again.
     */
    override fun doBusinessLogic(hasSubtitles: Boolean): Observable<MutableList<Page>> {
        return Observable.fromCallable<MutableList<Page>>(Callable {
            val pages = ArrayList<Page>()

            val videoTab = Tab(
                "video",
                "player_video_problem",
                mStringResourceWrapper.getString(R.string.player_report_problem_tab_video)
            )
            val videoProblems = arrayOf(
                Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_video_1)),
                Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_video_2)),
                Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_video_3)),
                Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_video_4)),
                Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_video_5)),
                Problem(
                    mStringResourceWrapper.getString(R.string.player_report_problem_tab_others),
                    true
                )
            )
            pages.add(Page(videoTab, videoProblems))

            val soundTab = Tab(
                "sound",
                "player_audio_problem",
                mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound)
            )
            val soundProblems = ArrayList<Problem>()
            soundProblems.add(Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound_1)))
            soundProblems.add(Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound_2)))
            soundProblems.add(Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound_3)))
            soundProblems.add(Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound_4)))
            // The sound list depends on the user's state at build time. Without a default active
            // subscription it has 8 entries, with the free-text one at position 7. With one, it
            // has 7 entries, with the free-text one at position 6.
            if (!mUserController.hasDefaultActiveSubscription()) {
                soundProblems.add(
                        Problem(
                                mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound_5_adv)
                        )
                )
            }
            soundProblems.add(
                Problem(
                    mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound_6)
                )
            )
            soundProblems.add(Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_sound_7)))
            soundProblems.add(
                Problem(
                    mStringResourceWrapper.getString(R.string.player_report_problem_tab_others),
                    true
                )
            )
            pages.add(Page(soundTab, soundProblems.toTypedArray<Problem>()))

            // Without subtitles only two pages exist, so tab index 2 is out of range for the
            // lookups above.
            if (hasSubtitles) {
                val subtitlesTab = Tab(
                    "subtitles",
                    "player_subtitle_problem",
                    mStringResourceWrapper.getString(R.string.player_report_problem_tab_subtitles)
                )
                val subtitlesProblems = arrayOf(
                    Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_subtitles_1)),
                    Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_subtitles_2)),
                    Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_subtitles_3)),
                    Problem(mStringResourceWrapper.getString(R.string.player_report_problem_tab_subtitles_4)),
                    Problem(
                        mStringResourceWrapper.getString(R.string.player_report_problem_tab_others),
                        true
                    )
                )
                pages.add(Page(subtitlesTab, subtitlesProblems))
            }

            // Stored before returning so the lookups match the list subscribers receive.
            mPages = pages
            return@Callable pages
        })
    }
}
