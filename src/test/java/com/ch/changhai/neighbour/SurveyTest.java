package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.await;
import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.clickItem;
import static com.ch.changhai.neighbour.NeighbourScreens.drag;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.start;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.DiaochaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Surveys, from the home menu's "民意调查": open one, answer it, and what the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest extends ServerTestBase {

    @Before
    public void signedIn() {
        // Reset before signing in, so rows from an earlier test (a stored answer above all) can't
        // break the one-row counts or the refusal case.
        server.store().reset();
        signIn();
    }

    private Activity openSurvey() {
        DiaochaActivity surveys = start(DiaochaActivity.class);
        // Clicks row 0 of the survey list once it is loaded; follow then hands back the activity
        // that this click started.
        clickItem(loaded((ListView) surveys.findViewById(R.id.lv_investigation), 1), 0);
        Activity survey = follow(surveys);
        ViewGroup questions = (ViewGroup) survey.findViewById(R.id.lly_test);
        // Questions are added to lly_test after the survey arrives, so wait for exactly two; the
        // option indices used by the tests rely on this layout.
        await("the questions", () -> questions.getChildCount() == 2);
        return survey;
    }

    /** The option of a question, as the survey shows it. */
    private static View option(Activity survey, int question, int option) {
        // Walks from the question container to its lly_answer rows and then to the lly_answer_size
        // view inside the chosen row, which is the view the tests click; option(survey, 1, 2) is
        // the third option of the second question.
        ViewGroup q = (ViewGroup) ((ViewGroup) survey.findViewById(R.id.lly_test)).getChildAt(question);
        return ((ViewGroup) q.findViewById(R.id.lly_answer)).getChildAt(option).findViewById(R.id.lly_answer_size);
    }

    @Test
    public void answerASurvey() {
        DiaochaActivity surveys = start(DiaochaActivity.class);
        ListView before = loaded((ListView) surveys.findViewById(R.id.lv_investigation), 1);
        // Before any answer the first survey reads 进行中.
        assertEquals("进行中", ((TextView) before.getAdapter().getView(0, null, before).findViewById(R.id.tv_state)).getText().toString());
        Activity survey = openSurvey();
        click(option(survey, 0, 0));
        // The second question takes options 0 and 2, which the stored result below records as
        // "A,C", letter by option index and joined with a comma.
        click(option(survey, 1, 0));
        click(option(survey, 1, 2));
        click(survey, R.id.tv_commit);
        // The survey finishing is the sign that the server accepted the answers.
        await("the answers to be stored", survey::isFinishing);
        // Exactly one result row for user 1, holding a JSON list of one ANSWER per question RID.
        List<Map<String, Object>> results = server.store().where("exam_results", "USERID", "1");
        assertEquals(1, results.size());
        assertEquals("[{\"ANSWER\":\"A\",\"RID\":\"1\"},{\"ANSWER\":\"A,C\",\"RID\":\"2\"}]", results.get(0).get("RESULT"));

        DiaochaActivity again = start(DiaochaActivity.class);
        ListView list = (ListView) again.findViewById(R.id.lv_investigation);
        // A fresh list loads asynchronously, so the adapter is checked for null before its first
        // row's state is read.
        await("the survey marked as taken", () -> list.getAdapter() != null
                && "已参与".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_state)).getText().toString()));
    }

    @Test
    public void pullingTheListDownReloadsIt() {
        DiaochaActivity surveys = start(DiaochaActivity.class);
        ListView list = loaded((ListView) surveys.findViewById(R.id.lv_investigation), 1);
        Map<String, Object> answered = new HashMap<>();
        // Writes an answer for the first exam straight into the store after the list has loaded,
        // so only a reload can show the change.
        answered.put("EXAMID", server.store().table("exams").get(0).get("RID"));
        answered.put("USERID", "1");
        server.store().insert("exam_results", answered);
        View refresh = surveys.findViewById(R.id.smart_refresh);
        // Drags the smart_refresh layout to trigger its pull-to-refresh reload.
        drag(refresh, 10, 800);
        await("the survey marked as taken", () -> "已参与".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_state)).getText().toString()));
    }

    @Test
    public void aSurveyWithAQuestionLeftOpenIsNotSent() {
        Activity survey = openSurvey();
        // Only the first question gets an answer, so the check names question 2 as unanswered.
        click(option(survey, 0, 1));
        click(survey, R.id.tv_commit);
        assertEquals("您第2题没有答完", toast());
        // A refused commit leaves the survey open.
        assertFalse(survey.isFinishing());
    }

    @Test
    public void aSecondAnswerIsRefused() {
        Activity first = openSurvey();
        click(option(first, 0, 0));
        click(option(first, 1, 1));
        click(first, R.id.tv_commit);
        // Waits until the first answers are stored before the same survey is opened again.
        await("the first answers", first::isFinishing);

        Activity second = openSurvey();
        click(option(second, 0, 2));
        click(option(second, 1, 1));
        click(second, R.id.tv_commit);
        // The second commit is refused with a toast, the screen stays open and the table keeps the
        // single first row.
        await("the refusal", () -> "您已参与过该调查".equals(toast()));
        assertFalse(second.isFinishing());
        assertEquals(1, server.store().table("exam_results").size());
    }
}
