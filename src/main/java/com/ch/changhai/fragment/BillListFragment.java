package com.ch.changhai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
 * Use the {@link BillListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BillListFragment extends Fragment {
    /**
     * Held in a field, not in the arguments Bundle; the saved state keeps it when the fragment is
     * recreated through its empty constructor.
     */
    private List<RsPayment.Payment> nlist;
    private ListView listView;
    private BillListAdapter adapter;

    /**
     * Stores the caller's list by reference, not a copy.
     */
    public static BillListFragment newInstance(List<RsPayment.Payment> plist) {
        BillListFragment fragment = new BillListFragment();
        fragment.setList(plist);

        return fragment;
    }

    public BillListFragment() {
        // Required empty public constructor
    }
    private void setList(List<RsPayment.Payment> plist) {
        this.nlist = plist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            nlist = DataPaser.json2Bean(savedInstanceState.getString("nlist"), new TypeToken<List<RsPayment.Payment>>() {}.getType());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bill_laout_item, null);

        listView = (ListView) view.findViewById(R.id.message_listView1);
        // The third argument is 0 here and 1 in BillListFragment2. That is the only difference
        // between the two adapters.
        adapter = new BillListAdapter(getActivity(), nlist, 0);
        listView.setAdapter(adapter);

        return view;
    }


    /**
     * Only valid after onCreateView, because listView is null before then. A null list throws at
     * the size() call below.
     */
    public void notifyDataChanged(List<RsPayment.Payment> nlist){
        this.nlist = nlist;
        adapter = new BillListAdapter(getActivity(), this.nlist, 0);
        listView.setAdapter(adapter);

        Log.e("1234", " nlist.size = " + nlist.size());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("nlist", DataPaser.bean2Json(nlist));
    }



}
