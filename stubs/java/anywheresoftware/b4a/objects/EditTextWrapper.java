// Stand-in for the B4A runtime's EditTextWrapper: small working replacement written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText newView(Context c) {
        return new EditText(c);
    }

    @Override
    protected void wire(EditText v) {
        super.wire(v);
        if (has("_textchanged"))
            v.addTextChangedListener(new TextWatcher() {
                String old;

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    raise("_textchanged", old, s.toString());
                }

                public void afterTextChanged(Editable s) {
                }
            });
        if (has("_focuschanged"))
            v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View x, boolean hasFocus) {
                    raise("_focuschanged", hasFocus);
                }
            });
    }

    public void SelectAll() {
        getObject().selectAll();
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }
}
