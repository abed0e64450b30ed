/*
 * Abstract full-screen popup that shows a red envelope's details: a title, a description, an
 * optional action button and an optional rule text. The close image dismisses the popup. The
 * action button and the rule text call this object's onClick, which a concrete subclass must
 * supply because this class does not implement it.
 */
package com.selvovel.dbm.ui.view.popup;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RedEnvelopDetailEntity;
import com.selvovel.dbm.utils.SpannableUtils;

public abstract  class RedPacketPopWindow extends PopupWindow implements View.OnClickListener{
    BaseActivity activity;
    RedEnvelopDetailEntity detail;
    @BindView(R.id.ng)
    ImageView imgTop;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.nh)
    TextView tvContent;
    @BindView(R.id.ni)
    Button btnAction;
    @BindView(R.id.nj)
    TextView tvRule;
    @BindView(R.id.nk)
    ImageView imgColse;

    public RedPacketPopWindow(BaseActivity activity, RedEnvelopDetailEntity detail) {
        super(activity);
        this.activity = activity;
        this.detail = detail;
        setupView();
    }

    private void setupView(){
        View view = LayoutInflater.from(activity).inflate(R.layout.bs,null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);
        ButterKnife.bind(this,view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB 0x4D000000 is black at roughly 30 percent opacity.
        setBackgroundDrawable(new ColorDrawable(0x4D000000));
        setTouchable(true);
        setOutsideTouchable(true);
        // With a null detail, only the window settings apply: no text is set and no click
        // listeners are attached, not even for close.
        if (detail!=null){
            tvRule.setVisibility(TextUtils.isEmpty(detail.rule_url)?View.GONE:View.VISIBLE);//详情规则
            // Type 1 shows the rule text even when rule_url is empty, overriding the visibility
            // set just above.
            if (1==detail.type) {
                String show_content = detail.show_content;
                tvRule.setVisibility(View.VISIBLE);
                String title = show_content + detail.red_envelope_amount;
                // The amount is appended to show_content, and the span covers only the appended
                // part. For a 4-character show_content and amount 8.88, the range is 4 to 8, with
                // 30 passed as the size.
                tvTitle.setText(SpannableUtils.sizeSpan(activity, title, show_content.length(), title.length(), 30));
            }else {
                tvTitle.setText(detail.show_content);
            }
            // The button is shown only when btn_content is non-empty, and then it carries that
            // text.
            if (!TextUtils.isEmpty(detail.btn_content)){
                btnAction.setText(detail.btn_content);
                btnAction.setVisibility(View.VISIBLE);
            }else
                btnAction.setVisibility(View.GONE);
            tvContent.setText(detail.desc_content);
            imgColse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    RedPacketPopWindow.this.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            btnAction.setOnClickListener(this);
            tvRule.setOnClickListener(this);
        }

    }

}
