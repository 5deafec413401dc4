/*
 * Feeds an ExpandableListView with one group row per category and one child row per item, reading
 * and writing the checked flags on the model objects themselves. A click on a group box or an item
 * box changes those flags and redraws the whole list. It then reports the bytes involved to the
 * group or child listener, so a caller can keep a running total of the selection.
 */
package core.module.clean.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.clean.R;
import com.module.clean.mvp.model.BaseJunk;
import com.module.clean.mvp.model.JunkType;

import java.util.List;

import app.module.bigfile.util.FileSizeFormatter;

/**
 * The categories of the clean screen (groups, by slot) and their items (children), each with its
 * size and a check box. A category shows once it has a name and, when scanned, items. Checking a
 * category checks all its items; the listeners get the bytes whose state changed.
 */
public class JunkExpandableAdapter extends BaseExpandableListAdapter {

    public interface OnCheckedListener {
        void onChecked(long size, boolean checked);
    }

    public final Context context;
    /**
     * Held as given, not copied; group positions are indexes into this list.
     */
    public final List<JunkType> junkTypes;
    public final ExpandableListView listView;
    /**
     * Indexed by each category's type value, so the array needs an entry for every type in use; an
     * empty entry hides that category's row.
     */
    public final String[] titles;
    public OnCheckedListener childListener;
    public OnCheckedListener groupListener;

    public JunkExpandableAdapter(Context context, List<JunkType> junkTypes, ExpandableListView listView) {
        this.context = context;
        this.junkTypes = junkTypes;
        this.listView = listView;
        this.titles = context.getResources().getStringArray(R.array.clean_junk_types);
    }

    public void addHeaderView(View view) {
        // Headers are added with no data and as not selectable, so a tap on one is never taken for
        // a group click.
        listView.addHeaderView(view, null, false);
    }

    public void setOnChildCheckedListener(OnCheckedListener listener) {
        childListener = listener;
    }

    public void setOnGroupCheckedListener(OnCheckedListener listener) {
        groupListener = listener;
    }

    @Override
    public int getGroupCount() {
        return junkTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return junkTypes.get(groupPosition).getJunks().size();
    }

    @Override
    public JunkType getGroup(int groupPosition) {
        return junkTypes.get(groupPosition);
    }

    @Override
    public BaseJunk getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getJunks().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.clean_first_item, parent, false);
        // Binding resets the box and replaces its click listener each time, so a reused view
        // always acts on its current group.
        bindFloatTitle(view, groupPosition);
        return view;
    }

    public void bindFloatTitle(View view, int groupPosition) {
        JunkType type = getGroup(groupPosition);
        String title = titles[type.getType()];
        // An unscanned category with no items still shows; only a scanned empty one, or one
        // without a title, is hidden.
        boolean shown = !title.isEmpty() && !(type.isScanned() && type.getJunks().isEmpty());
        view.findViewById(R.id.clean_group_row).setVisibility(shown ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.clean_group_title)).setText(title);
        // Before its scan ends, a category shows its stored selected size; afterwards the size is
        // summed from its checked items, so it follows every box change.
        long size = type.isScanned() ? checkedSize(type) : type.getSelectedSize();
        ((TextView) view.findViewById(R.id.clean_group_size)).setText(FileSizeFormatter.format(size));
        CheckBox check = view.findViewById(R.id.clean_group_check);
        check.setChecked(type.isChecked());
        check.setOnClickListener(v -> {
            // The new state comes from the category's flag, not from the box, and is then forced
            // onto every item.
            boolean checked = !type.isChecked();
            // Only items whose state really changes are counted: with items of 10, 20 (checked)
            // and 30 bytes in an unchecked category, checking it reports 40, not 60.
            long changed = 0;
            for (BaseJunk junk : type.getJunks()) {
                if (junk.isChecked() != checked) changed += junk.getSize();
                junk.setChecked(checked);
            }
            type.setChecked(checked);
            // Redraws before the listener runs, so the item boxes and the group size already match
            // the new flags.
            notifyDataSetChanged();
            if (groupListener != null) groupListener.onChecked(changed, checked);
        });
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.clean_junk_item, parent, false);
        JunkType type = getGroup(groupPosition);
        BaseJunk junk = getChild(groupPosition, childPosition);
        ((ImageView) view.findViewById(R.id.clean_item_icon)).setImageDrawable(junk.getIcon());
        ((TextView) view.findViewById(R.id.clean_item_name)).setText(junk.getName());
        ((TextView) view.findViewById(R.id.clean_item_size)).setText(FileSizeFormatter.format(junk.getSize()));
        CheckBox check = view.findViewById(R.id.clean_item_check);
        check.setChecked(junk.isChecked());
        check.setOnClickListener(v -> {
            junk.setChecked(!junk.isChecked());
            boolean all = true;
            // The category counts as checked only when every item is, so one unchecked item clears
            // the group box.
            for (BaseJunk j : type.getJunks()) all &= j.isChecked();
            type.setChecked(all);
            notifyDataSetChanged();
            // Reports only this item's size with its new state, so the listener adds or subtracts
            // that one amount.
            if (childListener != null) childListener.onChecked(junk.getSize(), junk.isChecked());
        });
        return view;
    }

    /**
     * Sum of the checked items' sizes; zero for a category with no items or none checked.
     */
    public static long checkedSize(JunkType type) {
        long size = 0;
        for (BaseJunk junk : type.getJunks()) {
            if (junk.isChecked()) size += junk.getSize();
        }
        return size;
    }
}
