/*
 * Holds integer resource identifiers as named constants, one nested class per kind of resource, so
 * other code can name a resource by a field instead of a raw number. Within each kind class every
 * value shares the same second byte (0x05 for colors, 0x06 for dimensions, 0x03 for attributes,
 * and so on), and each field name repeats its own value in hex. StyleableIds builds on the
 * attribute ids: each int[] lists attribute ids, and the int fields beside it give each
 * attribute's position in that array, so results stored in array order can be read back by name.
 * The outer and nested classes are all final and hold only static fields, with no behavior beyond
 * static initialization.
 */
package app.resources;

// Resource identifiers, each field named after its id value.
public final class ResourceIds {

    /**
     * The field name is built from the value, so changing a value means renaming the field and
     * every reference to it. The name and the number must never disagree.
     */
    public static final class ColorIds {
        /**
         * Each initializer in these classes is a constant expression, so the compiler copies the
         * number into every class that reads it. An edited value only reaches those callers once
         * they are recompiled too.
         */
        public static final int color_7f05008a = 0x7f05008a;
        public static final int color_7f05008b = 0x7f05008b;
        public static final int color_7f050097 = 0x7f050097;
        public static final int color_7f050099 = 0x7f050099;
    }

    /**
     * The values jump from 0x7f060056 to 0x7f0600f3, so the low bytes do not form a dense range.
     * One dimension id cannot be reached from another by adding an offset.
     */
    public static final class DimenIds {
        public static final int dimen_7f060050 = 0x7f060050;
        public static final int dimen_7f060051 = 0x7f060051;
        public static final int dimen_7f060052 = 0x7f060052;
        public static final int dimen_7f060053 = 0x7f060053;
        public static final int dimen_7f060054 = 0x7f060054;
        public static final int dimen_7f060055 = 0x7f060055;
        public static final int dimen_7f060056 = 0x7f060056;
        public static final int dimen_7f0600f3 = 0x7f0600f3;
        public static final int dimen_7f0600f4 = 0x7f0600f4;
        public static final int dimen_7f0600f5 = 0x7f0600f5;
        public static final int dimen_7f0600f6 = 0x7f0600f6;
        public static final int dimen_7f0600f7 = 0x7f0600f7;
        public static final int dimen_7f0600f8 = 0x7f0600f8;
        public static final int dimen_7f0600f9 = 0x7f0600f9;
        public static final int dimen_7f0600fa = 0x7f0600fa;
        public static final int dimen_7f0600fb = 0x7f0600fb;
        public static final int dimen_7f0600fc = 0x7f0600fc;
        public static final int dimen_7f0600fd = 0x7f0600fd;
        public static final int dimen_7f0600fe = 0x7f0600fe;
        public static final int dimen_7f0600ff = 0x7f0600ff;
        public static final int dimen_7f060100 = 0x7f060100;
        public static final int dimen_7f060101 = 0x7f060101;
    }

    /**
     * These twelve values happen to run without gaps from 0x7f0700d1 to 0x7f0700dc, but nothing in
     * the code enforces that adjacency.
     */
    public static final class DrawableIds {
        public static final int drawable_7f0700d1 = 0x7f0700d1;
        public static final int drawable_7f0700d2 = 0x7f0700d2;
        public static final int drawable_7f0700d3 = 0x7f0700d3;
        public static final int drawable_7f0700d4 = 0x7f0700d4;
        public static final int drawable_7f0700d5 = 0x7f0700d5;
        public static final int drawable_7f0700d6 = 0x7f0700d6;
        public static final int drawable_7f0700d7 = 0x7f0700d7;
        public static final int drawable_7f0700d8 = 0x7f0700d8;
        public static final int drawable_7f0700d9 = 0x7f0700d9;
        public static final int drawable_7f0700da = 0x7f0700da;
        public static final int drawable_7f0700db = 0x7f0700db;
        public static final int drawable_7f0700dc = 0x7f0700dc;
    }

