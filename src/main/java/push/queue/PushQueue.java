/*
 * Process-wide first-in, first-out buffer of push messages waiting to be shown; offer adds at the
 * end and poll takes from the front.
 */
package push.queue;

import com.telvozo.police.push.bean.PushBeanAps;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存待展示的推送消息
 */
public class PushQueue {

  public List<PushBeanAps> queue = new ArrayList<>();

  private static class PushQueueHolder {
    public static final PushQueue instance = new PushQueue();

    public static PushQueue getInstance(){
      return instance;
    }
  }

  public static PushQueue getInstance(){
    return PushQueue.PushQueueHolder.getInstance();
  }


  public PushBeanAps poll(){
    PushBeanAps pushBeanAps = null;
    // An empty queue returns null instead of throwing, so callers must check for null.
    if(queue.size() > 0){
      pushBeanAps = queue.get(0);
      queue.remove(0);
    }
    return pushBeanAps;
  }

  public void offer(PushBeanAps pushBeanAps){
    queue.add(pushBeanAps);
  }

}
