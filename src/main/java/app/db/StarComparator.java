package app.db;

import com.telvozo.police.db.bean.Star;

import java.util.Comparator;

/**
 * A later reqTime sorts first. Equal times return 0, so a stable sort keeps their input order.
 */
public class StarComparator implements Comparator<Star> {

    // 按请求时间降序
    @Override
    public int compare(Star arg0, Star arg1) {
        if (arg0.getReqTime() > arg1.getReqTime()) {
            return -1;
        } else if (arg0.getReqTime() < arg1.getReqTime()) {
            return 1;
        } else {
            return 0;
        }
    }
}