    /**
     * Values are listed in ascending order but are sparse; for example, 0x7f09003a is followed by
     * 0x7f09003c, so a missing number between two fields is normal.
     */
    public static final class IdIds {
        public static final int id_7f09003a = 0x7f09003a;
        public static final int id_7f09003c = 0x7f09003c;
        public static final int id_7f09003d = 0x7f09003d;
        public static final int id_7f090043 = 0x7f090043;
        public static final int id_7f090044 = 0x7f090044;
        public static final int id_7f09004d = 0x7f09004d;
        public static final int id_7f090056 = 0x7f090056;
        public static final int id_7f090057 = 0x7f090057;
        public static final int id_7f090094 = 0x7f090094;
        public static final int id_7f0900c1 = 0x7f0900c1;
        public static final int id_7f0900d5 = 0x7f0900d5;
        public static final int id_7f0900f8 = 0x7f0900f8;
        public static final int id_7f0900fa = 0x7f0900fa;
        public static final int id_7f090134 = 0x7f090134;
        public static final int id_7f090138 = 0x7f090138;
        public static final int id_7f090147 = 0x7f090147;
        public static final int id_7f090183 = 0x7f090183;
        public static final int id_7f090184 = 0x7f090184;
        public static final int id_7f0901b7 = 0x7f0901b7;
        public static final int id_7f0901bb = 0x7f0901bb;
        public static final int id_7f0901bc = 0x7f0901bc;
        public static final int id_7f0901bd = 0x7f0901bd;
        public static final int id_7f0901be = 0x7f0901be;
        public static final int id_7f0901bf = 0x7f0901bf;
        public static final int id_7f0901e9 = 0x7f0901e9;
        public static final int id_7f0901ee = 0x7f0901ee;
        public static final int id_7f0901ef = 0x7f0901ef;
        public static final int id_7f09021f = 0x7f09021f;
        public static final int id_7f090233 = 0x7f090233;
        public static final int id_7f090234 = 0x7f090234;
        public static final int id_7f090235 = 0x7f090235;
        public static final int id_7f090236 = 0x7f090236;
        public static final int id_7f090237 = 0x7f090237;
        public static final int id_7f090241 = 0x7f090241;
        public static final int id_7f090242 = 0x7f090242;
        public static final int id_7f09024a = 0x7f09024a;
    }

    /**
     * Holds a single id; like the other kinds it is a compile-time constant and is inlined into
     * callers.
     */
    public static final class IntegerIds {
        public static final int integer_7f0a000e = 0x7f0a000e;
    }

    /**
     * Layout ids follow the same naming rule, with 0x0c as the shared second byte.
     */
    public static final class LayoutIds {
        public static final int layout_7f0c00a9 = 0x7f0c00a9;
        public static final int layout_7f0c00aa = 0x7f0c00aa;
        public static final int layout_7f0c00b1 = 0x7f0c00b1;
        public static final int layout_7f0c00b2 = 0x7f0c00b2;
        public static final int layout_7f0c00b6 = 0x7f0c00b6;
        public static final int layout_7f0c00b7 = 0x7f0c00b7;
    }

    /**
     * Holds a single menu id with 0x0e as its second byte.
     */
    public static final class MenuIds {
        public static final int menu_7f0e0068 = 0x7f0e0068;
    }

    /**
     * String ids share 0x0f as their second byte and, like the others, are sparse rather than
     * contiguous.
     */
    public static final class StringIds {
        public static final int string_7f0f0121 = 0x7f0f0121;
        public static final int string_7f0f0122 = 0x7f0f0122;
        public static final int string_7f0f0124 = 0x7f0f0124;
        public static final int string_7f0f0127 = 0x7f0f0127;
        public static final int string_7f0f0129 = 0x7f0f0129;
        public static final int string_7f0f01d4 = 0x7f0f01d4;
        public static final int string_7f0f01d5 = 0x7f0f01d5;
        public static final int string_7f0f0204 = 0x7f0f0204;
    }

    /**
     * Every 0x7f03 id used in a StyleableIds array is declared here; for example, 0x7f030177 is
     * both attr_7f030177 and the last entry of group_7f030177. The ids starting 0x0101 that appear
     * in those arrays have no field in this class.
     */
    public static final class AttrIds {
        public static final int attr_7f030001 = 0x7f030001;
        public static final int attr_7f030029 = 0x7f030029;
        public static final int attr_7f03002c = 0x7f03002c;
        public static final int attr_7f0300b8 = 0x7f0300b8;
        public static final int attr_7f0300bf = 0x7f0300bf;
        public static final int attr_7f0300c0 = 0x7f0300c0;
        public static final int attr_7f0300c1 = 0x7f0300c1;
        public static final int attr_7f0300c4 = 0x7f0300c4;
        public static final int attr_7f0300dd = 0x7f0300dd;
        public static final int attr_7f0300e0 = 0x7f0300e0;
        public static final int attr_7f0300f7 = 0x7f0300f7;
        public static final int attr_7f0300f9 = 0x7f0300f9;
        public static final int attr_7f0300fa = 0x7f0300fa;
        public static final int attr_7f0300fb = 0x7f0300fb;
        public static final int attr_7f0300fc = 0x7f0300fc;
        public static final int attr_7f0300fd = 0x7f0300fd;
        public static final int attr_7f0300fe = 0x7f0300fe;
        public static final int attr_7f0300ff = 0x7f0300ff;
        public static final int attr_7f030100 = 0x7f030100;
        public static final int attr_7f030101 = 0x7f030101;
        public static final int attr_7f030105 = 0x7f030105;
        public static final int attr_7f030139 = 0x7f030139;
        public static final int attr_7f03013c = 0x7f03013c;
        public static final int attr_7f03013f = 0x7f03013f;
        public static final int attr_7f030140 = 0x7f030140;
        public static final int attr_7f030141 = 0x7f030141;
        public static final int attr_7f03016d = 0x7f03016d;
        public static final int attr_7f030176 = 0x7f030176;
        public static final int attr_7f030177 = 0x7f030177;
        public static final int attr_7f0301a5 = 0x7f0301a5;
        public static final int attr_7f0301ab = 0x7f0301ab;
        public static final int attr_7f0301ba = 0x7f0301ba;
        public static final int attr_7f0301bb = 0x7f0301bb;
        public static final int attr_7f0301bc = 0x7f0301bc;
        public static final int attr_7f0301bd = 0x7f0301bd;
        public static final int attr_7f0301f2 = 0x7f0301f2;
        public static final int attr_7f0301f8 = 0x7f0301f8;
        public static final int attr_7f030286 = 0x7f030286;
        public static final int attr_7f030287 = 0x7f030287;
    }

