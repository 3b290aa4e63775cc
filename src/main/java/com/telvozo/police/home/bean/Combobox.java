/*
 * One option of the handling-result drop-down: text is what the row shows, value is the option's
 * number, and selected is a client-side flag that the list sets on the picked row.
 */
package com.telvozo.police.home.bean;

/**
 * Summary: 处置结果下拉选项
 */
public class Combobox {

    /**
     * text : string
     * value : 0
     */
    public String text;
    public long value;
    /**
     * Set on the client only, marks the choice picked in the list.
     */
    public boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
