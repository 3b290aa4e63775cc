/*
 * Shared base for presenters: it keeps the screen as a LifecycleOwner, forwards start and stop to
 * overridable hooks, checks connectivity, disposes RxJava subscriptions and turns server error
 * codes into toasts or confirm dialogs. setLifecycleView and attachView both overwrite view, so
 * the later call wins.
 */
package common.base;

import android.arch.lifecycle.LifecycleOwner;

import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.http.bean.AccountLockedMsgBean;
import com.telvozo.police.common.http.bean.ErrorPwdMsgBean;
import com.telvozo.police.common.http.bean.VerifyCodeLimitMsgBean;

import app.util.NetworkUtils;
import lib.common.core.base.MessageView;
import com.alibaba.fastjson.JSON;

/**
 * Presenter抽象基类
 */
public abstract class BasePresenter {
  public String className;
  public LifecycleOwner view;
  /**
   * The same screen as view, for subclasses that declare their own typed view field.
   */
  public LifecycleOwner lifecycleOwner;


  /**
   * Turns a count of seconds into a zero-padded hours:minutes:seconds string; 3725 gives hour 1,
   * minute 2 and second 5, so it returns 01:02:05. Hours are not capped, so 360000 becomes
   * 100:00:00.
   */
  public final String formatDuration(long duration){
    long hour = duration / 3600;
    long minute = (duration % 3600) / 60;
    long second = (duration % 3600) % 60;

    StringBuilder builder = new StringBuilder();
    // A zero is added only for values below ten, so each field has at least two digits.
    if (hour < 10L) {
      builder.append("0");
    }
    builder.append(hour).append(":");
    if (minute < 10L) {
      builder.append("0");
    }
    builder.append(minute).append(":");
    if(second < 10 ){
      builder.append("0");
    }
    builder.append(second);
    return builder.toString();
  }


  public BasePresenter(){
    className = this.getClass().getSimpleName();
  }

  public void attachView(LifecycleOwner view){
    this.view=view;
  }

  /**
   * Called by BaseActivity and BaseFragment before attachView, so subscriptions can be bound to the
   * screen's lifecycle.
   */
  public void setLifecycleView(LifecycleOwner owner){
    this.view = owner;
    this.lifecycleOwner = owner;
  }

  public void init(){
  }

  /**
   * Called once the view is attached.
   */
  public void start(){
    onStart();
  }

  /**
   * Called each time the screen stops.
   */
  public void stop(){
    onStop();
  }

  public  void onStart(){
  }

  public  void onStop(){
  }

  /**
   * 检查网络
   */
  public boolean checkNetwork(MessageView view){
    // On failure the user sees a toast and false is returned, so the caller can skip its request.
    if(!NetworkUtils.isNetworkConnected(PoliceApplication.getAppContext())){
      view.showToast(R.string.error_network_unconnected);
      return false;
    }

    return true;
  }

  /**
   * 取消订阅
   */
  public void disposeSubscription(io.reactivex.disposables.Disposable d) {
    // Null and already-disposed handles are ignored, so this can safely be called more than once
    // for the same subscription.
    if (null != d && !d.isDisposed()) {
      d.dispose();
    }
  }

  /**
   * 处理错误码
   */
  public void handleErrorCode(MessageView view, int errorCode,String msgBean){
    // Each listed code shows either a toast or a confirm dialog; a code not listed here falls
    // through and nothing is shown.
    switch (errorCode){
      case 10000:
        view.showToast(2131624075);
        break;
      case 10010:
        view.showToast(2131624161);
        break;
      case 10011:
        view.showConfirmDialog(2131623979);
        break;
      case 10012:
        view.showConfirmDialog(2131623981);
        break;
      case 10014:
        // For this code msgBean must be JSON holding a time in seconds, which formatDuration
        // renders into the locked-account message.
        AccountLockedMsgBean accountLockedBean = JSON.parseObject(msgBean, AccountLockedMsgBean.class);
        String lockedMsg = String.format(view.getAppResources().getString(2131623980),
                formatDuration(accountLockedBean.getTime()));
        view.showToast(lockedMsg);
        break;
      case 10016:
        view.showConfirmDialog(2131623978);
        break;
      case 10017:
        ErrorPwdMsgBean errorPwdMsgBean = JSON.parseObject(msgBean, ErrorPwdMsgBean.class);
        String msg = String.format(view.getAppResources().getString(2131624116),
            errorPwdMsgBean.getNum());
        view.showToast(msg);
        break;
      case 10018:
        view.showToast(2131624111);
        break;
      case 10024:
        view.showToast(2131624268);
        break;
      case 10025:
        view.showToast(2131624267);
        break;
      case 10026:
        VerifyCodeLimitMsgBean limitMsgBean = JSON.parseObject(msgBean, VerifyCodeLimitMsgBean.class);
        // A unit of "day" picks one message; any other unit, including a missing one, picks the
        // other.
        if("day".equals(limitMsgBean.getUnit())){
          view.showToast(2131624237);
        } else {
          view.showToast(2131624270);
        }
        break;
      case 10030:
        view.showToast(2131624156);
        break;
      case 10031:
        view.showConfirmDialog(2131624264);
        break;
    }
  }

}
