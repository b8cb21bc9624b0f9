/*
 * Feeds a spinner from a list of restaurant entries, showing each entry's new_name in a
 * custome_spinner row. getView inflates a fresh row on every call and ignores the recycled view
 * passed in, getItem returns the entry itself, and getItemId is 0 for every position.
 */
package com.fenraria.tastyedelegate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.model.ResturantsResponse;

import java.util.ArrayList;

public class ResturantsSpinnerAdapter extends BaseAdapter {

    Context context;

    ArrayList<ResturantsResponse.Data> objects;

    /**
     * Keeps the caller's list itself, not a copy; it must be non-null because getCount reads its
     * size.
     */
    public ResturantsSpinnerAdapter(Context context, ArrayList<ResturantsResponse.Data> objects) {
        this.context=context;
        this.objects=objects;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ResturantsResponse.Data rw = objects.get(i);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rowView;
        rowView = mInflater.inflate(R.layout.custome_spinner, viewGroup, false);
        TextView name=rowView.findViewById(R.id.name);
        name.setText(rw.getNew_name());

        return rowView;
    }
}
