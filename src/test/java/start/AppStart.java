package start;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The start command (README "Start", start.sh), not a test: the stand-in server, then the app as a
 * device runs it, its launcher and the screens it goes on to (with -Dfsd.user and -Dfsd.password:
 * past the guide and logged in as that user); prints the texts of each screen and saves the last
 * one as target/start.png. Surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void start() throws Exception {
        Application app = AppHost.start();
        System.out.println("stand-in server: " + AppHost.serverUrl());
        String user = System.getProperty("fsd.user", "");
        Activity screen = user.isEmpty() ? AppHost.launch(app)
            : AppHost.logIn(app, user, System.getProperty("fsd.password", ""));
        for (int hops = 0; screen != null && hops < 5; hops++) {
            System.out.println("== " + screen.getClass().getName());
            AppHost.texts(screen).forEach(text -> System.out.println("   " + text));
            screenshot(screen);
            screen = AppHost.follow(app);
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
