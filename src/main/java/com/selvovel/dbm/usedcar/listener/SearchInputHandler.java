package com.selvovel.dbm.usedcar.listener;

/**
 * Receives the text the user submits with Enter on the used-car search screen. The screen hands
 * it to whichever tab is showing and can take a search.
 */
public interface SearchInputHandler {

    /**
     * @param text the typed text
     * @param mode the search screen's mode (0 cars, 1 shops, 2 questions)
     */
    void onSubmit(String text, int mode);
}
