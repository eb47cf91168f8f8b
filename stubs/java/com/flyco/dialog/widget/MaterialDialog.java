package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Stand-in for FlycoDialog's MaterialDialog (not served): a content text over a left and a right
 * button, built in code. A button with no listener closes the dialog.
 */
public class MaterialDialog extends Dialog {
    private final TextView content;
    private final Button[] buttons = new Button[2];
    private final OnBtnClickL[] listeners = new OnBtnClickL[2];

    public MaterialDialog(Context context) {
        super(context);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        content = new TextView(context);
        content.setPadding(0, 0, 0, pad);
        root.addView(content);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            buttons[i] = new Button(context);
            buttons[i].setText(texts[i]);
            buttons[i].setOnClickListener(v -> {
                if (listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            row.addView(buttons[i]);
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public MaterialDialog content(String text) {
        content.setText(text);
        return this;
    }

    /** Left button first, then the right one. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Only the first two listeners are kept here, since this dialog has just two buttons. The
        // library's dialog also takes a third, middle button's listener.
        for (int i = 0; i < Math.min(2, onBtnClickLs.length); i++) {
            listeners[i] = onBtnClickLs[i];
        }
    }
}
