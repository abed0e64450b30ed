/*
 * Row model for the series list: itemType picks the row kind (CONTENT, TITLE or a header key),
 * while the private fields hold a series' data and name and litter label title rows.
 */
package com.selvovel.activitys.brand;

public class SeriesEntity{

	public final static int CONTENT = 0;
	public final static int TITLE = 1;
	/**
	 * 车系编号
	 */
	private String serieid;
	/**
	 * 车系名称
	 */
	private String seriename;
	/**
	 * 车系车源数量
	 */
	private String seriecount;
	/**
	 * 车系图片
	 */
	private String head_pic;
	public String name;
	public String litter;
	public final int itemType;
	
	/**
	 * Used for header rows, whose itemType is a view key above TITLE.
	 */
	public SeriesEntity(final int itemType){
		this.itemType = itemType;
	}
	
	/**
	 * Sets name and litter to the same text for a TITLE row.
	 */
	public SeriesEntity(String name){
		this(name, name);
	}
	
	public SeriesEntity(String name, String litter){
		itemType = TITLE;
		this.name = name;
		this.litter = litter;
	}
	
	public String getSerieid() {
		return serieid;
	}

	public void setSerieid(String serieid) {
		this.serieid = serieid;
	}

	public String getSeriename() {
		return seriename;
	}

	public void setSeriename(String seriename) {
		this.seriename = seriename;
	}

	public String getSeriecount() {
		return seriecount;
	}

	public void setSeriecount(String seriecount) {
		this.seriecount = seriecount;
	}


	public String getHead_pic() {
		return head_pic;
	}

	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

}
