/*
 * Comparator used by StarPresenter.sortStars that orders stars by reId from largest to smallest;
 * Long.compare keeps large ids from overflowing.
 */
package app.star.presenter;

import com.telvozo.police.db.bean.Star;

import java.util.Comparator;

public class StarIdComparator implements Comparator<Star> {
    public final StarPresenter presenter;

    public StarIdComparator(StarPresenter starPresenter) {
        this.presenter = starPresenter;
    }

    @Override
    public int compare(Star first, Star second) {
        return Long.compare(second.getReId(), first.getReId());
    }
}
