/*
 * Drives the subscribe screen under Robolectric through its refusals and its SMS-code step. Each
 * result is checked through a field error, the next activity's intent, or snackbar text that
 * waitFor polls for. The first test walks the whole path in order: an empty number is refused on
 * the screen itself, then a valid number and plan open VerificationCodeActivity, where a wrong
 * code and then a right code are tried. The other tests cover server refusals, and the last one
 * primes the answer with serverAnswers before the screen is built.
 */
package com.gt.playitclub.subscribe;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.verificationCode.VerificationCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Subscribing with a number and a plan, then the SMS code, which billing leaves unpaid. */
public class SubscribeActivityTest extends AppTestCase {

    @Test
    public void numberAndPlanLeadToTheCodeWhichBillingLeavesUnpaid() {
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        subscribe.findViewById(R.id.btn_subscribe_now).performClick();
        // A click with the number field empty puts the required-field error on that field and goes
        // no further.
        assertEquals(subscribe.getString(R.string.error_field_required), subscribe.phoneNumberEdt.getError().toString());

        shadowOf(Looper.getMainLooper()).idle();
        subscribe.phoneNumberEdt.setText("963944556677");
        // Spinner position 2 is expected to travel to the next screen as the plan extra "mr", as
        // the assertion below checks.
        subscribe.spinnerSubscribePlan.setSelection(2);
        subscribe.findViewById(R.id.btn_subscribe_now).performClick();
        VerificationCodeActivity verification = nextActivity(VerificationCodeActivity.class);
        assertEquals("mr", verification.getIntent().getStringExtra(SubscribeActivity.SUBSCRIPTION_PLAN));

        EditText code = verification.findViewById(R.id.et_verification_code);
        code.setText("0000");
        verification.findViewById(R.id.btn_verify).performClick();
        // 0000 differs from the number's last four digits, 6677, which the backend replacement's
        // subscribe keeps as the code.
        waitFor("the wrong code", () -> verification.getString(R.string.verification_wrong_code).equals(snackbarText(verification)));
        code.setText("6677");
        verification.findViewById(R.id.btn_verify).performClick();
        // The right code still gets the unpaid message, because that backend's verify answers
        // unpaid even when the code matches.
        waitFor("the unpaid answer", () -> verification.getString(R.string.verification_not_paid).equals(snackbarText(verification)));
    }

    @Test
    public void subscribedOrInvalidNumbersAreRefused() {
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        subscribe.phoneNumberEdt.setText(PHONE);
        subscribe.findViewById(R.id.btn_subscribe_now).performClick();
        waitFor("already subscribed", () -> subscribe.getString(R.string.user_already_subscribed).equals(snackbarText(subscribe)));

        subscribe.phoneNumberEdt.setText("12345");
        subscribe.findViewById(R.id.btn_subscribe_now).performClick();
        // 12345 is too short to pass as a phone number, so the invalid-number refusal is expected
        // rather than a code step.
        waitFor("invalid number", () -> subscribe.getString(R.string.invalid_phone_num).equals(snackbarText(subscribe)));
    }

    @Test
    public void refusalWithoutACodeAsksToTryLater() throws Exception {
        // This is primed before the activity is built, so the subscribe click gets status false
        // with no messageCode, and the screen falls back to the generic try-later text.
        serverAnswers(200, "{\"status\": false}");
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        String later = subscribe.getString(R.string.something_went_wrong_try_again_later);
        subscribe.phoneNumberEdt.setText("963944556677");
        subscribe.findViewById(R.id.btn_subscribe_now).performClick();
        waitFor("the SMS subscribe's refusal", () -> later.equals(snackbarText(subscribe)));

        // the header-enrichment subscribe, which the Syria package's screen calls
        View button = subscribe.findViewById(R.id.btn_subscribe_now);
        // The call goes to a fresh presenter that is given the activity for both arguments. The
        // button hides at once while the request runs, and it must reappear together with the same
        // refusal text.
        new SubscribePresenterImplementer(subscribe, subscribe).callHeaderEnrichmentSubscribeApi("963944556677", "mr");
        assertEquals(View.GONE, button.getVisibility());
        waitFor("the header subscribe's refusal", () -> button.getVisibility() == View.VISIBLE && later.equals(snackbarText(subscribe)));
    }
}
