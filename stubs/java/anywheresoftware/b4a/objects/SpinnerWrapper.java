// Stand-in for the B4A runtime's SpinnerWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private int textColor, dropdownTextColor, dropdownBackground;
    private float textSize;
    /** Last position set by code or already reported: selections to it raise no itemclick. */
    private int lastPos = -1;

    @Override
    protected Spinner newView(Context c) {
        return new Spinner(c, Spinner.MODE_DROPDOWN);
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        Spinner s = getObject();
        if (s.getAdapter() instanceof ItemAdapter)
            return (ArrayAdapter<String>) s.getAdapter();
        ItemAdapter a = new ItemAdapter(s.getContext());
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(a);
        return a;
    }

    private class ItemAdapter extends ArrayAdapter<String> {
        ItemAdapter(Context c) {
            super(c, android.R.layout.simple_spinner_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getView(position, convertView, parent);
            if (textColor != 0)
                t.setTextColor(textColor);
            if (textSize > 0)
                t.setTextSize(textSize);
            return t;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getDropDownView(position, convertView, parent);
            if (dropdownTextColor != 0)
                t.setTextColor(dropdownTextColor);
            if (dropdownBackground != 0)
                t.setBackgroundColor(dropdownBackground);
            return t;
        }
    }

    @Override
    protected void wire(Spinner v) {
        adapter();
        v.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == lastPos)
                    return;
                lastPos = position;
                raise("_itemclick", position, adapter().getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter().add(item);
        if (adapter().getCount() == 1)
            lastPos = 0;
    }

    public void Clear() {
        adapter().clear();
        lastPos = -1;
    }

    public String GetItem(int index) {
        return adapter().getItem(index);
    }

    public int IndexOf(String item) {
        return adapter().getPosition(item);
    }

    public int getSelectedIndex() {
        int i = getObject().getSelectedItemPosition();
        return i < 0 && adapter().getCount() > 0 ? 0 : i;
    }

    public void setSelectedIndex(int index) {
        lastPos = index;
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 || i >= adapter().getCount() ? "" : adapter().getItem(i);
    }

    public int getSize() {
        return adapter().getCount();
    }

    public void setTextColor(int color) {
        textColor = color;
        adapter().notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        textSize = size;
        adapter().notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        dropdownTextColor = color;
    }

    public void setDropdownBackgroundColor(int color) {
        dropdownBackground = color;
    }
}
