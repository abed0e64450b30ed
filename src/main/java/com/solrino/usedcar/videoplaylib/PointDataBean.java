/*
 * Holds one marker on the video time line: its time (in the unit of the duration it is later
 * divided by), its text, and the screen x that XinCustomSeekBar computes and writes back.
 */
package com.solrino.usedcar.videoplaylib;

public class PointDataBean {

  private int millTime;
  private String toastText;

  private int x;

  public void setMillTime(int millTime) {
    this.millTime = millTime;
  }

  public int getMillTime() {
    return millTime;
  }

  public void setToastText(String toastText) {
    this.toastText = toastText;
  }

  public String getToastText() {
    return toastText;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getX() {
    return x;
  }
}
