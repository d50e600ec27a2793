/*
 * Checks that the home drawer's terms entry pushes TermsAndConditionFragment onto the
 * FragmentStack and shows its rules text. The text is English by default and Arabic once the
 * locale is switched to ar. openTerms signs in, builds HomeActivity, taps the entry and returns
 * the shown text for each test to search.
 */
package com.gt.playitclub.terms;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.PlayItApp;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;
import com.yariksoffice.lingver.Lingver;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's terms item opens the points rules, in Arabic when the language is Arabic. */
public class TermsAndConditionFragmentTest extends AppTestCase {

    private static String openTerms() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tos_drawer_tv).performClick();
        // The fragment transaction is committed asynchronously, so the new page has no view until
        // the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment top = FragmentStack.of(home).getLastFragment();
        assertTrue(top instanceof TermsAndConditionFragment);
        TextView content = top.getView().findViewById(R.id.content);
        assertTrue(content.isShown());
        return content.getText().toString();
    }

    @Test
    public void drawerOpensTheRules() {
        assertTrue(openTerms().contains("Play any game for 1 minute = 5 points"));
    }

    @Test
    public void rulesAreInArabicWhenTheLanguageIs() {
        // The locale is set before openTerms builds HomeActivity, so that activity's resources
        // already resolve Arabic strings.
        Lingver.getInstance().setLocale(PlayItApp.getInstance(), "ar");
        assertTrue(openTerms().contains("إلعب أي لعبة لمدة دقيقة = 5 نقاط"));
    }
}
