// Stand-in for the B4A runtime's WebViewWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView newView(Context c) {
        return new WebView(c);
    }

    @Override
    protected void wire(WebView v) {
        v.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(raise("_overrideurl", url));
            }
        });
    }
}
