package veltaVia;

import bigBruch.BigBruch;

import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;

/**
 *
 * <p>Titel:         DatenZuString</p>
 * <p>Beschreibung:  Formatieren von Daten zu Strings</p>
 */

public class DatenZuString {
  public enum FormatType {
    FIX, SCI
  }
  static String sMAL = "\u00B7";   // Malpunkt
  /** Machinengenauikeit */
  public static final double MACHINE_EPS = 2.220446049250313E-16d;
  /**
   * EPS is twice the machine epsilon, about 4.44e-16, used as the tolerance for near zero.
   */
  public static final double EPS = 2 * MACHINE_EPS;


  /**
   * <p>Prüft einen Double-Wert auf eine reelle Ganzzahl
   * @param x double
   * @return boolean
   */
  public static boolean istGanzzahl(double x) {
    // For NaN, x == rint(x) is false, so NaN is not treated as an integer.
    if (x == Math.rint(x) || Double.toString(x).endsWith(".0")) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * <p>Prüft einen Double-Wert auf Null (Betrag kleiner als EPS)
   * @param x double
   * @return boolean
   */
  public static boolean istNull(double x) {
    if ( Math.abs(x) < EPS) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * <p>prüft, ob der übergegebene Wert ganzzahlig ist (bis auf Rundungsfehler</p>
   * @param x double
   * @return boolean
   */
  public static boolean istGanzzahlig(double x) {
    // Values near zero count as integral, and this also keeps the division below from dividing by
    // zero.
    if (istNull(x)) return true;
    // The error is relative: the distance to the nearest integer is divided by x. A value counts
    // as integral when it is within about 4.4e-16 times its own size.
    return istNull( (x-Math.rint(x))/x  );
  }
  /**
   * wenn x wirklich "ganzzahlig" ist, wird gerundet
   * @param x double
   * @return double
   */
  public static double rundeGanzzahlig(double x){
    if (istGanzzahlig(x)) {
       return Math.rint(x);
    } else {
      return x;
    }
  }
  
  /**
   * entfernt Endnullen aus einem String zur Darstellung einer Dezimalzahl
   * und entfernt ein etwaig redundantes Komma
   * @param s String
   * @return String
   */
  public static String ohneEndnullen(String s){
    String tmp = s;
    int len = 1;
    // Only strings containing a comma are trimmed. Without a decimal separator, trailing zeros
    // belong to the integer part: "100" must stay "100".
    if (tmp.indexOf(",") > -1 ) {     // nur bei Komma 
      while ( tmp.endsWith("0") ) {  // Endnullen killen
        len = tmp.length();
        tmp = tmp.substring(0,len-1);
      }  // while
      len = tmp.length();
      // len > 1 keeps a lone "," from becoming an empty string. "12,000" becomes "12".
      if ((len > 1) && tmp.endsWith(",")) {  //  Komma kann auch redundant sein
        tmp=tmp.substring(0,len-1);
      }
      return tmp;
    } else {
      return tmp;                // kein Komma => keine Endnullen
    }
  }
  /** erstellt einen String zur Ausgabe einer reellen Zahl x.
   * Folgende Ausgabemöglichkeiten sind vorhanden:
   *     Index   Darstellung
   *     0..16   Festkommadarstellung mit index Nachkommastellen, ohne Endnullen
   *     17      wiss. Darstellung mit 1 Nachkommastelle
   *     18      wiss. Darstellung mit 2 Nachkommastellen
   *     19      wiss. Darstellung mit 3 Nachkommastellen
   *     20      wiss. Darstellung mit 12 Nachkommastellen
   *     sonst   Double.toString
   * @param x double
   * @param index int
   * @return String
   */
  public static String formatStr(double x, int index){
    // Indices below 17 give fixed point with index places and trailing zeros removed. A negative
    // index also ends up here.
    if (index < 17) {
      if ( x == 0.0d ) {
         // Exact zero prints as "0,0", not "0".
         return "0,0";
      } else {
        return rundeDoubleZuFix(x, index, true);
      }
    } else {
      if (index == 17) {
        return rundeDoubleZuSci(x,1);
      } else if (index == 18) {
        return rundeDoubleZuSci(x,2);
      } else if (index == 19) {
        return rundeDoubleZuSci(x,3);
      } else if (index == 20) {
        return rundeDoubleZuSci(x,12);
      } else {
        return Double.toString(x);
      }
    }
  }
  /**
   * nähert eine als String gegebene Zahl durch einen Bruch an
   * @param sx String
   * @return String
   */
  public static String formatZuBruchStr(String sx){
    BigBruch approxBrBig = BigBruch.approxBruchBigMaschGenau(sx);
    return approxBrBig.toString();
  }
  /**
   * Formatiertes output
   * x       : zu formatierender double-Wert
   * nkStellen: gewünschte Anzahl der Nachkommastellen
   * ohneEndnullen = true:  entfernt Endnullen und ein evtl redundantes Komma
   * ohneEndnullen = false: gibt exakt nkStellen Nachkommastellen aus
   * @param x double
   * @param nkStellen int; >=0; nachkommastellen
   * @param ohneEndnullen boolean
   * @return String
   */
  public static String rundeDoubleZuFix(double x,int nkStellen, boolean ohneEndnullen)
  {
    if (!Double.isFinite(x)) return Double.toString(x);
    StringBuilder sb = new StringBuilder("###0");    // Beginn-String
    // With nkStellen 3 the pattern is "###0.000", which always prints exactly three places before
    // any trimming.
    if (nkStellen > 0) sb.append(".0");  // 1. Nachkommastelle
    for (int i = 1; i<nkStellen; i++) sb.append("0");
    // Locale.GERMAN makes the decimal separator a comma, which ohneEndnullen relies on. The
    // pattern has no grouping, so no thousands separators appear.
    DecimalFormat df = new DecimalFormat(sb.toString(), new DecimalFormatSymbols( Locale.GERMAN ));

    if ( ohneEndnullen ){
      return ohneEndnullen( df.format(x) );
    } else {
      return df.format(x);
    }
  }
  /**
   * formatiertes output in Wiss. Darstellung zur Basis 10
   * nkStellen: gewünschte Anzahl der Nachkommastellen
   * @param x double
   * @param nkStellen int; >=0
   * @return String
   */
  public static String rundeDoubleZuSci(double x,int nkStellen)
  {
    if (!Double.isFinite(x)) return Double.toString(x);
    // Zero is returned directly as "0,0" instead of going through the pattern.
    if (x == 0.0 ) return "0,0";
    String s;
    if (nkStellen == 0) {
      // With no places the mantissa has no fraction digits, so 100 prints as something like 1E2.
      s = "0E0"; // sowas wie 1E2 statt 100
    } else {
      s = "#";      // 1. Nachkommastelle mit 0. beginnen und anfügen (s.u.)
      for (int i=1; i<nkStellen; i++) s += "#";
      // The fraction digits are optional "#", so trailing zeros are dropped. 12345 with nkStellen
      // 2 gives "1,23E4".
      s = "0."+s+"E0";
    }
    DecimalFormat df = new DecimalFormat(s, new DecimalFormatSymbols( Locale.GERMAN ));
    return df.format(x);
  }
  /**
   * <P>formatiertes output in Wiss. Darstellung zur Basis 10</P>
   * <P>nkStellen: gewünschte Anzahl der Nachkommastellen</P>
   * <P>Endnullen der Mantisse und führende Nullen bzw. "+" des Exponenten werden entfernt</P>
   * @param x double
   * @param nkStellen int; >=0
   * @return String
   */
  public static String rundeDoubleZuSci0(double x, int nkStellen) {
    if (!Double.isFinite(x)) return Double.toString(x);

    StringBuilder sb = new StringBuilder("%1.");
    sb.append( Integer.toString(nkStellen)).append("E");
    String sTmp = String.format(sb.toString(), x);
    // Formatter's %E output always contains exactly one uppercase "E", so s[0] is the mantissa and
    // s[1] the signed exponent.
    String s[] = sTmp.split("E");
    // Trailing zeros are removed only if the mantissa uses a comma as its decimal separator; see
    // ohneEndnullen.
    sTmp = ohneEndnullen(s[0]) + "E" + s[1];
    // The order matters. The "+" must go first so that "E+03" becomes "E03" and the next step can
    // drop the zero. "E-03" is only caught by the third replacement. With a German default locale,
    // 1500 and nkStellen 2 go "1,50E+03" to "1,5E+03" to "1,5E3".
    sTmp = sTmp.replace("E+", "E");
    sTmp = sTmp.replace("E0", "E");
    sTmp = sTmp.replace("E-0", "E-");
    return sTmp;
  }

  /**
   * untersrützt diverse Rundungsmodi
   * @param x double
   * @param nkStellen int
   * @param roundingMode RoundingMode
   * @param fType FormatType
   * @return String
   */
  public static String roundDouble(double x, int nkStellen, RoundingMode roundingMode,
                                   FormatType fType)
  {
    String sx = Double.toString(x);    // für Infinite und NaN
    if (!Double.isFinite(x)) return sx;
    // A negative place count is treated as 0 rather than passed to setScale.
    if ( nkStellen < 0) nkStellen = 0;

    // Going through Double.toString uses the shortest decimal that identifies the double. 0.1
    // stays 0.1 and does not become its long binary expansion.
    BigDecimal xBig = new BigDecimal(sx);

    BigDecimal tmpBig;
    if (fType == FormatType.SCI) {
      // Mantisse mit genau einer Vorkommastelle bilden, runden und zurückskalieren
      BigDecimal cBig = new BigDecimal(xBig.unscaledValue(), xBig.precision() - 1);
      // Rounds the mantissa to nkStellen places, then shifts it back by the scale difference.
      // 1.2345 with nkStellen 2 and HALF_UP gives 1.23, shifted by 4-2 = 2 to give "123". So
      // nkStellen counts significant digits after the first one.
      tmpBig = cBig.setScale(nkStellen, roundingMode).scaleByPowerOfTen(cBig.scale() - xBig.scale());
      return tmpBig.toString();
    } else {
      // Rounding depends only on roundingMode. For 2.5 with 0 places, HALF_EVEN gives "2" and
      // HALF_UP gives "3".
      tmpBig = xBig.setScale(nkStellen, roundingMode);
      return tmpBig.toString();
    }
  }

  /**
   * Formatiertes output, gibt nkStellen NachkommaStellen aus
   * x       : zu formatierender double
   * nkStellen: gewünschte Anzahl der Nachkommastellen
   * Ausgabe ist ohne Endnullen UND ohne redundantes Komma
   * @param x double
   * @param nkStellen int; >=0; nachkommastellen
   * @return String
   */
  public static String rundeDoubleZuFix2(double x,int nkStellen)
  {
    if (!Double.isFinite(x)) return Double.toString(x);
    // A minimum width of 8 pads short results on the left with spaces. The decimal separator comes
    // from the default locale.
    StringBuilder sb = new StringBuilder("%8.");
    sb.append( Integer.toString(nkStellen) ).append("f");
    String sTmp = String.format( sb.toString(), x );
    return ohneEndnullen(sTmp);
  }

  /**
   * <p>Erstellt einen String, der ein double darstellt. x ist die darzustellende
   * Reelle Zahl, gesStellen gibt die Breite der Ausgabe an.</p>
   * <p>x == 0 ergibt "0", gesStellen &lt; 0 ergibt Double.toString(x),
   * gesStellen == 0 bei ganzzahligem x ergibt Double.toString(x) ohne ".0".</p>
   * <p>Sonst wird mit String.format in E-Darstellung formatiert, wenn
   * Double.toString(x) schon in E-Darstellung ist, andernfalls in Festkommadarstellung.</p>
   * @param x double zu formatierender double
   * @param gesStellen int; Breite der Ausgabe
   * @param nkStellen int; Nachkommastellen
   * @return String
   */
  public static String doubleZuFormatStr(double x, int gesStellen, int nkStellen){
    // Also catches -0.0, because -0.0 == 0.0.
    if ( x == 0.0 ) {
      return "0";
    }
    // Uppercased so that the 'E' search below finds the exponent marker.
    String sTmp = Double.toString(x).toUpperCase();
    if (gesStellen < 0 ) {
      return sTmp;
    } else if ( (gesStellen == 0) && istGanzzahl(x) && sTmp.endsWith(".0") ) {
      return sTmp.substring(0, sTmp.length()-2);    // ohne .0 hinten
    }
    if (!Double.isFinite(x)) return sTmp;      // Infinity
    // A width of 0 would read as the '0' flag in "%0.2f" and make String.format throw, so at least
    // 1 is used.
    if (gesStellen ==0 ) gesStellen = 1;
    StringBuilder sb = new StringBuilder("%");     // für String.Format
    // Double.toString switches to E notation for magnitudes below 1e-3 or from 1e7 on. The
    // formatted output keeps that choice.
    if (sTmp.indexOf('E') > 0) {               // schon in E-Darst
      sb.append( Integer.toString(gesStellen) ).append(".");
      sb.append( Integer.toString(nkStellen) ).append("E");
    } else {                                   // Ausgabe in Fixdarst
      sb.append( Integer.toString(gesStellen) ).append(".");
      sb.append( Integer.toString(nkStellen) ).append("f");
    }
    sTmp = String.format( sb.toString(), x );
    return sTmp;
  }
  /**
   * erstellt einen String, mit dem eine reelle Zahl </br>
   * dargestellt wird, re ist eine Reelle Zahl.
   * @param sTitel String
   * @param re double
   * @param index int
   * @return String
   */
  public static String reellZuString(String sTitel, double re, int index){
     if ( istNull(re) ) {
        return sTitel+"0";
     } else {
        return sTitel+formatStr(re, index);
     }
  }
  /**
   * erstellt einen String, mit dem eine Komplexe Zahl </br>
   * dargestellt wird, re ist der Realteil, im der Imaginärteil.
   * @param sTitel String
   * @param re double
   * @param im double
   * @param index int
   * @return String
   */
  public static String komplexZuString(String sTitel, double re, double im, int index){
     String s;
     String sVz = " + ";

     // A negative imaginary part shows its sign as the operator " - ", and its magnitude is
     // printed below. A near-zero imaginary part gives no operator.
     if ( im < 0.0 && !istNull( im ) ) {
        sVz = " - ";
     } else if (  istNull( im ) ) { // Rundungsfehler
        sVz = "";
     }
     s = sTitel;
     if ( !istNull( re ) ) {
        s += formatStr(re, index)+sVz;
     } else {
        // With no real part, a negative imaginary part starts with "-" right after the title.
        if (im < 0.0) s += sVz;
        // When both parts are near zero the result is "0", without the title.
        if (  istNull( im ) )  return "0";
    }
    if ( !istNull( im ) ) {
      // A magnitude of about 1 prints as a bare "i" instead of "1·i".
      if ( rundeGanzzahlig(Math.abs(im)) == 1.0) {
        s += "i";
      } else {
        s += formatStr(Math.abs(im), index)+ sMAL +"i";
      }
    }
    return s;
  }
  /**
   * erstellt einen String, mit dem ein zweidimensionaler Punkt zu einem </br>
   * String formatiert wird </br>
   * @param titel String
   * @param pkt double[]
   * @param nk int; 0.. , Anzahl der Nachkommastellen
   * @return String
   */
  public static String punktZuString(String titel, double[] pkt, int nk) {
    return titel + " ("  + rundeDoubleZuFix(pkt[0], nk, true)
           + " ; " + rundeDoubleZuFix(pkt[1], nk, true) + ")";
  }
  /**
   * erstellt einen String zum ausgeben in der Jtextarea, double </br>
   * wird bei Spalten und Zeilenvector unterschiedlich ausgegeben</br>
   * @param titel String
   * @param vektor double[]
   * @param spvektor boolean
   * @param nk int; Anzahl der Nachkommastellen
   * @return String
   */
  public static String vektorZuString(String titel, double[] vektor,
                               boolean spvektor, int nk) {
    // Columns are at least 3 characters wide.
    int maxBreite = 3;
    String sVekt;

    // Ausgabeformat: Zeilenbreite optimal feststellen
    if (spvektor) {
      for (int sp=0; sp < vektor.length; sp++ ) {
        // Width is measured with the same doubleZuFormatStr call that row vectors use. Column
        // output is then printed through formatMatrixElem.
        sVekt = doubleZuFormatStr(vektor[sp],maxBreite, nk);
        int aktBreite = sVekt.length();
        if (aktBreite > maxBreite) maxBreite = aktBreite;
      }
    }

    StringBuilder sb= new StringBuilder(titel);
    // The newline is added only when there is a title, so an untitled vector starts on the first
    // line.
    if (!titel.isEmpty()) sb.append("\n");

    for (int i=0; i < vektor.length; i++ ) {
      if ( spvektor ) {
        sb.append( formatMatrixElem(vektor[i],maxBreite,nk) + "\n" );
      } else {
        sb.append( doubleZuFormatStr(vektor[i], maxBreite, nk) + "  " );
      }
    }
    return sb.toString();
  }
  /**
   * gibt einen String rechtsbündig zurück (ideal für Ziffern)
   * @param s String
   * @param breite int; Ziffern + evtl Komma und Vorzeichen
   * @return String
   */
  public static String sRechtsbuendig(String s, int breite)
  {
    String sTmp = s;
    while ( sTmp.length() < breite ) sTmp = " "+sTmp;
    return sTmp;
  }
  /**
   * erstellt einen String für das ausgeben in der Jtextarea, double </br>
   * wird dabei auf eine bestimmte BreitemaxBreite formatiert</br>
   * @param x double
   * @param maxBreite int
   * @param nk int
   * @return String
   */
  public static String formatMatrixElem(double x, int maxBreite, int nk)
  {
    String sTmp = rundeDoubleZuFix(x, nk, true);
    return sRechtsbuendig(sTmp,maxBreite);
  }
  /**
   * gibt die Werte X und Y als zweispaltige Tabelle aus (über matrixZuString)
   * @param titel String
   * @param X double[]
   * @param Y double[]
   * @param nk int
   * @return String
   */
  public static String tabelleXYzuString( String titel, double[] X,
                                                 double[] Y, int nk) {
    int ze = X.length;
    double[][] mat = new double[ze][2];
    for (int i = 0; i < ze; i++ ) {
      mat[i][0] = X[i];
      // Y must be at least as long as X; extra elements of Y are ignored.
      mat[i][1] = Y[i];
    }
    return matrixZuString(titel, mat, nk);
  }
  /**
   * wie matrixZuString, gibt aber höchstens maxZeilen Zeilen aus
   * @param titel String
   * @param aik double[][]
   * @param maxZeilen int
   * @param nk int
   * @return String
   */
  public static String tabelleZuString(String titel, double[][] aik,
      int maxZeilen, int nk) {
    int zeM = aik.length;
    // Needs at least one row; an empty matrix throws here. All rows are assumed to be as long as
    // row 0.
    int spM = aik[0].length;
    int maxBreite =3;
    String sAik;
    // Ausgabeformat: Zeilenbreite optimal feststellen
    for (int ze=0; ze < Math.min(maxZeilen,zeM); ze++) {
      for (int sp=0; sp < spM; sp++ ) {
        sAik = rundeDoubleZuFix(aik[ze][sp], nk, true);
        int aktBreite = sAik.length() ;
  		if (aktBreite > maxBreite) maxBreite = aktBreite;
      }
    }
    // Formatiertes output
    StringBuilder sb = new StringBuilder(titel+"\n");
    for (int ze=0; ze < Math.min(maxZeilen,zeM); ze++) {
      for (int sp=0; sp < spM; sp++ ) {
        sb.append(formatMatrixElem(aik[ze][sp],maxBreite,nk) + "  ");
      }
      sb.append("\n");
    }
    return sb.toString();
  }

  /**
   *
   * @param titel String
   * @param aik double[][]
   * @param nk int
   * @return String
   */
   public static String matrixZuString(String titel, double[][] aik, int nk)
   {
   int zeM = aik.length;
   int spM = aik[0].length;
   int maxBreite =3;
   String sAik;
   // Ausgabeformat: Zeilenbreite optimal feststellen
   for (int ze=0; ze < zeM; ze++) {
     for (int sp=0; sp < spM; sp++ ) {
       sAik = rundeDoubleZuFix(aik[ze][sp], nk, true);
       int aktBreite = sAik.length() ;
  		if (aktBreite > maxBreite) maxBreite = aktBreite;
     }
   }
   // Formatiertes output
   StringBuilder sb = new StringBuilder(titel+"\n");
   for (int ze=0; ze < zeM; ze++) {
     for (int sp=0; sp < spM; sp++ ) {
       sb.append(formatMatrixElem(aik[ze][sp],maxBreite,nk) + "  ");
     }
     sb.append("\n");
   }
   return sb.toString();
   }
  /**
   *
   * erstellt einen String zum ausgeben in der Jtextarea, die BigBruch-Elemente </br>
   * werden rechtsbündig auf eine gemeinsame Breite formatiert</br>
   * @param titel String
   * @param aikBig BigBruch[][]
   * @return String
   */
  public static String matrixZuStringBr(String titel, BigBruch[][] aikBig) {
    int zeM = aikBig.length;
    int spM = aikBig[0].length;
    int maxBreite =3;
    String sAik;
    // Ausgabeformat: Zeilenbreite optimal feststellen
    for (int ze=0; ze < zeM; ze++) {
      for (int sp=0; sp < spM; sp++ ) {
        sAik = aikBig[ze][sp].brZuString();
        int aktBreite = sAik.length() ;
        if (aktBreite > maxBreite) maxBreite = aktBreite;
      }
    }
    // Formatiertes output
    StringBuilder sb = new StringBuilder( titel+"\n");
    for (int ze=0; ze < zeM; ze++) {
      for (int sp=0; sp < spM; sp++ ) {
        sb.append(
            sRechtsbuendig( aikBig[ze][sp].brZuString() ,maxBreite) + "  ");
      }
      sb.append("\n");
    }
    return sb.toString();
  }
  /**
   *
   * @param poly double[]
   * @return boolean
   */
  public static boolean istNullPoly(double[] poly){
    for (int i=0;i<poly.length;i++) {
      if (poly[i] != 0.0) return false;
    }
    return true;
  }
  /**
   *
   * @param koeff double[]
   * @return String
   */
  public String polKoeffZuStringSchiedermeier(double[] koeff) {
    String s;
    if ( istNullPoly( koeff ) ) return "0";
    // Terms are prepended, so the highest power comes first. The constant is "%+g", so every term
    // carries an explicit sign.
    s = String.format(" %+g",koeff[0]);
    for (int i=1;i<koeff.length;i++) {
      s = String.format(" %+gx^%d",koeff[i],i)+s;
    }
    return s;
  }
  /**
   *
   * @param sTitel String
   * @param a double[]
   * @param x0 double
   * @param ges int
   * @param nk int
   * @return String
   */
  public static String polKoeffZuString(String sTitel, double[] a, double x0, int ges, int nk) {
    StringBuilder sb =new StringBuilder(sTitel+" = ");
    String sx;
    String sx0;
    String sMinusx0;    // Vorsicht bei Aufpassen, ob -x oder +(-x)
    String sxh;   //"x^";

    if ( istNullPoly( a ) ) return sb+"0";
    sx0 = formatStr(x0, nk);
    sMinusx0 = formatStr(-x0, nk);    // Vorsicht bei Aufpassen, ob -x oder +(-x)
    sx="x";
    sxh="x^";
    // The polynomial is written in powers of (x - x0). A negative x0 is printed through -x0, so 2
    // gives "(x-2)" and -2 gives "(x+2)", never "(x--2)".
    if ( x0 > 0.0) {
      sx = "("+"x"+"-"+sx0+")";
      sxh = "("+"x"+"-"+sx0+")"+"^";
    } else if ( x0 < 0.0) {
      sx = "("+"x"+"+"+sMinusx0+")";
      sxh = "("+"x"+"+"+sMinusx0+")"+"^";
    }
    int polGrad = a.length-1;
    if (polGrad == 0) {           // Grad 0
      sb.append(formatStr(a[0], nk));
      return sb.toString();
    } else if (polGrad == 1) {    // Grad 1
      // Coefficients of exactly ±1 are not printed. The comparison is exact, so 0.9999999 still
      // shows its digits.
      if ( a[1] == 1.0  ) {
        sb.append(sx);
      } else if ( a[1] == -1.0  ) {
        sb.append("-"+sx);
      }else {
        sb.append(formatStr(a[1], nk)+sx);
      }
      // A degree-1 polynomial with constant 0 ends after the linear term.
      if (a[0] == 0.0){
        return sb.toString();
      } else {
        if ( a[0] > 0 ){
          sb.append(" + ");
        } else if ( a[0] < 0.0 ){
          sb.append(" - ");
        }
        sb.append(formatStr( Math.abs( a[0]), nk ));
        return sb.toString();
      }
    } else {    // Grad > 1
      //  erster Koeffizient Vorzeichenbehaftet
      if ( a[polGrad] == 1.0  ) {
        sb.append(sxh+Integer.toString(polGrad));
      } else if ( a[polGrad] == -1.0  ) {
        sb.append("-"+sxh+Integer.toString(polGrad));
      } else if ( a[polGrad] != 0.0  )  {
        sb.append(formatStr(a[polGrad], nk) + sxh + Integer.toString(polGrad));
      }

      // Middle terms print their sign as an operator and then the magnitude, so the output reads
      // "- 3x^2" and not "+ -3x^2".
      for (int i=polGrad-1;i>1;i--)  {
      	if ( a[i] != 0.0 ) {
          // Vorzeichen als eigener Operator, Koeffizient als Betrag
          if ( a[i] > 0.0 ) {
            sb.append(" + ");
          } else if ( a[i] < 0.0 ) {
            sb.append(" - ");
          }

          if ( Math.abs(a[i]) == 1.0  ){
            sb.append(sxh + Integer.toString(i));
          } else {
            sb.append( formatStr( Math.abs( a[i] ), nk) + sxh + Integer.toString(i));
          }
        }
      }
      // polGrad is at least 2 in this branch, so only the polGrad > 1 paths apply.
      if ( polGrad>0 ) {
        if ( a[1] != 0.0 ) {
          if ( polGrad>1 ) {    // + oder -
            if ( a[1] > 0.0  ){
              sb.append(" + ");
            } else {
              sb.append(" - ");
            }
          } else {         // nur 1 Term => Vorzeichen davor
            if ( a[1] < 0.0  ){
              sb.append("-");
            }
          }
          if ( Math.abs(a[1]) == 1.0  ){
            sb.append(sx);
          } else  if ( a[1] != 0.0 ){
            sb.append( formatStr(Math.abs(a[1]) , nk) + sx );
          }
        }
        if ( a[0] != 0.0 ) {
          if ( polGrad>0) {
            // nicht Vorzeichenbehaftet
            if ( a[0] > 0.0 ){
              sb.append(" + ");
            } else if ( a[0] < 0.0 ){
              sb.append(" - ");
            }
            sb.append( formatStr( Math.abs( a[0] ),nk) );
          }  else {
            sb.append( formatStr( a[0] ,nk) );
          }
        }
      }
      return sb.toString();
    }
  }

  /**
   *
   * @param sTitel String
   * @param a Komplex0[]
   * @param x0 Komplex0
   * @param nk int
   * @return String
   */
  public static String polKoeffCplZuString(String sTitel, Komplex0[] a, Komplex0 x0, int nk) {
    String sxh;
    String sMinusx0;    // Vorsicht bei Aufpassen, ob -x oder +(-x)
    String sx;

    sx = sMAL + "x";
    sxh = sMAL + "x^";
    sMinusx0 = x0.kplNegiere().komplexZuString( nk );
    // x0 is written through -x0. When -x0 begins with a minus, it stands right after x: 2 gives
    // "(x-2)" and 1+2i gives "(x-1 - 2·i)"; else after a plus: -2 gives "(x+2)", -2i "(x+2·i)".
    if ( x0.kplReIstPositiv() || (x0.getRe() == 0.0 && x0.getIm() > 0.0) ) {
      sx = sMAL + "(" + "x"+sMinusx0+")";
      sxh = sMAL + "(" + "x"+sMinusx0+ ")" + "^";
    } else if ( x0.kplReIstNegativ() || x0.getIm() < 0.0 ) {
      sx = sMAL + "(" + "x"+ "+"+ sMinusx0+")";
      sxh = sMAL + "(" + "x"+ "+"+ sMinusx0+")"+"^";
    }
    StringBuilder sb = new StringBuilder(sTitel+" = ");
    int polGrad = a.length-1;
    if (polGrad > 1) {           // führender Koeffizient
      // A leading coefficient equal to one is written as the plain power, without the
      // multiplication dot.
      if ( a[polGrad].kplIstGleich(Komplex0.kpl0EINS)) {
        sb.append(sxh.substring(sMAL.length()) + Integer.toString(polGrad));
      } else {
        sb.append("(" + a[polGrad].komplexZuString(nk) + ")" +
                  sxh+Integer.toString(polGrad));
      }
    }

    for (int i = polGrad-1;i>1;i--)  {
      if ( !a[i].kplIstGleich(Komplex0.kpl0NULL)) {

        // The operator follows the sign of the real part only. When the real part is negative, the
        // negated coefficient is printed after " - ", else the coefficient itself after " + ".
        if ( !a[i].kplReIstNegativ() ) {
          sb.append(" + ");
        } else {
          sb.append(" - ");
        }

        if ( Math.abs(a[i].getRe()) == 1.0 && a[i].getIm() == 0.0 ){
          sb.append(sxh.substring(sMAL.length()) + Integer.toString(i));
        } else if ( a[i].kplReIstNegativ() ) {
          sb.append("(" + a[i].kplNegiere().komplexZuString(nk) + ")" +
                     sxh + Integer.toString(i));
        } else {
          sb.append("(" + a[i].komplexZuString(nk) + ")" +
                     sxh + Integer.toString(i));
        }
      }
    }
    if ( polGrad > 0 ) {
      if ( !a[1].kplIstGleich(Komplex0.kpl0NULL) ) {
        if ( polGrad > 1 ) {    // + oder -
          if ( !a[1].kplReIstNegativ()  ){
            sb.append(" + ");
          } else {
            sb.append(" - ");
          }
        } else {         // nur 1 Term => Vorzeichen davor
          if ( a[1].kplReIstNegativ()  ){
             sb.append("-");
          }
        }

        if ( Math.abs( a[1].getRe() ) == 1.0 && a[1].getIm() == 0.0 ){
          sb.append(sx.substring(sMAL.length()));
        } else  if ( !a[1].kplIstGleich(Komplex0.kpl0NULL) ) {
          if ( a[1].kplReIstNegativ() ) {
            sb.append("(" + a[1].kplNegiere().komplexZuString(nk) +
                       ")" + sx);
          } else {
            sb.append("(" + a[1].komplexZuString(nk) + ")" + sx);
          }
        }
      }
    }
    // A nonzero constant prints in parentheses. For degree 0 it keeps its own sign and no operator
    // is written.
    if ( !a[0].kplIstGleich(Komplex0.kpl0NULL) ) {
      if ( polGrad > 0 ) {
        if ( !a[0].kplReIstNegativ() ) {
          sb.append(" + ");
        } else {
          sb.append(" - ");
        }

        if ( a[0].kplReIstNegativ() ){
          sb.append("(" + a[0].kplNegiere().komplexZuString(nk)+")");
        } else {
          sb.append("(" + a[0].komplexZuString(nk) + ")");
        }
      }  else {
        sb.append("(" + a[0].komplexZuString(nk) + ")");
      }
    }
    return sb.toString();
  }

  /**
   * richtet die formatierten Zahlen am Ende des ganzzahligen Teils aus,<br>
   * indem links mit Leerzeichen aufgefüllt wird<br>
   * @param numbers double[]
   * @param format String
   * @return StringBuffer[]
   */
  public static StringBuffer[] alignAtDecimal(double[] numbers, String format)
  {
   DecimalFormat df = new DecimalFormat(format);
   FieldPosition fpos = new FieldPosition(0);
   StringBuffer[] strings = new StringBuffer[numbers.length];
   int[] charToDecP = new int[numbers.length];
   int maxDist = 0;
   for (int i = 0; i < numbers.length; i++)
   {
      strings[i] = new StringBuffer("");
      df.format(numbers[i], strings[i], fpos);
      // FieldPosition(0) is the integer field, so the end index is where the integer part stops,
      // just before the decimal separator. For "12.5" and "3.75" the ends are 2 and 1, so the
      // second string gets one leading space.
      charToDecP[i] = fpos.getEndIndex();
      if (maxDist < charToDecP[i])
         maxDist = charToDecP[i];
   }
   for (int i = 0; i < numbers.length; i++)
   {
      // Each string is padded by the gap between the longest integer part and its own. Only the
      // integer parts line up; the fraction lengths can still differ.
      char[] pad = new char[maxDist - charToDecP[i]];
      for (int n = 0; n < pad.length; n++)
         pad[n] = ' ';
      strings[i].insert(0, pad);
   }
   return strings;
  }
  /**
  * gibt die Zahlen am Dezimaltrenner ausgerichtet auf der Konsole aus
  * @param zahlen double[]
  * @param nkStellen int
  * @param trenneTausender boolean
  */
  public static void zahlenKolonneZuConsole(double[] zahlen, int nkStellen,
      boolean trenneTausender) {
    String sFormat="#,##0";
    // Without thousands separators, the pattern is just at least one integer digit.
    if (!trenneTausender) sFormat="0";

    if (nkStellen > 0) {
      sFormat = sFormat+".0";
    }
    // The loop starts at 1 because ".0" has already added the first decimal place.
    for (int i=1; i<nkStellen; i++) sFormat += "0";
    StringBuffer[] sb = alignAtDecimal(zahlen, sFormat);
    for (int i=0; i<zahlen.length; i++) System.out.println(sb[i]);
  }

  /**
   * gibt Buffer als Array zur JObject-Ausgabe zurück, in xOffsets stehen<br>
   * die Pixelversätze zum Ausrichten gemäß FontMetrics und FieldPosition</br>
   * arbeitet mit 2 Dezimalstellen in der Ausgabe
   * @param numbers double[]
   * @param fm FontMetrics
   * @param xOffsets int[]
   * @return StringBuffer[]
   */
  public static StringBuffer[] alignAtDecimal(double[] numbers, FontMetrics fm, int[] xOffsets) {
    return alignAtDecimal(numbers, "#,##0.00", fm, xOffsets);
  }

  /**
   * gibt Buffer als Array zur JObject-Ausgabe zurück, in xOffsets stehen<br>
   * die Pixelversätze zum Ausrichten gemäß FontMetrics und FieldPosition
   * @param numbers double[]
   * @param format String
   * @param fm FontMetrics
   * @param xOffsets int[]
   * @return StringBuffer[]
   */
  public static StringBuffer[] alignAtDecimal(double[] numbers, String format,
                                              FontMetrics fm, int[] xOffsets)
  {
    DecimalFormat df = new DecimalFormat(format);
    FieldPosition fpos = new FieldPosition(0);
    StringBuffer[] strings = new StringBuffer[numbers.length];
    int[] pixToDecP = new int[numbers.length];
    int maxDist = 0;
    // Results are written into xOffsets, so it must already have one slot per number.
    if (numbers.length != xOffsets.length) throw new IllegalArgumentException("Fehler in Array-Dimensionen");
    for (int i = 0; i < numbers.length; i++)
    {
      strings[i] = new StringBuffer("");
      df.format(numbers[i], strings[i], fpos);
      // Measures in pixels, in the given font, only the text up to the end of the integer part.
      // With a proportional font a character count would not line up.
      pixToDecP[i] = fm.stringWidth(strings[i].substring(0,fpos.getEndIndex()));
      if (maxDist < pixToDecP[i])
        maxDist = pixToDecP[i];
    }
    // The caller shifts each string right by its offset when drawing. The widest integer part gets
    // offset 0.
    for (int i = 0; i < numbers.length; i++) xOffsets[i] = maxDist - pixToDecP[i];
    return strings;
  }

}
