package com.ixvorix.repair;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixvorix.repair.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start that StartLauncher runs (its name keeps it out of Surefire's patterns): the app from its
 * launcher to the main screen on a phone-sized screen, a PNG of that screen and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        Activity main = AppStart.launch();
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("the start led to " + main.getClass().getName());
        }
        AppStart.idleUntil(() -> false, 3000);
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen (" + png.getPath() + "):");
        for (String text : AppStart.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
