/*
 * Holds two kinds of lookup data: small non-negative int constants that can serve as zero-based
 * positions, and int arrays of id values. A position only makes sense when paired with an array,
 * and nothing in the class says which constant goes with which array, so whether a position is in
 * range depends on the array it is used with. The int constants are compile-time constants and get
 * copied into callers, so changing one needs those callers rebuilt. The arrays are created once,
 * when the class is initialised, and every reader gets the same array object.
 */
package app.res.ids;

/**
 * Every array below lists its values in strictly ascending order, so no array repeats a value. The
 * same value often appears in several arrays, and two arrays have identical contents.
 */
public final class StyleableIds {
    /**
     * Position 6 reads the seventh entry; in styleableAttrs01 that is 2130968942. An array with
     * six or fewer entries, such as styleableAttrs05, throws ArrayIndexOutOfBoundsException at
     * this position.
     */
    public static final int styleableIndex01 = 6;

    /**
     * Zero reads the first entry and is in range for every array except the empty
     * styleableAttrs04; styleableIndex03, 05, 15 and 22 hold the same value.
     */
    public static final int styleableIndex02 = 0;

    public static final int styleableIndex03 = 0;

    /**
     * Position 1 needs at least two entries, so it is out of range for the one-entry arrays
     * styleableAttrs02, 03, 18, 36, 42, 50 and 51, and for the empty styleableAttrs04.
     */
    public static final int styleableIndex04 = 1;

    public static final int styleableIndex05 = 0;

    public static final int styleableIndex06 = 1;

    /**
     * Position 8 needs nine or more entries; styleableAttrs07 and styleableAttrs22 hold exactly
     * eight, so it falls just past their end.
     */
    public static final int styleableIndex07 = 8;

    /**
     * Position 11 needs twelve entries; styleableAttrs26 and styleableAttrs38 have exactly twelve,
     * so 11 is their last slot, while styleableAttrs25 (ten) and styleableAttrs29 (nine) are too
     * short.
     */
    public static final int styleableIndex08 = 11;

    /**
     * Position 13 is the last slot of the fourteen-entry styleableAttrs43.
     */
    public static final int styleableIndex09 = 13;

    public static final int styleableIndex10 = 14;

    public static final int styleableIndex11 = 15;

    /**
     * Position 16 is one past the end of the sixteen-entry styleableAttrs46 but fits the
     * seventeen-entry styleableAttrs39 as its last slot.
     */
    public static final int styleableIndex12 = 16;

    public static final int styleableIndex13 = 17;

    public static final int styleableIndex14 = 18;

    /**
     * The value drops back to 0 here, between 18 and 19, so the constants are not numbered in step
     * with their values.
     */
    public static final int styleableIndex15 = 0;

    /**
     * Position 19 fits only arrays of twenty or more entries: styleableAttrs01, 14, 15, 33, 45 and
     * 47.
     */
    public static final int styleableIndex16 = 19;

    public static final int styleableIndex17 = 2;

    public static final int styleableIndex18 = 20;

    public static final int styleableIndex19 = 3;

    /**
     * Position 22 is the last slot of the 23-entry styleableAttrs33 and one past the end of the
     * 22-entry styleableAttrs14.
     */
    public static final int styleableIndex20 = 22;

    public static final int styleableIndex21 = 23;

    public static final int styleableIndex22 = 0;

    /**
     * At 24 this is the largest position constant; it needs 25 entries, which only
     * styleableAttrs01, 15, 45 and 47 have.
     */
    public static final int styleableIndex23 = 24;

    public static final int styleableIndex24 = 1;

    public static final int styleableIndex25 = 2;

    public static final int styleableIndex26 = 3;

    /**
     * styleableIndex26 and styleableIndex27 both hold 3.
     */
    public static final int styleableIndex27 = 3;

    public static final int styleableIndex28 = 4;

    public static final int styleableIndex29 = 5;

    /**
     * 29 entries, positions 0 to 28. The run 2130968938 to 2130968943, plus 2130969371,
     * 2130969610, 2130969811 and 2130969983, also appears in styleableAttrs47.
     */
    public static final int[] styleableAttrs01 = new int[] {
            2130968696, 
            2130968703, 
            2130968704, 
            2130968938, 
            2130968939, 
            2130968940, 
            2130968941, 
            2130968942, 
            2130968943, 
            2130968981, 
            2130969011, 
            2130969015, 
            2130969049, 
            2130969177, 
            2130969184, 
            2130969190, 
            2130969191, 
            2130969196, 
            2130969218, 
            2130969243, 
            2130969371, 
            2130969548, 
            2130969610, 
            2130969642, 
            2130969643, 
            2130969811, 
            2130969815, 
            2130969983, 
            2130969997
    };

