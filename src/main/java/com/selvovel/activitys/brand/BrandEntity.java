package com.selvovel.activitys.brand;

/**
 * One row of the brand list: a CONTENT row or a TITLE (letter) row, which BrandAdapter pins.
 * equals is not overridden, so indexOf matches only the same instance.
 */
public class BrandEntity {

	public final static int CONTENT = 0;
	public final static int TITLE = 1;
	/**
	 * 品牌编号
	 */
	private String brandid;
	/**
	 * 品牌名称
	 */
	private String brandname;
	/**
	 * 品牌车源数量
	 */
	private String brandcount;
	/**
	 * 品牌图片
	 */
	private String brandimg;
	public String name;
	public String litter;
	public final int itemType;

	public BrandEntity(final int itemType) {
		this.itemType = itemType;
	}

	public BrandEntity(String name) {
		this(name, name);
	}

	/**
	 * Always builds a TITLE row.
	 */
	public BrandEntity(String name, String litter) {
		itemType = TITLE;
		this.name = name;
		this.litter = litter;
	}

	public String getBrandid() {
		return brandid;
	}

	public String getBrandname() {
		return brandname;
	}

	public String getBrandcount() {
		return brandcount;
	}

	public String getBrandimg() {
		return brandimg;
	}
}
