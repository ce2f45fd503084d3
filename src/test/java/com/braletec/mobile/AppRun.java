/*
 * The order of steps matters. The server-address setting is committed before MainActivity is
 * built, so the activity's first requests reach the AccountServer made from stubs/accounts.txt.
 * The main looper is idled before the window is drawn. The name of the fragment in R.id.content is
 * printed next to the server address. The server is stopped in finally even when a step throws.
 */
package com.braletec.mobile;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.braletec.mobile.net.ConfigTransportConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import accountserver.AccountServer;

/**
 * README's run command: starts the account-server stand-in on loopback, points the app's server
 * setting at it, launches MainActivity under Robolectric and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        // The address is not fixed here; it is read back through url() for both the setting and
        // the printed line.
        AccountServer server = new AccountServer(Paths.get("stubs/accounts.txt"), 0);
        try {
            // commit writes synchronously, so the address is stored before the activity reads it.
            App.getContext().getSharedPreferences(ConfigTransportConst.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(ConfigTransportConst.KEY_SERVER_URL, server.url()).commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Idling runs posted work, such as fragment transactions, before the window is
            // measured and drawn.
            shadowOf(getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // The decor view must have a nonzero size by now, or createBitmap throws.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create folders, so target must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("server " + server.url() + ", shown: "
                    + activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName()
                    + ", picture: target/screen.png");
        } finally {
            // Runs even if building, drawing or writing fails, so the server never outlives the
            // test.
            server.stop();
        }
    }
}
