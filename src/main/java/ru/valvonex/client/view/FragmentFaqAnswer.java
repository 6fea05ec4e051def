/*
 * Shows one FAQ question and its answer, picked by the "selected_position" argument as an index
 * into FragmentFaq's parallel QUESTIONS and ANSWERS arrays. The fragment subscribes to the
 * Presenter in onCreate and unsubscribes in onDestroy. handleMessage answers code 1155 by
 * switching to fragment type 32, passing along the last position shown.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valvonex.framework.model.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.BaseUtils;

/**
 * Экран с ответом на выбранный пользователем вопрос
 */
public class FragmentFaqAnswer extends MainFragment implements Handler.Callback {
    private TextView mQuestionView;
    private TextView mAnswerView;
    /**
     * Last index passed to updateAnswer, which handleMessage hands on to the next fragment.
     */
    private int mPosition = 0;

    @Override
    public int getType() {
        return 33;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Presenter.getInst().subscribe(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArgs();
        // A missing key yields 0, the first question; an index beyond the arrays throws on lookup.
        final int position = args.getInt("selected_position");

        // In portrait the title is the question itself with an up button; in landscape it is the
        // generic answers title.
        if (!BaseUtils.isLand(getActivity())) {
            setActionBarTitle(FragmentFaq.QUESTIONS[position]);
            displayHomeAsUp(true);
        } else {
            setActionBarTitle(R.string.answers);
        }

        View origin = inflater.inflate(R.layout.fragment_faq_answer, null);

        mQuestionView = (TextView) origin.findViewById(R.id.question);
        mAnswerView = (TextView) origin.findViewById(R.id.answer);
        // updateAnswer needs both text views, so it runs only after they are looked up.
        updateAnswer(position);

        return origin;
    }

    @Override
    protected void setUpActionButtons() {
        // Кнопки не устанавливаем
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    public void updateAnswer(int position) {
        mPosition = position;
        final String question = getString(FragmentFaq.QUESTIONS[position]);
        mQuestionView.setText(question);
        // On tablets the question line is hidden and only the answer shows.
        mQuestionView.setVisibility(BaseUtils.isTablet() ? View.GONE : View.VISIBLE);

        final String answer = getString(FragmentFaq.ANSWERS[position]);
        // Answer strings may hold HTML markup, which Html.fromHtml renders as styled text.
        mAnswerView.setText(Html.fromHtml(answer));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1155:
                final Bundle args = getArgs();
                // Writes the current position back into the same argument bundle, so the replacing
                // fragment opens on this question.
                args.putInt("selected_position", mPosition);
                replaceFragmentTwo(args, 32);
                break;
        }
        return false;
    }
}
