/*
 * Supplies a Spinner with text items from a list. The closed view shows the item at the selected
 * position, or the fixed selectedText when that is set. The dropdown highlights the row at
 * selectedPosition. Both fields are public and read on every redraw, so callers such as
 * FavoriteClickListener change them and then call notifyDataSetChanged to take effect.
 */
package app.wallpaper.ui;

import com.WelvaNex.S23UltraWallpapers.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class CategorySpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList items;
    /**
     * -1 matches no row, so no dropdown entry is highlighted until a caller sets it.
     */
    public int selectedPosition = -1;
    /**
     * null means the closed view follows the selected item; any other value replaces it for every
     * position.
     */
    public String selectedText = null;

    public CategorySpinnerAdapter(Context context, ArrayList data) {
        this.context = context;
        this.items = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
        }
        TextView itemText = (TextView) convertView.findViewById(R.id.dropdownText);
        // Items are cast to CharSequence, so the list must hold strings or other CharSequence
        // values.
        itemText.setText((CharSequence) this.items.get(position));
        // Both branches set background and color because a reused convertView may still carry the
        // highlight of another row.
        if (position == this.selectedPosition) {
            itemText.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.dropdown_selected));
            itemText.setTextColor(ContextCompat.getColor(this.context, R.color.dropdown_text_selected));
        } else {
            itemText.setBackground(AppCompatResources.getDrawable(this.context, R.drawable.dropdown_normal));
            itemText.setTextColor(ContextCompat.getColor(this.context, R.color.dropdown_text));
        }
        return convertView;
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions, including -1 for no selection, return null instead of throwing.
        if (position < 0 || position >= this.items.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SpinnerItemHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.spinner_item, parent, false);
            holder = new SpinnerItemHolder();
            holder.label = (TextView) convertView.findViewById(R.id.spinnerText);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerItemHolder) convertView.getTag();
        }
        if (this.selectedText != null) {
            holder.label.setText(this.selectedText);
        } else {
            holder.label.setText((CharSequence) this.items.get(position));
        }
        return convertView;
    }
}
