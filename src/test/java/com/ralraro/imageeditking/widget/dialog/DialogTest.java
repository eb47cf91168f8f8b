package com.ralraro.imageeditking.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ralraro.imageeditking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private void tap(android.app.Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutDialogAsksTwiceBeforeItConfirms() {
        // Driven as MineActivity drives it: the stage is read back from the title.
        LogoutDialog dialog = new LogoutDialog(activity);
        dialog.show();
        dialog.setTvTitle("注销提示");
        dialog.setTvCancel("确定注销");
        dialog.setTvConfirm("我再想想");
        dialog.setListener(new LogoutDialog.OnClickListener() {
            @Override
            public void onClickCancel() {
                if (dialog.getTvTitle().equals("注销提示")) {
                    dialog.setTvTitle("再次提示");
                    dialog.setTvCancel("我再想想");
                    dialog.setTvConfirm("完成注销");
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick() {
                if (dialog.getTvTitle().equals("再次提示")) events.add("unregister");
            }
        });
        tap(dialog, R.id.tv_cancel);
        assertTrue(dialog.isShowing());
        assertEquals("再次提示", dialog.getTvTitle());
        assertTrue(events.isEmpty());
        tap(dialog, R.id.tv_confirm);
        assertEquals("[unregister]", events.toString());
        assertFalse(dialog.isShowing());
    }
}
