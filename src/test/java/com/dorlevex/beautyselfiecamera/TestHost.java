package com.dorlevex.beautyselfiecamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** The host device set up like a phone, and the input the tests make. */
public final class TestHost {

    private TestHost() {
    }

    /**
     * A phone with OpenGL ES 2.0, as GPUImage requires, and Downloads inside external storage;
     * AsyncTasks run on the calling thread. FileProvider forgets the roots of an earlier test.
     */
    public static void setUpPhone() throws ReflectiveOperationException {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setDeviceConfigurationInfo(info);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageDirectory(downloads("").getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** WhatsApp installed, taking what ACTION_SEND shares. */
    public static void installWhatsApp() throws IntentFilter.MalformedMimeTypeException {
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
    }

    /** Runs what the main thread has been handed. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A folder under the host's public Downloads folder, made if missing. */
    public static File downloads(String child) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), child);
        dir.mkdirs();
        return dir;
    }

    /** A 400x500 photo, with a face (skin oval, dark eyes, red lips) or without one. */
    public static Bitmap photo(boolean withFace) {
        Bitmap bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 90, 160));
        if (withFace) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(224, 172, 140));
            canvas.drawOval(100, 80, 300, 400, paint);
            paint.setColor(Color.rgb(40, 30, 30));
            canvas.drawCircle(160, 210, 12, paint);
            canvas.drawCircle(240, 210, 12, paint);
            paint.setColor(Color.rgb(190, 30, 50));
            canvas.drawOval(165, 320, 235, 345, paint);
        }
        return bitmap;
    }

    /** Writes the bitmap as a JPEG file. */
    public static File writeJpeg(Bitmap bitmap, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
