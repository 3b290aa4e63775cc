/*
 * Data holder with the text fields neighName, address, neighCode, police, gridName, gridCode and
 * neighPic, and the long ids neighNo and neighArcId, each with a plain getter and setter.
 */
package com.telvozo.police.db.bean;

import java.io.Serializable;

/**
 * Because it is Serializable, an instance can be written through Java serialization, for example
 * as an Intent extra.
 */
public class Archive extends BaseLitePalSupport implements Serializable {

    /**
     * Every text field starts as an empty string, so its getter returns an empty string rather
     * than null until a setter stores null.
     */
    public String neighName = "";

    public String address = "";

    public String neighCode = "";

    public String police = "";

    public String gridName = "";

    public String gridCode = "";

    public String neighPic = "";

    /**
     * Both long ids start at 0 until they are set.
     */
    public long neighNo;

    public long neighArcId;

    public String getAddress() {
        return address;
    }

    public String getGridCode() {
        return gridCode;
    }

    public String getGridName() {
        return gridName;
    }

    public long getNeighArcId() {
        return neighArcId;
    }

    public String getNeighCode() {
        return neighCode;
    }

    public String getNeighName() {
        return neighName;
    }

    public long getNeighNo() {
        return neighNo;
    }

    public String getNeighPic() {
        return neighPic;
    }

    public String getPolice() {
        return police;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setNeighArcId(long neighArcId) {
        this.neighArcId = neighArcId;
    }

    public void setNeighCode(String neighCode) {
        this.neighCode = neighCode;
    }

    public void setNeighName(String neighName) {
        this.neighName = neighName;
    }

    public void setNeighNo(long neighNo) {
        this.neighNo = neighNo;
    }

    public void setNeighPic(String neighPic) {
        this.neighPic = neighPic;
    }

    public void setPolice(String police) {
        this.police = police;
    }
}
