package info.bks.menu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.shreyaspatil.easyupipayment.PaymentUiActivity;

import common.AppUtils;

import info.bks.menu.Activity.ActUPIPayment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpiPaymentTest extends AppTest {
    /**
     * The package that the app_google_pay choice targets.
     */
    static final String GOOGLE_PAY = "com.google.android.apps.nbu.paisa.user";

    /** The donation screen as the drawer opens it, after the splash saved the server's UPI id and amount. */
    static ActUPIPayment donation() {
        AppUtils.setPref(app(), "PREF_UPI_ID", "school@upi");
        AppUtils.setPref(app(), "PREF_UPI_AMT", "51");
        return open(ActUPIPayment.class, new Intent().putExtra("message", app().getString(R.string.msg_donation)));
    }

    /** Installs a UPI app that answers upi://pay requests. */
    static void installUpiApp() {
        // An activity with a VIEW filter for the upi scheme lets the implicit pay intent resolve;
        // without one, no UPI app is found.
        ComponentName app = new ComponentName(GOOGLE_PAY, GOOGLE_PAY + ".PayActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("upi");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Pays the amount with the chosen app; the payment screen hands the request to the UPI app. */
    static PaymentUiActivity pay(ActUPIPayment screen, String amount, int appChoice) {
        screen.amountField.setText(amount);
        screen.appChoiceGroup.check(appChoice);
        click(screen.payButton);
        // next takes the started PaymentUiActivity and builds it, so its own request can be
        // inspected.
        return next(screen, PaymentUiActivity.class);
    }

    static Intent request(PaymentUiActivity payment) {
        // Peeking does not consume the started intent, so answer can read it again when it
        // delivers the result.
        return shadowOf(payment).peekNextStartedActivityForResult().intent;
    }

    /** The UPI app answers: with its response string, or nothing when the user cancelled. */
    static void answer(PaymentUiActivity payment, String response) {
        // A null response sends no data intent, as when the user backs out; the payment activity
        // finishes in both cases.
        shadowOf(payment).receiveResult(request(payment), Activity.RESULT_OK, response == null ? null : new Intent().putExtra("response", response));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void screenShowsTheMessageAndTheServerAmount() {
        ActUPIPayment screen = donation();
        assertEquals(screen.getString(R.string.msg_donation), screen.binding.txtMessage.getText().toString());
        assertEquals("51", screen.amountField.getText().toString());
        assertEquals("school@upi", screen.payeeVpa);
    }

    @Test
    public void payChecksTheAmountThenAsksTheChosenApp() {
        installUpiApp();
        ActUPIPayment screen = donation();
        // An empty amount and 5 are both below the minimum of 10, and neither starts anything.
        for (String amount : new String[]{"", "5"}) {
            screen.amountField.setText(amount);
            click(screen.payButton);
            assertEquals("Minimum donation amount should be 10 rupees.", dialog());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        Intent request = request(pay(screen, "50", R.id.app_default));
        // The default choice sets no package, so any installed UPI app can take the request.
        assertNull(request.getPackage());
        Uri uri = request.getData();
        assertEquals("upi://pay", uri.getScheme() + "://" + uri.getAuthority());
        // The amount 50 is sent with two decimals as 50.00, in INR.
        assertEquals("school@upi|GSEB APP Donation|GSEB App Donation|50.00|INR", uri.getQueryParameter("pa") + "|" + uri.getQueryParameter("pn")
                + "|" + uri.getQueryParameter("tn") + "|" + uri.getQueryParameter("am") + "|" + uri.getQueryParameter("cu"));
        // The screen's transactionId is sent as both tid and tr.
        assertEquals(screen.transactionId, uri.getQueryParameter("tid"));
        assertEquals(screen.transactionId, uri.getQueryParameter("tr"));
        assertEquals(GOOGLE_PAY, request(pay(screen, "50", R.id.app_google_pay)).getPackage());
    }

    @Test
    public void noUpiAppIsReported() {
        ActUPIPayment screen = donation();
        screen.amountField.setText("50");
        click(screen.payButton);
        // With no upi handler installed an error toast appears; once a specific app is chosen, the
        // message names its package.
        assertEquals("Error: No UPI app exists on this device to perform this transaction.", toast());
        screen.appChoiceGroup.check(R.id.app_paytm);
        click(screen.payButton);
        assertEquals("Error: No UPI app with package name 'net.one97.paytm' exists on this device to perform this transaction.", toast());
    }

    @Test
    public void theUpiAppsAnswerIsShown() {
        installUpiApp();
        // Each row holds the response, the expected toast and the expected status image id as a
        // string; ids go through strings only to fit the array.
        String[][] cases = {
                {"txnId=T1&responseCode=01&Status=FAILURE&txnRef=R1", "Failed", "" + R.drawable.ic_failed},
                {"txnId=T2&responseCode=00&Status=SUBMITTED&txnRef=R2", "Pending | Submitted", "" + R.drawable.ic_success},
                {null, "Cancelled by user", "" + R.drawable.ic_failed},
                {"txnId=T3&responseCode=00&Status=SUCCESS&txnRef=R3", "Transfer Success", "" + R.drawable.ic_success}};
        ActUPIPayment screen = donation();
        // The same screen is reused for every case; only a successful transfer finishes it, so
        // that case comes last.
        for (String[] c : cases) {
            answer(pay(screen, "50", R.id.app_default), c[0]);
            assertEquals(c[1], toast());
            assertEquals(Integer.parseInt(c[2]), shadowOf(screen.statusImage.getDrawable()).getCreatedFromResId());
            assertEquals(c[1].equals("Transfer Success"), screen.isFinishing());
        }
        // The status text shows the last response, T3, and none of the earlier ones, so it is
        // replaced each time rather than appended to.
        assertTrue(screen.statusText.getText().toString().contains("transactionId=T3"));
        assertFalse(screen.statusText.getText().toString().contains("T2"));
    }
}
