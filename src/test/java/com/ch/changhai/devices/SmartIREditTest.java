/*
 * Opens the IR naming screen for device IR100 on cell 1, as the IR list would. With a typed name
 * it checks that the device is stored with type B among the indoor unit's cells and that the
 * screen closes. With no name it checks for the refusal toast, and that the screen stays open and
 * nothing is stored. stored looks up the device's row by its UID.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.IREditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Naming an IR device stores it for the indoor unit; an empty name is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartIREditTest extends ServerTestBase {

    /**
     * Signs in, then builds the editor with the extras it reads: UID, NAME, TYPE and CELLID.
     * stored depends on the UID IR100 given here.
     */
    private IREditActivity open() {
        SmartScreens.signIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IREditActivity.class);
        i.putExtra("UID", "IR100");
        i.putExtra("NAME", "空调");
        i.putExtra("TYPE", 0x2000002);
        i.putExtra("CELLID", "1");
        return Robolectric.buildActivity(IREditActivity.class, i).setup().get();
    }

    /**
     * Returns the smart_cells row whose UID is IR100, or null when none is stored, as the
     * empty-name test expects.
     */
    private Map<String, Object> stored() {
        return server.store().find("smart_cells", "UID", "IR100");
    }

    @Test
    public void namedDeviceIsStoredAndListed() {
        server.store().reset();
        IREditActivity a = open();
        ((EditText) a.findViewById(R.id.et_irname)).setText("客厅空调");
        a.findViewById(R.id.tv_finsh).performClick();
        // The row is read only after the screen has started finishing.
        SmartScreens.await("the screen to close", a::isFinishing);
        Map<String, Object> row = stored();
        assertEquals("客厅空调", row.get("NAME"));
        assertEquals("B", row.get("TYPE"));
        // Indoor unit 1 then has seven smart_cells rows, counting the one just stored.
        assertEquals(7, server.store().where("smart_cells", "INDOORUNITID", "1").size());
    }

    @Test
    public void emptyNameIsRefused() {
        server.store().reset();
        IREditActivity a = open();
        // Finish is tapped without typing a name into the field.
        a.findViewById(R.id.tv_finsh).performClick();
        assertEquals("设备名称不能为空", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal.
        assertTrue(!a.isFinishing());
        assertNull(stored());
    }
}
