/*
 * Groups int ID constants into nested classes by kind, plus styleable index constants and int
 * arrays. Every int field is a static final literal, so the compiler copies its value into the
 * code that reads it, and a changed value takes effect there only after that code is recompiled.
 * Within each class the values ascend, and the classes' ranges follow one another in declaration
 * order without overlapping. The arrays repeat attr values as literals instead of referring to the
 * attr fields.
 */
package resources;

public final class ResourceIds {

  /**
   * Every value here reappears as a literal in a styleable array, so an edit must be mirrored
   * there: attrAlpha in attrsPrimary, attrGamma through attrTheta in attrsSecondary, and the rest
   * in attrsTertiary.
   */
  public static final class attr {
    public static final int attrAlpha = 2130903081;
    public static final int attrBeta = 2130903287;
    public static final int attrGamma = 2130903289;
    public static final int attrDelta = 2130903290;
    public static final int attrEpsilon = 2130903291;
    public static final int attrZeta = 2130903292;
    public static final int attrEta = 2130903293;
    public static final int attrTheta = 2130903294;
    public static final int attrIota = 2130903295;
    public static final int attrKappa = 2130903296;
    public static final int attrLambda = 2130903297;
    public static final int attrMu = 2130903686;
  }

  /**
   * Values ascend but aren't contiguous, so a new constant can't be taken as the previous one plus
   * one.
   */
  public static final class bool {
    public static final int boolAlpha = 2131034250;
    public static final int boolBeta = 2131034251;
    public static final int boolGamma = 2131034263;
    public static final int boolDelta = 2131034265;
  }

  /**
   * Two contiguous runs: colorAlpha to colorEta ends at 2131099734, and colorTheta to colorChi
   * starts at 2131099891.
   */
  public static final class color {
    public static final int colorAlpha = 2131099728;
    public static final int colorBeta = 2131099729;
    public static final int colorGamma = 2131099730;
    public static final int colorDelta = 2131099731;
    public static final int colorEpsilon = 2131099732;
    public static final int colorZeta = 2131099733;
    public static final int colorEta = 2131099734;
    public static final int colorTheta = 2131099891;
    public static final int colorIota = 2131099892;
    public static final int colorKappa = 2131099893;
    public static final int colorLambda = 2131099894;
    public static final int colorMu = 2131099895;
    public static final int colorNu = 2131099896;
    public static final int colorXi = 2131099897;
    public static final int colorOmicron = 2131099898;
    public static final int colorPi = 2131099899;
    public static final int colorRho = 2131099900;
    public static final int colorSigma = 2131099901;
    public static final int colorTau = 2131099902;
    public static final int colorUpsilon = 2131099903;
    public static final int colorPhi = 2131099904;
    public static final int colorChi = 2131099905;
  }

  /**
   * All twelve values are consecutive, from 2131165393 to 2131165404.
   */
  public static final class dimen {
    public static final int dimenAlpha = 2131165393;
    public static final int dimenBeta = 2131165394;
    public static final int dimenGamma = 2131165395;
    public static final int dimenDelta = 2131165396;
    public static final int dimenEpsilon = 2131165397;
    public static final int dimenZeta = 2131165398;
    public static final int dimenEta = 2131165399;
    public static final int dimenTheta = 2131165400;
    public static final int dimenIota = 2131165401;
    public static final int dimenKappa = 2131165402;
    public static final int dimenLambda = 2131165403;
    public static final int dimenMu = 2131165404;
  }

  /**
   * Ascending with gaps; the ...Two names continue after idOmega, and idZetaTwo directly follows
   * idGammaTwo.
   */
  public static final class id {
    public static final int idAlpha = 2131296314;
    public static final int idBeta = 2131296316;
    public static final int idGamma = 2131296317;
    public static final int idDelta = 2131296323;
    public static final int idEpsilon = 2131296324;
    public static final int idZeta = 2131296333;
    public static final int idEta = 2131296342;
    public static final int idTheta = 2131296404;
    public static final int idIota = 2131296469;
    public static final int idKappa = 2131296504;
    public static final int idLambda = 2131296506;
    public static final int idMu = 2131296564;
    public static final int idNu = 2131296568;
    public static final int idXi = 2131296643;
    public static final int idOmicron = 2131296644;
    public static final int idPi = 2131296700;
    public static final int idRho = 2131296701;
    public static final int idSigma = 2131296702;
    public static final int idTau = 2131296703;
    public static final int idUpsilon = 2131296750;
    public static final int idPhi = 2131296751;
    public static final int idChi = 2131296819;
    public static final int idPsi = 2131296820;
    public static final int idOmega = 2131296821;
    public static final int idAlphaTwo = 2131296822;
    public static final int idBetaTwo = 2131296823;
    public static final int idGammaTwo = 2131296833;
    public static final int idZetaTwo = 2131296834;
  }

