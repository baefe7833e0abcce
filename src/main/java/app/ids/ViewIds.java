/*
 * Maps names to integer view ids for other classes to read; nothing here runs. The literal block
 * holds letter groups, upper A to Z then lower a to z, each with a bare name and suffixes 0, 1 and
 * 2, except upper X, Y and Z, which stop at suffix 1. The remaining fields each copy a field of
 * the generated app.R.id class, and several read the same generated field under a second name, so
 * two names can yield one id.
 */
package app.ids;

/**
 * Each value is a compile-time constant, so classes that read it copy the value in when they
 * compile; after changing one, rebuild them too. No two of the 205 numeric viewId constants share
 * a value, and all lie in 2131361808 to 2131363512, a span of 1704.
 */
public final class ViewIds {
    /**
     * Within every letter group the values rise with the suffix, bare then 0, 1, 2; for upper A
     * they are 2131362120, 2131362535, 2131362920 and 2131363297, steps of 415, 385 and 377. The
     * bare upper values form one band, from 2131362120 for A up to 2131362295 for Z, rising in
     * declaration order.
     */
    public static final int viewIdUpperA = 2131362120;
    /**
     * Upper suffix-0 values form a band from 2131362535 (A0) to 2131362673 (Z0), rising A to Z,
     * set between the lower suffix-0 band, which ends at 2131362533, and the lower suffix-1 band,
     * which starts at 2131362674; no literal here holds 2131362534.
     */
    public static final int viewIdUpperA0 = 2131362535;
    /**
     * Upper suffix-1 values run from 2131362920 (A1) to 2131363095 (Z1), rising A to Z; A1 is one
     * above lower z1, 2131362919, so the two suffix-1 bands touch.
     */
    public static final int viewIdUpperA1 = 2131362920;
    /**
     * Upper suffix-2 values run from 2131363297 (A2) up to W2, the largest literal, rising A to W;
     * lower z2 at 2131363294 is three below A2.
     */
    public static final int viewIdUpperA2 = 2131363297;

    public static final int viewIdUpperB = 2131362122;
    /**
     * A0, B0 and C0 are 2131362535, 2131362537 and 2131362539; the values between them, 2131362536
     * and 2131362538, belong to no literal here.
     */
    public static final int viewIdUpperB0 = 2131362537;
    public static final int viewIdUpperB1 = 2131362921;
    public static final int viewIdUpperB2 = 2131363308;

    public static final int viewIdUpperC = 2131362128;
    public static final int viewIdUpperC0 = 2131362539;
    public static final int viewIdUpperC1 = 2131362923;
    public static final int viewIdUpperC2 = 2131363314;

    /**
     * D1 at 2131362955 is 32 above C1, the widest step between neighbours in the upper suffix-1
     * band.
     */
    public static final int viewIdUpperD = 2131362130;
    public static final int viewIdUpperD0 = 2131362540;
    public static final int viewIdUpperD1 = 2131362955;
    public static final int viewIdUpperD2 = 2131363318;

    /**
     * E is 2131362131, one above D at 2131362130, so no new bare upper value fits between them
     * without breaking the rising order.
     */
    public static final int viewIdUpperE = 2131362131;
    public static final int viewIdUpperE0 = 2131362546;
    public static final int viewIdUpperE1 = 2131362958;
    public static final int viewIdUpperE2 = 2131363329;

    /**
     * F sits 25 above E in the bare band, and F2 at 2131363395 is 66 above E2, the widest step in
     * the upper suffix-2 band.
     */
    public static final int viewIdUpperF = 2131362156;
    public static final int viewIdUpperF0 = 2131362572;
    public static final int viewIdUpperF1 = 2131362963;
    public static final int viewIdUpperF2 = 2131363395;

    public static final int viewIdUpperG = 2131362172;
    /**
     * G0 at 2131362622 is 50 above F0, the widest step in the upper suffix-0 band; H0 follows at
     * 2131362623.
     */
    public static final int viewIdUpperG0 = 2131362622;
    public static final int viewIdUpperG1 = 2131362965;
    public static final int viewIdUpperG2 = 2131363409;

    public static final int viewIdUpperH = 2131362173;
    public static final int viewIdUpperH0 = 2131362623;
    public static final int viewIdUpperH1 = 2131362966;
    public static final int viewIdUpperH2 = 2131363428;

    public static final int viewIdUpperI = 2131362174;
    public static final int viewIdUpperI0 = 2131362628;
    public static final int viewIdUpperI1 = 2131362968;
    /**
     * H2 through L2 are five values in a row, 2131363428 to 2131363432.
     */
    public static final int viewIdUpperI2 = 2131363429;
    
