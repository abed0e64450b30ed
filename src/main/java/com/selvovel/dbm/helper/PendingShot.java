package com.selvovel.dbm.helper;

/**
 * The turn of the phone during one 3D recording, from the gyroscope's speed around the axis the
 * shot moves along. getDirection answers 0 while the turn is still small, then 1 or -1 for the
 * way the phone moves, and 2 once it clearly moves back the other way.
 */
public class PendingShot {

    private double turned;
    private int direction;

    /** speed: the gyroscope's value (rad/s); threshold: how much turn decides the way. */
    public int getDirection(float speed, double threshold) {
        turned += speed;
        if (direction == 0) {
            if (Math.abs(turned) >= threshold) {
                direction = turned > 0 ? 1 : -1;
            }
            return direction;
        }
        if (Math.signum(speed) == -direction && Math.abs(speed) >= threshold) {
            return 2;
        }
        return direction;
    }
}