    // Attribute groups are named after their last entry; each index is named group_attribute.
    public static final class StyleableIds {
        /**
         * Each array is in ascending numeric order, and each index constant after it must equal
         * that element's position. Here index 3 names 0x7f0300c0 because it is the fourth element.
         * Inserting or reordering an entry shifts every later position, so the group's index
         * constants must be renumbered with it.
         */
        public static final int[] group_7f0300c0 = {0x01010003, 0x7f030001, 0x7f0300bf, 0x7f0300c0};
        public static final int group_7f0300c0_01010003 = 0;
        public static final int group_7f0300c0_7f030001 = 1;
        public static final int group_7f0300c0_7f0300bf = 2;
        public static final int group_7f0300c0_7f0300c0 = 3;
        /**
         * 0x010101a5 sits at index 0 here and also at index 0 in group_01010514. An id can belong
         * to several groups, each with its own index constant.
         */
        public static final int[] group_7f030029 = {0x010101a5, 0x0101031f, 0x7f030029};
        public static final int group_7f030029_010101a5 = 0;
        public static final int group_7f030029_0101031f = 1;
        public static final int group_7f030029_7f030029 = 2;
        public static final int[] group_7f0301f8 = {0x7f030139, 0x7f0301f8};
        public static final int group_7f0301f8_7f030139 = 0;
        public static final int group_7f0301f8_7f0301f8 = 1;
        /**
         * Worked lookup: group_7f030177_7f03016d is 4, and group_7f030177[4] is 0x7f03016d. The
         * array has seven entries, so its valid indices run from 0 to 6.
         */
        public static final int[] group_7f030177 = {0x010100b3, 0x7f03013f, 0x7f030140, 0x7f030141, 0x7f03016d, 0x7f030176, 0x7f030177};
        public static final int group_7f030177_010100b3 = 0;
        public static final int group_7f030177_7f03013f = 1;
        public static final int group_7f030177_7f030140 = 2;
        public static final int group_7f030177_7f030141 = 3;
        public static final int group_7f030177_7f03016d = 4;
        public static final int group_7f030177_7f030176 = 5;
        public static final int group_7f030177_7f030177 = 6;
        /**
         * All six ids share the 0x7f03 prefix and are consecutive, so the index equals the low
         * byte minus 0xf9. That holds only for this group.
         */
        public static final int[] group_7f0300fe = {0x7f0300f9, 0x7f0300fa, 0x7f0300fb, 0x7f0300fc, 0x7f0300fd, 0x7f0300fe};
        public static final int group_7f0300fe_7f0300f9 = 0;
        public static final int group_7f0300fe_7f0300fa = 1;
        public static final int group_7f0300fe_7f0300fb = 2;
        public static final int group_7f0300fe_7f0300fc = 3;
        public static final int group_7f0300fe_7f0300fd = 4;
        public static final int group_7f0300fe_7f0300fe = 5;
        /**
         * Ascending order puts all five 0x0101 ids before the five 0x7f03 ids, which is why
         * indices 0 to 4 hold the former and 5 to 9 the latter.
         */
        public static final int[] group_7f030286 = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300f7, 0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f030286};
        public static final int group_7f030286_01010532 = 0;
        public static final int group_7f030286_01010533 = 1;
        public static final int group_7f030286_0101053f = 2;
        public static final int group_7f030286_0101056f = 3;
        public static final int group_7f030286_01010570 = 4;
        public static final int group_7f030286_7f0300f7 = 5;
        public static final int group_7f030286_7f0300ff = 6;
        public static final int group_7f030286_7f030100 = 7;
        public static final int group_7f030286_7f030101 = 8;
        public static final int group_7f030286_7f030286 = 9;
        /**
         * This one-element group has only index 0 as a valid position. Its index constant is
         * assigned in the static block below rather than at its declaration.
         */
        public static final int[] group_01010003 = {0x01010003};
        /**
         * Because this is a blank final, other classes read it at run time rather than inlining
         * it, and that read initializes StyleableIds first. It also cannot serve as a switch case
         * label or an annotation value.
         */
        public static final int group_01010003_01010003;
        /**
         * This is the largest group: twelve ids, all starting 0x0101 and none declared in AttrIds.
         * Their indices follow ascending order, so 0x01010201 is at 6 and the group's namesake
         * 0x01010513 is last at 11.
         */
        public static final int[] group_01010513 = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        public static final int group_01010513_0101019d = 0;
        public static final int group_01010513_0101019e = 1;
        public static final int group_01010513_010101a1 = 2;
        public static final int group_01010513_010101a2 = 3;
        public static final int group_01010513_010101a3 = 4;
        public static final int group_01010513_010101a4 = 5;
        public static final int group_01010513_01010201 = 6;
        public static final int group_01010513_0101020b = 7;
        public static final int group_01010513_01010510 = 8;
        public static final int group_01010513_01010511 = 9;
        public static final int group_01010513_01010512 = 10;
        public static final int group_01010513_01010513 = 11;
        /**
         * Only two entries, so valid indices are 0 and 1, with 0x01010514 last as the group name
         * implies.
         */
        public static final int[] group_01010514 = {0x010101a5, 0x01010514};
        public static final int group_01010514_010101a5 = 0;
        public static final int group_01010514_01010514 = 1;
        /**
         * The group opens with 0x010100d0, which is also the namesake and last entry of
         * group_010100d0. An id can name one group while being a member of another.
         */
        public static final int[] group_7f0301bd = {0x010100d0, 0x7f0300c4, 0x7f0300dd, 0x7f0300e0, 0x7f03013c, 0x7f0301ba, 0x7f0301bb, 0x7f0301bc, 0x7f0301bd};
        public static final int group_7f0301bd_010100d0 = 0;
        public static final int group_7f0301bd_7f0300c4 = 1;
        public static final int group_7f0301bd_7f0300dd = 2;
        public static final int group_7f0301bd_7f0300e0 = 3;
        public static final int group_7f0301bd_7f03013c = 4;
        public static final int group_7f0301bd_7f0301ba = 5;
        public static final int group_7f0301bd_7f0301bb = 6;
        public static final int group_7f0301bd_7f0301bc = 7;
        public static final int group_7f0301bd_7f0301bd = 8;
        /**
         * 0x01010003 is at index 0 here, as it is in group_7f0300c0 and group_01010003.
         */
        public static final int[] group_7f0301ab = {0x01010003, 0x010101ed, 0x7f03002c, 0x7f0301ab};
        public static final int group_7f0301ab_01010003 = 0;
        public static final int group_7f0301ab_010101ed = 1;
        public static final int group_7f0301ab_7f03002c = 2;
        public static final int group_7f0301ab_7f0301ab = 3;
        public static final int[] group_7f030287 = {0x010104ee, 0x7f030287};
        public static final int group_7f030287_010104ee = 0;
        public static final int group_7f030287_7f030287 = 1;
        /**
         * This is a single-element group whose only index, 0, is assigned at declaration.
         */
        public static final int[] group_7f0301f2 = {0x7f0301f2};
        public static final int group_7f0301f2_7f0301f2 = 0;
        /**
         * Both index constants for this group are blank finals, so their declarations carry no
         * value. The static block below sets them to 0 and 1, matching the positions of 0x7f0300c1
         * and 0x7f0301a5.
         */
        public static final int[] group_7f0301a5 = {0x7f0300c1, 0x7f0301a5};
        public static final int group_7f0301a5_7f0300c1;
        public static final int group_7f0301a5_7f0301a5;
        /**
         * This is another single-element group, with its constant index 0 inlined into callers.
         */
        public static final int[] group_7f030105 = {0x7f030105};
        public static final int group_7f030105_7f030105 = 0;
        /**
         * 0x01010001 sorts before 0x010100d0, so it takes index 0.
         */
        public static final int[] group_010100d0 = {0x01010001, 0x010100d0};
        public static final int group_010100d0_01010001 = 0;
        public static final int group_010100d0_010100d0 = 1;

        // Assigned here, so these are not compile-time constants.
        static {
            // Each blank final must be assigned exactly once here or compilation fails. The order
            // of these three lines has no effect on their values. A value changed here reaches
            // callers without recompiling them, unlike the constant fields above.
            group_7f0301a5_7f0301a5 = 1;
            group_01010003_01010003 = 0;
            group_7f0301a5_7f0300c1 = 0;
        }
    }
}
