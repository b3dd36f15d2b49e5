/*
 * Plays a single short vibration through the system Vibrator service; the Context is used only to
 * look that service up.
 */
package cn.edu.velririx.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * 振动操作工具类
 */
public class VibrateUtil {
    // 等待10毫秒后震动50毫秒，不重复
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {10, 50};
        vibrator.vibrate(pattern, -1);
    }
}
