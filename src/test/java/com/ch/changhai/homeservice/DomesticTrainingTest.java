package com.ch.changhai.homeservice;

import static com.ch.changhai.homeservice.HouseServiceScreens.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.JZFWMyTrainPlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Domestic services: my training plan → its records → a new record is stored under the plan. */
@RunWith(RobolectricTestRunner.class)
public class DomesticTrainingTest extends ServerTestBase {

    @Before
    public void signIn() {
        server.store().reset();
        HouseServiceScreens.signIn();
    }

    @Test
    public void recordAddedToPlanIsStored() {
        JZFWMyTrainPlanActivity plans = HouseServiceScreens.start(JZFWMyTrainPlanActivity.class);
        HouseServiceScreens.clickItem((ListView) plans.findViewById(R.id.lv_message), 1, 0);
        Activity records = HouseServiceScreens.follow(plans);
        ListView list = (ListView) records.findViewById(R.id.lv_message);
        await("the plan's records", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        DomesticScreens.click(records.findViewById(R.id.tv_add));
        Activity add = HouseServiceScreens.follow(records);
        ((EditText) add.findViewById(R.id.et_train_content)).setText("收纳整理");
        DomesticScreens.click(add.findViewById(R.id.rel_train_date));
        Dialog date = ShadowDialog.getLatestDialog();
        ((AlertDialog) date).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) add.findViewById(R.id.et_train_time_length)).setText("3");
        DomesticScreens.click(add.findViewById(R.id.tv_submit));
        await("the stored record", () -> server.store().where("jzfw_train_records", "TRAINID", "1").size() == 2);
        Map<String, Object> row = server.store().find("jzfw_train_records", "TITLE", "收纳整理");
        assertEquals("3", row.get("HOUR_LONG"));
    }
}