    /**
     * Its single value, 16842931, is also the first entry of styleableAttrs30.
     */
    public static final int[] styleableAttrs02 = new int[] {
            16842931
    };

    public static final int[] styleableAttrs03 = new int[] {
            16843071
    };

    /**
     * Empty: its length is 0, so every position, even 0, is out of range, and a loop over it runs
     * no iterations.
     */
    public static final int[] styleableAttrs04 = new int[] {
    };

    /**
     * Five of its six values (all but 2130968865) also appear in styleableAttrs01.
     */
    public static final int[] styleableAttrs05 = new int[] {
            2130968696, 
            2130968703, 
            2130968865, 
            2130969177, 
            2130969815, 
            2130969997
    };

    public static final int[] styleableAttrs06 = new int[] {
            2130969081, 
            2130969225
    };

    public static final int[] styleableAttrs07 = new int[] {
            16842994, 
            2130968760, 
            2130968763, 
            2130969356, 
            2130969357, 
            2130969536, 
            2130969746, 
            2130969752
    };

    /**
     * Same six values as styleableAttrs41, but they are separate objects, so == compares false
     * while Arrays.equals compares true; editing one leaves the other unchanged.
     */
    public static final int[] styleableAttrs08 = new int[] {
            16843036, 
            16843156, 
            16843157, 
            16843158, 
            16843532, 
            16843533
    };

    /**
     * 16843161 appears here, in styleableAttrs10, and as the only entry of styleableAttrs42.
     */
    public static final int[] styleableAttrs09 = new int[] {
            16842960, 
            16843161
    };

    public static final int[] styleableAttrs10 = new int[] {
            16843161, 
            16843849, 
            16843850, 
            16843851
    };

    public static final int[] styleableAttrs11 = new int[] {
            16843033, 
            2130969775, 
            2130969981, 
            2130969982
    };

    public static final int[] styleableAttrs12 = new int[] {
            16843074, 
            2130969977, 
            2130969978, 
            2130969979
    };

    public static final int[] styleableAttrs13 = new int[] {
            16842804, 
            16843117, 
            16843118, 
            16843119, 
            16843120, 
            16843666, 
            16843667
    };

    /**
     * 22 entries; its last four values also end styleableAttrs46.
     */
    public static final int[] styleableAttrs14 = new int[] {
            16842804, 
            2130968690, 
            2130968691, 
            2130968692, 
            2130968693, 
            2130968694, 
            2130969027, 
            2130969028, 
            2130969029, 
            2130969030, 
            2130969032, 
            2130969033, 
            2130969034, 
            2130969035, 
            2130969055, 
            2130969115, 
            2130969151, 
            2130969160, 
            2130969270, 
            2130969349, 
            2130969896, 
            2130969951
    };

    /**
     * With 128 entries this is the largest array, and every position constant above (at most 24)
     * falls within it.
     */
    public static final int[] styleableAttrs15 = new int[] {
            16842839, 
            16842926, 
            2130968580, 
            2130968581, 
            2130968582, 
            2130968583, 
            2130968584, 
            2130968585, 
            2130968586, 
            2130968587, 
            2130968588, 
            2130968589, 
            2130968590, 
            2130968591, 
            2130968592, 
            2130968594, 
            2130968595, 
            2130968596, 
            2130968597, 
            2130968598, 
            2130968599, 
            2130968600, 
            2130968601, 
            2130968602, 
            2130968603, 
            2130968604, 
            2130968605, 
            2130968606, 
            2130968607, 
            2130968608, 
            2130968609, 
            2130968610, 
            2130968611, 
            2130968612, 
            2130968617, 
            2130968664, 
            2130968665, 
            2130968666, 
            2130968667, 
            2130968689, 
            2130968733, 
            2130968752, 
            2130968753, 
            2130968754, 
            2130968755, 
            2130968756, 
            2130968765, 
            2130968766, 
            2130968793, 
            2130968804, 
            2130968879, 
            2130968880, 
            2130968881, 
            2130968883, 
            2130968884, 
            2130968885, 
            2130968886, 
            2130968904, 
            2130968906, 
            2130968917, 
            2130968953, 
            2130969002, 
            2130969007, 
            2130969008, 
            2130969017, 
            2130969022, 
            2130969039, 
            2130969040, 
            2130969045, 
            2130969046, 
            2130969048, 
            2130969190, 
            2130969210, 
            2130969352, 
            2130969353, 
            2130969354, 
            2130969355, 
            2130969358, 
            2130969359, 
            2130969360, 
            2130969361, 
            2130969362, 
            2130969363, 
            2130969364, 
            2130969365, 
            2130969366, 
            2130969577, 
            2130969578, 
            2130969579, 
            2130969609, 
            2130969611, 
            2130969651, 
            2130969655, 
            2130969656, 
            2130969657, 
            2130969684, 
            2130969689, 
            2130969691, 
            2130969692, 
            2130969763, 
            2130969764, 
            2130969829, 
            2130969919, 
            2130969921, 
            2130969922, 
            2130969923, 
            2130969925, 
            2130969926, 
            2130969927, 
            2130969928, 
            2130969939, 
            2130969940, 
            2130970002, 
            2130970003, 
            2130970006, 
            2130970007, 
            2130970048, 
            2130970103, 
            2130970104, 
            2130970105, 
            2130970106, 
            2130970107, 
            2130970108, 
            2130970109, 
            2130970110, 
            2130970111, 
            2130970112
    };