    public static final int viewIdUpperJ = 2131362175;
    public static final int viewIdUpperJ0 = 2131362629;
    public static final int viewIdUpperJ1 = 2131362977;
    public static final int viewIdUpperJ2 = 2131363430;
    
    /**
     * K is 5 above J; K1 at 2131362982 and L1 at 2131363011 are 29 apart.
     */
    public static final int viewIdUpperK = 2131362180;
    public static final int viewIdUpperK0 = 2131362632;
    public static final int viewIdUpperK1 = 2131362982;
    public static final int viewIdUpperK2 = 2131363431;

    public static final int viewIdUpperL = 2131362183;
    public static final int viewIdUpperL0 = 2131362643;
    public static final int viewIdUpperL1 = 2131363011;
    public static final int viewIdUpperL2 = 2131363432;
    
    /**
     * M is 20 above L, and N at 2131362242 is 39 above M, the widest step in the bare upper band.
     */
    public static final int viewIdUpperM = 2131362203;
    public static final int viewIdUpperM0 = 2131362646;
    public static final int viewIdUpperM1 = 2131363012;
    public static final int viewIdUpperM2 = 2131363439;
    
    public static final int viewIdUpperN = 2131362242;
    public static final int viewIdUpperN0 = 2131362657;
    public static final int viewIdUpperN1 = 2131363018;
    public static final int viewIdUpperN2 = 2131363440;

    /**
     * O, P and Q run consecutively in two bands: O0 to Q0 are 2131362660 to 2131362662, and O1 to
     * Q1 are 2131363031 to 2131363033.
     */
    public static final int viewIdUpperO = 2131362263;
    public static final int viewIdUpperO0 = 2131362660;
    public static final int viewIdUpperO1 = 2131363031;
    public static final int viewIdUpperO2 = 2131363441;
    
    public static final int viewIdUpperP = 2131362264;
    public static final int viewIdUpperP0 = 2131362661;
    public static final int viewIdUpperP1 = 2131363032;
    public static final int viewIdUpperP2 = 2131363445;

    public static final int viewIdUpperQ = 2131362267;
    public static final int viewIdUpperQ0 = 2131362662;
    public static final int viewIdUpperQ1 = 2131363033;
    public static final int viewIdUpperQ2 = 2131363449;

    /**
     * R2 at 2131363472 is 23 above Q2 at 2131363449.
     */
    public static final int viewIdUpperR = 2131362273;
    public static final int viewIdUpperR0 = 2131362664;
    public static final int viewIdUpperR1 = 2131363048;
    public static final int viewIdUpperR2 = 2131363472;

    /**
     * R0 through V0 hold the run 2131362664 to 2131362668, while R1 to V1 are 2131363048,
     * 2131363049, 2131363052, 2131363055 and 2131363069.
     */
    public static final int viewIdUpperS = 2131362275;
    public static final int viewIdUpperS0 = 2131362665;
    public static final int viewIdUpperS1 = 2131363049;
    public static final int viewIdUpperS2 = 2131363474;

    public static final int viewIdUpperT = 2131362283;
    public static final int viewIdUpperT0 = 2131362666;
    public static final int viewIdUpperT1 = 2131363052;
    public static final int viewIdUpperT2 = 2131363476;

    public static final int viewIdUpperU = 2131362287;
    public static final int viewIdUpperU0 = 2131362667;
    public static final int viewIdUpperU1 = 2131363055;
    public static final int viewIdUpperU2 = 2131363478;

    public static final int viewIdUpperV = 2131362290;
    public static final int viewIdUpperV0 = 2131362668;
    public static final int viewIdUpperV1 = 2131363069;
    public static final int viewIdUpperV2 = 2131363487;

    /**
     * W2 closes the upper suffix-2 band; W to Z bare values run consecutively from 2131362292 to
     * 2131362295, and W0 to Z0 likewise from 2131362670 to 2131362673.
     */
    public static final int viewIdUpperW = 2131362292;
    public static final int viewIdUpperW0 = 2131362670;
    public static final int viewIdUpperW1 = 2131363083;
    public static final int viewIdUpperW2 = 2131363512;

    /**
     * X, Y and Z have no suffix-2 constant, so a reference such as viewIdUpperX2 does not compile.
     */
    public static final int viewIdUpperX = 2131362293;
    public static final int viewIdUpperX0 = 2131362671;
    public static final int viewIdUpperX1 = 2131363089;

    public static final int viewIdUpperY = 2131362294;
    public static final int viewIdUpperY0 = 2131362672;
    public static final int viewIdUpperY1 = 2131363093;

