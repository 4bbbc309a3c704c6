/*
 * Holds fixed lookup tables for styled attributes: int constants that act as positions, and int
 * arrays whose entries those positions select. None of the code runs any logic. A reader picks an
 * array and uses one of the index constants as a subscript into it, so an index means something
 * only together with the array it was laid out for. Each array lists its ids in strictly ascending
 * order, and the same id often sits at different positions in different arrays. The index
 * constants are compile-time constants, while the arrays are built once, in declaration order,
 * when the class is initialized.
 */
package app.res;

/**
 * Styled attribute tables: the int fields are indices into the attribute id arrays below.
 */
public abstract class ResourceIds
{

  /**
   * The names do not say which array each index belongs to, so equal suffixes prove nothing. A
   * value must stay below the length of the array it is read against, or the read throws
   * ArrayIndexOutOfBoundsException. Read against styleableAttrs001, which has 29 entries, 17
   * selects 2130969064. Read against styleableAttrs017, which has 21, it selects 2130969125
   * instead. Pairing an index with the wrong array therefore returns a different id without any
   * error.
   */
  public static final int styleableIndex001 = 17;
  /**
   * A static final int set from a literal is a compile-time constant, so javac copies 19 into
   * every class that reads this field. A changed value takes effect in those classes only once
   * they are recompiled as well. Swapping in a new jar alone leaves them with the old number.
   */
  public static final int styleableIndex002 = 19;
  /**
   * Zero selects the first entry, so it is within range for every array here except
   * styleableAttrs004, which is empty. Many fields in this list hold 0, and equal values do not
   * mean equal attributes, because each one is resolved against its own array.
   */
  public static final int styleableIndex003 = 0;
  public static final int styleableIndex004 = 16;
  /**
   * 25 needs an array of at least 26 entries. Only ten arrays below are that long:
   * styleableAttrs001, 018, 026, 035, 036, 038, 060, 117, 120 and 122. Against styleableAttrs117,
   * with exactly 26 entries, 25 is the last valid position.
   */
  public static final int styleableIndex005 = 25;
  public static final int styleableIndex006 = 18;
  public static final int styleableIndex007 = 20;
  public static final int styleableIndex008 = 17;
  public static final int styleableIndex009 = 26;
  public static final int styleableIndex010 = 19;
  public static final int styleableIndex011 = 0;
  public static final int styleableIndex012 = 0;
  public static final int styleableIndex013 = 18;
  public static final int styleableIndex014 = 27;
  public static final int styleableIndex015 = 0;
  public static final int styleableIndex016 = 20;
  /**
   * Position 1 needs at least two entries. Single-entry arrays such as styleableAttrs002 or
   * styleableAttrs129 throw ArrayIndexOutOfBoundsException for it, as does the empty
   * styleableAttrs004.
   */
  public static final int styleableIndex017 = 1;
  public static final int styleableIndex018 = 0;
  public static final int styleableIndex019 = 19;
  public static final int styleableIndex020 = 28;
  public static final int styleableIndex021 = 1;
  public static final int styleableIndex022 = 21;
  public static final int styleableIndex023 = 1;
  public static final int styleableIndex024 = 20;
  /**
   * 29 is one past styleableAttrs001's last position of 28, so it cannot be read against that
   * array. styleableAttrs122, with 30 entries, is the shortest array here that accepts it. Seven
   * longer ones accept it too: 018, 026, 035, 036, 038, 060 and 120.
   */
  public static final int styleableIndex025 = 29;
  public static final int styleableIndex026 = 2;
  public static final int styleableIndex027 = 22;
  public static final int styleableIndex028 = 2;
  public static final int styleableIndex029 = 0;
  public static final int styleableIndex030 = 21;
  /**
   * 30 needs at least 31 entries. Among the arrays below, only styleableAttrs018, 026, 035, 036,
   * 038, 060 and 120 qualify, so 30 against styleableAttrs122 overruns it by exactly one slot.
   */
  public static final int styleableIndex031 = 30;
  public static final int styleableIndex032 = 3;
  public static final int styleableIndex033 = 23;
  public static final int styleableIndex034 = 0;
  public static final int styleableIndex035 = 1;
  public static final int styleableIndex036 = 22;
  public static final int styleableIndex037 = 31;
  public static final int styleableIndex038 = 4;
  public static final int styleableIndex039 = 24;
  public static final int styleableIndex040 = 1;
  public static final int styleableIndex041 = 0;
  public static final int styleableIndex042 = 2;
  public static final int styleableIndex043 = 23;
  public static final int styleableIndex044 = 32;
  public static final int styleableIndex045 = 5;
  public static final int styleableIndex046 = 25;
  public static final int styleableIndex047 = 0;
  public static final int styleableIndex048 = 2;
  public static final int styleableIndex049 = 1;
  public static final int styleableIndex050 = 3;
  public static final int styleableIndex051 = 24;
  public static final int styleableIndex052 = 33;
  public static final int styleableIndex053 = 6;
  public static final int styleableIndex054 = 26;
  public static final int styleableIndex055 = 1;
  public static final int styleableIndex056 = 3;
  public static final int styleableIndex057 = 2;
  public static final int styleableIndex058 = 4;
  public static final int styleableIndex059 = 25;
  public static final int styleableIndex060 = 34;
  public static final int styleableIndex061 = 27;
  public static final int styleableIndex062 = 4;
  public static final int styleableIndex063 = 3;
  public static final int styleableIndex064 = 5;
  public static final int styleableIndex065 = 35;
  public static final int styleableIndex066 = 28;
  public static final int styleableIndex067 = 6;
  public static final int styleableIndex068 = 4;
  public static final int styleableIndex069 = 6;
  public static final int styleableIndex070 = 0;
  public static final int styleableIndex071 = 36;
  public static final int styleableIndex072 = 29;
  public static final int styleableIndex073 = 7;
  public static final int styleableIndex074 = 5;
  public static final int styleableIndex075 = 7;
  public static final int styleableIndex076 = 1;
  public static final int styleableIndex077 = 37;
  public static final int styleableIndex078 = 0;
  public static final int styleableIndex079 = 30;
  public static final int styleableIndex080 = 0;
  public static final int styleableIndex081 = 8;
  public static final int styleableIndex082 = 6;
  public static final int styleableIndex083 = 8;
  public static final int styleableIndex084 = 2;
  public static final int styleableIndex085 = 38;
  public static final int styleableIndex086 = 31;
  public static final int styleableIndex087 = 1;
  public static final int styleableIndex088 = 9;
  public static final int styleableIndex089 = 7;
  public static final int styleableIndex090 = 9;
  public static final int styleableIndex091 = 3;
  public static final int styleableIndex092 = 39;
  public static final int styleableIndex093 = 0;
  public static final int styleableIndex094 = 32;
  public static final int styleableIndex095 = 2;
  public static final int styleableIndex096 = 8;
  public static final int styleableIndex097 = 4;
  public static final int styleableIndex098 = 40;
  public static final int styleableIndex099 = 1;
  public static final int styleableIndex100 = 33;
  public static final int styleableIndex101 = 0;
  public static final int styleableIndex102 = 9;
  public static final int styleableIndex103 = 5;
  /**
   * Against styleableAttrs026, which has 42 entries, 41 is the last valid position and yields
   * 2130969640. One more would overflow that array, leaving only styleableAttrs018, 035, 036, 038,
   * 060 and 120 able to take it.
   */
  public static final int styleableIndex104 = 41;
  public static final int styleableIndex105 = 2;
  public static final int styleableIndex106 = 34;
  public static final int styleableIndex107 = 1;
  public static final int styleableIndex108 = 10;
  public static final int styleableIndex109 = 6;
  /**
   * 42 needs at least 43 entries, which only six arrays have: styleableAttrs018, 035, 036, 038,
   * 060 and 120. Every other table here throws for it.
   */
  public static final int styleableIndex110 = 42;
  public static final int styleableIndex111 = 3;
  public static final int styleableIndex112 = 35;
  public static final int styleableIndex113 = 2;
  public static final int styleableIndex114 = 7;
  public static final int styleableIndex115 = 43;
  public static final int styleableIndex116 = 4;
  public static final int styleableIndex117 = 36;
  public static final int styleableIndex118 = 3;
  public static final int styleableIndex119 = 0;
  public static final int styleableIndex120 = 8;
  public static final int styleableIndex121 = 44;
  public static final int styleableIndex122 = 5;
  public static final int styleableIndex123 = 37;
  public static final int styleableIndex124 = 4;
  public static final int styleableIndex125 = 0;
  public static final int styleableIndex126 = 1;
  public static final int styleableIndex127 = 9;
  public static final int styleableIndex128 = 45;
  public static final int styleableIndex129 = 6;
  public static final int styleableIndex130 = 39;
  public static final int styleableIndex131 = 5;
  public static final int styleableIndex132 = 1;
  public static final int styleableIndex133 = 2;
  public static final int styleableIndex134 = 10;
  public static final int styleableIndex135 = 46;
  public static final int styleableIndex136 = 7;
  public static final int styleableIndex137 = 40;
  public static final int styleableIndex138 = 6;
  public static final int styleableIndex139 = 2;
  public static final int styleableIndex140 = 3;
  public static final int styleableIndex141 = 12;
  public static final int styleableIndex142 = 47;
  public static final int styleableIndex143 = 8;
  public static final int styleableIndex144 = 41;
  public static final int styleableIndex145 = 7;
  public static final int styleableIndex146 = 3;
  public static final int styleableIndex147 = 4;
  public static final int styleableIndex148 = 14;
  public static final int styleableIndex149 = 48;
  public static final int styleableIndex150 = 9;
  public static final int styleableIndex151 = 8;
  public static final int styleableIndex152 = 4;
  public static final int styleableIndex153 = 5;
  public static final int styleableIndex154 = 49;
  public static final int styleableIndex155 = 10;
  public static final int styleableIndex156 = 0;
  public static final int styleableIndex157 = 9;
  public static final int styleableIndex158 = 5;
  public static final int styleableIndex159 = 6;
  public static final int styleableIndex160 = 0;
  public static final int styleableIndex161 = 50;
  public static final int styleableIndex162 = 11;
  public static final int styleableIndex163 = 1;
  public static final int styleableIndex164 = 6;
  public static final int styleableIndex165 = 7;
  public static final int styleableIndex166 = 51;
  public static final int styleableIndex167 = 12;
  public static final int styleableIndex168 = 2;
  public static final int styleableIndex169 = 7;
  public static final int styleableIndex170 = 0;
  public static final int styleableIndex171 = 52;
  public static final int styleableIndex172 = 13;
  public static final int styleableIndex173 = 3;
  public static final int styleableIndex174 = 0;
  public static final int styleableIndex175 = 8;
  public static final int styleableIndex176 = 1;
  public static final int styleableIndex177 = 53;
  public static final int styleableIndex178 = 14;
  public static final int styleableIndex179 = 4;
  public static final int styleableIndex180 = 1;
  public static final int styleableIndex181 = 9;
  public static final int styleableIndex182 = 2;
  public static final int styleableIndex183 = 54;
  public static final int styleableIndex184 = 15;
  public static final int styleableIndex185 = 5;
  public static final int styleableIndex186 = 10;
  public static final int styleableIndex187 = 3;
  /**
   * 57 fits only arrays with at least 58 entries, the same six long tables: styleableAttrs018,
   * 035, 036, 038, 060 and 120.
   */
  public static final int styleableIndex188 = 57;
  public static final int styleableIndex189 = 16;
  public static final int styleableIndex190 = 6;
  public static final int styleableIndex191 = 0;
  public static final int styleableIndex192 = 11;
  public static final int styleableIndex193 = 4;
  public static final int styleableIndex194 = 58;
  public static final int styleableIndex195 = 1;
  public static final int styleableIndex196 = 12;
  public static final int styleableIndex197 = 5;
  public static final int styleableIndex198 = 59;
  public static final int styleableIndex199 = 0;
  public static final int styleableIndex200 = 13;
  public static final int styleableIndex201 = 6;
  public static final int styleableIndex202 = 60;
  public static final int styleableIndex203 = 0;
  public static final int styleableIndex204 = 0;
  public static final int styleableIndex205 = 14;
  public static final int styleableIndex206 = 7;
  public static final int styleableIndex207 = 61;
  public static final int styleableIndex208 = 0;
  public static final int styleableIndex209 = 1;
  public static final int styleableIndex210 = 0;
  public static final int styleableIndex211 = 1;
  public static final int styleableIndex212 = 15;
  public static final int styleableIndex213 = 8;
  public static final int styleableIndex214 = 62;
  public static final int styleableIndex215 = 1;
  public static final int styleableIndex216 = 1;
  public static final int styleableIndex217 = 16;
  public static final int styleableIndex218 = 0;
  public static final int styleableIndex219 = 9;
  public static final int styleableIndex220 = 63;
  public static final int styleableIndex221 = 0;
  public static final int styleableIndex222 = 2;
  public static final int styleableIndex223 = 0;
  public static final int styleableIndex224 = 2;
  public static final int styleableIndex225 = 0;
  public static final int styleableIndex226 = 17;
  public static final int styleableIndex227 = 1;
  public static final int styleableIndex228 = 10;
  /**
   * At 64 this is the largest index constant. Only six arrays have 65 or more entries:
   * styleableAttrs018, 035, 036, 038, 060 and 120. styleableAttrs120 has exactly 65, so 64 is its
   * final slot and yields 2130969541. Against styleableAttrs060 the same number yields 2130969186.
   */
  public static final int styleableIndex229 = 64;
  public static final int styleableIndex230 = 1;
  public static final int styleableIndex231 = 3;
  public static final int styleableIndex232 = 1;
  public static final int styleableIndex233 = 3;
  public static final int styleableIndex234 = 1;
  public static final int styleableIndex235 = 18;
  public static final int styleableIndex236 = 2;
  public static final int styleableIndex237 = 11;
  public static final int styleableIndex238 = 2;
  public static final int styleableIndex239 = 4;
  public static final int styleableIndex240 = 2;
  public static final int styleableIndex241 = 4;
  public static final int styleableIndex242 = 2;
  public static final int styleableIndex243 = 19;
  public static final int styleableIndex244 = 3;
  public static final int styleableIndex245 = 12;
  public static final int styleableIndex246 = 0;
  public static final int styleableIndex247 = 3;
  public static final int styleableIndex248 = 5;
  public static final int styleableIndex249 = 5;
  public static final int styleableIndex250 = 20;
  public static final int styleableIndex251 = 4;
  public static final int styleableIndex252 = 13;
  public static final int styleableIndex253 = 1;
  public static final int styleableIndex254 = 4;
  public static final int styleableIndex255 = 6;
  public static final int styleableIndex256 = 6;
  public static final int styleableIndex257 = 0;
  public static final int styleableIndex258 = 5;
  public static final int styleableIndex259 = 14;
  public static final int styleableIndex260 = 2;
  public static final int styleableIndex261 = 5;
  public static final int styleableIndex262 = 7;
  public static final int styleableIndex263 = 7;
  public static final int styleableIndex264 = 1;
  public static final int styleableIndex265 = 6;
  public static final int styleableIndex266 = 15;
  public static final int styleableIndex267 = 6;
  public static final int styleableIndex268 = 8;
  public static final int styleableIndex269 = 8;
  public static final int styleableIndex270 = 2;
  /**
   * 7 needs at least eight entries. Against styleableAttrs007, which has exactly eight, it is the
   * last position and yields 2130969495.
   */
  public static final int styleableIndex271 = 7;
  public static final int styleableIndex272 = 16;
  public static final int styleableIndex273 = 7;
  public static final int styleableIndex274 = 9;
  public static final int styleableIndex275 = 9;
  public static final int styleableIndex276 = 8;
  public static final int styleableIndex277 = 17;
  public static final int styleableIndex278 = 10;
  public static final int styleableIndex279 = 10;
  public static final int styleableIndex280 = 9;
  public static final int styleableIndex281 = 18;
  public static final int styleableIndex282 = 11;
  public static final int styleableIndex283 = 11;
  public static final int styleableIndex284 = 0;
  public static final int styleableIndex285 = 10;
  public static final int styleableIndex286 = 19;
  public static final int styleableIndex287 = 0;
  public static final int styleableIndex288 = 12;
  public static final int styleableIndex289 = 12;
  public static final int styleableIndex290 = 1;
  public static final int styleableIndex291 = 0;
  public static final int styleableIndex292 = 11;
  public static final int styleableIndex293 = 20;
  public static final int styleableIndex294 = 1;
  public static final int styleableIndex295 = 13;
  public static final int styleableIndex296 = 13;
  public static final int styleableIndex297 = 2;
  public static final int styleableIndex298 = 12;
  public static final int styleableIndex299 = 21;
  public static final int styleableIndex300 = 14;
  public static final int styleableIndex301 = 14;
  public static final int styleableIndex302 = 13;
  public static final int styleableIndex303 = 22;
  public static final int styleableIndex304 = 15;
  public static final int styleableIndex305 = 15;
  public static final int styleableIndex306 = 14;
  public static final int styleableIndex307 = 23;
  public static final int styleableIndex308 = 16;
  public static final int styleableIndex309 = 16;
  public static final int styleableIndex310 = 15;
  /**
   * The last index constant before the arrays. 24 needs at least 25 entries, so styleableAttrs117
   * with 26 accepts it. styleableAttrs081 and styleableAttrs091, each with 23, do not.
   */
  public static final int styleableIndex311 = 24;
  /**
   * Holds 29 ids, so valid positions run from 0 to 28. Every array here is built once during class
   * initialization. final fixes only the field's reference, not the elements, so a write to an
   * element would be seen by every reader of this shared array.
   */
  public static final int[] styleableAttrs001 = new int[]{
    2130968647,
    2130968654,
    2130968655,
    2130968838,
    2130968839,
    2130968840,
    2130968841,
    2130968842,
    2130968843,
    2130968913,
    2130968930,
    2130968931,
    2130968957,
    2130969046,
    2130969053,
    2130969059,
    2130969060,
    2130969064,
    2130969083,
    2130969103,
    2130969219,
    2130969319,
    2130969368,
    2130969375,
    2130969376,
    2130969534,
    2130969538,
    2130969666,
    2130969678,
  };
  /**
   * A single entry, so only index 0 is valid, and it yields 16842931. The same id also opens
   * styleableAttrs040 and styleableAttrs062, at position 0 there as well.
   */
  public static final int[] styleableAttrs002 = new int[]{
    16842931,
  };
  /**
   * One entry, 16843071. That id sits at position 0 of styleableAttrs025 but at position 11 of
   * styleableAttrs035, so its position depends on the array it is read from.
   */
  public static final int[] styleableAttrs003 = new int[]{
    16843071,
  };
  /**
   * Has no entries, so its length is 0 and every index, including 0, throws
   * ArrayIndexOutOfBoundsException. A loop over it runs zero times.
   */
  public static final int[] styleableAttrs004 = new int[]{
  };
  /**
   * Six entries, positions 0 to 5. It shares 2130968647 and 2130968654 with styleableAttrs001 at
   * the same positions 0 and 1. 2130969046, however, sits at 3 here and at 13 there, so positions
   * cannot be carried from one array to the other.
   */
  public static final int[] styleableAttrs005 = new int[]{
    2130968647,
    2130968654,
    2130968790,
    2130969046,
    2130969538,
    2130969678,
  };
  public static final int[] styleableAttrs006 = new int[]{
    2130968977,
    2130969090,
  };
  public static final int[] styleableAttrs007 = new int[]{
    16842994,
    2130968707,
    2130968708,
    2130969208,
    2130969209,
    2130969315,
    2130969493,
    2130969495,
  };
  /**
   * Has the same six ids in the same order as styleableAttrs111, yet it is a separate array
   * object. The two compare unequal with ==, Arrays.equals returns true for them, and a write to
   * one does not show in the other.
   */
  public static final int[] styleableAttrs008 = new int[]{
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533,
  };
  public static final int[] styleableAttrs009 = new int[]{
    16842960,
    16843161,
  };
  public static final int[] styleableAttrs010 = new int[]{
    16843161,
    16843849,
    16843850,
    16843851,
  };
  public static final int[] styleableAttrs011 = new int[]{
    16842964,
    16843919,
    16844096,
    2130968957,
    2130968978,
    2130969198,
    2130969199,
    2130969528,
  };
  public static final int[] styleableAttrs012 = new int[]{
    2130969522,
    2130969523,
    2130969525,
    2130969526,
  };
  public static final int[] styleableAttrs013 = new int[]{
    2130969195,
    2130969196,
  };
  public static final int[] styleableAttrs014 = new int[]{
    16843033,
    2130969513,
    2130969664,
    2130969665,
  };
  public static final int[] styleableAttrs015 = new int[]{
    16843074,
    2130969659,
    2130969660,
    2130969661,
  };
  public static final int[] styleableAttrs016 = new int[]{
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667,
  };
  public static final int[] styleableAttrs017 = new int[]{
    16842804,
    2130968639,
    2130968640,
    2130968641,
    2130968642,
    2130968643,
    2130968940,
    2130968941,
    2130968942,
    2130968943,
    2130968945,
    2130968946,
    2130968947,
    2130968948,
    2130969002,
    2130969026,
    2130969035,
    2130969125,
    2130969201,
    2130969601,
    2130969635,
  };
  /**
   * The largest table, with 127 entries at positions 0 to 126. Because entries are sorted
   * ascending, the two smaller ids, 16842839 and 16842926, take positions 0 and 1, and the larger
   * ids start at position 2.
   */
  public static final int[] styleableAttrs018 = new int[]{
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
    2130968616,
    2130968617,
    2130968618,
    2130968619,
    2130968620,
    2130968638,
    2130968681,
    2130968700,
    2130968701,
    2130968702,
    2130968703,
    2130968704,
    2130968710,
    2130968711,
    2130968733,
    2130968742,
    2130968798,
    2130968799,
    2130968800,
    2130968801,
    2130968802,
    2130968803,
    2130968804,
    2130968811,
    2130968812,
    2130968819,
    2130968853,
    2130968927,
    2130968928,
    2130968929,
    2130968932,
    2130968934,
    2130968950,
    2130968951,
    2130968954,
    2130968955,
    2130968956,
    2130969059,
    2130969077,
    2130969204,
    2130969205,
    2130969206,
    2130969207,
    2130969210,
    2130969211,
    2130969212,
    2130969213,
    2130969214,
    2130969215,
    2130969216,
    2130969217,
    2130969218,
    2130969345,
    2130969346,
    2130969347,
    2130969367,
    2130969369,
    2130969382,
    2130969384,
    2130969385,
    2130969386,
    2130969453,
    2130969454,
    2130969455,
    2130969456,
    2130969505,
    2130969506,
    2130969545,
    2130969612,
    2130969614,
    2130969615,
    2130969616,
    2130969618,
    2130969619,
    2130969620,
    2130969621,
    2130969629,
    2130969630,
    2130969680,
    2130969681,
    2130969682,
    2130969683,
    2130969714,
    2130969728,
    2130969729,
    2130969730,
    2130969731,
    2130969732,
    2130969733,
    2130969734,
    2130969735,
    2130969736,
    2130969737,
  };
  public static final int[] styleableAttrs019 = new int[]{
    2130968648,
    2130968658,
    2130968660,
    2130969061,
    2130969252,
    2130969324,
    2130969712,
  };
  public static final int[] styleableAttrs020 = new int[]{
    16843065,
    2130969051,
    2130969084,
    2130969263,
    2130969486,
    2130969488,
    2130969690,
    2130969693,
    2130969695,
  };
  public static final int[] styleableAttrs021 = new int[]{
    2130968656,
    2130968957,
    2130968990,
    2130968991,
    2130968992,
    2130968993,
    2130968994,
    2130969054,
    2130969336,
    2130969338,
    2130969339,
  };
  public static final int[] styleableAttrs022 = new int[]{
    2130969098,
  };
  public static final int[] styleableAttrs023 = new int[]{
    16843039,
    16843840,
    2130968656,
    2130968668,
    2130968669,
    2130968670,
    2130968671,
    2130968672,
    2130968674,
    2130968675,
    2130968676,
    2130969041,
    2130969336,
    2130969338,
    2130969339,
    2130969342,
    2130969461,
    2130969464,
  };
  public static final int[] styleableAttrs024 = new int[]{
    2130968621,
  };
  public static final int[] styleableAttrs025 = new int[]{
    16843071,
    16843072,
    2130968714,
    2130968715,
    2130968716,
    2130968718,
    2130968719,
    2130968720,
    2130968844,
    2130968845,
    2130968847,
    2130968848,
    2130968850,
  };
  /**
   * 42 entries, positions 0 to 41. Seven smaller ids come first, so the first of the larger ids,
   * 2130968736, sits at position 7.
   */
  public static final int[] styleableAttrs026 = new int[]{
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130968736,
    2130968737,
    2130968740,
    2130968741,
    2130968743,
    2130968744,
    2130968745,
    2130968747,
    2130968748,
    2130968749,
    2130968750,
    2130968751,
    2130968752,
    2130968753,
    2130968758,
    2130968759,
    2130968760,
    2130968762,
    2130968783,
    2130968784,
    2130968785,
    2130968786,
    2130968787,
    2130968788,
    2130968789,
    2130968969,
    2130969052,
    2130969065,
    2130969069,
    2130969425,
    2130969461,
    2130969464,
    2130969490,
    2130969631,
    2130969640,
  };
  public static final int[] styleableAttrs027 = new int[]{
    2130968735,
    2130968754,
    2130968755,
    2130968756,
    2130969457,
    2130969496,
    2130969497,
  };
  public static final int[] styleableAttrs028 = new int[]{
    2130969085,
    2130969087,
    2130969088,
  };
  public static final int[] styleableAttrs029 = new int[]{
    2130968779,
    2130968782,
  };
  public static final int[] styleableAttrs030 = new int[]{
    2130968780,
    2130969244,
    2130969458,
  };
  public static final int[] styleableAttrs031 = new int[]{
    2130968794,
    2130968795,
    2130968851,
    2130968980,
    2130968981,
    2130968982,
    2130968983,
    2130968984,
    2130968985,
    2130968986,
    2130968989,
    2130969037,
    2130969255,
    2130969448,
    2130969450,
    2130969529,
    2130969666,
    2130969668,
    2130969669,
    2130969679,
  };
  public static final int[] styleableAttrs032 = new int[]{
    2130969133,
    2130969134,
  };
  public static final int[] styleableAttrs033 = new int[]{
    16843173,
    16843551,
    2130968622,
  };
  public static final int[] styleableAttrs034 = new int[]{
    16843015,
    2130968705,
    2130968712,
    2130968713,
  };
  /**
   * 123 entries. It shares a long opening run with styleableAttrs038, but 038 inserts 16843189 and
   * 16843190 at positions 13 and 14. So 16843551 sits at 13 here and at 15 there, and an index
   * laid out for one of these arrays picks a different id in the other.
   */
  public static final int[] styleableAttrs035 = new int[]{
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968626,
    2130968627,
    2130968662,
    2130968663,
    2130968664,
    2130968732,
    2130968825,
    2130968826,
    2130968939,
    2130969006,
    2130969007,
    2130969008,
    2130969009,
    2130969010,
    2130969011,
    2130969012,
    2130969013,
    2130969014,
    2130969015,
    2130969016,
    2130969017,
    2130969018,
    2130969020,
    2130969021,
    2130969022,
    2130969023,
    2130969024,
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140,
    2130969141,
    2130969142,
    2130969143,
    2130969144,
    2130969145,
    2130969146,
    2130969147,
    2130969148,
    2130969149,
    2130969150,
    2130969151,
    2130969152,
    2130969153,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969193,
    2130969197,
    2130969309,
    2130969310,
    2130969353,
    2130969360,
    2130969365,
    2130969377,
    2130969378,
    2130969379,
    2130969698,
    2130969700,
    2130969702,
    2130969719,
  };
  /**
   * 114 entries, positions 0 to 113. It starts like styleableAttrs035 with 16842948 at position 0,
   * but 16842965 follows at position 1 where 035 has 16842960. From there on, the positions of
   * shared ids drift apart.
   */
  public static final int[] styleableAttrs036 = new int[]{
    16842948,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842972,
    16842996,
    16842997,
    16842998,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843699,
    16843700,
    16843701,
    16843702,
    16843840,
    16844091,
    16844092,
    2130968662,
    2130968663,
    2130968664,
    2130968732,
    2130968766,
    2130968767,
    2130968768,
    2130968769,
    2130968770,
    2130968822,
    2130968825,
    2130968826,
    2130969006,
    2130969007,
    2130969008,
    2130969009,
    2130969010,
    2130969011,
    2130969012,
    2130969013,
    2130969014,
    2130969015,
    2130969016,
    2130969017,
    2130969018,
    2130969020,
    2130969021,
    2130969022,
    2130969023,
    2130969024,
    2130969127,
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140,
    2130969141,
    2130969142,
    2130969143,
    2130969144,
    2130969145,
    2130969146,
    2130969147,
    2130969148,
    2130969149,
    2130969150,
    2130969151,
    2130969152,
    2130969153,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969193,
    2130969194,
    2130969197,
  };
  public static final int[] styleableAttrs037 = new int[]{
    2130968836,
    2130969364,
  };
  /**
   * 121 entries, positions 0 to 120. The last position holds 2130969702, and position 13 holds
   * 16843189, an id that styleableAttrs035 does not contain at all.
   */
  public static final int[] styleableAttrs038 = new int[]{
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843189,
    16843190,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968626,
    2130968627,
    2130968662,
    2130968663,
    2130968664,
    2130968732,
    2130968821,
    2130968825,
    2130968826,
    2130968926,
    2130968939,
    2130969006,
    2130969007,
    2130969008,
    2130969009,
    2130969010,
    2130969011,
    2130969012,
    2130969013,
    2130969014,
    2130969015,
    2130969016,
    2130969017,
    2130969018,
    2130969020,
    2130969021,
    2130969022,
    2130969023,
    2130969024,
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140,
    2130969141,
    2130969142,
    2130969143,
    2130969144,
    2130969145,
    2130969146,
    2130969147,
    2130969148,
    2130969149,
    2130969150,
    2130969151,
    2130969152,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969193,
    2130969197,
    2130969309,
    2130969310,
    2130969353,
    2130969360,
    2130969365,
    2130969379,
    2130969700,
    2130969702,
  };
  public static final int[] styleableAttrs039 = new int[]{
    2130969121,
    2130969527,
  };
  public static final int[] styleableAttrs040 = new int[]{
    16842931,
    2130969130,
    2130969131,
    2130969132,
    2130969181,
    2130969191,
    2130969192,
  };
  public static final int[] styleableAttrs041 = new int[]{
    2130968636,
    2130968907,
    2130968908,
    2130968909,
    2130968910,
    2130968911,
    2130968912,
    2130968914,
    2130968915,
    2130968916,
    2130969261,
  };
  /**
   * Eight entries, positions 0 to 7, all from the larger id range. Its first entry, 2130968632, is
   * smaller than the first entry of styleableAttrs041, which keeps the per-array ascending order
   * independent of the order of the arrays themselves.
   */
  public static final int[] styleableAttrs042 = new int[]{
    2130968632,
    2130968633,
    2130968661,
    2130968797,
    2130968944,
    2130969040,
    2130969504,
    2130969647,
  };
  public static final int[] styleableAttrs043 = new int[]{
    2130968793,
    2130968957,
    2130968987,
    2130969052,
    2130969490,
    2130969494,
  };
  public static final int[] styleableAttrs044 = new int[]{
    2130968666,
    2130968667,
  };
  /**
   * 17 entries, positions 0 to 16. 2130969461 sits at position 13 here, while styleableAttrs075
   * holds the same id at position 0. This is one of many cases where an id's slot depends on the
   * array.
   */
  public static final int[] styleableAttrs045 = new int[]{
    16842766,
    2130968656,
    2130968657,
    2130968680,
    2130968957,
    2130968969,
    2130968995,
    2130968996,
    2130969052,
    2130969063,
    2130969254,
    2130969374,
    2130969425,
    2130969461,
    2130969464,
    2130969490,
    2130969709,
  };
  /**
   * A single entry, 2130968666. The same id is position 0 of the two-entry styleableAttrs044, so
   * index 0 gives the same id from both arrays, but index 1 is valid only in 044.
   */
  public static final int[] styleableAttrs046 = new int[]{
    2130968666,
  };
  public static final int[] styleableAttrs047 = new int[]{
    2130969112,
    2130969202,
  };
  public static final int[] styleableAttrs048 = new int[]{
    2130969027,
    2130969028,
    2130969029,
    2130969030,
    2130969031,
    2130969032,
    2130969033,
  };
  public static final int[] styleableAttrs049 = new int[]{
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130969025,
    2130969034,
    2130969035,
    2130969036,
    2130969707,
  };
  public static final int[] styleableAttrs050 = new int[]{
    16843017,
    16843264,
    2130969038,
  };
  public static final int[] styleableAttrs051 = new int[]{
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
    16844051,
  };
  public static final int[] styleableAttrs052 = new int[]{
    16843173,
    16844052,
  };
  public static final int[] styleableAttrs053 = new int[]{
    2130968624,
    2130968677,
    2130968699,
    2130968852,
    2130968904,
    2130969078,
    2130969079,
    2130969080,
    2130969081,
    2130969334,
    2130969439,
    2130969440,
    2130969441,
    2130969721,
  };
  public static final int[] styleableAttrs054 = new int[]{
    2130969336,
    2130969338,
    2130969339,
    2130969342,
  };
  public static final int[] styleableAttrs055 = new int[]{
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968906,
    2130969039,
    2130969309,
    2130969311,
    2130969698,
    2130969700,
    2130969702,
  };
  /**
   * Has the same length, 21, and the same first 16 entries as styleableAttrs058. Position 16,
   * however, holds 2130969723 here and 2130969722 there, so mixing up the two arrays yields a
   * neighbouring id without any error.
   */
  public static final int[] styleableAttrs056 = new int[]{
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968906,
    2130969039,
    2130969309,
    2130969311,
    2130969700,
    2130969702,
    2130969723,
    2130969724,
    2130969725,
    2130969726,
    2130969727,
  };
  public static final int[] styleableAttrs057 = new int[]{
    2130968906,
    2130968939,
    2130969039,
    2130969119,
    2130969311,
    2130969353,
    2130969355,
    2130969356,
    2130969357,
    2130969358,
    2130969498,
    2130969700,
  };
  /**
   * Its tail at positions 16 to 20 runs from 2130969722 to 2130969726. The same slots in
   * styleableAttrs056 run from 2130969723 to 2130969727, so each of those five positions differs
   * by exactly one between the arrays.
   */
  public static final int[] styleableAttrs058 = new int[]{
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968906,
    2130969039,
    2130969309,
    2130969311,
    2130969700,
    2130969702,
    2130969722,
    2130969723,
    2130969724,
    2130969725,
    2130969726,
  };
  public static final int[] styleableAttrs059 = new int[]{
    2130969039,
    2130969311,
    2130969312,
    2130969313,
    2130969326,
    2130969328,
    2130969329,
    2130969704,
    2130969705,
    2130969706,
    2130969716,
    2130969717,
    2130969718,
  };
  /**
   * 75 entries, positions 0 to 74. Nine smaller ids come first, and the long ascending runs skip
   * single values such as 2130969169 and 2130969181. Counting positions by subtracting ids
   * therefore breaks after each gap, and the slot has to be read from the array itself.
   */
  public static final int[] styleableAttrs060 = new int[]{
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130968662,
    2130968663,
    2130968664,
    2130968732,
    2130968825,
    2130968826,
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140,
    2130969141,
    2130969142,
    2130969143,
    2130969144,
    2130969145,
    2130969146,
    2130969147,
    2130969148,
    2130969149,
    2130969150,
    2130969151,
    2130969152,
    2130969153,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969193,
    2130969197,
    2130969253,
    2130969257,
    2130969262,
    2130969266,
  };
  public static final int[] styleableAttrs061 = new int[]{
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130968931,
    2130968933,
    2130969258,
    2130969489,
  };
  public static final int[] styleableAttrs062 = new int[]{
    16842931,
    16842996,
    16842997,
    16843137,
  };
  public static final int[] styleableAttrs063 = new int[]{
    2130969082,
    2130969086,
  };
  public static final int[] styleableAttrs064 = new int[]{
    16843436,
    16843437,
  };
  public static final int[] styleableAttrs065 = new int[]{
    2130968649,
    2130968650,
    2130968651,
    2130968652,
  };
  public static final int[] styleableAttrs066 = new int[]{
    2130969221,
    2130969222,
    2130969223,
    2130969224,
    2130969225,
  };
  /**
   * One entry, 16843296. In styleableAttrs103 the same id sits at position 2, after 16842970 and
   * 16843039.
   */
  public static final int[] styleableAttrs067 = new int[]{
    16843296,
  };
  public static final int[] styleableAttrs068 = new int[]{
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130968656,
    2130968657,
    2130968860,
    2130968957,
    2130969064,
    2130969066,
    2130969067,
    2130969068,
    2130969070,
    2130969071,
    2130969425,
    2130969461,
    2130969464,
    2130969530,
    2130969531,
  };
  public static final int[] styleableAttrs069 = new int[]{
    2130968734,
    2130969457,
    2130969497,
  };
  public static final int[] styleableAttrs070 = new int[]{
    16843277,
    2130968917,
    2130968918,
    2130968919,
    2130968920,
    2130969323,
    2130969383,
    2130969738,
    2130969739,
    2130969740,
  };
  public static final int[] styleableAttrs071 = new int[]{
    16843191,
    16843192,
    16843193,
    16843194,
    2130969096,
    2130969105,
    2130969106,
    2130969113,
    2130969114,
    2130969118,
  };
  public static final int[] styleableAttrs072 = new int[]{
    16843237,
    2130968717,
    2130968736,
    2130968738,
    2130968739,
    2130968740,
    2130969425,
    2130969461,
    2130969464,
    2130969524,
    2130969530,
    2130969531,
  };
  /**
   * Has the same two entries, 2130968712 and 2130969710, as styleableAttrs074, yet it is a
   * distinct array object. Equality by == is false, while Arrays.equals is true.
   */
  public static final int[] styleableAttrs073 = new int[]{
    2130968712,
    2130969710,
  };
  public static final int[] styleableAttrs074 = new int[]{
    2130968712,
    2130969710,
  };
  public static final int[] styleableAttrs075 = new int[]{
    2130969461,
    2130969464,
  };
  /**
   * Three entries. It matches styleableAttrs077 at positions 1 and 2 and differs only at position
   * 0, which is 16843958 here and 16842804 there.
   */
  public static final int[] styleableAttrs076 = new int[]{
    16843958,
    16844159,
    2130969201,
  };
  public static final int[] styleableAttrs077 = new int[]{
    16842804,
    16844159,
    2130969201,
  };
  public static final int[] styleableAttrs078 = new int[]{
    2130968781,
    2130969120,
  };
  public static final int[] styleableAttrs079 = new int[]{
    2130969318,
    2130969535,
    2130969667,
  };
  public static final int[] styleableAttrs080 = new int[]{
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232,
  };
  /**
   * 23 entries, positions 0 to 22. Thirteen smaller ids fill positions 0 to 12, so the first
   * larger id, 2130968593, is at position 13.
   */
  public static final int[] styleableAttrs081 = new int[]{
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
    2130968623,
    2130968837,
    2130969070,
    2130969071,
    2130969325,
    2130969487,
    2130969685,
  };
  public static final int[] styleableAttrs082 = new int[]{
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969373,
    2130969532,
  };
  public static final int[] styleableAttrs083 = new int[]{
    2130969280,
    2130969281,
    2130969282,
    2130969283,
    2130969284,
    2130969285,
  };
  public static final int[] styleableAttrs084 = new int[]{
    2130968626,
    2130968627,
    2130968939,
    2130969308,
    2130969310,
    2130969353,
    2130969377,
    2130969378,
    2130969379,
    2130969700,
  };
  public static final int[] styleableAttrs085 = new int[]{
    2130969327,
    2130969330,
  };
  public static final int[] styleableAttrs086 = new int[]{
    2130968630,
    2130968905,
    2130969127,
    2130969286,
    2130969309,
    2130969491,
  };
  public static final int[] styleableAttrs087 = new int[]{
    2130968921,
    2130969128,
  };
  public static final int[] styleableAttrs088 = new int[]{
    2130969598,
    2130969599,
    2130969600,
  };
  public static final int[] styleableAttrs089 = new int[]{
    2130968656,
    2130968957,
    2130969095,
    2130969100,
    2130969101,
    2130969104,
    2130969116,
    2130969117,
    2130969118,
    2130969124,
    2130969259,
  };
  public static final int[] styleableAttrs090 = new int[]{
    2130969045,
    2130969260,
  };
  public static final int[] styleableAttrs091 = new int[]{
    16842964,
    16842973,
    16843039,
    2130968957,
    2130969045,
    2130969095,
    2130969097,
    2130969099,
    2130969100,
    2130969101,
    2130969102,
    2130969105,
    2130969106,
    2130969107,
    2130969108,
    2130969109,
    2130969110,
    2130969111,
    2130969115,
    2130969118,
    2130969259,
    2130969461,
    2130969464,
  };
  public static final int[] styleableAttrs092 = new int[]{
    2130968778,
    2130969597,
  };
  public static final int[] styleableAttrs093 = new int[]{
    2130968637,
    2130968936,
    2130968937,
    2130968938,
    2130969200,
    2130969249,
    2130969256,
    2130969314,
    2130969322,
    2130969332,
    2130969438,
    2130969508,
    2130969509,
    2130969510,
    2130969511,
    2130969512,
    2130969686,
    2130969687,
    2130969688,
  };
  public static final int[] styleableAttrs094 = new int[]{
    16843126,
    16843465,
    2130969333,
  };
  public static final int[] styleableAttrs095 = new int[]{
    2130969521,
  };
  public static final int[] styleableAttrs096 = new int[]{
    16842972,
    16843551,
    2130969169,
    2130969309,
    2130969719,
  };
  /**
   * One entry, 2130969244, which styleableAttrs030 keeps at position 1. Only index 0 is valid
   * here.
   */
  public static final int[] styleableAttrs097 = new int[]{
    2130969244,
  };
  public static final int[] styleableAttrs098 = new int[]{
    2130969264,
    2130969711,
  };
  public static final int[] styleableAttrs099 = new int[]{
    2130969335,
    2130969341,
  };
  public static final int[] styleableAttrs100 = new int[]{
    16842948,
    16842987,
    16842993,
    2130968997,
    2130968998,
    2130968999,
    2130969000,
    2130969001,
    2130969129,
    2130969424,
    2130969503,
    2130969514,
  };
  public static final int[] styleableAttrs101 = new int[]{
    2130969091,
  };
  public static final int[] styleableAttrs102 = new int[]{
    2130968673,
  };
  public static final int[] styleableAttrs103 = new int[]{
    16842970,
    16843039,
    16843296,
    16843364,
    2130968783,
    2130968820,
    2130968922,
    2130969042,
    2130969072,
    2130969126,
    2130969380,
    2130969381,
    2130969451,
    2130969452,
    2130969533,
    2130969542,
    2130969720,
  };
  public static final int[] styleableAttrs104 = new int[]{
    2130968855,
    2130968856,
    2130968857,
    2130968858,
    2130968859,
    2130968861,
    2130968862,
    2130968863,
    2130968864,
    2130968865,
  };
  public static final int[] styleableAttrs105 = new int[]{
    2130968844,
    2130968845,
    2130968846,
    2130968847,
    2130968848,
    2130968849,
    2130968850,
    2130969461,
    2130969464,
    2130969530,
    2130969531,
  };
  public static final int[] styleableAttrs106 = new int[]{
    16842766,
    16842788,
    16843078,
    16843486,
    16843487,
    2130969043,
    2130969044,
    2130969122,
    2130969123,
    2130969648,
    2130969649,
    2130969650,
    2130969651,
    2130969652,
    2130969656,
    2130969657,
    2130969658,
    2130969662,
    2130969690,
    2130969691,
    2130969692,
    2130969694,
  };
  public static final int[] styleableAttrs107 = new int[]{
    2130969500,
    2130969501,
    2130969502,
  };
  public static final int[] styleableAttrs108 = new int[]{
    16843039,
    2130968614,
    2130968628,
    2130968653,
    2130968656,
    2130968657,
    2130968957,
    2130969250,
  };
  public static final int[] styleableAttrs109 = new int[]{
    16842930,
    16843126,
    16843131,
    16843362,
    2130969368,
  };
  public static final int[] styleableAttrs110 = new int[]{
    16842960,
    2130968827,
  };
  /**
   * Same ids in the same order as styleableAttrs008, but a separate object built in its own
   * initializer. A change to either array's elements leaves the other untouched.
   */
  public static final int[] styleableAttrs111 = new int[]{
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533,
  };
  public static final int[] styleableAttrs112 = new int[]{
    16843161,
  };
  public static final int[] styleableAttrs113 = new int[]{
    2130968923,
  };
  public static final int[] styleableAttrs114 = new int[]{
    16843044,
    16843045,
    16843074,
    2130969492,
    2130969507,
    2130969543,
    2130969544,
    2130969546,
    2130969653,
    2130969654,
    2130969655,
    2130969689,
    2130969696,
    2130969697,
  };
  /**
   * A single entry, 2130969710, which sits at position 1 in both styleableAttrs073 and
   * styleableAttrs074, but at position 0 here.
   */
  public static final int[] styleableAttrs115 = new int[]{
    2130969710,
  };
  public static final int[] styleableAttrs116 = new int[]{
    16842754,
    16842994,
    16843087,
  };
  /**
   * 26 entries, positions 0 to 25, all from the larger id range. Position 25 holds 2130969573, and
   * the ascending run skips 2130969570.
   */
  public static final int[] styleableAttrs117 = new int[]{
    2130969547,
    2130969548,
    2130969549,
    2130969550,
    2130969551,
    2130969552,
    2130969553,
    2130969554,
    2130969555,
    2130969556,
    2130969557,
    2130969558,
    2130969559,
    2130969560,
    2130969561,
    2130969562,
    2130969563,
    2130969564,
    2130969565,
    2130969566,
    2130969567,
    2130969568,
    2130969569,
    2130969571,
    2130969572,
    2130969573,
  };
  public static final int[] styleableAttrs118 = new int[]{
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
    2130969026,
    2130969035,
    2130969601,
    2130969635,
  };
  public static final int[] styleableAttrs119 = new int[]{
    2130969633,
  };
  /**
   * 65 entries, positions 0 to 64. Because it is exactly 65 long, the largest index constant, 64,
   * lands on its final entry, 2130969541.
   */
  public static final int[] styleableAttrs120 = new int[]{
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    2130968688,
    2130968689,
    2130968690,
    2130968691,
    2130968692,
    2130968693,
    2130968694,
    2130968695,
    2130968696,
    2130968697,
    2130968698,
    2130968866,
    2130968867,
    2130968868,
    2130968869,
    2130968870,
    2130968871,
    2130968961,
    2130968962,
    2130968963,
    2130968964,
    2130968965,
    2130968966,
    2130968970,
    2130968971,
    2130968972,
    2130968973,
    2130968974,
    2130968975,
    2130968976,
    2130968979,
    2130969047,
    2130969048,
    2130969049,
    2130969050,
    2130969055,
    2130969056,
    2130969057,
    2130969058,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969361,
    2130969362,
    2130969363,
    2130969370,
    2130969371,
    2130969372,
    2130969461,
    2130969464,
    2130969516,
    2130969517,
    2130969518,
    2130969519,
    2130969520,
    2130969539,
    2130969540,
    2130969541,
  };
  public static final int[] styleableAttrs121 = new int[]{
    16842804,
    2130968967,
    2130968968,
  };
  /**
   * 30 entries, positions 0 to 29. An index of 30 falls just past its end, so it throws here even
   * though styleableAttrs001 and this array are close in size.
   */
  public static final int[] styleableAttrs122 = new int[]{
    16842927,
    16843072,
    2130968706,
    2130968791,
    2130968792,
    2130968838,
    2130968839,
    2130968840,
    2130968841,
    2130968842,
    2130968843,
    2130969219,
    2130969220,
    2130969251,
    2130969259,
    2130969316,
    2130969317,
    2130969368,
    2130969534,
    2130969536,
    2130969537,
    2130969666,
    2130969670,
    2130969671,
    2130969672,
    2130969673,
    2130969674,
    2130969675,
    2130969676,
    2130969677,
  };
  public static final int[] styleableAttrs123 = new int[]{
    16842804,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130968656,
  };
  public static final int[] styleableAttrs124 = new int[]{
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130969698,
  };
  public static final int[] styleableAttrs125 = new int[]{
    16842960,
    2130968644,
    2130968823,
    2130968824,
    2130968953,
    2130969128,
    2130969306,
    2130969353,
    2130969515,
    2130969699,
    2130969701,
  };
  public static final int[] styleableAttrs126 = new int[]{
    2130968827,
    2130969415,
    2130969416,
    2130969417,
    2130969418,
  };
  public static final int[] styleableAttrs127 = new int[]{
    16842752,
    16842970,
    2130969337,
    2130969340,
    2130969645,
  };
  public static final int[] styleableAttrs128 = new int[]{
    16842964,
    2130968656,
    2130968657,
  };
  /**
   * One entry, 16842948. That id is at position 0 of styleableAttrs035, 036, 038, 060 and 100, but
   * at position 1 of styleableAttrs061, after 16842927.
   */
  public static final int[] styleableAttrs129 = new int[]{
    16842948,
  };
  /**
   * The last table, with three entries at positions 0 to 2. Any index of 3 or more throws against
   * it.
   */
  public static final int[] styleableAttrs130 = new int[]{
    16842960,
    16842994,
    16842995,
  };
}