  /**
   * Its only value lies above every id and below every layout value.
   */
  public static final class integer {
    public static final int integerAlpha = 2131361806;
  }

  /**
   * Three consecutive pairs: 2131493033–034, 041–042 and 046–047.
   */
  public static final class layout {
    public static final int layoutAlpha = 2131493033;
    public static final int layoutBeta = 2131493034;
    public static final int layoutGamma = 2131493041;
    public static final int layoutDelta = 2131493042;
    public static final int layoutEpsilon = 2131493046;
    public static final int layoutZeta = 2131493047;
  }

  /**
   * Its only value lies between the layout and string ranges.
   */
  public static final class menu {
    public static final int menuAlpha = 2131624040;
  }

  /**
   * Ascending; stringZeta jumps from 2131689769 to 2131689940.
   */
  public static final class string {
    public static final int stringAlpha = 2131689761;
    public static final int stringBeta = 2131689762;
    public static final int stringGamma = 2131689764;
    public static final int stringDelta = 2131689767;
    public static final int stringEpsilon = 2131689769;
    public static final int stringZeta = 2131689940;
    public static final int stringEta = 2131689941;
  }

  /**
   * Index constants form runs that restart at 0, so a value alone doesn't identify a constant. The
   * first three runs have 3, 6 and 10 values, the lengths of attrsPrimary, attrsSecondary and
   * attrsTertiary.
   */
  public static final class styleable {
    public static final int indexAlpha = 0;
    public static final int indexBeta = 1;
    public static final int indexGamma = 2;
    /**
     * Second run: 0 through indexIota = 5, six values.
     */
    public static final int indexDelta = 0;
    public static final int indexEpsilon = 1;
    public static final int indexZeta = 2;
    public static final int indexEta = 3;
    public static final int indexTheta = 4;
    public static final int indexIota = 5;
    /**
     * Third run: 0 through indexTau = 9, ten values.
     */
    public static final int indexKappa = 0;
    public static final int indexLambda = 1;
    public static final int indexMu = 2;
    public static final int indexNu = 3;
    public static final int indexXi = 4;
    public static final int indexOmicron = 5;
    public static final int indexPi = 6;
    public static final int indexRho = 7;
    public static final int indexSigma = 8;
    public static final int indexTau = 9;
    /**
     * Fourth run: three values, 0 to 2.
     */
    public static final int indexUpsilon = 0;
    public static final int indexPhi = 1;
    public static final int indexChi = 2;
    /**
     * Each slot constant equals the number in its name.
     */
    public static final int slot0 = 0;
    public static final int slot1 = 1;
    public static final int slot3 = 3;
    public static final int slot4 = 4;
    public static final int slot5 = 5;
    public static final int slot6 = 6;
    public static final int slot7 = 7;
    public static final int slot8 = 8;
    public static final int slot9 = 9;
    public static final int slot10 = 10;
    public static final int slot11 = 11;

    /**
     * Ascending; its last element equals attrAlpha.
     */
    public static final int[] attrsPrimary = { 16843173, 16843551, 2130903081 };
    /**
     * Exactly attrGamma through attrTheta, 2130903289 to 2130903294, in order.
     */
    public static final int[] attrsSecondary = { 2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903294 };
    /**
     * Five small literals followed by attrBeta, attrIota, attrKappa, attrLambda and attrMu, all
     * ascending.
     */
    public static final int[] attrsTertiary = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903287,
        2130903295, 2130903296, 2130903297, 2130903686
    };
    /**
     * Twelve ascending literals, none equal to an attr constant.
     */
    public static final int[] attrsQuaternary = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    /**
     * Two ascending literals; the first also opens attrsPrimary.
     */
    public static final int[] attrsQuinary = { 16843173, 16844052 };
  }
}
