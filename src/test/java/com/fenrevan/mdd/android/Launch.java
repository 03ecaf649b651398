/*
 * Runs the launch screen once outside a test suite and prints what happens. main checks the
 * optional argument, passes it on as a system property and runs the nested Start class through
 * JUnit, whose Robolectric runner hosts mainActyvity. Start.start uses show to print the first
 * screen, and when an argument was given it clicks that dialog button. It then reports the dialog
 * state, the next started activity, the stored AGREE value and a second fresh start. The property
 * must be set before runClasses, since it is the only link between main and the test.
 */
package com.fenrevan.mdd.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts mainActyvity in its host, Robolectric, as Android starts a launcher activity, and prints
 * what the screen then shows. With "agree" or "disagree" it clicks that button of the policy
 * dialog and prints what follows; with no argument it only shows the first screen.
 */
public class Launch {

    public static void main(String[] args) {
        // No argument becomes the empty string, which the pattern's empty first alternative
        // accepts.
        String click = args.length > 0 ? args[0] : "";
        // matches needs the whole string to fit, so only "", "agree" or "disagree" pass; "Agree"
        // exits with status 2.
        if (!click.matches("|agree|disagree")) {
            System.err.println("usage: Launch [agree|disagree]");
            System.exit(2);
        }
        // JUnit creates the test class itself, so the choice travels as a property that start
        // reads back.
        System.setProperty("launch.click", click);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Failures are printed as stack traces and give exit status 1 below.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {

        @Test
        public void start() {
            String click = System.getProperty("launch.click");
            // setup() runs the activity through its lifecycle to resumed and visible, as a
            // launcher start would.
            mainActyvity activity = Robolectric.buildActivity(mainActyvity.class).setup().get();
            show("First start", activity);
            if (click.isEmpty()) {
                return;
            }
            AlertDialog dialog = activity.privacyDialog;
            // main's check limits click to the two words, so any value other than "agree" selects
            // the disagree button.
            TextView button = dialog.findViewById(click.equals("agree") ? R.id.btn_agree : R.id.btn_disagree);
            System.out.println("Clicking \"" + button.getText() + "\" (" + click + ")");
            button.performClick();
            System.out.println("  dialog showing: " + dialog.isShowing());
            System.out.println("  started: " + started(activity));
            // The raw map value prints null when AGREE was never stored, which tells it apart from
            // a stored false.
            System.out.println("  stored AGREE: "
                    + activity.getSharedPreferences("file", Context.MODE_PRIVATE).getAll().get("AGREE"));
            // A new activity in the same Robolectric environment sees the preferences written
            // above, so this shows the next launch after the choice.
            show("Second start", Robolectric.buildActivity(mainActyvity.class).setup().get());
        }

        private static void show(String title, mainActyvity activity) {
            System.out.println(title + ":");
            AlertDialog dialog = activity.privacyDialog;
            // A null dialog means the activity never built one.
            if (dialog == null || !dialog.isShowing()) {
                System.out.println("  policy dialog: not showing");
            } else {
                DisplayMetrics display = activity.getResources().getDisplayMetrics();
                // The window attributes hold the size the dialog was given, printed next to the
                // display size.
                WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
                System.out.println("  policy dialog: showing, " + size.width + " x " + size.height
                        + " px on a " + display.widthPixels + " x " + display.heightPixels + " px display");
                String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
                // Prints only up to the first newline, so the policy text must contain one.
                System.out.println("  text: " + text.substring(0, text.indexOf('\n')) + " ...");
                System.out.println("  buttons: \"" + ((TextView) dialog.findViewById(R.id.btn_disagree)).getText()
                        + "\" \"" + ((TextView) dialog.findViewById(R.id.btn_agree)).getText() + "\"");
            }
            System.out.println("  started: " + started(activity));
        }

        private static String started(mainActyvity activity) {
            // getNextStartedActivity removes the intent it returns, so the call after the click
            // reports only what the click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next == null ? "nothing" : next.getComponent().getClassName();
        }
    }
}
