package com.selvovel.dbm.ui.view.htmltextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image source for HtmlTextView in list rows: pictures of a show are shown by the row's own image
 * views, so an &lt;img&gt; in the text takes no room (an empty drawable).
 */
public class HtmlImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(0x00000000);
        drawable.setBounds(0, 0, 0, 0);
        return drawable;
    }
}
