/*
 * Lists a flat sequence of ModelBean rows in which year headers and car models are told apart by
 * itemType. Each row shows the bean's modelname in a single TextView. Headers get a gray
 * background and are made non-clickable; models get the selector background.
 */
package com.selvovel.commonmodules.brand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.commonmodules.CommonModulesRes;
import com.selvovel.commonmodules.brand.bean.ModelBean;
import com.selvovel.commonmodules.util2.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

public class ModelAdapter extends BaseAdapter {

    /**
     * ITEM_TYPE_CATEGROY marks a header row and ITEM_TYPE_MODEL a selectable model; callers write
     * these into ModelBean.itemType.
     */
    public static final int ITEM_TYPE_CATEGROY = 1;
    public static final int ITEM_TYPE_MODEL = 2;
    private Context context;
    private List<ModelBean> models;

    public ModelAdapter(Context context) {
        this.models = new ArrayList<>();
        this.context = context;
    }

    public void setModels(List<ModelBean> models) {
        // Keeps the caller's list itself rather than a copy; a null list shows zero rows.
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    public ModelBean getModel(int position) {
        // Indexes the list directly, so an out-of-range position throws.
        return models.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelViewHolder holder;
        ModelBean model = models.get(position);
        if (convertView == null) {
            // The holder is stored in the tag, so recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(CommonModulesRes.layout.item_vechile_model_com, null);
            holder = new ModelViewHolder();
            holder.nameView = (TextView) convertView.findViewById(CommonModulesRes.id.tvModel);
            convertView.setTag(holder);
        } else {
            holder = (ModelViewHolder) convertView.getTag();
        }
        if (model.getItemType() == ITEM_TYPE_CATEGROY) {
            holder.nameView.setBackgroundColor(context.getResources().getColor(CommonModulesRes.color.gray));
            holder.nameView.setClickable(false);
        } else if (model.getItemType() == ITEM_TYPE_MODEL) {
            ViewUtils2.setViewBackground(holder.nameView, CommonModulesRes.drawable.bg_item_listview_selector);
        }
        holder.nameView.setText(model.getModelname());
        return convertView;
    }


    private class ModelViewHolder {
        private TextView nameView;
    }

}
