package com.selvovel.dbm.ui.view.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a piece of HTML (the text of a show): tags become styled text, links are
 * clickable, images come from the given ImageGetter. Trailing blank lines that paragraphs leave
 * are removed.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        if (html == null) {
            setText("");
            return;
        }
        // Plain line breaks of the text would be lost as HTML whitespace.
        String source = html.replace("\r\n", "<br/>").replace("\n", "<br/>");
        Spanned spanned = Html.fromHtml(source, imageGetter, null);
        setText(trimTrailingWhitespace(spanned));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static CharSequence trimTrailingWhitespace(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}