    /**
     * Its first value, 16842927, also starts styleableAttrs28, styleableAttrs29 and
     * styleableAttrs47.
     */
    public static final int[] styleableAttrs16 = new int[] {
            16842927, 
            2130968685, 
            2130968686, 
            2130969214
    };

    /**
     * Shares no value with styleableAttrs45. Within the range 2130969833 to 2130969867,
     * styleableAttrs45 leaves out exactly these seven values plus 2130969861 and 2130969863.
     */
    public static final int[] styleableAttrs17 = new int[] {
            2130969834, 
            2130969836, 
            2130969847, 
            2130969848, 
            2130969859, 
            2130969860, 
            2130969865
    };

    public static final int[] styleableAttrs18 = new int[] {
            2130968671
    };

    public static final int[] styleableAttrs19 = new int[] {
            2130969650, 
            2130969736
    };

    /**
     * Its first value, 16843173, is also the first entry of styleableAttrs27.
     */
    public static final int[] styleableAttrs20 = new int[] {
            16843173, 
            16843551, 
            16844359, 
            2130968672, 
            2130969266
    };

    public static final int[] styleableAttrs21 = new int[] {
            16843015, 
            2130968757, 
            2130968767, 
            2130968768
    };

    public static final int[] styleableAttrs22 = new int[] {
            2130968683, 
            2130968684, 
            2130968714, 
            2130968878, 
            2130969031, 
            2130969167, 
            2130969762, 
            2130969962
    };

    public static final int[] styleableAttrs23 = new int[] {
            2130969053, 
            2130969054
    };

    /**
     * Seven consecutive values from 2130969152 to 2130969158; styleableAttrs25 holds 2130969150
     * and 2130969159 to 2130969161 around this run.
     */
    public static final int[] styleableAttrs24 = new int[] {
            2130969152, 
            2130969153, 
            2130969154, 
            2130969155, 
            2130969156, 
            2130969157, 
            2130969158
    };

    public static final int[] styleableAttrs25 = new int[] {
            16844082, 
            16844083, 
            16844095, 
            16844143, 
            16844144, 
            2130969150, 
            2130969159, 
            2130969160, 
            2130969161, 
            2130970036
    };

    public static final int[] styleableAttrs26 = new int[] {
            16843165, 
            16843166, 
            16843169, 
            16843170, 
            16843171, 
            16843172, 
            16843265, 
            16843275, 
            16844048, 
            16844049, 
            16844050, 
            16844051
    };

    public static final int[] styleableAttrs27 = new int[] {
            16843173, 
            16844052
    };

    public static final int[] styleableAttrs28 = new int[] {
            16842927, 
            16843639
    };

    /**
     * Nine entries, positions 0 to 8; 2130969015 is also in styleableAttrs01.
     */
    public static final int[] styleableAttrs29 = new int[] {
            16842927, 
            16842948, 
            16843046, 
            16843047, 
            16843048, 
            2130969015, 
            2130969020, 
            2130969448, 
            2130969741
    };

    public static final int[] styleableAttrs30 = new int[] {
            16842931, 
            16842996, 
            16842997, 
            16843137
    };

    public static final int[] styleableAttrs31 = new int[] {
            16843436, 
            16843437
    };

