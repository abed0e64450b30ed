/*
 * Lets a user compose a car review from picture-and-text items, choose a review type, car series
 * and score, then publish it or keep it as a draft. The review config comes from preferences or,
 * when absent, from one request whose reply is cached; only then does initContent fill
 * noteEntityMap with three default entities or one restored draft. The radio check made in
 * bindReputationItem hands the current entity's item list to a new PublishPicAdapter. Results from
 * the series and picture pickers write into that entity and call updateProgress, and publishing
 * and saving both go through DraftManager.submit.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.manager.DataConverter;
import com.selvovel.dbm.manager.DraftManager;
import com.selvovel.dbm.manager.PicChartletManager;
import com.selvovel.httpLib.util.Md5Util;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.PrefUtils;
import com.selvovel.dbm.utils.CollectionUtils;
import com.selvovel.dbm.utils.SpanUtils;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.ScoreUtils;
import com.selvovel.dbm.utils.BitmapCropper;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ConfirmDialog;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.EvaluatePublishEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.adapter.ChartletGridAdapter;
import com.selvovel.dbm.ui.adapter.ItemHolder;
import com.selvovel.dbm.ui.adapter.PublishPicAdapter;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.XinTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
public class EvaluatePublishActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, RatingBar.OnRatingChangeListener, TraceFieldInterface {
    @BindView(R.id.dx)
    TextView tvTitle;
    @BindView(R.id.ix)
    XinButton btnRight;
    @BindView(R.id.iu)
    Button btnBack;
    @BindView(R.id.j3)
    RecyclerView rvPics;
    @BindView(R.id.j5)
    XinTextView tvRule;
    @BindView(R.id.j6)
    XinTextView tvPercent;
    /**
     * Review config holding the three reputation_guidance types, the rules url and each type's
     * item catalogue; most methods below dereference it, so nothing may run before it is set.
     */
    private EvaluatePublishEntity evaluateEntity;
    private PublishPicAdapter picAdapter;
    /**
     * Set only in onCheckedChanged from the checked radio button's tag; while it is null the
     * add-item popup opens with an empty grid.
     */
    private EvaluatePublishEntity.EvaluateTotalEntity selectedTotal;
    /**
     * Text of the checked radio button; when empty, bindReputationItem checks the new-car button,
     * otherwise it re-checks the button with this text.
     */
    private String selectedReputationName;
    /**
     * Written by choosePic and read in onActivityResult for request code 2, so it must name an
     * item of the current entity's list at the moment the picker returns.
     */
    private EvaluatePublishEntity.EvaluateItemEntity currentItemEntity; // 选图后放置之用.
    /**
     * Stays 0 until onCheckedChanged first gets past its early return, so the check made while the
     * row is first bound is not sent to statistics.
     */
    private int hasChecked;
    /**
     * Entities keyed by reputation name; createDefaultEntities stores three, restoreEntity stores
     * one under the new-car name, and currentEntity reads only the new-car key.
     */
    private HashMap<String, PicChartletEntity.NoteUpdateEntity> noteEntityMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_publish;
    }

    @Override
    public void afterInjectView(View inflatedView) {
        setSwipeBackEnabled(false);
        // When the preference holds nothing, or parsing yields null, the config is fetched instead
        // and initContent waits for the reply.
        evaluateEntity = AppConfig.json.fromJson(PrefUtils.getString("spkey_evaulate_publish", null), EvaluatePublishEntity.class);
        if (evaluateEntity == null) {
            // Posts with no parameters; initContent is called from the data callback, so if no
            // data arrives the screen is never filled.
            HttpRequest.post(this, ApiUrls.EVALUATE_PUBLISH_CONFIG, null, new SimpleCacheCallback<String>() {
                @Override
                protected void onData(int statusCode, String data, String message) throws Exception {
                    saveAndRestore(statusCode, data, message);
                }

                // The raw reply is stored before parsing, so the next opening of this screen takes
                // the cached branch above and skips the request.
                protected void saveAndRestore(int statusCode, String jsonObjectString, String message) throws Exception {
                    PrefUtils.putString("spkey_evaulate_publish", jsonObjectString);
                    evaluateEntity = AppConfig.json.fromJson(jsonObjectString, EvaluatePublishEntity.class);
                    initContent();
                }
            });
        } else {
            initContent();
        }
    }

    private void initContent() {
        // A non-null draft means an existing entity is edited in place, keeping its id so
        // DraftManager can match it later.
        PicChartletEntity.NoteUpdateEntity noteUpdateEntity = getIntent().getParcelableExtra("data"); // 传入到发布中的草稿实体.
        if (noteUpdateEntity == null) {
            createDefaultEntities();
        } else {
            restoreEntity(noteUpdateEntity);
        }
        btnBack.setText("取消");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("发布");
        // Restyles the back button as a plain text link: wrap-content width, a left margin, a text
        // colour and no background.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btnBack.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.mz);
        btnBack.setTextColor(ContextCompat.getColor(this, R.color.bn));
        btnBack.setBackgroundDrawable(null);
        rvPics.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with null data; onCheckedChanged replaces this adapter with one holding the
        // entity's item list once the radio group reports a check.
        picAdapter = new PublishPicAdapter(getContext(),null,rvPics);
        rvPics.setAdapter(picAdapter);
        btnRight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    /**
     * The change listener is attached before a button is checked, so the check made here fires
     * onCheckedChanged, which installs the real adapter. Rating and car name are read from the
     * current entity on every bind, so a rebind after an edit shows the new values.
     */
    public void bindReputationItem(ItemHolder holder) {
        TextView tvName = (TextView) holder.getView(R.id.xn);
        View layoutCarBrand = holder.getView(R.id.xm);
        RatingBar rbRating = (RatingBar) holder.getView(R.id.i2);
        RadioButton rbNewCar = (RadioButton) holder.getView(R.id.j1);
        RadioButton rbUsingCar = (RadioButton) holder.getView(R.id.k9);
        RadioButton rbSecondhandCar = (RadioButton) holder.getView(R.id.k_);
        RadioGroup radioGroup = (RadioGroup) holder.getView(R.id.iz);
        rbNewCar.setText(evaluateEntity.reputation_guidance.new_car.name);
        rbUsingCar.setText(evaluateEntity.reputation_guidance.using_car.name);
        rbSecondhandCar.setText(evaluateEntity.reputation_guidance.secondhand_car.name);
        // Each button carries its EvaluateTotalEntity so onCheckedChanged can read the type and
        // the item catalogue from the view itself.
        rbNewCar.setTag(evaluateEntity.reputation_guidance.new_car);
        rbUsingCar.setTag(evaluateEntity.reputation_guidance.using_car);
        rbSecondhandCar.setTag(evaluateEntity.reputation_guidance.secondhand_car);
        rbRating.setStarDrawables(R.drawable.aca, R.drawable.ac_);
        rbRating.setEditable(true, this);
        layoutCarBrand.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        if (TextUtils.isEmpty(selectedReputationName)) {
            rbNewCar.setChecked(true);
        } else {
            SpanUtils.checkByText(radioGroup, selectedReputationName);
        }
        rbRating.setRating(ScoreUtils.toFloat(currentEntity().score));
        tvName.setText(currentEntity().carName);
    }

    /**
     * The draft goes under the new-car name because that is the only key currentEntity reads. Its
     * reputation_type is compared with the three configured types in order, and the first match
     * names the button to check; with no match the name stays null and the new-car button is
     * checked.
     */
    private void restoreEntity(PicChartletEntity.NoteUpdateEntity noteUpdateEntity) {
        noteEntityMap.put(evaluateEntity.reputation_guidance.new_car.name, noteUpdateEntity);
        if (CollectionUtils.isEqual((Object) noteUpdateEntity.reputation_type, (Object) evaluateEntity.reputation_guidance.new_car.reputation_type)) {
            selectedReputationName = evaluateEntity.reputation_guidance.new_car.name;
        } else if (CollectionUtils.isEqual((Object) noteUpdateEntity.reputation_type, (Object) evaluateEntity.reputation_guidance.secondhand_car.reputation_type)) {
            selectedReputationName = evaluateEntity.reputation_guidance.secondhand_car.name;
        } else if (CollectionUtils.isEqual((Object) noteUpdateEntity.reputation_type, (Object) evaluateEntity.reputation_guidance.using_car.reputation_type)) {
            selectedReputationName = evaluateEntity.reputation_guidance.using_car.name;
        }
        // updateProgress scales the bar by tvRule's measured width, which is zero before layout,
        // so it waits for the first global layout. The listener removes itself so it runs once,
        // and the null check covers views already unbound.
        tvRule.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tvRule == null || tvPercent == null) {
                    return;
                }
                tvRule.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                updateProgress();
            }
        });
    }

    private void createDefaultEntities() {
        // All three entities share this id: a fixed prefix plus the current time in milliseconds.
        // The same id later keys the draft lookup in onBackPressed and names the image cache
        // folder in onActivityResult.
        String id = "↘H_D↙" + System.currentTimeMillis();
        String userId = AppContextApplication.currentUserInfo.getUser_id();
        String channelId = getIntent().getStringExtra("channel_id");
        String show = getIntent().getStringExtra("show");
        PicChartletEntity.NoteUpdateEntity newCarEntity = new PicChartletEntity.NoteUpdateEntity(id, userId, channelId, show);
        PicChartletEntity.NoteUpdateEntity usingCarEntity = new PicChartletEntity.NoteUpdateEntity(id, userId, channelId, show);
        PicChartletEntity.NoteUpdateEntity secondhandCarEntity = new PicChartletEntity.NoteUpdateEntity(id, userId, channelId, show);
        ArrayList<EvaluatePublishEntity.EvaluateItemEntity> newCarItems = new ArrayList<>();
        ArrayList<EvaluatePublishEntity.EvaluateItemEntity> usingCarItems = new ArrayList<>();
        ArrayList<EvaluatePublishEntity.EvaluateItemEntity> secondhandCarItems = new ArrayList<>();
        // Each type's list starts with copies of that type's default items, so switching types
        // shows a pre-filled list.
        fillSelectedItems(evaluateEntity.reputation_guidance.new_car, newCarItems);
        fillSelectedItems(evaluateEntity.reputation_guidance.using_car, usingCarItems);
        fillSelectedItems(evaluateEntity.reputation_guidance.secondhand_car, secondhandCarItems);
        newCarEntity.evaluate = newCarItems;
        usingCarEntity.evaluate = usingCarItems;
        secondhandCarEntity.evaluate = secondhandCarItems;
        // Score is kept as a string; bindReputationItem turns it back into a float for the rating
        // bar, and onRate overwrites it.
        newCarEntity.score = "4";
        usingCarEntity.score = "4";
        secondhandCarEntity.score = "4";
        noteEntityMap.put(evaluateEntity.reputation_guidance.new_car.name, newCarEntity);
        noteEntityMap.put(evaluateEntity.reputation_guidance.using_car.name, usingCarEntity);
        noteEntityMap.put(evaluateEntity.reputation_guidance.secondhand_car.name, secondhandCarEntity);
    }

    /**
     * default_id holds indexes into the type's items; for example, default_id {0, 2} appends
     * copies of items 0 and 2 in that order. Each copy carries only name and description, so
     * picture and text edits never reach the config. A null default_id leaves the list empty.
     */
    private void fillSelectedItems(EvaluatePublishEntity.EvaluateTotalEntity evaluateTotalEntity, ArrayList<EvaluatePublishEntity.EvaluateItemEntity> list) {
        if (evaluateTotalEntity.default_id != null) {
            for (int i = 0; i < evaluateTotalEntity.default_id.length; i++) {
                EvaluatePublishEntity.EvaluateItemEntity itemEntity = evaluateTotalEntity.items.get(evaluateTotalEntity.default_id[i]);
                list.add(new EvaluatePublishEntity.EvaluateItemEntity(itemEntity.name, itemEntity.description));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, keeping each enter paired with an exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);// 统计点击事件
        int i = v.getId();
        if (i == R.id.iu) {
            onBackPressed();

        } else if (i == R.id.ix) {
            PicChartletEntity.NoteUpdateEntity noteUpdateEntity = currentEntity();
            if (noteUpdateEntity != null) {
                // The picture check is computed first, but a missing car series is reported before
                // it, so the series message wins when both apply.
                String errorMsg = validateEntity(noteUpdateEntity);
                if (TextUtils.isEmpty(noteUpdateEntity.carSeriesId)) {
                    ToastUtils.show("请选择品牌车系");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (errorMsg != null) {
                    ToastUtils.show(errorMsg);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Counts items that have a picture; the count is sent only as the photonum
                // statistic.
                int count = 0;
                for (int ii = 0; ii < noteUpdateEntity.evaluate.size(); ii++) {
                    if (!TextUtils.isEmpty(noteUpdateEntity.evaluate.get(ii).path)) {
                        count++;
                    }
                }

                StatisticsTracker.getInstance().track("statistic/push_confirm", "entry", "kb", "ncat", NetworkUtils.getNetworkType(AppContextApplication.getInstance()),"photonum", String.valueOf(count));

                DraftManager.DraftListener manger = DraftManager.getInstance().getDraftListener();
                // An entity with percent -1 is first reported as removed under its id; percent is
                // then reset to 0 and the flag extra is attached before submitting.
                if (noteUpdateEntity.percent == -1 && manger != null) {
                    manger.onDraftRemoved(noteUpdateEntity.id, null);
                }
                noteUpdateEntity.percent = 0;
                noteUpdateEntity.flag = getIntent().getStringExtra("flag");
                // Submission and leaving happen only when online. Offline the entity keeps its new
                // percent and flag, and the screen stays open.
                if (NetworkUtils.isConnected(getContext())) {
                    DraftManager.getInstance().submit(noteUpdateEntity, getIntent().getIntExtra("publish_original", 1));
                    // Calls the base implementation directly so this class's onBackPressed and its
                    // save prompt are skipped after publishing.
                    super.onBackPressed();
                } else {
                    ToastUtils.show("请连接网络再试");
                }
            }

        } else if (i == R.id.xm) {
            StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", "branseries");
            // Forwards every extra this screen received with picker options added, but drops the
            // draft parcel; the answer comes back to onActivityResult with request code 1.
            Intent intent = new Intent(this, SelectCarBrandSeriesActivity.class).putExtras(getIntent()).putExtra("filter", false)
                    .putExtra("ishow_no_limit_serie", false).putExtra("show", true).putExtra("model_skip", true);
            intent.removeExtra("data");
            startActivityForResult(intent, 1);

        } else if (i == R.id.j5) {
            StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", "rules");
            startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", evaluateEntity.reputation_url));

        } else if (i == R.id.ahd) { // 关闭弹出框.
            // The close button's tag is the popup it belongs to, set in onPicItemClicked.
            if (v.getTag() != null && v.getTag() instanceof PopupWindow) {
                ((PopupWindow) v.getTag()).dismiss();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns null when at least one item has a picture path, otherwise the prompt to add a
     * picture. An empty list gets the same prompt as a list whose items all lack pictures.
     */
    private String validateEntity(PicChartletEntity.NoteUpdateEntity noteUpdateEntity) {
        if (CollectionUtils.getSize(noteUpdateEntity.evaluate) > 0) {
            boolean hasPic = false;
            for (int i = 0; i < noteUpdateEntity.evaluate.size(); i++) {
                EvaluatePublishEntity.EvaluateItemEntity evaluateItemEntity = noteUpdateEntity.evaluate.get(i);
                if (!TextUtils.isEmpty(evaluateItemEntity.path)) {
                    hasPic = true;
                    break;
                }
            }
            if (hasPic) {
                return null;
            } else {
                return "请添加至少一张图片";
            }
        } else {
            return "请添加至少一张图片";
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the checked button from the group itself rather than from checkedId.
        View view = group.findViewById(group.getCheckedRadioButtonId());
        if (view != null && view instanceof RadioButton) {
            String reputationName = ((RadioButton) view).getText().toString();
            PicChartletEntity.NoteUpdateEntity updateEntity = currentEntity();
            // Skips only when the name is unchanged and the adapter already holds this entity's
            // own list object. The first call after initContent, whose adapter has null data,
            // always goes through, even when the name was restored from a draft.
            if (reputationName.equals(selectedReputationName) && picAdapter.getData() == updateEntity.evaluate) {
                return;
            }
            selectedReputationName = reputationName;
            // Tag set in bindReputationItem; only reputation_type is copied onto the entity, and
            // the item catalogue stays here for the add popup.
            selectedTotal = (EvaluatePublishEntity.EvaluateTotalEntity) view.getTag();
            updateEntity.reputation_type = selectedTotal.reputation_type;
            picAdapter = new PublishPicAdapter(getContext(), updateEntity.evaluate, rvPics);
            rvPics.setAdapter(picAdapter);
            updateProgress();
            if (hasChecked != 0) {
                StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", selectedReputationName);
            }
            hasChecked = 1;
        }
    }

    /**
     * Always looks up the new-car name whatever type is checked. Switching types therefore changes
     * reputation_type on this one entity and never swaps in another.
     */
    private PicChartletEntity.NoteUpdateEntity currentEntity() {
        return noteEntityMap.get(evaluateEntity.reputation_guidance.new_car.name);
    }

    /**
     * Bar width is the same share of tvRule's width as the percent; for example, tvRule 600 px at
     * 35 % gives 600 * 35 / 100 = 210 px. Integer math truncates, and before layout tvRule's width
     * is 0.
     */
    public void updateProgress() {
        int percent = calculateProgress();
        LogUtils.debug("EvaluatePublishActivity", "setProgress   " + percent);
        tvPercent.setText(percent + "%");
        tvPercent.getLayoutParams().width = tvRule.getWidth() * percent / 100;
        tvPercent.requestLayout();
    }

    /**
     * Each item adds 5 for a picture path and 5 for text, and a chosen car series adds 10, capped
     * at 100. For example, three items all with pictures, two with text, and a series give 15 + 10
     * + 10 = 35. It also relabels tvRule as a side effect, so calling it only to test for zero, as
     * onBackPressed does, still updates the label.
     */
    private int calculateProgress() {
        PicChartletEntity.NoteUpdateEntity updateEntity = currentEntity();
        int percent = 0;
        for (int i = 0; i < updateEntity.evaluate.size(); i++) {
            EvaluatePublishEntity.EvaluateItemEntity itemEntity = updateEntity.evaluate.get(i);
            if (!TextUtils.isEmpty(itemEntity.path)) {
                percent += 5;
            }
            if (!TextUtils.isEmpty(itemEntity.content)) {
                percent += 5;
            }
        }
        if (!TextUtils.isEmpty(updateEntity.carSeriesId)) {
            percent += 10;
        }
        // At zero tvRule works as a link to the rules page when a url is configured; once anything
        // counts, it becomes a plain completeness label.
        if (percent == 0) {
            if (TextUtils.isEmpty(evaluateEntity.reputation_url)) {
                tvRule.setText("");
                tvRule.setOnClickListener(null);
                tvRule.setClickable(false);
            } else {
                tvRule.setText("奖励获取规则");
                // setFlags replaces every paint flag, so underline drops anti-aliasing here, and
                // the branch below drops the underline.
                tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvRule.setOnClickListener(this);
            }

        } else {
            tvRule.setText("文章完整度");
            tvRule.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tvRule.setOnClickListener(null);
            tvRule.setClickable(false);
        }
        return percent > 100 ? 100 : percent;
    }

    public void onPicItemClicked(int position) {
        // View type 2 is the add entry and type 1 is an item; taps on other types do nothing.
        if (picAdapter.getItemViewType(position) == 2) {
            StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", "addpicture");
            // Stops at nine items before the popup opens.
            if (currentEntity().evaluate.size() == 9) {
                ToastUtils.show("最多添加9条图文");
                return;
            }
            View popupView = View.inflate(getContext(), R.layout.nj, null);
            // The popup covers the whole window rect, its height extended by the rect's top
            // offset, and is anchored to the top.
            final PopupWindow popup = PopupUtils.showPopupWindow(popupView, AppConfig.windowRect.width(), AppConfig.windowRect.height() + AppConfig.windowRect.top, Gravity.TOP, AppConfig.windowRect.left, 0, Color.WHITE, 0);
            View btnClose = popupView.findViewById(R.id.ahd);
            RecyclerView rvFuck = (RecyclerView) popupView.findViewById(R.id.ahk);
            TextView tvTitle = (TextView) popupView.findViewById(R.id.iw);
            tvTitle.setText("选择" + selectedReputationName + "口碑");
            btnClose.setOnClickListener(this);
            btnClose.setTag(popup);
            rvFuck.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The grid is filled only after a reputation type has been checked; otherwise the
            // popup shows just the title and close button.
            if (selectedTotal != null) {
                ChartletGridAdapter chartletGridAdapter = new ChartletGridAdapter(getContext(), DataConverter.convertItems(selectedTotal.items));
                chartletGridAdapter.setItemStyle(14, ContextCompat.getColor(this, R.color.pw), R.drawable.a0g, 2, new Rect((int) (AppConfig.density * 5), (int) (AppConfig.density * 10), (int) (AppConfig.density * 5), (int) (AppConfig.density * 10)), new Rect((int) (AppConfig.density * 5), (int) (AppConfig.density * 12), (int) (AppConfig.density * 5), (int) (AppConfig.density * 12)));
                rvFuck.setAdapter(chartletGridAdapter);
                chartletGridAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        NBSEventTraceEngine.onItemClickEnter(view, position, this);
                        // The grid position indexes selectedTotal.items directly, so this relies
                        // on convertItems keeping the catalogue's order.
                        EvaluatePublishEntity.EvaluateItemEntity evaluateItemEntity = selectedTotal.items.get(position);
                        // A fresh item has no path or text, so it adds nothing to progress until a
                        // picture or text is filled in.
                        EvaluatePublishEntity.EvaluateItemEntity copyEntity = new EvaluatePublishEntity.EvaluateItemEntity(evaluateItemEntity.name, evaluateItemEntity.description);
                        currentEntity().evaluate.add(copyEntity);
                        // The list is refreshed only in the dismiss listener that popup.dismiss
                        // triggers below.
                        rvPics.smoothScrollToPosition(picAdapter.getItemCount() - 1);
                        popup.dismiss();
                        NBSEventTraceEngine.onItemClickExit();
                    }
                });
            }
            // Refreshing on dismiss covers both leaving through the close button and picking an
            // item.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    picAdapter.notifyDataSetChanged();
                }
            });

        } else if (picAdapter.getItemViewType(position) == 1) {
            // showPicMenu indexes currentEntity().evaluate directly, hence position - 1; for
            // example, adapter row 3 is list index 2.
            EvaluatePublishEntity.EvaluateItemEntity evaluateItemEntity = picAdapter.getItem(position);
            StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", evaluateItemEntity.name);
            if (TextUtils.isEmpty(evaluateItemEntity.path)) {
                choosePic(evaluateItemEntity);
            } else {
                showPicMenu(position - 1);
            }
        }
    }

    /**
     * Set-cover is offered only for an item that is not already the cover, and delete is hidden
     * when one item is left, so this menu never empties the list. All handlers act on the list and
     * index captured when the menu opens.
     */
    private void showPicMenu(final int picPosition) {
        KeyboardUtils.setKeyboardVisible(getContext(), false, rvPics);
        View popupView = View.inflate(getContext(), R.layout.nk, null);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.ahl);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.hd);
        TextView tvSetCover = (TextView) popupView.findViewById(R.id.hy);
        TextView tvReflashPic = (TextView) popupView.findViewById(R.id.i6);
        tvSetCover.setText("设置封面");
        tvReflashPic.setText("更换图片");
        tvDelete.setText("删除图文");
        tvCancel.setText("取消");
        final ArrayList<EvaluatePublishEntity.EvaluateItemEntity> evaluate = currentEntity().evaluate;
        final EvaluatePublishEntity.EvaluateItemEntity itemEntity = evaluate.get(picPosition);
        if (itemEntity.isCover == 0) {
            tvSetCover.setVisibility(View.VISIBLE);
        } else {
            tvSetCover.setVisibility(View.GONE);
        }
        if (evaluate.size() == 1) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
        final PopupWindow popupWindow = PopupUtils.showPopupWindow(popupView, AppConfig.windowRect.width(), AppConfig.windowRect.height() + AppConfig.windowRect.top, Gravity.TOP, AppConfig.windowRect.left, 0, Color.WHITE, 0);
        // A tap on the popup's background dismisses it without any action.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvSetCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Clearing every flag before setting one leaves exactly one cover in the list.
                for (int i = 0; i < evaluate.size(); i++) {
                    evaluate.get(i).isCover = 0;
                }
                itemEntity.isCover = 1;
                picAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvReflashPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                choosePic(itemEntity);
                popupWindow.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                final ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setMessages(new String[]{"确认删除该图片吗？"}, new AdapterView.OnItemClickListener[0]).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Removes by the index captured when the menu opened; the remove shifts
                        // later items down by one.
                        EvaluatePublishEntity.EvaluateItemEntity deleteEntity = evaluate.remove(picPosition);
                        if (deleteEntity.isCover == 1) {
                            // 删除的是封面时, 先向前再向后找第一张有图的作为新封面
                            int position = -1;
                            for (int ii = picPosition - 1; ii >= 0; ii--) {
                                if (!TextUtils.isEmpty(evaluate.get(ii).path)) {
                                    position = ii;
                                    break;
                                }
                            }
                            if (position == -1) {
                                // After the remove, the first item that followed the deleted one
                                // sits at picPosition, so the forward search starts there. For
                                // example, deleting cover index 2 from [a(pic), b, c, d(pic)]
                                // leaves [a, b, d]; the backward search finds a at 0, and without
                                // a it would move on to d at 2.
                                for (int ii = picPosition; ii < evaluate.size(); ii++) {
                                    if (!TextUtils.isEmpty(evaluate.get(ii).path)) {
                                        position = ii;
                                        break;
                                    }
                                }
                            }
                            // When no remaining item has a picture, the list is left without a
                            // cover.
                            if (position != -1) {
                                evaluate.get(position).isCover = 1;
                            }
                        }
                        picAdapter.notifyDataSetChanged();
                        // The deleted item may have counted toward progress, so the bar is
                        // recomputed.
                        updateProgress();
                        dialog.getDialog().dismiss();
                        popupWindow.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        dialog.getDialog().dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * The picker is reset through PicChartletManager and limited to one picture; its answer comes
     * back with request code 2 and is written into currentItemEntity.
     */
    private void choosePic(EvaluatePublishEntity.EvaluateItemEntity evaluateItemEntity) {
        currentItemEntity = evaluateItemEntity;
        PicChartletManager.getInstance().init(null, null, null, false);
        startActivityForResult(new Intent(getContext(), PicChoseListActivity.class).putExtra("pic_maxsize",1), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 copies brand, series and model ids and builds carName as brand, series and
        // model joined by two spaces, with an empty model when none was returned.
        if (resultCode == RESULT_OK && requestCode == 1) {
            PicChartletEntity.NoteUpdateEntity updateEntity = currentEntity();
            String id = data.getStringExtra("brandid");
            updateEntity.carBrandId = id;
            id = data.getStringExtra("seriesid");
            updateEntity.carSeriesId = id;
            id = data.getStringExtra("modelid");
            updateEntity.carModelId = id;
            String brandname = data.getStringExtra("brandname");
            String modelname = data.getStringExtra("modelname");
            String seriesname = data.getStringExtra("seriesname");
            updateEntity.carName = brandname + "  " + seriesname + "  " + (modelname == null ? "" : modelname);
            picAdapter.notifyDataSetChanged();
            updateProgress();

        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // The first selected picture is decoded at most 1600 by 1600, rotated by the degree
            // read from the file, and saved with 80 into a folder named by the entity id, with the
            // md5 of the source path as the file name; picking the same source again gives the
            // same file name.
            try {
                PicChartletEntity.NoteUpdateEntity updateEntity = currentEntity();
                PicChartletEntity picChartletEntity = PicChartletManager.getInstance().getSelectedPics().get(0);
                String picPath = picChartletEntity.galleryPath;
                String outputPath = AppConfig.imageCacheDir + updateEntity.id + File.separator + Md5Util.md5(picPath);
                Bitmap bitmap = BitmapCropper.decodeScaled(picPath, 1600, 1600, -1f, BitmapCropper.readDegree(picPath));
                BitmapSaver.save(bitmap, 80, outputPath);
                currentItemEntity.path = outputPath;
                // The first item to get a picture becomes the cover when no item is the cover yet.
                int coverPosition = -1;
                for (int i = 0; i < updateEntity.evaluate.size(); i++) {
                    EvaluatePublishEntity.EvaluateItemEntity itemEntity = updateEntity.evaluate.get(i);
                    if (itemEntity.isCover == 1) {
                        coverPosition = i;
                        break;
                    }
                }
                if (coverPosition == -1) {
                    currentItemEntity.isCover = 1;
                }
            } catch (Throwable e) {
                ToastUtils.show("图片读取失败，请重试");
            }
            updateProgress();
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRate(int unit, float rating, RatingBar ratingBar) {
        LogUtils.debug("EvaluatePublishActivity", "onRate  " + rating);
        // The float is stored as text, for example 4.5 becomes "4.5"; only unit 0 is sent to
        // statistics.
        currentEntity().score = String.valueOf(rating);
        if (unit == 0) {
            StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", "score");
        }
    }

    @Override
    public void onBackPressed() {
        StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", "back");
        KeyboardUtils.setKeyboardVisible(getContext(), false, getWindow().getDecorView());
        final PicChartletEntity.NoteUpdateEntity currentEntity = currentEntity();
        PicChartletEntity.NoteUpdateEntity lastEntity = DraftManager.getInstance().getDraft(currentEntity.id);
        // && binds tighter than ||, so the screen closes at once when nothing is filled and no
        // series is chosen, or when the entity's JSON equals that of the stored draft with the
        // same id. Any other state asks whether to save.
        if (calculateProgress() <= 0 && TextUtils.isEmpty(currentEntity.carSeriesId) || CollectionUtils.isEqual((Object) AppConfig.json.toJson(currentEntity), (Object) AppConfig.json.toJson(lastEntity))) {
            super.onBackPressed();
        } else {
            View popupView = View.inflate(getContext(), R.layout.no, null);
            final PopupWindow popupWindow = PopupUtils.showPopupWindow(popupView, AppConfig.windowRect.width(), AppConfig.windowRect.height() + AppConfig.windowRect.top, Gravity.TOP, AppConfig.windowRect.left, 0, Color.WHITE, 0);
            TextView tvCancel = (TextView) popupView.findViewById(R.id.ahl);
            TextView tvDelete = (TextView) popupView.findViewById(R.id.hd);
            TextView tvSave = (TextView) popupView.findViewById(R.id.hy);
            tvSave.setText("保存退出");
            tvDelete.setText("不保存退出");
            tvCancel.setText("取消");
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    popupWindow.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    popupWindow.dismiss();
                    // The qualified super call skips this override, so the prompt does not reopen.
                    EvaluatePublishActivity.super.onBackPressed();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    popupWindow.dismiss();
                    // Saving marks the entity with percent -2, while publishing in onClick submits
                    // it with 0.
                    currentEntity.percent = -2;
                    DraftManager.getInstance().submit(currentEntity, getIntent().getIntExtra("publish_original", 1));
                    EvaluatePublishActivity.super.onBackPressed();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * This and the lifecycle overrides below only report to the tracing agent before or after
     * delegating to the base class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
