/*
 * The start command (see README): runs the app under Robolectric from its launcher activity, with
 * the stand-in D1x shifter in range. It follows each activity the app starts, then prints the
 * activity in front, its visible texts and any dialog over it, and writes a PNG of its window to
 * target/archer-screen.png. Run as a JUnit class, since Robolectric needs its runner.
 */
package shifter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lannovan.archer.UI.SplashActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunArcher {
    @Test
    public void run() throws IOException {
        Phone.setUp();
        Activity front = Phone.start(SplashActivity.class);
        for (Activity next = Phone.follow(front); next != null; next = Phone.follow(front))
            front = next;
        Phone.idle();

        System.out.println("Activity in front: " + front.getClass().getSimpleName());
        View window = front.getWindow().getDecorView();
        for (String text : Phone.texts(window))
            System.out.println("  " + text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            for (String text : Phone.texts(dialog.getWindow().getDecorView()))
                System.out.println("  " + text);
        }

        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/archer-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen written to target/archer-screen.png");
    }
}
