/*
 * Shows a list of ImageEntity objects from the "data" extra as a three-column grid under a title
 * bar. Tapping a cell starts ImgPreviewActivity with the same list, "show" set to true and the
 * tapped index, so the preview opens on that image. The back button finishes the screen.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.ui.adapter.ImageBlackGridAdapter;
import com.selvovel.dbm.ui.view.recyclerview.GridDividerDecoration;

import java.io.Serializable;
import java.util.List;

public class ImageWhiteGridViewActivity extends BaseActivity {

    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.jp)
    Button btnRight;
    @BindView(R.id.jo)
    RelativeLayout topbarRelative;
    @BindView(R.id.fj)
    RecyclerView recyclerview;

    private List<ImageEntity> imageList;
    private boolean recyclerMode;

    @Override
    public int getLayoutId() {
        return R.layout.cs;
    }

    @Override
    public void afterInjectView(View view) {
        ButterKnife.bind(this);
        tvTitle.setText("全部图片");
        // The list arrives serialized in the intent, and this same list reference goes to the
        // adapter and is later passed on to the preview, so both show the same order.
        imageList = (List<ImageEntity>) getIntent().getSerializableExtra("data");
        recyclerMode = getIntent().getBooleanExtra("isRecycler", true);
        // Three columns per row, so 7 images fill rows of 3, 3 and 1.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The cast applies to the product of density and 5. Density 3.0 gives 15 px, and 2.75 gives
        // 13 px.
        recyclerview.addItemDecoration(new GridDividerDecoration(this, (int) (Dimens.density * 5), android.R.color.transparent));
        ImageBlackGridAdapter adapter = new ImageBlackGridAdapter(this, imageList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageWhiteGridViewActivity.this, ImgPreviewActivity.class);
                intent.putExtra("data", (Serializable) imageList);
                intent.putExtra("show", true);
                // position is the tapped cell's index in imageList, which ImgPreviewActivity uses
                // as its starting page.
                intent.putExtra("position", position);
                ImageWhiteGridViewActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Bound to the top-bar back button, whose generated binding wraps it in a debouncing listener.
     */
    @OnClick(R.id.j6)
    public void onClick() {
        finish();
    }

}
