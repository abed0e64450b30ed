/*
 * bind reads the car's no-accident message, hides the row when it has no lines, and otherwise
 * rebuilds the row's children from scratch as TextViews made by line: an optional 15sp title, then
 * one 13sp "✓ "-prefixed line per entry. It then sets a click listener that hands the message's
 * web address to the app module's web view.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.NoAccidentMessage;

import java.util.List;

/**
 * The no-accident guarantee row of the car detail: its title and one line per guarantee. A tap
 * opens the explaining page when the car has one; the row hides when there are no lines.
 */
public class UxinHintViewHolder extends RecyclerView.ViewHolder {

    /**
     * Marks who handles this row's clicks; the row opens its page itself.
     */
    public interface HintClickListener {
    }

    private final View.OnClickListener clickListener;
    private HintClickListener listener;

    public UxinHintViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
    }

    public void setListener(HintClickListener listener) {
        this.listener = listener;
    }

    public void bind(final Context context, CarDetailView carDetail) {
        NoAccidentMessage message = carDetail == null ? null : carDetail.getNo_accident_message();
        List<String> lines = message == null ? null : message.getContent();
        if (lines == null || lines.isEmpty()) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // Children are added only when the item view is a ViewGroup; visibility and the click
        // listener are set either way.
        if (itemView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) itemView;
            // A recycled holder still carries the previous car's lines, so without this clear they
            // would pile up on each rebind.
            root.removeAllViews();
            if (!TextUtils.isEmpty(message.getTitle())) {
                root.addView(line(context, message.getTitle(), 15));
            }
            for (String text : lines) {
                root.addView(line(context, "✓ " + text, 13));
            }
        }
        // The address is read once at bind time, so a click opens the page of the car that was
        // bound last.
        final String wapUrl = message.getWap_url();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing when there is no address, no app module, or a context
                // that is not an Activity, which openWebView needs.
                if (TextUtils.isEmpty(wapUrl) || U2MarketModuleImpl.getU2AppModule() == null
                        || !(context instanceof android.app.Activity)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("webview_goto_url", wapUrl);
                U2MarketModuleImpl.getU2AppModule().openWebView((android.app.Activity) context, intent);
            }
        });
    }

    /**
     * setTextSize(float) takes scaled pixels, while the padding is in raw pixels.
     */
    private static TextView line(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(0xFF333333);
        view.setPadding(24, 8, 24, 8);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
