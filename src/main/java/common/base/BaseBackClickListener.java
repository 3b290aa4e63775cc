/*
 * Back-button click handler used by the view binding; ButterKnife's debouncing base class drops
 * rapid repeat clicks, and each accepted click calls the activity's onBackViewClicked.
 */
package common.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

public class BaseBackClickListener extends DebouncingOnClickListener {
  public final BaseAppActivity_ViewBinding binding;
  public final BaseAppActivity activity;

  public BaseBackClickListener(BaseAppActivity_ViewBinding binding, BaseAppActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBackViewClicked();
  }
}
