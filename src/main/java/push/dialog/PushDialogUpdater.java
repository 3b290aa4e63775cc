/*
 * When its source emits, this RxJava consumer copies a push message's alert title and subtitle
 * into the dialog, replaces the dialog's lackNeighs list and shows the dialog layout; the emitted
 * Long value is ignored.
 */
package push.dialog;

import android.view.View;

import com.telvozo.police.common.dialog.view.ActivityDialog;
import com.telvozo.police.push.bean.PushBeanAps;
import com.telvozo.police.push.bean.PushBeanUnbindArg;

import com.alibaba.fastjson.JSON;
import io.reactivex.functions.Consumer;

public class PushDialogUpdater implements Consumer<Long> {
  public final ActivityDialog dialog;
  public final PushBeanAps pushBean;

  public PushDialogUpdater(ActivityDialog dialog, PushBeanAps pushBean) {
    this.dialog = dialog;
    this.pushBean = pushBean;
  }

  @Override public void accept(Long aLong) throws Exception {
    dialog.title = pushBean.getAlert().getTitle();
    dialog.subtitle = pushBean.getAlert().getSubtitle();
    // The argument is turned back into JSON and parsed as PushBeanUnbindArg, so its lackNeigh list
    // can be read whatever object type getArg returns.
    String arg = JSON.toJSONString(pushBean.getArg());
    // The list is cleared first so that a second push replaces the rows instead of adding to them.
    dialog.lackNeighs.clear();
    dialog.lackNeighs.addAll(JSON.parseObject(arg, PushBeanUnbindArg.class).getLackNeigh());
    dialog.mTvTitle.setText(dialog.title);
    dialog.mTvMsg.setText(dialog.subtitle);
    dialog.adapter.notifyDataSetChanged();
    dialog.mLayoutDialog.setVisibility(View.VISIBLE);
  }
}
