/*
 * Drives ActivityDashboard through Robolectric and checks where its controls lead. The pick
 * control must start an ACTION_PICK for a result, and the returned uri must open
 * ActivityProcessImage with the uri string as IMAGE_URI. The side menu's first three rows must
 * open My Creation, then WhatsApp Status twice, with only the third carrying isFromSaved.
 */
package com.dorlevex.beautyselfiecamera.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlevex.beautyselfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityDashboardTest {

    /** The picked photo opens the editor with its uri. */
    @Test
    public void pickOpensEditor() {
        ActivityDashboard home = Robolectric.setupActivity(ActivityDashboard.class);
        home.findViewById(R.id.ad_ll_PickPhoto).performClick();
        // The pick is started for a result, so it is read from the for-result queue and later
        // answered with receiveResult.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityProcessImage.class.getName(), edit.getComponent().getClassName());
        assertEquals(photo.toString(), edit.getStringExtra("IMAGE_URI"));
    }

    /** Side menu rows open My Creation, WhatsApp Status and Saved Story. */
    @Test
    public void sideMenuOpensScreens() {
        ActivityDashboard home = Robolectric.setupActivity(ActivityDashboard.class);
        RecyclerView menu = home.findViewById(R.id.ad_rc_SideMenu);
        // The list is measured and laid out by hand so that it creates view holders; without this
        // findViewHolderForAdapterPosition has nothing to return.
        menu.measure(480, 800);
        menu.layout(0, 0, 480, 800);
        // Rows 1 and 2 open the same screen and are told apart only by the isFromSaved extra,
        // checked below as true for row 2 alone.
        Class<?>[] screens = {ActivityMyCreation.class, ActivityWhatsappStatus.class, ActivityWhatsappStatus.class};
        for (int i = 0; i < screens.length; i++) {
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(i == 2, next.getBooleanExtra("isFromSaved", false));
        }
    }
}
