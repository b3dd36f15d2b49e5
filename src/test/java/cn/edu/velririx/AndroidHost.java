package cn.edu.velririx;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.IPackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The host's part of running the app under Robolectric at SDK 35: LocalActivityManager asks
 * ActivityThread's system context whether an intent is an SDK-sandbox one, and Robolectric gives
 * ActivityThread no system context and a package manager that can't answer. This gives it both.
 */
public final class AndroidHost {

	private AndroidHost() {
	}

	public static void install() {
		ActivityThread thread = (ActivityThread) RuntimeEnvironment.getActivityThread();
		Context system = RuntimeEnvironment.getApplication().getBaseContext()
				.createConfigurationContext(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		final Object packages = ReflectionHelpers.callStaticMethod(ActivityThread.class, "getPackageManager");
		Object answering = Proxy.newProxyInstance(IPackageManager.class.getClassLoader(),
				new Class[] { IPackageManager.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getName().equals("getSdkSandboxPackageName"))
							return "com.android.sdksandbox";
						try {
							return method.invoke(packages, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
		Object manager = ReflectionHelpers.callConstructor(
				ReflectionHelpers.loadClass(AndroidHost.class.getClassLoader(), "android.app.ApplicationPackageManager"),
				ClassParameter.from(system.getClass(), system), ClassParameter.from(IPackageManager.class, answering));
		ReflectionHelpers.setField(system, "mPackageManager", manager);
		ReflectionHelpers.setField(thread, "mSystemContext", system);
	}
}
