/*
 * Signs in, starts Home and taps the drawer's FAQ entry. It then checks that the top fragment on
 * Home's stack is FAQFragment and that the fifth answer's text is visible.
 */
package com.gt.playitclub.faq;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's FAQ item opens the questions and answers. */
public class FAQFragmentTest extends AppTestCase {

    @Test
    public void drawerOpensTheQuestionsAndAnswers() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.faq_drawer_tv).performClick();
        // Runs the queued main-thread work, so the fragment transaction the click posted is
        // committed before the stack is read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment top = FragmentStack.of(home).getLastFragment();
        assertTrue(top instanceof FAQFragment);
        ArrayList<View> answer = new ArrayList<>();
        // If no view holds the answer text, get(0) below fails the test with an exception rather
        // than an assertion.
        top.getView().findViewsWithText(answer, home.getString(R.string.faq_answer_5), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(answer.get(0).isShown());
    }
}
