package cn.edu.velririx.config;

public class Constants {
    /**
     * Shared by all code in the process and starts at zero.
     */
    public static int theme = 0;

    // 64 个字符组成的自定义字母表
    public static String alphabet = "mh3gbdAoIjqufBF21wcka8zlQ4GV6yNr7CnsxtRHUMYWT-XKpiSEP950v_LZDJeO";

}
