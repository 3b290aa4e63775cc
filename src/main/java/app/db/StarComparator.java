/*
 * Orders stars newest first by reqTime; a star with reqTime 300 sorts before one with 120, and
 * equal times compare as 0.
 */
package app.db;

import com.telvozo.police.db.bean.Star;

import java.util.Comparator;

public class StarComparator implements Comparator<Star> {

    // 按请求时间降序
    @Override
    public int compare(Star first, Star second) {
        if (first.getReqTime() > second.getReqTime()) {
            return -1;
        } else if (first.getReqTime() < second.getReqTime()) {
            return 1;
        } else {
            return 0;
        }
    }
}
