/*
 * Drives the household app from the profile tab into a training plan and adds a record with
 * content, a date chosen by confirming the picker and an hour count. The test then checks the row
 * stored under the plan and that reopening the record shows the typed content.
 */
package com.ch.changhai.homeservice;

import static com.ch.changhai.homeservice.DomesticScreens.assertShows;
import static com.ch.changhai.homeservice.DomesticScreens.tap;
import static org.junit.Assert.assertEquals;

import com.ch.changhai.ServerTestBase;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Domestic services: my training plan → its records → a new record is stored under the plan and opens as stored. */
@RunWith(RobolectricTestRunner.class)
public class DomesticTrainingTest extends ServerTestBase {

    @Before
    public void reset() {
        // Reset first, so rows added by earlier tests cannot also match the lookup on TITLE below.
        server.store().reset();
    }

    @Test
    public void recordAddedToPlanIsStored() {
        Phone phone = DomesticScreens.household();
        tap(phone, "我的");
        tap(phone, "培训计划");
        phone.item("lv_message", 0);
        assertShows(phone, "保洁规范培训");
        tap(phone, "tv_add");
        phone.type("et_train_content", "收纳整理");
        tap(phone, "rel_train_date");
        tap(phone, "确定");
        phone.type("et_train_time_length", "3");
        tap(phone, "tv_submit");
        // The new row is found by the typed title; TRAINID ties it to the plan opened at position
        // 0, and HOUR_LONG holds the typed 3 as a string.
        Map<String, Object> row = server.store().find("jzfw_train_records", "TITLE", "收纳整理");
        assertEquals("1", row.get("TRAINID"));
        assertEquals("3", row.get("HOUR_LONG"));
        assertShows(phone, "收纳整理");
        phone.item("lv_message", 0);
        assertShows(phone, "【保洁员】  家政保洁技能培训");
        assertShows(phone, "[et_train_content: \"收纳整理\"]");
    }
}
