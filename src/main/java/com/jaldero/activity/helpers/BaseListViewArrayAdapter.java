/*
 * Provides the shared state for the list adapters in this package: the activity, its layout
 * inflater, and a raw `items` list that subclasses read in `getView` and `onItemClick`. The base
 * `getView` returns null and `onItemClick` does nothing, so subclasses supply both. `setItems` and
 * `appendItems` notify the list after changing the data.
 */
package com.jaldero.activity.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class BaseListViewArrayAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    Activity context;
    public ArrayList items;
    LayoutInflater layoutInflater;

    public BaseListViewArrayAdapter(Activity context) {
        this.context = context;
        // The inflater is fetched once here and reused by subclasses whenever they inflate a row.
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getCount() {
        // `items` must be set, by a subclass or by `setItems`, before the list asks for the count.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns a new empty `Object` instead of throwing.
        if (position >= this.items.size()) {
            return new Object();
        } else {
            return (Object) this.items.get(position);
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setTextViewText(int textViewResourceId, String text, View fromView){
        TextView textView = (TextView) fromView.findViewById(textViewResourceId);
        textView.setText(text);
    }

    public void setTextForButton(int textViewResourceId, String text, View fromView){
        Button button = (Button) fromView.findViewById(textViewResourceId);
        button.setText(text);
    }

    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

    }

    public void setItems(ArrayList items) {
        // Keeps a reference to the caller's list rather than copying it, so later changes to that
        // list show up in the adapter.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void appendItems(ArrayList items) {
        if (items != null) {
            // A null argument adds nothing but still notifies; `items` itself must already be set.
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public void addItem(int index, Object item) {
        // An index equal to the size appends at the end; a larger index is ignored. This method
        // does not call `notifyDataSetChanged`.
        if (index > this.items.size()) {
            return;
        }
        this.items.add(index, item);
    }
}
