package com.daldevia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevia.business.main.view.MainActivity;
import com.daldevia.util.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stub.TranslationServer;

/**
 * Runs each test in Robolectric with the translation stand-in server, and drives the app as a
 * user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppSupport {
    /**
     * Replaced by serve, and stopped in stopServer.
     */
    protected TranslationServer server;

    @Before
    public void startServer() throws Exception {
        serve(Const.SECRET_KEY);
    }

    /** Runs the stand-in service with the given secret key, in place of the running one. */
    protected void serve(String secretKey) throws IOException {
        // Only one server runs at a time, so the old one is stopped first.
        if (server != null) {
            server.stop();
        }
        server = new TranslationServer(Const.APP_ID, secretKey);
        // Later requests go to the new server, since BASE_URL is read on each request.
        Const.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        // ButterKnife's click debouncing is static: let it reset before the next test.
        idle();
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        // Fails when the view has no click listener.
        assertTrue(view.performClick());
        idle();
    }

    /** Idles the main thread until the condition holds, for answers from the network thread. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 20 seconds, checking every 20 ms and idling between checks, so answers
        // posted to the main thread run.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Lays the list out again, as the next frame would, after its data changed. */
    protected static void layout(RecyclerView list) {
        // EXACTLY with the current size keeps the bounds unchanged while rows are rebound.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    protected static View row(RecyclerView list, int position) {
        // Throws for a row that is not laid out, so call layout first after the data changes.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the app, grants the permissions it asks for and answers the consent dialog. */
    protected static MainActivity startApp(boolean agree) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Null when the app asked for no permission on this start.
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            idle();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no dialog, or one already closed, there is nothing to answer.
        if (dialog != null && dialog.isShowing()) {
            click(dialog.getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
        }
        // Forget the permission screen, so that nextStarted() gives what the user opens.
        while (nextStarted() != null) {
        }
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // Built from the given intent, so its extras reach the screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity that the app just started. */
    protected static <T extends Activity> T openNext(Class<T> screen) {
        Intent intent = nextStarted();
        // The actual class name is the failure message, showing which screen opened instead.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(screen.getName()));
        return launch(screen, intent);
    }
}
