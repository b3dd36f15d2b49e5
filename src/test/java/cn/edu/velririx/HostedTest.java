package cn.edu.velririx;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Runs each test in the host (Robolectric, with what LocalActivityManager needs) against a fresh
 * backend replacement on this machine, with the address setting pointing the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {

	protected BackendServer backend;

	@Before
	public void startHost() throws Exception {
		AndroidHost.install();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the prefs file exists from WelcomeUi's first run (at target SDK 10 a missing one is reloaded behind commits)
		RuntimeEnvironment.getApplication().getSharedPreferences("info", 0).edit().putInt("theme", 0).commit();
		backend = BackendServer.start(0);
		System.setProperty("velririx.server", "127.0.0.1:" + backend.getPort());
	}

	@After
	public void stopHost() {
		backend.stop();
		System.clearProperty("velririx.server");
	}

	/** Lets worker threads finish and the main looper run what they posted. */
	protected static void settle() {
		for (int i = 0; i < 50; i++) {
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		ShadowLooper.idleMainLooper();
	}
}
