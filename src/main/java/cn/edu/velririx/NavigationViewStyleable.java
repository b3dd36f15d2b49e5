package cn.edu.velririx;

public final class NavigationViewStyleable {

    /**
     * Each index constant names a position in the MyNavigationView array below.
     */
    public static final int MyNavigationView_titleText = 0x00;
    public static final int MyNavigationView_type = 0x01;
    public static final int[] MyNavigationView = new int[]{
            2130771968,
            2130771969
    };
}
