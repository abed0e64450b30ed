/*
 * Holds one colour option: its id, label text, background resource id and, optionally, a text
 * colour resource id.
 */
package com.selvovel.dbm.usedcar.bean;

public class ColorBean {
	public ColorBean(Integer colorid,String text, int textColorResId, int bgResId) {
		this.colorid = colorid;
		this.text = text;
		this.textColorResId = textColorResId;
		this.bgResId = bgResId;
	}
	/**
	 * This form leaves textColorResId at zero.
	 */
	public ColorBean(Integer colorid,String text,int bgResId) {
		this.colorid = colorid;
		this.text = text;
		this.bgResId = bgResId;
	}
	public String text;
	public int bgResId;
	public int textColorResId;
    public Integer colorid;
}
