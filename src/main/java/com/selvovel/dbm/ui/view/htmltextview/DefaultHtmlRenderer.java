package com.selvovel.dbm.ui.view.htmltextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Default rendering for article text in HtmlTextView: markup and links only; an &lt;img&gt; in
 * the text is left out (the article shows its pictures as separate items).
 */
public class DefaultHtmlRenderer implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        Drawable empty = new ColorDrawable(0x00000000);
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }
}
