/*
 * Drives the camera translation screen end to end, from a taken photo to the translated result.
 * Each test starts from a newly launched CameraActivity. takePhoto acts as the outside camera app:
 * it answers the capture intent, writes a rendered picture of words into the URI that the screen
 * supplied, and then hands back the activity result. On success the screen finishes and opens
 * ResultBitmapActivity with the translated words and the same bitmap. When the service call is
 * refused or the capture is cancelled, the screen stays open and starts nothing.
 */
package com.daldevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.daldevia.business.camera.view.CameraActivity;
import com.daldevia.business.result.view.ResultBitmapActivity;
import com.daldevia.util.CommonUtil;
import com.naiguikeji.znfy.R;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Native graphics make drawText and compress produce real pixels, so the picture really holds the
 * words and decodes back to its 900 pixel width.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest extends AppSupport {
    private CameraActivity activity;

    @Before
    public void openCamera() throws Exception {
        // FileProvider keeps its roots in a static cache, which would hold the previous test's data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = launch(CameraActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class));
    }

    /** Takes a photo of printed words, as the camera app would, and returns to the screen. */
    private void takePhoto(String words, int result) throws Exception {
        // nextStarted gives the intent the screen started, which must be a capture request
        // carrying an output URI.
        click(activity.findViewById(R.id.btn_camera_take));
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 900 by 200 white picture with 64 px text on a baseline at x 40, y 120 keeps the words
        // large and dark enough to be read back from the image.
        Bitmap photo = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        canvas.drawText(words, 40, 120, paint);
        // As with a real camera app, the photo goes to the file at EXTRA_OUTPUT, and it is written
        // before the result is sent so the file is complete when the screen reads it.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The result data is null because the photo travels through the output file; idle then
        // runs the main-looper work that the result queued.
        shadowOf(activity).receiveResult(camera, result, null);
        idle();
    }

    @Test
    public void photoLeadsToTheTranslationOfItsWords() throws Exception {
        takePhoto("good morning friend", Activity.RESULT_OK);
        Intent[] opened = new Intent[1];
        // Translation ends asynchronously, so the test waits for a started intent; a one-element
        // array lets the lambda store it.
        await(() -> (opened[0] = nextStarted()) != null);
        assertTrue(activity.isFinishing());
        assertEquals(ResultBitmapActivity.class.getName(), opened[0].getComponent().getClassName());
        ResultBitmapActivity result = launch(ResultBitmapActivity.class, opened[0]);
        assertEquals("早上好朋友", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        ImageView image = result.findViewById(R.id.iv_result_bitmap);
        // This is an identity check: the result screen must show the very Bitmap object held in
        // CommonUtil.bitmap, which passes the image between the two screens.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap() == CommonUtil.bitmap);
        assertEquals(900, CommonUtil.bitmap.getWidth());
    }

    @Test
    public void refusedCallToastsAndStays() throws Exception {
        // Serving a different key gets the call refused; the screen must toast the failure, stay
        // open and start nothing.
        serve("ANOTHER_KEY");
        takePhoto("hello", Activity.RESULT_OK);
        await(() -> "翻译失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void cancelledCameraStays() throws Exception {
        takePhoto("hello", Activity.RESULT_CANCELED);
        // A cancel gives nothing to wait for, so the test sleeps and idles so that any stray work
        // would have surfaced before the checks.
        Thread.sleep(300);
        idle();
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swapExchangesTheLanguages() {
        // After the swap, Chinese is the source and English the target, so the screen must have
        // opened with English as source and Chinese as target.
        click(activity.findViewById(R.id.btn_index_exchange));
        assertEquals("中文", ((NiceSpinner) activity.findViewById(R.id.nice_spinner_src)).getText().toString());
        assertEquals("英语", ((NiceSpinner) activity.findViewById(R.id.nice_spinner_des)).getText().toString());
    }
}
