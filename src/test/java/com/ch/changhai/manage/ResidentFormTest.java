/*
 * Checks the resident form of a household record on its own, with no server base class. setUp
 * signs in user 1, opens the form, fills name, registered address and phone, picks sex and card
 * type from pop-up sheets and marks the register as local. Each test then adds what it needs: an
 * identity and an ID card number to save, or too little to see the refusal. One test opens the
 * form with a resident passed in as the "data" extra.
 */
package com.ch.changhai.manage;

import static com.ch.changhai.manage.ManageScreens.click;
import static com.ch.changhai.manage.ManageScreens.pick;
import static com.ch.changhai.manage.ManageScreens.signIn;
import static com.ch.changhai.manage.ManageScreens.start;
import static com.ch.changhai.manage.ManageScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ch.changhai.R;
import com.ch.changhai.activity.AddSQLZZhuHuActivity;
import com.ch.changhai.vo.ZhuHu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resident form of a household record: what it requires, and the resident it hands back. */
@RunWith(RobolectricTestRunner.class)
public class ResidentFormTest {

    private AddSQLZZhuHuActivity form;

    @Before
    public void setUp() {
        signIn(1);
        form = start(AddSQLZZhuHuActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_huji_address)).setText("长海路10号");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13900000009");
        // Each pick follows its row's click, because the pop-up list exists only once that row
        // opens it; both sheets use listview1, and pick searches windows from the newest, so it
        // finds the sheet just opened.
        click(form, R.id.rl_sex);
        pick(R.id.listview1, "男");
        click(form, R.id.rel_card_type);
        pick(R.id.listview1, "身份证");
        ((RadioGroup) form.findViewById(R.id.rg_huji)).check(R.id.rb_here);
    }

    @Test
    public void savedResidentIsHandedBack() {
        // Identity is the last required choice; with it and an 18-digit ID card number the save is
        // expected to finish the form with RESULT_OK.
        click(form, R.id.rl_shenfen);
        pick(R.id.listview1, "租客");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("210200198506010019");
        click(form, R.id.tv_save);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        ZhuHu resident = (ZhuHu) shadowOf(form).getResultIntent().getSerializableExtra("zhuhu");
        assertEquals("王小明", resident.getREALNAME());
        // The test expects codes rather than the labels picked: 租客 is handed back as "R", 身份证 as
        // "S", and the local-register radio as ADDRESS_FLAG "1".
        assertEquals("R", resident.getUSERTYPE());
        assertEquals("S", resident.getCARDTYPE());
        assertEquals("1", resident.getADDRESS_FLAG());
        assertEquals("1", resident.getCHANGE_FLAG());
    }

    @Test
    public void residentWithoutAddressFlagOpensForEditing() {
        ZhuHu resident = new ZhuHu();
        resident.setREALNAME("赵六");
        resident.setUSERTYPE("F");
        // This resident has no ADDRESS_FLAG set; the test checks only that the form still opens
        // and fills the name from the "data" extra.
        AddSQLZZhuHuActivity edit = start(AddSQLZZhuHuActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddSQLZZhuHuActivity.class).putExtra("data", resident));
        assertEquals("赵六", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void missingIdentityOrBadIdCardIsRefused() {
        // With no identity picked the save is refused with a toast and the form stays open.
        click(form, R.id.tv_save);
        assertEquals("请完善内容后再保存！", toast());
        assertFalse(form.isFinishing());

        // Now an identity is given but a five-digit ID card number, which must also keep the form
        // open.
        click(form, R.id.rl_shenfen);
        pick(R.id.listview1, "业主");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("12345");
        click(form, R.id.tv_save);
        assertFalse(form.isFinishing());
    }
}
