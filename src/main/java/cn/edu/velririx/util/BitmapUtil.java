/*
 * Decodes drawable resources into bitmaps and derives new ones from them: an inset crop, or a copy
 * with a blue count drawn on it.
 */
package cn.edu.velririx.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 位图操作工具类
 */
public class BitmapUtil {
    /**
     * 裁掉资源图片四周指定宽度的边
     * @param padding 四周各裁掉的宽度
     * @param resources 
     * @param id 资源图片的ID,用于生成bitmap
     * @return 输出图片
     */
    public static Bitmap cropBitmap(int padding,
            Resources resources, int id) {
        Bitmap in = loadBitmap(resources, id);
        // A 124x124 image with padding 10 gives a 104x104 bitmap starting at (10,10). Padding of
        // half a side or more makes the size non-positive, and createBitmap then throws.
        return Bitmap.createBitmap(in, padding, padding,
            in.getWidth() - 2 * padding, in.getHeight() - 2 * padding);
    }
    
    // 根据ID载入位图
    public static Bitmap loadBitmap(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }
    
    /**
     * 根据输入资源图片绘制带数字角标的图片
     * @param resources 
     * @param id 输入图片ID
     * @param num 显示的数字
     * @return 带角标图片
     */
    public static Bitmap drawNumberBadge(Resources resources, int id, int num) {
        // The decoded image is copied to a mutable ARGB_8888 bitmap, since a Canvas can only draw
        // into a mutable one.
        Bitmap bitmap = loadBitmap(resources, id);
        // 将处理到得图片保存再新的位图中
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // 生成独立画布
        Canvas canvas = new Canvas(bitmap);
        // 基本画笔
        Paint badge = new Paint();
        badge.setColor(Color.BLUE);
        badge.setTextSize(30);
        badge.setTextScaleX(2);
        if (num > 99) {
            num = 99;
        }
        String text = num + "";
        // 根据数字串长度调整起始坐标x,保证数字居中显示
        int x = (124 - text.length() * 32) / 2;
        // One digit gives x = (124-32)/2 = 46 and two digits give 30. The clamp keeps non-negative
        // counts to two digits, and the baseline sits at y=68.
        canvas.drawText(text, x, 68, badge);
        return bitmap;
    }
}
