package push.dialog;

import android.view.View;

import com.telvozo.police.common.dialog.view.ActivityDialog;
import com.telvozo.police.push.bean.PushBeanAps;
import com.telvozo.police.push.bean.PushBeanUnbindArg;

import d.a.a.a_2;
import f.a.d.f_2;

public class PushDialogUpdater implements f_2<Long> {
  public final ActivityDialog dialog;
  public final PushBeanAps pushBean;

  public PushDialogUpdater(ActivityDialog dialog, PushBeanAps pushBean) {
    this.dialog = dialog;
    this.pushBean = pushBean;
  }

  /**
   * The emitted Long is ignored. Each call rebuilds the dialog from pushBean and only then makes
   * it visible.
   */
  @Override public void accept(Long aLong) throws Exception {
    dialog.title = pushBean.getAlert().getTitle();
    dialog.subtitle = pushBean.getAlert().getSubtitle();
    String arg = a_2.b(pushBean.getArg());
    // Clearing first replaces the entries rather than appending, so a repeat call does not
    // duplicate rows.
    dialog.lackNeighs.clear();
    dialog.lackNeighs.addAll(a_2.b(arg,PushBeanUnbindArg.class).getLackNeigh());
    dialog.mTvTitle.setText(dialog.title);
    dialog.mTvMsg.setText(dialog.subtitle);
    dialog.adapter.notifyDataSetChanged();
    dialog.mLayoutDialog.setVisibility(View.VISIBLE);
  }
}
