/*
 * Shows a category list in which at most one row is highlighted. Each row takes its icon and name
 * from the CategoryBean at its index. getView picks one of two background and text-color pairs by
 * comparing the row index with selectedPosition. setSelectedPosition stores the index and
 * refreshes the list, so the highlight moves.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.u2market.bean.CategoryBean;

import java.util.List;

/**
 * 分类列表,选中项高亮显示.
 */
public class AdvancedCategoryAdapter extends BaseAdapter {

    //持有上下文对象.用于生成Item,和其它对象通信
    private Context context;
    //生成Item的布局填充器
    private LayoutInflater inflater;
    //持有数据  分类列表
    private List<CategoryBean> categories;
    /**
     * Index of the highlighted row. -1 matches no row index, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public AdvancedCategoryAdapter(Context context, List<CategoryBean> categories) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.categories = categories;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws the visible rows, which removes the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    public CategoryBean getCategory(int position) {
        // Unlike getCount, this does not guard against a null list, and it throws for an index
        // outside the list.
        return categories.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取Item布局.为了更好的效率.需要尽量复用.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            //参数三:此处将复用的列表Item布局对象传递给父窗口进行填充.但后面不会填充.false表示不填充
            convertView = inflater.inflate(R.layout.is, parent, false);
            //生成了视图Item布局之后.要根据Item布局实现了ViewHolder内部类.进行findViewById()操作.并设置标签.
            holder = new ViewHolder();
            // ButterKnife框架的使用.自动生成了findViewById()
            ButterKnife.bind(holder, convertView);
            //设置标签
            convertView.setTag(holder);
        } else {
            //复用过来的数据之前已经调用过findVIewById对ListView中Item中的数据获得过.所以不需要并设置标签了.直接取出标签里面的即可
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryBean bean = categories.get(position);
        holder.image_item.setImageResource(bean.iconID);
        holder.tv_item.setText(bean.name);
        // Both branches set the background and the text color because a recycled row still carries
        // the colors of the row it showed before. For example, with selectedPosition 2, row 2 gets
        // the a17/g pair, and a view reused for row 5 is reset to a18/j.
        if (position == selectedPosition) {
            holder.llMain.setBackgroundResource(R.drawable.a17);
            holder.tv_item.setTextColor(context.getResources().getColor(R.color.g));
        } else {
            holder.llMain.setBackgroundResource(R.drawable.a18);
            holder.tv_item.setTextColor(context.getResources().getColor(R.color.j));
        }
        return convertView;
    }


    public static final class ViewHolder {
        @BindView(R.id.a_4)
        LinearLayout llMain;
        @BindView(R.id.a_6)
        TextView tv_item;
        @BindView(R.id.a_5)
        ImageView image_item;

    }


}