    /**
     * Five of these six values also appear in styleableAttrs33; only 16843232 is missing there.
     */
    public static final int[] styleableAttrs32 = new int[] {
            16842766, 
            16842960, 
            16843156, 
            16843230, 
            16843231, 
            16843232
    };

    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] styleableAttrs33 = new int[] {
            16842754, 
            16842766, 
            16842960, 
            16843014, 
            16843156, 
            16843230, 
            16843231, 
            16843233, 
            16843234, 
            16843235, 
            16843236, 
            16843237, 
            16843375, 
            2130968593, 
            2130968613, 
            2130968615, 
            2130968673, 
            2130968937, 
            2130969203, 
            2130969204, 
            2130969557, 
            2130969739, 
            2130970009
    };

    public static final int[] styleableAttrs34 = new int[] {
            16842926, 
            16843052, 
            16843053, 
            16843054, 
            16843055, 
            16843056, 
            16843057, 
            2130969639, 
            2130969805
    };

    public static final int[] styleableAttrs35 = new int[] {
            16843126, 
            16843465, 
            2130969567
    };

    public static final int[] styleableAttrs36 = new int[] {
            2130969791
    };

    public static final int[] styleableAttrs37 = new int[] {
            2130969569, 
            2130969575
    };

    public static final int[] styleableAttrs38 = new int[] {
            16842948, 
            16842987, 
            16842993, 
            2130969108, 
            2130969109, 
            2130969110, 
            2130969111, 
            2130969112, 
            2130969276, 
            2130969669, 
            2130969761, 
            2130969783
    };

    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] styleableAttrs39 = new int[] {
            16842970, 
            16843039, 
            16843296, 
            16843364, 
            2130968858, 
            2130968920, 
            2130968993, 
            2130969169, 
            2130969205, 
            2130969273, 
            2130969648, 
            2130969649, 
            2130969682, 
            2130969683, 
            2130969810, 
            2130969819, 
            2130970055
    };

    public static final int[] styleableAttrs40 = new int[] {
            16842930, 
            16843126, 
            16843131, 
            16843362, 
            2130969610
    };

    /**
     * Equal in content to styleableAttrs08; see the note there.
     */
    public static final int[] styleableAttrs41 = new int[] {
            16843036, 
            16843156, 
            16843157, 
            16843158, 
            16843532, 
            16843533
    };

    public static final int[] styleableAttrs42 = new int[] {
            16843161
    };

    public static final int[] styleableAttrs43 = new int[] {
            16843044, 
            16843045, 
            16843074, 
            2130969745, 
            2130969769, 
            2130969825, 
            2130969826, 
            2130969830, 
            2130969971, 
            2130969972, 
            2130969973, 
            2130970014, 
            2130970024, 
            2130970025
    };

    public static final int[] styleableAttrs44 = new int[] {
            16842754, 
            16842994, 
            16843087
    };

    /**
     * 26 entries, positions 0 to 25, so position 24 fits and reads 2130969866.
     */
    public static final int[] styleableAttrs45 = new int[] {
            2130969833, 
            2130969835, 
            2130969837, 
            2130969838, 
            2130969839, 
            2130969840, 
            2130969841, 
            2130969842, 
            2130969843, 
            2130969844, 
            2130969845, 
            2130969846, 
            2130969849, 
            2130969850, 
            2130969851, 
            2130969852, 
            2130969853, 
            2130969854, 
            2130969855, 
            2130969856, 
            2130969857, 
            2130969858, 
            2130969862, 
            2130969864, 
            2130969866, 
            2130969867
    };

    /**
     * 16 entries, positions 0 to 15.
     */
    public static final int[] styleableAttrs46 = new int[] {
            16842901, 
            16842902, 
            16842903, 
            16842904, 
            16842906, 
            16842907, 
            16843105, 
            16843106, 
            16843107, 
            16843108, 
            16843692, 
            16844165, 
            2130969151, 
            2130969160, 
            2130969896, 
            2130969951
    };

    /**
     * 30 entries, the second largest array, positions 0 to 29.
     */
    public static final int[] styleableAttrs47 = new int[] {
            16842927, 
            16843072, 
            2130968758, 
            2130968866, 
            2130968867, 
            2130968938, 
            2130968939, 
            2130968940, 
            2130968941, 
            2130968942, 
            2130968943, 
            2130969371, 
            2130969373, 
            2130969441, 
            2130969449, 
            2130969545, 
            2130969546, 
            2130969610, 
            2130969811, 
            2130969813, 
            2130969814, 
            2130969983, 
            2130969987, 
            2130969988, 
            2130969989, 
            2130969990, 
            2130969991, 
            2130969992, 
            2130969994, 
            2130969995
    };

    public static final int[] styleableAttrs48 = new int[] {
            16842752, 
            16842970, 
            2130969571, 
            2130969574, 
            2130969961
    };

    public static final int[] styleableAttrs49 = new int[] {
            16842964, 
            2130968705, 
            2130968706
    };

    /**
     * 16842948 also appears in styleableAttrs29 and styleableAttrs38.
     */
    public static final int[] styleableAttrs50 = new int[] {
            16842948
    };

    public static final int[] styleableAttrs51 = new int[] {
            2130968872
    };

    /**
     * 16842960 also appears in styleableAttrs09, 32 and 33, and 16842994 in styleableAttrs07 and
     * 44.
     */
    public static final int[] styleableAttrs52 = new int[] {
            16842960, 
            16842994, 
            16842995
    };
}
