// Stand-in for the B4A runtime's ImageViewWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(Context c) {
        return new ImageView(c);
    }
}
