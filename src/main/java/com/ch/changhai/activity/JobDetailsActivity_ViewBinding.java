/*
 * Connects a JobDetailsActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's matching field. For the send, call, back and list
 * views it also keeps the view here and attaches a click listener that forwards to the activity's
 * onViewClicked. unbind reverses this: it clears the activity's fields and detaches the four
 * listeners, so a binding serves one bind/unbind cycle. Construction must happen after the
 * activity's content view is set, because every lookup is required and fails if its id is absent.
 */
package com.ch.changhai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ch.changhai.R;

public class JobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private JobDetailsActivity target;

    /**
     * The four clickable views are held here as well as in the activity, so unbind can still
     * remove their listeners after the activity's own fields are cleared.
     */
    private View jobSendView;
    private View jobCallView;
    private View regisBackView;
    private View ivListView;


    @UiThread
    public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // window hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. The untyped lookup comes first so the
        // same View can be cast into the activity field and also given a listener.
        View view;
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_jobName, "field 'tvJobName'", TextView.class);
        target.tvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", TextView.class);
        target.tvJobCity = Utils.findRequiredViewAsType(source, R.id.tv_job_city, "field 'tvJobCity'", TextView.class);
        target.tvJobPnumber = Utils.findRequiredViewAsType(source, R.id.tv_job_pnumber, "field 'tvJobPnumber'", TextView.class);
        target.tvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tvDescContent'", TextView.class);
        target.tvJobRealname = Utils.findRequiredViewAsType(source, R.id.tv_job_realname, "field 'tvJobRealname'", TextView.class);
        target.tvJobMobile = Utils.findRequiredViewAsType(source, R.id.tv_job_mobile, "field 'tvJobMobile'", TextView.class);
        // The description names both the field and the method, so the error for a missing view
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.tv_job_send, "field 'tvJobSend' and method 'onViewClicked'");
        target.tvJobSend = Utils.castView(view, R.id.tv_job_send, "field 'tvJobSend'", TextView.class);
        jobSendView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been processed, so a quick double tap calls onViewClicked once. All four listeners
        // share that one method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvJobExperience = Utils.findRequiredViewAsType(source, R.id.tv_job_experience, "field 'tvJobExperience'", TextView.class);
        target.tvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'tvJobEducation'", TextView.class);
        target.tvJobCharacter = Utils.findRequiredViewAsType(source, R.id.tv_job_character, "field 'tvJobCharacter'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvJobNumber = Utils.findRequiredViewAsType(source, R.id.tv_job_number, "field 'tvJobNumber'", TextView.class);
        target.tvZwfl = Utils.findRequiredViewAsType(source, R.id.tv_zwfl, "field 'tvZwfl'", TextView.class);
        target.tvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_company_introduce, "field 'tvCompanyIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_job_call, "field 'tvJobCall' and method 'onViewClicked'");
        target.tvJobCall = Utils.castView(view, R.id.tv_job_call, "field 'tvJobCall'", TextView.class);
        jobCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // regisBack is typed as ImageView, unlike the TextView send and call views. castView fails
        // if the layout's view at that id is of another type.
        view = Utils.findRequiredView(source, R.id.regis_back, "field 'regisBack' and method 'onViewClicked'");
        target.regisBack = Utils.castView(view, R.id.regis_back, "field 'regisBack'", ImageView.class);
        regisBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
        target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
        ivListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDetailsActivity target = this.target;
        // A cleared target means unbind already ran, so the call throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding holds no reference to the activity afterwards.
        this.target = null;

        target.tvJobName = null;
        target.tvJobSalary = null;
        target.tvJobCity = null;
        target.tvJobPnumber = null;
        target.tvDescContent = null;
        target.tvJobRealname = null;
        target.tvJobMobile = null;
        target.tvJobSend = null;
        target.tvJobExperience = null;
        target.tvJobEducation = null;
        target.tvJobCharacter = null;
        target.tvCompanyAddress = null;
        target.tvJobNumber = null;
        target.tvZwfl = null;
        target.tvCompanyIntroduce = null;
        target.tvJobCall = null;
        target.regisBack = null;
        target.ivList = null;

        // Each anonymous listener captures the activity. Removing them keeps the activity from
        // staying reachable through its views.
        jobSendView.setOnClickListener(null);
        jobSendView = null;
        jobCallView.setOnClickListener(null);
        jobCallView = null;
        regisBackView.setOnClickListener(null);
        regisBackView = null;
        ivListView.setOnClickListener(null);
        ivListView = null;
    }
}
