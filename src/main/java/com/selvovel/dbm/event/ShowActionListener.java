package com.selvovel.dbm.event;

/**
 * A row of a show list asks its screen to send an action (like = 1, unlike = 2, see
 * LikeController) for the show at this adapter position.
 */
public interface ShowActionListener {
    void onAction(int actionType, int position);
}
