package com.selvovel.commonmodules.city;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.city.bean.BaseCityView;
import com.selvovel.commonmodules.util2.ViewUtils2;

import java.util.List;

/**
 * Adapter for the sub-city rows. A null list shows zero rows.
 */
public class SubCityAdapter extends BaseAdapter
{
    private List<BaseCityView> cities;
    private Context context;

    private Object lock = new Object();

    static class ViewHolder
    {
        TextView nameView;
        Drawable defaultBackground;
    }

    public SubCityAdapter(List<BaseCityView> cities, Context context)
    {
        this.cities = cities;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getCityAt(position);
    }

    public BaseCityView getCityAt(int pos)
    {
        // There is no bounds or null check, so pos must lie within 0..getCount()-1.
        return cities.get(pos);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        
        ViewHolder viewHolder;
        View view = convertView;
        
        //no view to reuse: inflate one and keep its holder in the tag
        if(convertView == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_listview_subcity_com, parent, false);
            
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView)view.findViewById(R.id.tvItemSubcity);
            viewHolder.defaultBackground = view.getBackground();
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }
        
        //data
        if( cities != null ){

            String cityname = cities.get(position).getCityname();
            viewHolder.nameView.setText(cityname);
        }
        // The first row gets the top border and the last row gets the bottom border. A one-row
        // list gets only the top border, because position 0 is checked first. Middle rows get back
        // the background the row had when it was inflated.
        if (position == 0) {//第一个设置上部边框
        	ViewUtils2.setViewBackground(view, R.drawable.bg_bottom_subcity_top_item);
        } else if (position == cities.size() - 1) {//最后一个底边框加边框
        	ViewUtils2.setViewBackground(view, R.drawable.bg_bottom_subcity_last_item);
        } else {
        	view.setBackgroundDrawable(viewHolder.defaultBackground);
        }
        
        return view;
    }

}
