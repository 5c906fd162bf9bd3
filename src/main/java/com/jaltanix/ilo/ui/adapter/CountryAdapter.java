/*
 * Spinner adapter over countries whose position 0 is always an empty Country acting as a hint.
 * That entry shows placeHolderText when the spinner is closed and dropdownPlaceholder in the open
 * list, both in the hint colour, and it cannot be selected. Positions from 1 up are real countries
 * in the order given, shown by name in the normal colour.
 */
package com.jaltanix.ilo.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jaltanix.ilo.R;
import com.jaltanix.ilo.model.country.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends ArrayAdapter {
    List<Country> items = new ArrayList<>();
    String placeHolderText;
    String dropdownPlaceholder;

    public CountryAdapter(Context context, String placeHolderText, String dropdownPlaceholder) {
        // super gets only the layout, while the items live in this class's own list. getCount and
        // getItem are overridden so the base class draws its rows from that list.
        super(context, R.layout.spinner_item);
        Country placeHolder = new Country();
        items.add(0, placeHolder);
        this.placeHolderText = placeHolderText;
        this.dropdownPlaceholder = dropdownPlaceholder;
    }

    public void submitList(List<Country> items) {
        Country placeHolder = new Country();
        // The placeholder is inserted into the caller's own list, which must be mutable, and that
        // list is then kept. Submitting the same list twice adds a second placeholder.
        items.add(0, placeHolder);
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count includes the placeholder: three submitted countries give 4, shown at positions
        // 1 to 3.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        view.setBackgroundResource(R.drawable.spinner_dropdown_bg);
        // The cast relies on spinner_item's root being a TextView, since super builds each row
        // from that layout.
        TextView tv = (TextView) view;
        if (position == 0) {
            // Set the hint text color
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.hintGreen));
            tv.setText(dropdownPlaceholder);
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.txtGreen));
            tv.setText(items.get(position).getCountryName());
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Disabling position 0 stops the hint from being picked in the dropdown, though the
        // spinner still starts on it as its initial selection.
        return position != 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view;
        if (position == 0) {
            // Set the hint text color
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.hintGreen));
            tv.setText(placeHolderText);
        } else {
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.txtGreen));
            tv.setText(items.get(position).getCountryName());
        }
        return view;
    }
}
