/*
 * Plain holder for a compulsory-insurance message: its text content and a wap_url link.
 */
package com.selvovel.dbm.usedcar.bean.response;

public class StrongInsuranceMessage {
	private String content;
	private String wap_url;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWap_url() {
		return wap_url;
	}

	public void setWap_url(String wap_url) {
		this.wap_url = wap_url;
	}
}