    /**
     * Z (2131362295) is one below lower a0 (2131362296), and Z0 (2131362673) is one below lower a1
     * (2131362674), so these upper bands touch the next lower bands with no free value between.
     */
    public static final int viewIdUpperZ = 2131362295;
    public static final int viewIdUpperZ0 = 2131362673;
    /**
     * Z1 at 2131363095 closes the upper suffix-1 band; the next literal up is lower a2, 8 higher
     * at 2131363103.
     */
    public static final int viewIdUpperZ1 = 2131363095;

    /**
     * Lower bare values form the lowest band, rising a to z up to 2131362103, which is 17 below
     * upper A; a to d are the consecutive values 2131361808 to 2131361811.
     */
    public static final int viewIdLowerA = 2131361808;
    /**
     * Lower suffix-0 values run from 2131362296 (a0) to 2131362533 (z0), rising a to z; c0 at
     * 2131362330 is 28 above b0, the widest step in that band.
     */
    public static final int viewIdLowerA0 = 2131362296;
    /**
     * Lower suffix-1 values run from 2131362674 (a1) to 2131362919 (z1), and a1 to d1 are
     * consecutive, 2131362674 to 2131362677.
     */
    public static final int viewIdLowerA1 = 2131362674;
    /**
     * Lower suffix-2 values run from 2131363103 (a2) to 2131363294 (z2), rising a to z, between
     * upper Z1 below and upper A2 above.
     */
    public static final int viewIdLowerA2 = 2131363103;

    public static final int viewIdLowerB = 2131361809;
    public static final int viewIdLowerB0 = 2131362302;
    public static final int viewIdLowerB1 = 2131362675;
    public static final int viewIdLowerB2 = 2131363112;

    public static final int viewIdLowerC = 2131361810;
    public static final int viewIdLowerC0 = 2131362330;
    public static final int viewIdLowerC1 = 2131362676;
    public static final int viewIdLowerC2 = 2131363114;

    public static final int viewIdLowerD = 2131361811;
    public static final int viewIdLowerD0 = 2131362354;
    public static final int viewIdLowerD1 = 2131362677;
    public static final int viewIdLowerD2 = 2131363116;

    /**
     * e is 14 above d, which ends the run of consecutive lower bare values; e1 at 2131362679 is 2
     * above d1.
     */
    public static final int viewIdLowerE = 2131361825;
    public static final int viewIdLowerE0 = 2131362368;
    public static final int viewIdLowerE1 = 2131362679;
    public static final int viewIdLowerE2 = 2131363143;

    /**
     * f is 47 above e, the third widest step in the lower bare band after t to u (67) and u to v
     * (58).
     */
    public static final int viewIdLowerF = 2131361872;
    public static final int viewIdLowerF0 = 2131362387;
    public static final int viewIdLowerF1 = 2131362681;
    public static final int viewIdLowerF2 = 2131363149;

    public static final int viewIdLowerG = 2131361877;
    public static final int viewIdLowerG0 = 2131362401;
    /**
     * g1 at 2131362698 is 17 above f1, and h1 is a further 22 up at 2131362720.
     */
    public static final int viewIdLowerG1 = 2131362698;
    public static final int viewIdLowerG2 = 2131363153;

    public static final int viewIdLowerH = 2131361892;
    /**
     * h0 and i0 are consecutive, 2131362422 and 2131362423.
     */
    public static final int viewIdLowerH0 = 2131362422;
    public static final int viewIdLowerH1 = 2131362720;
    public static final int viewIdLowerH2 = 2131363162;

    public static final int viewIdLowerI = 2131361904;
    public static final int viewIdLowerI0 = 2131362423;
    public static final int viewIdLowerI1 = 2131362724;
    public static final int viewIdLowerI2 = 2131363164;

    public static final int viewIdLowerJ = 2131361914;
    public static final int viewIdLowerJ0 = 2131362439;
    public static final int viewIdLowerJ1 = 2131362750;
    /**
     * j2, k2 and l2 are consecutive, 2131363165 to 2131363167.
     */
    public static final int viewIdLowerJ2 = 2131363165;

    public static final int viewIdLowerK = 2131361916;
    public static final int viewIdLowerK0 = 2131362457;
    public static final int viewIdLowerK1 = 2131362751;
    public static final int viewIdLowerK2 = 2131363166;

    public static final int viewIdLowerL = 2131361924;
    public static final int viewIdLowerL0 = 2131362465;
    public static final int viewIdLowerL1 = 2131362755;
    public static final int viewIdLowerL2 = 2131363167;

