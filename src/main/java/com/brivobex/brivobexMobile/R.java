package com.brivobex.brivobexMobile;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int lila=0x7f040001;
        public static final int splashbg=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bg_m=0x7f020000;
        public static final int buttonshape=0x7f020001;
        public static final int check=0x7f020002;
        public static final int checkx=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int info=0x7f020005;
        public static final int playstore=0x7f020006;
        public static final int setting=0x7f020007;
        public static final int settings2=0x7f020008;
        public static final int settings3=0x7f020009;
    }
    public static final class id {
        public static final int angry_btn=0x7f0a0007;
        public static final int delete=0x7f0a0003;
        public static final int info=0x7f0a0004;
        public static final int okay=0x7f0a0001;
        public static final int pass=0x7f0a0006;
        public static final int splash=0x7f0a000a;
        public static final int splashfont=0x7f0a0002;
        public static final int user=0x7f0a0005;
        public static final int warnung=0x7f0a0008;
        public static final int webViewPlaceholder=0x7f0a0009;
        public static final int wvAktuell=0x7f0a0000;
    }
    public static final class layout {
        public static final int aktuell=0x7f030000;
        public static final int info=0x7f030001;
        public static final int login=0x7f030002;
        public static final int main=0x7f030003;
        public static final int splash=0x7f030004;
    }
    public static final class string {
        public static final int a3l=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int bitteeingeben=0x7f060004;
        public static final int copy=0x7f060003;
        public static final int info1=0x7f060005;
        public static final int info2=0x7f060006;
        public static final int info3=0x7f060007;
        public static final int info4=0x7f060008;
        public static final int mednannymobile=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
