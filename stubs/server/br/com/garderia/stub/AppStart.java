// The app's start on its stand-in host: Robolectric launches SplashScreenActivity with the fund API
// stand-in up and follows every screen the app opens by itself, printing each with its texts, then draws
// the last one to target/app-start.png. Run with: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package br.com.garderia.stub;

import android.app.Activity;
import android.net.Uri;
import br.com.garderia.R;
import br.com.garderia.ui.splash.SplashScreenActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        FundApiServer server = FundApiServer.start(port);
        try {
            Activity screen = AndroidHost.launch(SplashScreenActivity.class);
            while (true) {
                System.out.println("== " + screen.getClass().getSimpleName() + ": " + AndroidHost.texts(screen));
                Activity next = AndroidHost.next(5000);
                if (next == null) break;
                screen = next;
            }
            File png = new File("target/app-start.png");
            AndroidHost.screenshot(screen, png);
            System.out.println("== screenshot of " + screen.getClass().getSimpleName() + ": " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
