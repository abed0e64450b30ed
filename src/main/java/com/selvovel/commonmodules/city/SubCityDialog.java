/*
 * Shows a list of sub-cities in a dialog and reports the tapped one. Each call to show builds a
 * new dialog with a SubCityAdapter. A tap stores the item, renames the first item to the given
 * default name when that item is tapped and a name was passed, calls the confirm listener, then
 * dismisses the dialog. The listener reads the choice through getSelectedSubCity.
 */
package com.selvovel.commonmodules.city;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.city.bean.BaseCityView;

import java.util.ArrayList;
import java.util.List;

public class SubCityDialog implements AdapterView.OnItemClickListener
{
	private List<BaseCityView> subCities = new ArrayList<>();
	
	private Context context;
	private Dialog dialog;
	
	private SubCityAdapter adapter;
	private ListView listView;
	private String defaultCityName;
	
	private OnConfirmListener confirmListener;
	
	private BaseCityView selectedSubCity;
	
	public SubCityDialog(Context context, List<BaseCityView> subCities, String selectedCityName){
		this.context = context;
		// Keeps the caller's list itself, so the rename in onItemClick changes the caller's first
		// item.
		this.subCities = subCities;
		this.defaultCityName = selectedCityName;
	}
	
	public interface OnConfirmListener{
		void onConfirm();
	}
	
	public void setOnConfirmListener(OnConfirmListener listener){
		confirmListener = listener;
	}
	
	public void show() {
		dialog = new Dialog(context, R.style.umeng_socialize_popup_dialog);
		
		//view
		RelativeLayout layout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.dialog_subcity_listview_com, null);
		listView = (ListView)layout.findViewById(R.id.lvSubcity);
		ImageView closeButton = (ImageView)layout.findViewById(R.id.ivDialogClose);
		
		//listen
		closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if( dialog != null && dialog.isShowing() ){
					dialog.dismiss();
				}
			}
		});
		listView.setOnItemClickListener(this);
		
		//data
		adapter = new SubCityAdapter(subCities, context);
		listView.setAdapter(adapter);
		
		dialog.setContentView(layout);
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		selectedSubCity = subCities.get(position);
		if( position == 0 && defaultCityName != null ){
			selectedSubCity.setCityname(defaultCityName);
		}
		// A listener must be set before any tap; it runs while the dialog is still showing.
		confirmListener.onConfirm();
		if( dialog != null && dialog.isShowing() ){
			dialog.dismiss();
		}
	}
	
	public BaseCityView getSelectedSubCity()
	{
		return selectedSubCity;
	}

}
