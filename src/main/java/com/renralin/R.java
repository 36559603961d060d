package com.renralin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int menu_settings=0x7f080000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
    public static final class xml {
        public static final int level1=0x7f040000;
        public static final int level101=0x7f040001;
        public static final int level102=0x7f040002;
        public static final int level103=0x7f040003;
        public static final int level104=0x7f040004;
        public static final int level105=0x7f040005;
        public static final int level106=0x7f040006;
        public static final int level107=0x7f040007;
        public static final int level11=0x7f040008;
        public static final int level111=0x7f040009;
        public static final int level112=0x7f04000a;
        public static final int level113=0x7f04000b;
        public static final int level114=0x7f04000c;
        public static final int level115=0x7f04000d;
        public static final int level116=0x7f04000e;
        public static final int level117=0x7f04000f;
        public static final int level12=0x7f040010;
        public static final int level121=0x7f040011;
        public static final int level122=0x7f040012;
        public static final int level123=0x7f040013;
        public static final int level124=0x7f040014;
        public static final int level125=0x7f040015;
        public static final int level126=0x7f040016;
        public static final int level127=0x7f040017;
        public static final int level13=0x7f040018;
        public static final int level131=0x7f040019;
        public static final int level132=0x7f04001a;
        public static final int level133=0x7f04001b;
        public static final int level134=0x7f04001c;
        public static final int level135=0x7f04001d;
        public static final int level136=0x7f04001e;
        public static final int level137=0x7f04001f;
        public static final int level14=0x7f040020;
        public static final int level141=0x7f040021;
        public static final int level142=0x7f040022;
        public static final int level143=0x7f040023;
        public static final int level144=0x7f040024;
        public static final int level145=0x7f040025;
        public static final int level146=0x7f040026;
        public static final int level147=0x7f040027;
        public static final int level15=0x7f040028;
        public static final int level16=0x7f040029;
        public static final int level17=0x7f04002a;
        public static final int level2=0x7f04002b;
        public static final int level21=0x7f04002c;
        public static final int level22=0x7f04002d;
        public static final int level23=0x7f04002e;
        public static final int level24=0x7f04002f;
        public static final int level25=0x7f040030;
        public static final int level26=0x7f040031;
        public static final int level27=0x7f040032;
        public static final int level3=0x7f040033;
        public static final int level31=0x7f040034;
        public static final int level32=0x7f040035;
        public static final int level33=0x7f040036;
        public static final int level34=0x7f040037;
        public static final int level35=0x7f040038;
        public static final int level36=0x7f040039;
        public static final int level37=0x7f04003a;
        public static final int level4=0x7f04003b;
        public static final int level41=0x7f04003c;
        public static final int level42=0x7f04003d;
        public static final int level43=0x7f04003e;
        public static final int level44=0x7f04003f;
        public static final int level45=0x7f040040;
        public static final int level46=0x7f040041;
        public static final int level47=0x7f040042;
        public static final int level5=0x7f040043;
        public static final int level51=0x7f040044;
        public static final int level52=0x7f040045;
        public static final int level53=0x7f040046;
        public static final int level54=0x7f040047;
        public static final int level55=0x7f040048;
        public static final int level56=0x7f040049;
        public static final int level57=0x7f04004a;
        public static final int level6=0x7f04004b;
        public static final int level61=0x7f04004c;
        public static final int level62=0x7f04004d;
        public static final int level63=0x7f04004e;
        public static final int level64=0x7f04004f;
        public static final int level65=0x7f040050;
        public static final int level66=0x7f040051;
        public static final int level67=0x7f040052;
        public static final int level7=0x7f040053;
        public static final int level71=0x7f040054;
        public static final int level72=0x7f040055;
        public static final int level73=0x7f040056;
        public static final int level74=0x7f040057;
        public static final int level75=0x7f040058;
        public static final int level76=0x7f040059;
        public static final int level77=0x7f04005a;
        public static final int level81=0x7f04005b;
        public static final int level82=0x7f04005c;
        public static final int level83=0x7f04005d;
        public static final int level84=0x7f04005e;
        public static final int level85=0x7f04005f;
        public static final int level86=0x7f040060;
        public static final int level87=0x7f040061;
        public static final int level91=0x7f040062;
        public static final int level92=0x7f040063;
        public static final int level93=0x7f040064;
        public static final int level94=0x7f040065;
        public static final int level95=0x7f040066;
        public static final int level96=0x7f040067;
        public static final int level97=0x7f040068;
        public static final int levelmanager=0x7f040069;
        public static final int simple=0x7f04006a;
        public static final int textures=0x7f04006b;
    }
}
