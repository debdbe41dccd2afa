/*
 * Drives the messages tab of ActivityWhatsappStatus under Robolectric: it checks the Intent that
 * opens a WhatsApp chat and how the phone number and message fields are validated. setUp builds
 * the activity, clicks the tab and idles, and only then looks up the two EditTexts. Each test
 * fills the fields and calls send(). Results are read from the shadow activity's next started
 * Intent, from the fields' errors, or from the latest toast.
 */
package com.dorlevex.beautyselfiecamera.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorlevex.beautyselfiecamera.R;
import com.dorlevex.beautyselfiecamera.TestHost;
import com.dorlevex.beautyselfiecamera.activity.ActivityWhatsappStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppMessageFragmentTest {
    private Activity activity;
    private EditText number, message;

    @Before
    public void setUp() throws Exception {
        TestHost.setUpPhone();
        activity = Robolectric.buildActivity(ActivityWhatsappStatus.class, new Intent()).setup().get();
        activity.findViewById(R.id.aws_ll_tab_Messages).performClick();
        // The fields are looked up after idling, once the tab click's effects have run.
        TestHost.idle();
        number = activity.findViewById(R.id.fwm_edit_PhoneNumber);
        message = activity.findViewById(R.id.fwm_edit_Message);
    }

    private void send() {
        activity.findViewById(R.id.fwm_cl_Whatsapp).performClick();
    }

    @Test
    public void presetMessageOpensWhatsAppChat() {
        // Clicking a second preset leaves only "Hi", so a preset replaces the message instead of
        // appending to it.
        activity.findViewById(R.id.fwm_btn_GoodMorning).performClick();
        activity.findViewById(R.id.fwm_btn_Hi).performClick();
        assertEquals("Hi", message.getText().toString());
        number.setText("9876543210");
        send();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // The ten digits typed get 91 put in front: "9876543210" is sent as smsto:919876543210.
        assertEquals("smsto:919876543210?body=Hi", chat.getDataString());
    }

    /** The number is checked before the message; a missing WhatsApp toasts. */
    @Test
    public void numberAndMessageChecks() {
        // With both fields empty only the number is flagged, so the number check comes first and
        // stops there.
        send();
        assertEquals("Enter valid number", number.getError().toString());
        assertNull(message.getError());
        // Errors are cleared before each send so that every assertion sees only that send's
        // result.
        number.setError(null);
        // A five-digit number fails the same number check.
        number.setText("12345");
        message.setText("Hi");
        send();
        assertEquals("Enter valid number", number.getError().toString());
        number.setError(null);
        number.setText("9876543210");
        message.setText("");
        send();
        assertNull(number.getError());
        assertEquals("Enter message", message.getError().toString());
        // From here startActivity fails for any Intent no installed activity resolves, so sending
        // takes the WhatsApp-missing path and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        message.setText("Hi");
        send();
        assertEquals("Whatsapp not installed...", ShadowToast.getTextOfLatestToast());
    }
}
