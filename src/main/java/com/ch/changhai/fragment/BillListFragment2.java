package com.ch.changhai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.adapter.BillListAdapter;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.RsPayment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Use the {@link BillListFragment2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BillListFragment2 extends Fragment {

    /**
     * Like BillListFragment, but the adapter gets 1 as its third argument. The list cannot be
     * replaced once the view exists.
     */
    public static BillListFragment2 newInstance(List<RsPayment.Payment> dlist) {
        BillListFragment2 fragment = new BillListFragment2();
        fragment.setList(dlist);

        return fragment;
    }

    /**
     * Kept in this field, not in the arguments Bundle; the saved state keeps it when the fragment
     * is recreated through its empty constructor.
     */
    private List<RsPayment.Payment> plist;

    public BillListFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            plist = DataPaser.json2Bean(savedInstanceState.getString("plist"), new TypeToken<List<RsPayment.Payment>>() {}.getType());
        }
    }

    private void setList(List<RsPayment.Payment> dlist){
        this.plist = dlist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bill_laout_item, null);

        ListView listView =(ListView)view.findViewById(R.id.message_listView1);
        // The adapter is built once per onCreateView, and no reference to it is kept.
        listView.setAdapter(new BillListAdapter(getActivity(), plist, 1));

        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("plist", DataPaser.bean2Json(plist));
    }


}
