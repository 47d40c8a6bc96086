// Stand-in for the BetterDialogs library: small working replacement written from this app's calls.
package flm.b4a.betterdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class BetterDialogs {
    public static class InputParams {
        private int inputType = 1, questionTextSize, spaceBetween, inputTextSize;
        private String question, answer = "";
        public int Gravity;

        public void Initialize() {
            inputType = 1;
            questionTextSize = spaceBetween = inputTextSize = Gravity = 0;
            question = null;
            answer = "";
        }

        public void setInputType(int type) {
            inputType = type;
        }

        public void setQuestion(String html) {
            question = html;
        }

        public void setQuestionTextSize(int size) {
            questionTextSize = size;
        }

        public void setSpaceBetween(int px) {
            spaceBetween = px;
        }

        public void setInputTextSize(int size) {
            inputTextSize = size;
        }

        public void setValidationCallback(String sub) {
        }

        public void setWithSuggestions(boolean on) {
        }

        public String getAnswer() {
            return answer;
        }

        public String getCompactAnswer() {
            return answer.trim();
        }
    }

    /** Modal text input (the EditText has id android.R.id.edit); fills p's answer, returns the DialogResponse. */
    public static int InputBox(String title, InputParams p, String positive, String cancel, String negative, Object icon, BA ba) {
        Activity a = ba.currentActivity();
        int[] res = {DialogResponse.CANCEL};
        if (a == null)
            return res[0];
        LinearLayout box = new LinearLayout(a);
        box.setOrientation(LinearLayout.VERTICAL);
        if (p.question != null) {
            TextView q = new TextView(a);
            q.setText(Html.fromHtml(p.question, Html.FROM_HTML_MODE_LEGACY));
            if (p.questionTextSize > 0)
                q.setTextSize(p.questionTextSize);
            box.addView(q);
        }
        EditText e = new EditText(a);
        e.setId(android.R.id.edit);
        e.setInputType(p.inputType);
        if (p.inputTextSize > 0)
            e.setTextSize(p.inputTextSize);
        if (p.Gravity != 0)
            e.setGravity(p.Gravity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = p.spaceBetween;
        box.addView(e, lp);
        AlertDialog.Builder b = Msgbox.buttons(new AlertDialog.Builder(a).setTitle(title).setView(box), positive, cancel, negative, res);
        if (icon instanceof Drawable)
            b.setIcon((Drawable) icon);
        Msgbox.showModal(b.create());
        p.answer = e.getText().toString();
        return res[0];
    }
}