    /**
     * m, n and o hold 2131361926 to 2131361928 in a row, with p and q just above at 2131361930 and
     * 2131361931.
     */
    public static final int viewIdLowerM = 2131361926;
    public static final int viewIdLowerM0 = 2131362466;
    public static final int viewIdLowerM1 = 2131362759;
    public static final int viewIdLowerM2 = 2131363173;

    public static final int viewIdLowerN = 2131361927;
    public static final int viewIdLowerN0 = 2131362469;
    public static final int viewIdLowerN1 = 2131362761;
    /**
     * n2 at 2131363233 is 60 above m2, the widest step in the lower suffix-2 band, and n2 to p2
     * then run consecutively up to 2131363235.
     */
    public static final int viewIdLowerN2 = 2131363233;

    public static final int viewIdLowerO = 2131361928;
    public static final int viewIdLowerO0 = 2131362470;
    public static final int viewIdLowerO1 = 2131362774;
    public static final int viewIdLowerO2 = 2131363234;

    public static final int viewIdLowerP = 2131361930;
    public static final int viewIdLowerP0 = 2131362472;
    /**
     * p1 at 2131362861 is 87 above o1, the widest step in the lower suffix-1 band, and p1 to u1
     * then run consecutively up to 2131362866.
     */
    public static final int viewIdLowerP1 = 2131362861;
    public static final int viewIdLowerP2 = 2131363235;

    public static final int viewIdLowerQ = 2131361931;
    public static final int viewIdLowerQ0 = 2131362479;
    public static final int viewIdLowerQ1 = 2131362862;
    public static final int viewIdLowerQ2 = 2131363240;

    public static final int viewIdLowerR = 2131361949;
    public static final int viewIdLowerR0 = 2131362492;
    public static final int viewIdLowerR1 = 2131362863;
    /**
     * r2 to w2 hold six consecutive values, 2131363242 to 2131363247.
     */
    public static final int viewIdLowerR2 = 2131363242;

    public static final int viewIdLowerS = 2131361953;
    public static final int viewIdLowerS0 = 2131362493;
    public static final int viewIdLowerS1 = 2131362864;
    public static final int viewIdLowerS2 = 2131363243;

    public static final int viewIdLowerT = 2131361958;
    public static final int viewIdLowerT0 = 2131362497;
    public static final int viewIdLowerT1 = 2131362865;
    public static final int viewIdLowerT2 = 2131363244;

    /**
     * u at 2131362025 is 67 above t, the widest step in the lower bare band; v follows 58 higher
     * at 2131362083.
     */
    public static final int viewIdLowerU = 2131362025;
    public static final int viewIdLowerU0 = 2131362504;
    public static final int viewIdLowerU1 = 2131362866;
    public static final int viewIdLowerU2 = 2131363245;

    public static final int viewIdLowerV = 2131362083;
    public static final int viewIdLowerV0 = 2131362515;
    public static final int viewIdLowerV1 = 2131362868;
    public static final int viewIdLowerV2 = 2131363246;

    public static final int viewIdLowerW = 2131362087;
    public static final int viewIdLowerW0 = 2131362517;
    public static final int viewIdLowerW1 = 2131362869;
    public static final int viewIdLowerW2 = 2131363247;

    public static final int viewIdLowerX = 2131362091;
    /**
     * x0, y0 and z0 are consecutive, 2131362531 to 2131362533, and z0 is two below upper A0.
     */
    public static final int viewIdLowerX0 = 2131362531;
    public static final int viewIdLowerX1 = 2131362870;
    public static final int viewIdLowerX2 = 2131363264;

    public static final int viewIdLowerY = 2131362093;
    public static final int viewIdLowerY0 = 2131362532;
    public static final int viewIdLowerY1 = 2131362872;
    public static final int viewIdLowerY2 = 2131363266;

