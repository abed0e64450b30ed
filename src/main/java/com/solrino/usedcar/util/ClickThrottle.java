/*
 * Flags a call as too fast when it comes within a given number of milliseconds of the last
 * accepted call; only accepted calls update that time.
 */
package com.solrino.usedcar.util;

public class ClickThrottle {
  private long lastClickTime;
  private static Object LOCK = new Object();

  public boolean isFastClick() {
    return isFastClickWithin(1000);
  }

  public synchronized boolean isFastClickWithin(int duration) {
    boolean rs = false;
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    // A zero gap, as in two calls within the same millisecond, counts as normal and resets the
    // time.
    if (0 < timeD && timeD < duration) {
      rs = true;
      System.out.println("*** 点击过快 ***");
    } else {
      System.out.println("*** 点击正常 ***");
      synchronized (LOCK) {
        lastClickTime = time;
      }
    }
    return rs;
  }
  
}
