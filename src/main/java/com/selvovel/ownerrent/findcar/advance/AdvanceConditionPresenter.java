/*
 * Hands the city, condition, search text and type to a FindcarCountLoader that it creates and
 * owns. loadCount then asks that loader for the count. The loader reports the result back through
 * onCountLoaded, which shows it on the view.
 */
package com.selvovel.ownerrent.findcar.advance;

import com.selvovel.FilterCountView;
import com.selvovel.ResultCallback;
import com.selvovel.ownerrent.findcar.CountCallback;
import com.selvovel.ownerrent.findcar.FindcarCountLoader;
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity;

/**
 * Counts the cars matching the condition being edited (FindcarCountLoader) and shows the number
 * on the condition screen.
 */
class AdvanceConditionPresenter implements CountCallback {

    private final FilterCountView view;
    private final FindcarCountLoader countLoader;

    AdvanceConditionPresenter(FilterCountView view) {
        this.view = view;
        // Passing this makes the presenter the loader's callback, so the result arrives in
        // onCountLoaded.
        this.countLoader = new FindcarCountLoader(this);
    }

    void setCityId(String cityId) {
        countLoader.setCityId(cityId);
    }

    void setCondition(FindcarConditionEntity condition) {
        countLoader.setConditions(condition);
    }

    void setSearchText(String searchText) {
        countLoader.setQuery(searchText);
    }

    void setType(int type) {
        countLoader.setType(type);
    }

    void loadCount(ResultCallback statusHandle) {
        countLoader.loadCount(statusHandle);
    }

    @Override
    public void onCountLoaded(String num) {
        // The count arrives as a String and is shown unchanged.
        view.showResultCount(num);
    }
}
