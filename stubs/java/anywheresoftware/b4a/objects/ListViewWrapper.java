// Stand-in for the B4A runtime's ListViewWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private SingleLineLayout single;
    private TwoLinesLayout two;

    @Override
    protected ListView newView(Context c) {
        return new ListView(c);
    }

    @Override
    protected void wire(ListView v) {
        if (has("_itemclick"))
            v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> p, View x, int position, long id) {
                    raise("_itemclick", position, p.getItemAtPosition(position));
                }
            });
        if (has("_itemlongclick"))
            v.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> p, View x, int position, long id) {
                    raise("_itemlongclick", position, p.getItemAtPosition(position));
                    return true;
                }
            });
    }

    private static LabelWrapper label(Context c) {
        LabelWrapper l = new LabelWrapper();
        l.setObject(new TextView(c));
        return l;
    }

    /** Item style templates: text settings of their labels apply to the items. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
    }

    public static class TwoLinesLayout {
        public LabelWrapper Label, SecondLabel;
    }

    public SingleLineLayout getSingleLineLayout() {
        if (single == null) {
            single = new SingleLineLayout();
            single.Label = label(getObject().getContext());
        }
        return single;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        if (two == null) {
            two = new TwoLinesLayout();
            two.Label = label(getObject().getContext());
            two.SecondLabel = label(getObject().getContext());
        }
        return two;
    }
}
