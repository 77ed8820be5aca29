package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ChargeActivity;
import com.ch.changhai.activity.ChargeHubActivity;
import com.ch.changhai.activity.ChargeHubStateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From the charging entry to the hub page to the charge state: only the user's running charges are listed. */
@RunWith(RobolectricTestRunner.class)
public class ChargeStateTest extends ServerTestBase {

    @Test
    public void stateListsRunningCharges() {
        DoorScreens.signIn();
        ChargeActivity entry = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        entry.findViewById(R.id.ll_charge_hub).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(ChargeHubActivity.class.getName(), next.getComponent().getClassName());
        ChargeHubActivity hub = Robolectric.buildActivity(ChargeHubActivity.class, next).setup().get();
        hub.findViewById(R.id.ll_charge_state).performClick();
        next = shadowOf(hub).getNextStartedActivity();
        ChargeHubStateActivity state = Robolectric.buildActivity(ChargeHubStateActivity.class, next).setup().get();
        ListView list = state.findViewById(R.id.lv_message);
        SmartScreens.await("the charges", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }
}
