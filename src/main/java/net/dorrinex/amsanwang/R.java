package net.dorrinex.amsanwang;

public final class R {
    public static final class anim {
        public static final int alpha=0x7f040000;
        public static final int firstpage_ani=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back01=0x7f020001;
        public static final int back02=0x7f020002;
        public static final int back03=0x7f020003;
        public static final int back04=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int king=0x7f020006;
        public static final int main=0x7f020007;
        public static final int medal_bronze=0x7f020008;
        public static final int medal_gold=0x7f020009;
        public static final int medal_silver=0x7f02000a;
        public static final int menu01=0x7f02000b;
        public static final int menu02=0x7f02000c;
        public static final int menu03=0x7f02000d;
        public static final int queen=0x7f02000e;
    }
    public static final class id {
        public static final int adView=0x7f060015;
        public static final int button1=0x7f06000d;
        public static final int button2=0x7f06000e;
        public static final int button3=0x7f060010;
        public static final int button4=0x7f060011;
        public static final int clear=0x7f060005;
        public static final int frameLayout1=0x7f060000;
        public static final int imageScore=0x7f060018;
        public static final int imageView1=0x7f060003;
        public static final int imageView2=0x7f060002;
        public static final int imageView3=0x7f060001;
        public static final int level=0x7f060008;
        public static final int linearLayout1=0x7f060009;
        public static final int linearLayout2=0x7f06000a;
        public static final int linearLayout4=0x7f06000c;
        public static final int linearLayout5=0x7f06000f;
        public static final int mainmenuLayout=0x7f060012;
        public static final int menu1=0x7f060013;
        public static final int menu2=0x7f060014;
        public static final int nameBox=0x7f060016;
        public static final int progressBar1=0x7f060006;
        public static final int rank=0x7f060004;
        public static final int relativeLayout1=0x7f060017;
        public static final int score=0x7f060007;
        public static final int textName=0x7f060019;
        public static final int textScore=0x7f06001a;
        public static final int textView1=0x7f06000b;
    }
    public static final class layout {
        public static final int firstpage=0x7f030000;
        public static final int hiscore=0x7f030001;
        public static final int main=0x7f030002;
        public static final int mainmenu=0x7f030003;
        public static final int name=0x7f030004;
        public static final int score=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
