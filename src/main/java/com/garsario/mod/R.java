package com.garsario.mod;

public final class R {
    private R() {}

    public static final class layout {
        public static int act = 2131427356;
        public static int acti = 2131427357;
        public static int alert_active = 2131427358;
        public static int alert_dow2 = 2131427359;
        public static int alert_rate = 2131427360;
        public static int dow = 2131427379;
        public static int inf1 = 2131427382;
        public static int inf2 = 2131427383;
        public static int inf3 = 2131427384;
        public static int inf4 = 2131427385;
        public static int inf5 = 2131427386;
        public static int inf6 = 2131427387;
        public static int inf7 = 2131427388;
        public static int inf8 = 2131427389;
        public static int lskjhgfggf = 2131427391;
        public static int skjdgsd6sjds8d = 2131427500;
        public static int splashh = 2131427501;
        public static int splashh0 = 2131427502;
        private layout() {}
    }

    public static final class drawable {
        public static int baseline_new_releases_24 = 2131165306;
        public static int decoration = 2131165334;
        public static int fgh = 2131165340;
        public static int fghh = 2131165341;
        public static int greay = 2131165344;
        public static int ic_baseline_touch_app_24 = 2131165346;
        public static int ic_launcher_background = 2131165356;
        public static int ic_launcher_foreground = 2131165357;
        public static int iconapp = 2131165366;
        public static int jkl = 2131165368;
        public static int lights = 2131165369;
        public static int stepa = 2131165596;
        public static int stepb = 2131165597;
        public static int stepc = 2131165598;
        public static int stepd = 2131165599;
        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
        private mipmap() {}
    }

    public static final class string {
        public static int how_to_use_of_the_appa = 2131755105;
        public static int how_to_use_of_the_appb = 2131755106;
        public static int how_to_use_of_the_appc = 2131755107;
        public static int how_to_use_of_the_appd = 2131755108;
        public static int how_to_use_of_the_banne = 2131755109;
        public static int how_to_use_of_the_intere = 2131755110;
        public static int how_to_use_of_the_native = 2131755111;
        public static int how_to_use_of_the_reward = 2131755112;
        public static int title_of_the_app = 2131755276;
        public static int title_of_the_open = 2131755277;
        private string() {}
    }

    public static final class id {
        public static int Button1kdfskga = 2131230723;
        public static int Button2dlskjaa = 2131230724;
        public static int Button2dlskjaa2 = 2131230725;
        public static int Button2dlskjaa24 = 2131230726;
        public static int Button3lllalks = 2131230727;
        public static int Button4gjklls = 2131230728;
        public static int ButtonCon = 2131230729;
        public static int ButtonCon2 = 2131230730;
        public static int ProgressBardfksdgj = 2131230735;
        public static int asgwggrg = 2131230814;
        public static int dsfij2389f = 2131230911;
        public static int gdfdfdfskss = 2131230946;
        public static int gonzprogressallayoutbar = 2131230950;
        public static int kdfjhdsjfskdgdsfg = 2131230983;
        public static int kdjh38jf = 2131230984;
        public static int kjdjh73ff3 = 2131230985;
        public static int ksjdggddkdd234 = 2131230986;
        public static int ksjdggddkdd234c = 2131230987;
        public static int lkalkggfsd = 2131230999;
        public static int prprprpr = 2131231303;
        public static int selectstepsids = 2131231338;
        public static int textviewoptiononee = 2131231407;
        public static int textviewoptiontwoo = 2131231408;
        public static int thisscreenfirst = 2131231409;
        public static int wrhfhs = 2131231453;
        public static int yetetcompleted = 2131231456;
        private id() {}
    }

    public static final class style {
        public static int Theme_Gonzmod = 2131821097;
        public static int ldldjsga = 2131821673;
        private style() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int ibutton = 2131034223;
        public static int ibuttonlight = 2131034224;
        public static int ic_launcher_background = 2131034225;
        public static int purple_200 = 2131034950;
        public static int purple_500 = 2131034951;
        public static int purple_700 = 2131034952;
        public static int teal_200 = 2131034965;
        public static int teal_700 = 2131034966;
        public static int white = 2131034984;
        private color() {}
    }

    public static final class xml {
        public static int providerfilearch = 2131951617;
        private xml() {}
    }
}
