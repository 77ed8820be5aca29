/*
 * Finds the resume list, the refresh layout and the empty-state view in the activity's view tree
 * and assigns them to its fields. unbind sets them back to null and throws if it is called a
 * second time.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ch.changhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetResumeActivity_ViewBinding implements Unbinder {
    private GetResumeActivity target;

    @UiThread
    public GetResumeActivity_ViewBinding(GetResumeActivity target) {
        // Defaults to searching the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetResumeActivity_ViewBinding(GetResumeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.lvGetResume = Utils.findRequiredViewAsType(source, R.id.lv_getResume, "field 'lvGetResume'", ListView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.llNoResume = Utils.findRequiredViewAsType(source, R.id.ll_no_resume, "field 'llNoResume'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetResumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvGetResume = null;
        target.smartRefresh = null;
        target.llNoResume = null;
    }
}
