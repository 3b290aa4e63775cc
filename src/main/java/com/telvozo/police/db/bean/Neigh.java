/*
 * Data holder with neighName, neighPic and neighNo, a selected flag and an unReadingNum count,
 * each with a plain getter and setter.
 */
package com.telvozo.police.db.bean;

public class Neigh extends BaseLitePalSupport {

    /**
     * neighName starts as an empty string, but neighPic starts as null, so code reading the
     * picture has to handle null.
     */
    public String neighName = "";

    public String neighPic;

    public long neighNo;

    /**
     * selected starts false and unReadingNum starts at 0. Unlike Record and Condition, this class
     * has no method that toggles selected.
     */
    public boolean selected = false;

    public int unReadingNum = 0;


    public String getNeighName() {
        return neighName;
    }

    public long getNeighNo() {
        return neighNo;
    }

    public String getNeighPic() {
        return neighPic;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getUnReadingNum() {
        return unReadingNum;
    }

    public void setNeighName(String neighName){
        this.neighName = neighName;
    }

    public void setNeighNo(long neighNo) {
        this.neighNo = neighNo;
    }

    public void setNeighPic(String neighPic) {
        this.neighPic = neighPic;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnReadingNum(int unReadingNum) {
        this.unReadingNum = unReadingNum;
    }
}