    /**
     * z tops the lower bare band; z1 at 2131362919 is 47 above y1 and one below upper A1, and z2
     * at 2131363294 is 28 above y2.
     */
    public static final int viewIdLowerZ = 2131362103;
    public static final int viewIdLowerZ0 = 2131362533;
    public static final int viewIdLowerZ1 = 2131362919;
    public static final int viewIdLowerZ2 = 2131363294;
    // Aliases of the generated ids (scanner and QR screens).
    public static final int fragmentContainer = app.R.id.fragmentContainer;
    /**
     * From fragmentContainer on, each field copies a field of the generated app.R.id class instead
     * of holding a literal, so its value comes from that class, and the banding and ordering of
     * the literal groups above say nothing about these values.
     */
    public static final int listFirstButton = app.R.id.listFirstButton;
    public static final int listSecondButton = app.R.id.listSecondButton;
    public static final int headerLayout = app.R.id.headerLayout;
    public static final int recyclerView = app.R.id.recyclerView;
    public static final int emptyText = app.R.id.emptyText;
    public static final int layoutContainer = app.R.id.layoutContainer;
    public static final int firstLabel = app.R.id.firstLabel;
    public static final int secondLabel = app.R.id.secondLabel;
    public static final int thirdLabel = app.R.id.thirdLabel;
    public static final int actionLayout = app.R.id.actionLayout;
    public static final int actionMenuItem = app.R.id.actionMenuItem;
    public static final int animationView = app.R.id.animationView;
    public static final int avatar = app.R.id.avatar;
    public static final int backButton = app.R.id.backButton;
    public static final int badge = app.R.id.badge;
    public static final int bannerAdView = app.R.id.bannerAdView;
    public static final int bannerContent = app.R.id.bannerContent;
    public static final int bannerFooter = app.R.id.bannerFooter;
    public static final int bannerHeader = app.R.id.bannerHeader;
    public static final int bannerIcon = app.R.id.bannerIcon;
    public static final int bannerInclude = app.R.id.bannerInclude;
    public static final int bottomBar = app.R.id.bottomBar;
    public static final int bottomLayout = app.R.id.bottomLayout;
    public static final int cancelButton = app.R.id.cancelButton;
    public static final int caption = app.R.id.caption;
    public static final int cardAnimation = app.R.id.cardAnimation;
    public static final int cardButtonRow = app.R.id.cardButtonRow;
    public static final int cardFirstButton = app.R.id.cardFirstButton;
    public static final int cardFourthButton = app.R.id.cardFourthButton;
    public static final int cardImage = app.R.id.cardImage;
    public static final int cardSecondButton = app.R.id.cardSecondButton;
    public static final int cardSubtitle = app.R.id.cardSubtitle;
    public static final int cardThirdButton = app.R.id.cardThirdButton;
    public static final int cardTitle = app.R.id.cardTitle;
    public static final int cardView = app.R.id.cardView;
    /**
     * closeButton reads app.R.id.closeButton, while close_button further down reads the separate
     * generated field app.R.id.close_button, so the two names are not aliases of each other.
     */
    public static final int closeButton = app.R.id.closeButton;
    public static final int confirmButton = app.R.id.confirmButton;
    public static final int container = app.R.id.container;
    public static final int contentLayout = app.R.id.contentLayout;
    public static final int contentPanel = app.R.id.contentPanel;
    public static final int coordinatorAppBar = app.R.id.coordinatorAppBar;
    public static final int cropBannerAdView = app.R.id.cropBannerAdView;
    public static final int cropCornerImage = app.R.id.cropCornerImage;
    public static final int cropDivider = app.R.id.cropDivider;
    public static final int cropFrameOne = app.R.id.cropFrameOne;
    public static final int cropFrameTwo = app.R.id.cropFrameTwo;
    public static final int cropGuideline = app.R.id.cropGuideline;
    public static final int cropHintText = app.R.id.cropHintText;
    public static final int cropImageView = app.R.id.cropImageView;
    public static final int cropLabelText = app.R.id.cropLabelText;
    public static final int cropListLayout = app.R.id.cropListLayout;
    public static final int cropLoader = app.R.id.cropLoader;
    public static final int cropLoadingIndicator = app.R.id.cropLoadingIndicator;
    public static final int cropMiddleLayout = app.R.id.cropMiddleLayout;
    public static final int cropOverlayLayout = app.R.id.cropOverlayLayout;
    public static final int cropPanel = app.R.id.cropPanel;
    public static final int cropPreviewImage = app.R.id.cropPreviewImage;
    public static final int cropProgressBar = app.R.id.cropProgressBar;
    public static final int cropRecyclerView = app.R.id.cropRecyclerView;
    public static final int cropRightOverlay = app.R.id.cropRightOverlay;
    public static final int cropRowFive = app.R.id.cropRowFive;
    public static final int cropRowFour = app.R.id.cropRowFour;
    public static final int cropRowOne = app.R.id.cropRowOne;
    public static final int cropRowSeven = app.R.id.cropRowSeven;
    public static final int cropRowSix = app.R.id.cropRowSix;
    public static final int cropRowThree = app.R.id.cropRowThree;
    public static final int cropRowTwo = app.R.id.cropRowTwo;
    public static final int cropScreen = app.R.id.cropScreen;
    public static final int cropSeekBar = app.R.id.cropSeekBar;
    public static final int cropTabLayout = app.R.id.cropTabLayout;
    public static final int cropThumbnailImage = app.R.id.cropThumbnailImage;
    public static final int cropTitleText = app.R.id.cropTitleText;
    public static final int cropToolbar = app.R.id.cropToolbar;
    public static final int cropTopLayout = app.R.id.cropTopLayout;
    public static final int cropView = app.R.id.cropView;
    public static final int cropViewPager = app.R.id.cropViewPager;
    public static final int detailText = app.R.id.detailText;
    public static final int divider = app.R.id.divider;
    public static final int eighthRow = app.R.id.eighthRow;
    public static final int emptyIcon = app.R.id.emptyIcon;
    public static final int emptyMessage = app.R.id.emptyMessage;
    public static final int fifthRow = app.R.id.fifthRow;
    public static final int file_share = app.R.id.file_share;
    public static final int firstLayout = app.R.id.firstLayout;
    public static final int firstPanel = app.R.id.firstPanel;
    public static final int firstRow = app.R.id.firstRow;
    public static final int footerLayout = app.R.id.footerLayout;
    public static final int footerText = app.R.id.footerText;
    public static final int footnoteText = app.R.id.footnoteText;
    public static final int formActionButton = app.R.id.formActionButton;
    public static final int formBottomRow = app.R.id.formBottomRow;
    public static final int formCaptionText = app.R.id.formCaptionText;
    public static final int formConfirmButton = app.R.id.formConfirmButton;
    public static final int formDetailText = app.R.id.formDetailText;
    public static final int formExtraRadio = app.R.id.formExtraRadio;
    public static final int formFooter = app.R.id.formFooter;
    public static final int formFootnoteText = app.R.id.formFootnoteText;
    public static final int formHintText = app.R.id.formHintText;
    public static final int formIconFour = app.R.id.formIconFour;
    public static final int formIconOne = app.R.id.formIconOne;
    public static final int formIconThree = app.R.id.formIconThree;
    public static final int formIconTwo = app.R.id.formIconTwo;
    public static final int formImage = app.R.id.formImage;
    public static final int formOptionOne = app.R.id.formOptionOne;
    public static final int formOptionThree = app.R.id.formOptionThree;
    public static final int formOptionTwo = app.R.id.formOptionTwo;
    public static final int formPreviewImage = app.R.id.formPreviewImage;
    public static final int formPrimaryRadio = app.R.id.formPrimaryRadio;
    public static final int formSecondRow = app.R.id.formSecondRow;
    public static final int formSecondaryRadio = app.R.id.formSecondaryRadio;
    public static final int formSubtitleText = app.R.id.formSubtitleText;
    public static final int formSummaryText = app.R.id.formSummaryText;
    public static final int formThirdRow = app.R.id.formThirdRow;
    public static final int formTitleText = app.R.id.formTitleText;
    public static final int formTopRow = app.R.id.formTopRow;
    public static final int formValueText = app.R.id.formValueText;
    public static final int fourthRow = app.R.id.fourthRow;
    public static final int headerText = app.R.id.headerText;
    public static final int helpButton = app.R.id.helpButton;
    public static final int hintText = app.R.id.hintText;
    public static final int icon = app.R.id.icon;
    public static final int imageView = app.R.id.imageView;
    public static final int infoLayout = app.R.id.infoLayout;
    public static final int itemList = app.R.id.itemList;
    public static final int label = app.R.id.label;
    public static final int leftLayout = app.R.id.leftLayout;
    public static final int listAddButton = app.R.id.listAddButton;
    public static final int listLayout = app.R.id.listLayout;
    public static final int listLoadingIndicator = app.R.id.listLoadingIndicator;
    public static final int listView = app.R.id.listView;
    public static final int loadingIndicator = app.R.id.loadingIndicator;
    public static final int mainRefresh = app.R.id.mainRefresh;
    public static final int menuButton = app.R.id.menuButton;
    public static final int menuDelete = app.R.id.menuDelete;
    public static final int menuSave = app.R.id.menuSave;
    public static final int menuShare = app.R.id.menuShare;
    public static final int menu_batch_pdf = app.R.id.menu_batch_pdf;
    public static final int menu_copy_and_paste = app.R.id.menu_copy_and_paste;
    public static final int menu_cut_and_paste = app.R.id.menu_cut_and_paste;
    /**
     * menu_delete and menuDelete above read different generated fields, and action_delete further
     * down reads a third.
     */
    public static final int menu_delete = app.R.id.menu_delete;
    public static final int menu_flash = app.R.id.menu_flash;
    public static final int menu_new_folder = app.R.id.menu_new_folder;
    public static final int menu_popup_a = app.R.id.menu_popup_a;
    public static final int menu_popup_b = app.R.id.menu_popup_b;
    public static final int menu_popup_c = app.R.id.menu_popup_c;
    public static final int menu_popup_d = app.R.id.menu_popup_d;
    public static final int menu_popup_e = app.R.id.menu_popup_e;
    public static final int nameInput = app.R.id.nameInput;
    public static final int ninthRow = app.R.id.ninthRow;
    public static final int optionFive = app.R.id.optionFive;
    public static final int optionFour = app.R.id.optionFour;
    public static final int optionOne = app.R.id.optionOne;
    public static final int optionThree = app.R.id.optionThree;
    public static final int optionTwo = app.R.id.optionTwo;
    public static final int overlay = app.R.id.overlay;
    public static final int overlayLayout = app.R.id.overlayLayout;
    public static final int passwordInput = app.R.id.passwordInput;
    public static final int pdfNameInput = app.R.id.pdfNameInput;
    public static final int previewView = app.R.id.previewView;
    public static final int primaryMenuItem = app.R.id.primaryMenuItem;
    public static final int progressIndicator = app.R.id.progressIndicator;
    public static final int refreshLayout = app.R.id.refreshLayout;
    public static final int relativeRow = app.R.id.relativeRow;
    public static final int rightLayout = app.R.id.rightLayout;
    public static final int secondLayout = app.R.id.secondLayout;
    public static final int secondRow = app.R.id.secondRow;
    public static final int secondTagContainer = app.R.id.secondTagContainer;
    public static final int secondaryList = app.R.id.secondaryList;
    public static final int secondaryMenuItem = app.R.id.secondaryMenuItem;
    public static final int secondaryRefresh = app.R.id.secondaryRefresh;
    public static final int selectedMark = app.R.id.selectedMark;
    public static final int separator = app.R.id.separator;
    public static final int seventhRow = app.R.id.seventhRow;
    public static final int sixthRow = app.R.id.sixthRow;
    public static final int subtitle = app.R.id.subtitle;
    public static final int swipeRefreshLayout = app.R.id.swipeRefreshLayout;
    public static final int tabLayout = app.R.id.tabLayout;
    public static final int tabbedAppBar = app.R.id.tabbedAppBar;
    public static final int tabsContentLayout = app.R.id.tabsContentLayout;
    public static final int tagContainer = app.R.id.tagContainer;
    public static final int tagEditorAddButton = app.R.id.tagEditorAddButton;
    public static final int tagEditorBottom = app.R.id.tagEditorBottom;
    public static final int tagEditorContent = app.R.id.tagEditorContent;
    public static final int tagEditorFooter = app.R.id.tagEditorFooter;
    public static final int tagEditorIcon = app.R.id.tagEditorIcon;
    public static final int tagEditorInput = app.R.id.tagEditorInput;
    public static final int tagEditorTitle = app.R.id.tagEditorTitle;
    public static final int thirdPanel = app.R.id.thirdPanel;
    public static final int thirdRow = app.R.id.thirdRow;
    public static final int thumbnail = app.R.id.thumbnail;
    public static final int thumbnailImage = app.R.id.thumbnailImage;
    public static final int titleText = app.R.id.titleText;
    public static final int toolbar = app.R.id.toolbar;
    public static final int toolbarContent = app.R.id.toolbarContent;
    public static final int topToolbar = app.R.id.topToolbar;
    public static final int viewPager = app.R.id.viewPager;
    public static final int whiteTagContainer = app.R.id.whiteTagContainer;
    public static final int mainMenuPrimaryItem = app.R.id.mainMenuPrimaryItem;
    public static final int mainMenuSecondaryItem = app.R.id.mainMenuSecondaryItem;
    public static final int actionDone = app.R.id.actionDone;
    public static final int barcode_scanner = app.R.id.barcode_scanner;
    public static final int reverse_camera_layout = app.R.id.reverse_camera_layout;
    public static final int flash_layout = app.R.id.flash_layout;
    public static final int gallery_layout = app.R.id.gallery_layout;
    public static final int bulk_scan_layout = app.R.id.bulk_scan_layout;
    public static final int flash_icon = app.R.id.flash_icon;
    public static final int bulk_scan_icon = app.R.id.bulk_scan_icon;
    public static final int open_gallery_button = app.R.id.open_gallery_button;
    public static final int skip_prompt_checkbox = app.R.id.skip_prompt_checkbox;
    public static final int close_button = app.R.id.close_button;
    /**
     * bannerAd and bannerAdView above read separate generated fields.
     */
    public static final int bannerAd = app.R.id.bannerAd;
    public static final int firstCard = app.R.id.firstCard;
    public static final int secondCard = app.R.id.secondCard;
    public static final int numberWheel = app.R.id.numberWheel;
    public static final int pickerToolbar = app.R.id.pickerToolbar;
    public static final int pickerTitleText = app.R.id.pickerTitleText;
    public static final int pickerSubtitleText = app.R.id.pickerSubtitleText;
    public static final int action_delete = app.R.id.action_delete;
    public static final int add_address_layout = app.R.id.add_address_layout;
    public static final int address_input = app.R.id.address_input;
    public static final int address_row_layout = app.R.id.address_row_layout;
    public static final int calendar_layout = app.R.id.calendar_layout;
    public static final int call_layout = app.R.id.call_layout;
    public static final int city_input = app.R.id.city_input;
    public static final int city_row_layout = app.R.id.city_row_layout;
    public static final int close_layout = app.R.id.close_layout;
    public static final int contact_row_layout = app.R.id.contact_row_layout;
    public static final int copy_layout = app.R.id.copy_layout;
    public static final int country_input = app.R.id.country_input;
    public static final int country_row_layout = app.R.id.country_row_layout;
    public static final int country_spinner = app.R.id.country_spinner;
    public static final int description_layout = app.R.id.description_layout;
    public static final int edit_actions_layout = app.R.id.edit_actions_layout;
    public static final int edit_label = app.R.id.edit_label;
    public static final int email_layout = app.R.id.email_layout;
    public static final int end_date_input = app.R.id.end_date_input;
    public static final int end_date_layout = app.R.id.end_date_layout;
    public static final int geo_layout = app.R.id.geo_layout;
    public static final int label1 = app.R.id.label1;
    public static final int label2 = app.R.id.label2;
    public static final int label3 = app.R.id.label3;
    public static final int label4 = app.R.id.label4;
    public static final int label5 = app.R.id.label5;
    public static final int label6 = app.R.id.label6;
    public static final int message_layout = app.R.id.message_layout;
    public static final int open_layout = app.R.id.open_layout;
    public static final int organization_input = app.R.id.organization_input;
    public static final int primary_input = app.R.id.primary_input;
    public static final int result_layout = app.R.id.result_layout;
    public static final int scan_actions_layout = app.R.id.scan_actions_layout;
    public static final int second_row_layout = app.R.id.second_row_layout;
    public static final int secondary_input = app.R.id.secondary_input;
    public static final int share_layout = app.R.id.share_layout;
    public static final int sms_layout = app.R.id.sms_layout;
    public static final int start_date_input = app.R.id.start_date_input;
    public static final int start_date_layout = app.R.id.start_date_layout;
    public static final int tertiary_input = app.R.id.tertiary_input;
    public static final int third_row_layout = app.R.id.third_row_layout;
    public static final int time_zone_spinner = app.R.id.time_zone_spinner;
    public static final int uri_layout = app.R.id.uri_layout;
    public static final int website_input = app.R.id.website_input;
    public static final int website_row_layout = app.R.id.website_row_layout;
    public static final int wifi_layout = app.R.id.wifi_layout;
    public static final int zip_input = app.R.id.zip_input;
    public static final int zip_row_layout = app.R.id.zip_row_layout;
    public static final int primaryButton = app.R.id.primaryButton;
    public static final int secondaryButton = app.R.id.secondaryButton;
    public static final int frameLayout = app.R.id.frameLayout;
    /**
     * linearLayout and includedCells read the same generated fields as edit_actions_layout and
     * scan_actions_layout, so each pair yields one id under two names.
     */
    public static final int linearLayout = app.R.id.edit_actions_layout;
    public static final int includedCells = app.R.id.scan_actions_layout;
    /**
     * cell1 through cell12 re-read twelve of the layout fields above in a fixed order: close,
     * share, open, copy, call, message, email, add_address, sms, uri, calendar, wifi; reordering
     * these lines changes which layout a cell number names.
     */
    public static final int cell1 = app.R.id.close_layout;
    public static final int cell2 = app.R.id.share_layout;
    public static final int cell3 = app.R.id.open_layout;
    public static final int cell4 = app.R.id.copy_layout;
    public static final int cell5 = app.R.id.call_layout;
    public static final int cell6 = app.R.id.message_layout;
    public static final int cell7 = app.R.id.email_layout;
    public static final int cell8 = app.R.id.add_address_layout;
    public static final int cell9 = app.R.id.sms_layout;
    public static final int cell10 = app.R.id.uri_layout;
    public static final int cell11 = app.R.id.calendar_layout;
    /**
     * description_layout, geo_layout, result_layout and the date and row layouts above have no
     * cell number.
     */
    public static final int cell12 = app.R.id.wifi_layout;
}
