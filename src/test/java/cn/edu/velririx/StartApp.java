package cn.edu.velririx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import cn.edu.velririx.ui.MainUi;
import cn.edu.velririx.ui.WelcomeUi;

/**
 * The start: the app from its launcher in its host, against the backend replacement, until MainUi
 * shows its tabs; the window is saved as target/start.png. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends HostedTest {

	@Test
	public void start() throws Exception {
		Activity welcome = Robolectric.setupActivity(WelcomeUi.class);
		Thread.sleep(2600);
		settle();
		Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainUi.class, next).setup().get();
		main.findViewById(R.id.home_tab).performClick();
		settle();
		View window = main.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		FileOutputStream out = new FileOutputStream("target/start.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Started " + next.getComponent().getShortClassName() + "; screenshot: target/start.png");
	}
}
