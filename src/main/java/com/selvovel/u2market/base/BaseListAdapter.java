/*
 * Base RecyclerView adapter that keeps a context and the caller's item list by reference;
 * subclasses supply view holders and binding.
 */
package com.selvovel.u2market.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<Model> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected Context context;

	protected List<Model> items;

	public BaseListAdapter(Context context, List<Model> items) {
		super();
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}

}
