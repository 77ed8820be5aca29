package com.ch.changhai.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TableAdapterTest {

    @Test
    public void rowShowsTheFormName() {
        List<RsTable.TableList> rows = new ArrayList<>();
        RsTable.TableList row = new RsTable.TableList();
        row.setFORMNAME("Residence permit");
        rows.add(row);
        TableAdapter adapter = new TableAdapter(RuntimeEnvironment.getApplication(), rows);

        View view = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));

        assertEquals("Residence permit", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
    }
}
