/*
 * Holds two public, non-final static settings, so any code can reassign the theme or alphabet at
 * runtime.
 */
package cn.edu.velririx.config;

public class Constants {
    /**
     * 当前主题：0为主题一，1为主题二
     */
    public static int theme = 0;

    // 64 个字符组成的自定义字母表
    public static String alphabet = "mh3gbdAoIjqufBF21wcka8zlQ4GV6yNr7CnsxtRHUMYWT-XKpiSEP950v_LZDJeO";

}
