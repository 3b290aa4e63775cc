/*
 * Connects MainActivity's radio group and shadow fields to the views in source, after the base
 * binding has run. unbind clears the target first, so a second call throws. It then nulls both
 * fields before letting the base class release its own bindings.
 */
package com.telvozo.police.main.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseAppActivity_ViewBinding {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws if the id is missing or the view is not a RadioGroup, and the quoted
        // text names the field in that error.
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        target.mShadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mShadow'");
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRg = null;
        target.mShadow = null;

        super.unbind();
    }
}
