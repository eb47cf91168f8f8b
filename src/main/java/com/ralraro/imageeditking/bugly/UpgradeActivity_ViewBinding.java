/*
 * Binds each view field of UpgradeActivity to the view with the matching id under a root view, and
 * clears those fields again in unbind.
 */
package com.ralraro.imageeditking.bugly;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.imageeditking.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
    private UpgradeActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public UpgradeActivity_ViewBinding(UpgradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpgradeActivity_ViewBinding(UpgradeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and names the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'size'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'start'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.layProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'layProgress'", LinearLayout.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpgradeActivity target = this.target;
        // A second unbind throws because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field is null, so code that runs later, such as the download
        // listener, has to check a view before using it.
        target.title = null;
        target.version = null;
        target.size = null;
        target.time = null;
        target.content = null;
        target.cancel = null;
        target.start = null;
        target.progressBar = null;
        target.tvProgress = null;
        target.layProgress = null;
        target.layBottom = null;
    }
}
