/*
 * Checks the launch screen under Robolectric: the policy dialog on first start, what agree and
 * disagree do, skipping the dialog once agreement is stored, and doing nothing when the activity
 * is not the task root. Each test builds mainActyvity with setup(). It then inspects
 * privacyDialog, the private "file" preferences through prefs and the next started intent through
 * started. Robolectric resets application state between tests, so no test sees another's stored
 * preferences.
 */
package com.fenrevan.mdd.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.security.Permission;

/**
 * At mdpi one dp is one pixel, so the display is 400 x 800 px and the pixel sizes asserted below
 * do not depend on the host's default device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class mainActyvityTest {

    /**
     * The same store and mode that Launch prints, read through the application context.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("file", Context.MODE_PRIVATE);
    }

    private static String started(Activity activity) {
        // Returns null when nothing was started, so tests assert null for "no launch".
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsPolicyDialogThatCannotBeCancelled() {
        mainActyvity activity = Robolectric.buildActivity(mainActyvity.class).setup().get();
        AlertDialog dialog = activity.privacyDialog;
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("隐私政策发布日期∶2023年11月22日"));
        // Back must leave the dialog showing, so it cannot be cancelled.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
        assertEquals(320, size.width);
        assertEquals(400, size.height);
        assertNull(started(activity));
    }

    @Test
    public void agreeStoresAgreementAndStartsGame() {
        mainActyvity activity = Robolectric.buildActivity(mainActyvity.class).setup().get();
        activity.privacyDialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(activity.privacyDialog.isShowing());
        // The default false makes a missing key fail as well.
        assertTrue(prefs().getBoolean("AGREE", false));
        assertEquals(AppActivity.class.getName(), started(activity));
    }

    @Test
    @SuppressWarnings("removal")
    public void disagreeEndsProcessAndStoresNothing() {
        mainActyvity activity = Robolectric.buildActivity(mainActyvity.class).setup().get();
        // Stays null unless an exit is intercepted, so the final check fails if the click never
        // calls System.exit.
        Integer status = null;
        SecurityManager old = System.getSecurityManager();
        // Turns System.exit into an exception carrying the status, so the JVM running the tests
        // keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                throw new ExitException(code);
            }

            // Left empty so every other permission check passes and only exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.privacyDialog.findViewById(R.id.btn_disagree).performClick();
        } catch (RuntimeException e) {
            // Walks the cause chain because the click handling may wrap the exception; the last
            // ExitException found sets the status.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitException) {
                    status = ((ExitException) t).status;
                }
            }
        } finally {
            // Restored in finally so later tests run under the previous manager even if the click
            // throws something else.
            System.setSecurityManager(old);
        }
        assertEquals(Integer.valueOf(0), status);
        assertTrue(prefs().getAll().isEmpty());
        assertNull(started(activity));
    }

    @Test
    public void laterStartWithAgreementGoesStraightToGame() {
        // commit writes synchronously, so the value is in place before setup runs the activity.
        prefs().edit().putBoolean("AGREE", true).commit();
        mainActyvity activity = Robolectric.buildActivity(mainActyvity.class).setup().get();
        assertNull(activity.privacyDialog);
        assertEquals(AppActivity.class.getName(), started(activity));
    }

    @Test
    public void startNotAsTaskRootFinishesAndShowsNothing() {
        ActivityController<mainActyvity> controller = Robolectric.buildActivity(mainActyvity.class);
        // Set before setup so the activity already counts as not being the task root when it is
        // created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        mainActyvity activity = controller.setup().get();
        // No children under the content view means no layout was set.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertNull(activity.privacyDialog);
        assertNull(started(activity));
        assertTrue(activity.isFinishing());
    }

    private static class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            this.status = status;
        }
    }
}
