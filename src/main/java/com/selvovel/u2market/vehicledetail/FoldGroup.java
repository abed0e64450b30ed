/*
 * Plain mutable state for one foldable group of detail rows: its key, its title, how many rows it
 * hides, and whether it is open.
 */
package com.selvovel.u2market.vehicledetail;

public class FoldGroup {
    private String key;
    private int count;
    private String title;
    /**
     * 0 while the group's rows are shown, 1 after the adapter has folded them away.
     */
    private int state;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
