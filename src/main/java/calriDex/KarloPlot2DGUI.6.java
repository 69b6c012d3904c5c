package calriDex;

import fktParser.FParser;
import java.awt.Color;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import numerikNullstIntAbl.NumerikTools;

import punkteArrayListenTools.PunkteTabelle;

import textFelderTools.MeinDoubleTextFeld;

public class KarloPlot2DGUI extends JFrame
{  
  MeinValvoTix kos = new MeinValvoTix();
  
  // Funktionsmodus und Start- und Endx-Werte --------------------------------
  private final JCheckBox checkBoxFktf      = new JCheckBox("f(x,t) =");
  private final JCheckBox checkBoxFktg      = new JCheckBox("g(x,t) =");
  private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld();
  private final MeinDoubleTextFeld tfEndeF  = new MeinDoubleTextFeld();
  private final MeinDoubleTextFeld tfStartG = new MeinDoubleTextFeld();
  private final MeinDoubleTextFeld tfEndeG  = new MeinDoubleTextFeld();
  
  //---------------------------------------------------------------------------
  JCheckBox checkBox_ti = new JCheckBox("f(x,ti):  ti =");
  private final MeinDoubleTextFeld tftStart = new MeinDoubleTextFeld();  
  private final MeinDoubleTextFeld tftSchieberegler = new MeinDoubleTextFeld();
  public final MeinDoubleTextFeld tfa = new MeinDoubleTextFeld("-8");
  public final MeinDoubleTextFeld tfb = new MeinDoubleTextFeld("8");
  private final JTextField tfTextInGrafik = new JTextField(); 
    
  private Color plotFarbeGlobal = Color.BLUE;
  private Color fuellFarbe      = new Color(0xffd700);
  private Color plotFarbeF      = Color.BLUE;
  private Color plotFarbeG      = new Color(0x800080);
  
  private float linienDickeGlobal = 1.5f;
  private float linienDickeF  = 1.5f;
  
  private MeinValvoTix.LinienArt linienArtGlobal = MeinValvoTix.LinienArt.SOLID;
  private MeinValvoTix.LinienArt linienArtF      = MeinValvoTix.LinienArt.SOLID;

  PunkteTabelle pktTab = new PunkteTabelle("x", "y");
  /**
   * These fields are initialised with the frame, so tfTermf and tfTermg must be set up before
   * them.
   */
  String fStr = FParser.scan(tfTermf.getText());      // Auswertung als Kopie
  String gStr = FParser.scan(tfTermg.getText());
  String sMAL = "\u00b7";                             // Mal-Punkt
  String sINTEGRAL = "\u222b";                        // Integral-Zeichen
  String sPI = "\u03c0";
  String sTmpRot = "";
  double startRot;
  double endeRot;
  boolean fgRot = false;
 
  enum FunktionsTyp { FKT, INV, ABL1, ABL2, ABL3, INTEG, KRUEMM, INTEGRALFKT };
  // ---------------------------------------------------------------------------
  public String funktionsModus()
  {
     String modus = "";
     // ACHTUNG: bei Einsatz von Schiebereglern muss vor Auswertung der Fkt.
     // der tParam-Wert vom Schieberegler auf tfStart gesetzt werden!
     NumerikTools.tParam = tftStart.getValue();
     if (checkBoxFktf.isSelected() && !checkBoxFktg.isSelected())
     {
        NumerikTools.stringFkt = fStr;
        modus = "f";
     }
     if (checkBoxFktg.isSelected() && !checkBoxFktf.isSelected())
     {
        NumerikTools.stringFkt = gStr;
        modus = "g";
     }
     if (checkBoxFktf.isSelected() && checkBoxFktg.isSelected())
     {
        // The difference is wrapped as f-(g) so that a g with several terms is subtracted as a
        // whole.
        NumerikTools.stringFkt = fStr + "-(" + gStr + ")";
        modus = "f-g";
     }
     // If neither checkbox is selected the mode stays empty and stringFkt keeps its previous
     // value.
     return modus;
  } // funktionsModus

   // ---------------------------------------------------------------------------
   public void berechneIntegral()
   {
     double EPS = 1e-15;
     // funktionsModus must run first because it sets NumerikTools.stringFkt and tParam, which the
     // integration reads.
     String modus = funktionsModus();
     double integral = NumerikTools.gaussKronrodIntegral(tfa.getValue(), tfb.getValue(), EPS);
     // The second pass wraps the same term in abs(), so integral is the signed value and flaeche
     // the area; this needs stringFkt still as funktionsModus set it.
     NumerikTools.stringFkt = "abs(" + NumerikTools.stringFkt + ")";
     double flaeche = NumerikTools.gaussKronrodIntegral(tfa.getValue(), tfb.getValue(), EPS);
     tfTextInGrafik.setText(sINTEGRAL + modus + "dx = " + formatStr(integral) + 
        "  A = " + formatStr(flaeche)); 
     setzeEigenschaftenTextInGrafik();
   }
   
  // -------------------------------------------------------------------------
  public void berechneBogenLaenge()
  {
    double EPS = 1e-9;
    tfTextInGrafik.setText("Bogenlänge f = " + formatStr(
       NumerikTools.bogenLaenge(fStr, tfa.getValue(), tftStart.getValue(), tfb.getValue(), EPS))); 
    setzeEigenschaftenTextInGrafik();
    zeichneFunktion(fStr, FunktionsTyp.FKT, Color.RED, linienDickeF, linienArtF, tfa.getValue(), tfb.getValue()); 
  }
  
  public void behandleFktModusUndZeichneRotation(String modus) 
  {
    Color farbe;
    if (modus.equals("f")) 
    {
       startRot = tfStartF.getValue();
       endeRot  = tfEndeF.getValue();
       NumerikTools.stringFkt = fStr;
       farbe = plotFarbeF;
    }
    else // modus "g"
    {
       startRot = tfStartG.getValue();
       endeRot  = tfEndeG.getValue();
       NumerikTools.stringFkt = gStr;
       farbe = plotFarbeG;
    }
    // The chosen term is kept in sTmpRot because callers build f² from it after this call and
    // stringFkt is overwritten.
    sTmpRot = NumerikTools.stringFkt;
    // Drawing -(f) mirrors the curve about the x-axis, so together with the plotted f it outlines
    // the solid of rotation.
    zeichneFunktion("-(" + sTmpRot + ")", FunktionsTyp.FKT, farbe, linienDickeGlobal, linienArtGlobal, startRot, endeRot);
    // Triangulum am linken Ende (1.0 ist der t-Wert):
    double r = Math.abs(FParser.fxt(sTmpRot, startRot, 1.0));
    //          x1            y1   x2            y2  lw lineStyle  lineColor  fillColor gefüllt?
    kos.zeichneEllipse2D(startRot-r/8, r, startRot+r/8, -r, 1, MeinValvoTix.LinienArt.SOLID, farbe, fuellFarbe, false);
    // With f and g both drawn, the middle ellipse is left out.
    if (!fgRot) 
    {  // Pyramide nur f Rotationskörper:
       // Triangulum in der Mitte:
       double xx = (startRot+endeRot)/2.;
       r = Math.abs(FParser.fxt(sTmpRot, xx, 1));
       kos.zeichneEllipse2D(xx-r/8, r, xx+r/8, -r, 1, MeinValvoTix.LinienArt.SOLID, farbe, fuellFarbe, false);
    }
    // Triangulum am rechten Ende:
    r = Math.abs(FParser.fxt(sTmpRot, endeRot, 1));
    kos.zeichneEllipse2D(endeRot-r/8, r, endeRot+r/8, -r, 1, MeinValvoTix.LinienArt.SOLID, farbe, fuellFarbe, false);
  }

  // ------------------------------------------------------------------------
  public void berechneRotationsIntegral()
  {
    double EPS = 1e-15;
    double rotInt = 0; 
    double rotIntPi = 0; 
    double rotIntG = 0;
    double  rotIntPiG = 0; 
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    // Modes "f" and "g" give V = pi times the integral of the term squared over its own start and
    // end x.
    if (!modus.equals("f-g")) 
    {
      fgRot = false;
      // 1. Rotationskörper entlang der x-Achse zeichnen
      behandleFktModusUndZeichneRotation(modus);
      // 2. Berechnung von V = PI * Integral(f(x))² dx
      NumerikTools.stringFkt = "(" + sTmpRot + ")*(" + sTmpRot + ")";
      rotInt = NumerikTools.gaussKronrodIntegral(startRot, endeRot, EPS);
      rotIntPi = Math.PI*rotInt;
      tfTextInGrafik.setText("V = " + sPI + sMAL + sINTEGRAL + modus +" \u00b2" +
        "dx = " + sPI + sMAL + formatStr(rotInt) + 
          " = " + formatStr(rotIntPi));
      setzeEigenschaftenTextInGrafik();
    }
    else //f-g: Rotationsvolumen zwischen f und g
    { 
      fgRot = true;
      // For f-g each term is integrated over its own start and end field, so the two volumes only
      // share an interval when those fields agree.
      behandleFktModusUndZeichneRotation("f");
      NumerikTools.stringFkt = "(" + sTmpRot + ")*(" + sTmpRot + ")";
      rotInt = NumerikTools.gaussKronrodIntegral(startRot, endeRot, EPS);
      rotIntPi = Math.PI*rotInt;
      behandleFktModusUndZeichneRotation("g");
      NumerikTools.stringFkt = "(" + sTmpRot + ")*(" + sTmpRot + ")";
      rotIntG = NumerikTools.gaussKronrodIntegral(startRot, endeRot, EPS);
      rotIntPiG = Math.PI*rotIntG;
      // The absolute difference of the two volumes is shown, so swapping f and g gives the same
      // number.
      tfTextInGrafik.setText("V = " + sPI + sMAL + sINTEGRAL + "(f \u00b2 - g\u00b2)dx = " + sPI + sMAL + 
        formatStr(Math.abs(rotInt-rotIntG)) + " = " +
        formatStr(Math.abs(rotIntPi-rotIntPiG)));
      setzeEigenschaftenTextInGrafik();
    }
  }

  // ---------------------------------------------------------------------------
  public double f(double x)
  {
    // f uses the start t, not the slider value.
    return FParser.fxt(fStr, x, tftStart.getValue());
  }

  // ---------------------------------------------------------------------------
  public void berechneFunktionswert()
  {
    tfTextInGrafik.setText("f(" + tfa.getValue() + ") = " + formatStr(f(tfa.getValue())));
  }

  // ---------------------------------------------------------------------------
  public void berechneAbleitung(int grad)
  {
    NumerikTools.stringFkt = fStr;
    NumerikTools.tParam = tftStart.getValue();
    String sStrich = "";
    double fsWert;
    if (grad == 1)
    {
      fsWert = NumerikTools.f1Strich(fStr, tfa.getValue(), tftStart.getValue());
    }
    else
    {
      fsWert = NumerikTools.f2Strich(fStr, tfa.getValue(), tftStart.getValue());
      sStrich = "'";
    }
    tfTextInGrafik.setText("f '" + sStrich + "(" + tfa.getValue() + ") = " + formatStr(fsWert));
  }

  String plusb(String sb) {
     // Both decimal comma and point are accepted because formatStr output is parsed back here.
     double b = Double.parseDouble(sb.replace(',', '.'));
     // A zero intercept is left out of the term.
     if (b == 0) return "";
     // Vorzeichenumkehrung bei b beachten
     if (b < 0) return " - "+sb.substring(1); else return " + "+sb;
  }

  String mMalx(String sm, String sb) {
     double m = Double.parseDouble(sm.replace(',', '.'));
     double b = Double.parseDouble(sb.replace(',', '.'));
     String s = sm + sMAL + "x";
     // With slope and intercept both zero the term reads "0,0"; with only the slope zero the x
     // part is left out.
     if (m == 0 && b == 0) return "0,0";
     if (m == 0) return "";
     return s;
  }

  // -----------------------------------------------------------------------------
  public void zeichneSekante()
  {
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    String sFkt = fStr;
    if (modus.equals("g")) sFkt = gStr;
    // Auswertezeit t als Startzeit oder als Schieberegler-Zeit?
    double tft = tftStart.getValue();
    // With the ti checkbox selected the line uses the slider t instead of the start t; this also
    // holds for tangent, normal and curvature circle.
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();
    // 2. m und b der Sekante zwischen a und b berechnen
    NumerikTools.berechneSekantenWerte(sFkt, tfa.getValue(), tfb.getValue(), tft);
    // 3. Sekante zeichnen
    kos.zeichneStrecke_m_b(tfStartF.getValue(), tfEndeF.getValue(), NumerikTools.m, NumerikTools.b, 
                           linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
    // 4. Sekantenterm anzeigen
    String sm = formatStr(NumerikTools.m);
    String sb = formatStr(NumerikTools.b);
    tfTextInGrafik.setText("Sekante:  y = " + mMalx(sm,sb) + plusb(sb));
    // 5. Punkt (a, yp) und Punkt (b, yq) grün kennzeichnen
    kos.zeichneKringel(tfa.getValue(), NumerikTools.yp, 3, 1.f, Color.GREEN, true);
    kos.zeichneKringel(tfb.getValue(), NumerikTools.yq, 3, 1.f, Color.GREEN, true);
  }

  public void zeichneStrecke(String sPunkte)
  {
     pktTab.punkteListeAuswerten();
     // The mode string is compared by reference, so only a caller passing the literal "P0P1" gets
     // the first pair; any other string uses points 2 and 3.
     if (sPunkte == "P0P1")
     {
        if (pktTab.datXList.size() < 2) 
        {
            meldungJOptionPane("Erst 2 Punkte in der Punkteliste definieren !");
            pktTab.pktFrame.setVisible(true);
        }
        else //2 Punkte vorhanden
          //                x1             y1              x2           y2        lw. lineStyle   plotColor
          kos.zeichneLinie2D(pktTab.datXList.get(0), pktTab.datYList.get(0), pktTab.datXList.get(1), pktTab.datYList.get(1), 
                   linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
     }
     else //P2P3
     {
        if (pktTab.datXList.size() < 4) 
        {
            meldungJOptionPane("Erst 4 Punkte in der Punkteliste definieren !");
            pktTab.pktFrame.setVisible(true);
        }
        else //4 Punkte vorhanden
          //                x1             y1              x2           y2        lw. lineStyle   plotColor
          kos.zeichneLinie2D(pktTab.datXList.get(2), pktTab.datYList.get(2), pktTab.datXList.get(3), pktTab.datYList.get(3), 
                   linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
     }
  }
  
  public void zeichnePfeil(String sPunkte)
  {
     pktTab.punkteListeAuswerten();
     // Only the first two points are used, whatever sPunkte holds.
     if (pktTab.datXList.size() < 2) 
     {
        meldungJOptionPane("Erst 2 Punkte in der Punkteliste definieren !");
        pktTab.pktFrame.setVisible(true);
     }
     else //2 Punkte vorhanden
     { 
        kos.zeichnePfeil2D(pktTab.datXList.get(0), pktTab.datYList.get(0), pktTab.datXList.get(1), pktTab.datYList.get(1),  
            linienDickeGlobal, linienArtGlobal,  plotFarbeGlobal, plotFarbeGlobal, true);
     } 
  }
  
  public void zeichneRechteck(boolean gefuellt)
  {
     pktTab.punkteListeAuswerten();
     if (pktTab.datXList.size() < 2) 
     {
        meldungJOptionPane("Erst 2 Punkte in der Punkteliste definieren !");
        pktTab.pktFrame.setVisible(true);
     }
     else //2 Punkte vorhanden
          //                x1                        y1                        x2                        y2        lw. lineStyle   plotColor     fillColor       gefüllt?
        kos.zeichneRechteck2D(pktTab.datXList.get(0), pktTab.datYList.get(0), pktTab.datXList.get(1), pktTab.datYList.get(1), 
                   linienDickeGlobal, linienArtGlobal, plotFarbeGlobal, fuellFarbe, gefuellt);
     
  }
  
  public void zeichneEllipse(boolean gefuellt)
  {
     pktTab.punkteListeAuswerten();
     if (pktTab.datXList.size() < 2) 
     {
        meldungJOptionPane("Erst 2 Punkte in der Punkteliste definieren !");
        pktTab.pktFrame.setVisible(true);
     }
     else //2 Punkte vorhanden
        //                x1                        y1                        x2                        y2        lw. lineStyle   plotColor     fillColor       gefüllt?
        kos.zeichneEllipse2D(pktTab.datXList.get(0), pktTab.datYList.get(0), pktTab.datXList.get(1), pktTab.datYList.get(1), 
                   linienDickeGlobal, linienArtGlobal, plotFarbeGlobal, fuellFarbe, gefuellt);
  }
  
  public void zeichneBezierkurve(int anzPkte)
  {
     pktTab.punkteListeAuswerten();
     // With too few points the list window is opened so the user can add them.
     if (pktTab.datXList.size() < anzPkte)
     {
        meldungJOptionPane("Erst " + anzPkte + " Punkte in der Punkteliste definieren !");
        pktTab.pktFrame.setVisible(true);
     }
     else
     {
         if (anzPkte == 3)
           kos.zeichneParabel(pktTab.datXList.get(0), pktTab.datYList.get(0), 
                              pktTab.datXList.get(1), pktTab.datYList.get(1), 
                              pktTab.datXList.get(2), pktTab.datYList.get(2), 
                              linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
         else //anzPkte = 4
            kos.zeichneKubischeParabel(pktTab.datXList.get(0), pktTab.datYList.get(0), 
                                       pktTab.datXList.get(1), pktTab.datYList.get(1), 
                                       pktTab.datXList.get(2), pktTab.datYList.get(2), 
                                       pktTab.datXList.get(3), pktTab.datYList.get(3), 
                                       linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
     }
  }
  
  // ------------------------------------------------------------------------------
  public void zeichneTangente()
  {
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    String sFkt = fStr;
    if (modus.equals("g")) sFkt = gStr;
    // 2. m und b der Tangente berechnen
    // Auswertezeit t als Startzeit oder als Schieberegler-Zeit?
    double tft = tftStart.getValue();
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();
    // 3. m, b und yp der Tangente berechnen:
    NumerikTools.berechneTangentenWerte(sFkt, tfa.getValue(), tft);
    // 4. Tangente an der Stelle x0 zeichnen
    kos.zeichneStrecke_m_b(tfStartF.getValue(), tfEndeF.getValue(), NumerikTools.m, NumerikTools.b, 
                           linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
    // 5. Tangententerm anzeigen
    String sm = formatStr(NumerikTools.m);
    String sb = formatStr(NumerikTools.b);
    tfTextInGrafik.setText("Tangente:  y = " + mMalx(sm,sb) + plusb(sb));
    // 6. Punkt (x0, yp) grün kennzeichnen
    kos.zeichneKringel(tfa.getValue(), NumerikTools.yp, 3, 1.f, Color.GREEN, true);
  }

  // -----------------------------------------------------------------------------
  public void zeichneNormale()
  {
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    String sFkt = fStr;
    if (modus.equals("g")) sFkt = gStr;
    // 2. m und b der Normalen berechnen
    // Auswertezeit t als Startzeit oder als Schieberegler-Zeit?
    double tft = tftStart.getValue();
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();
    NumerikTools.berechneNormalenWerte(sFkt, tfa.getValue(), tft);
    // 3. Normale an der Stelle a zeichnen:  yN = m*x0+b
    if (!Double.isNaN(NumerikTools.m)  && !Double.isInfinite(NumerikTools.m))
    {
       kos.zeichneStrecke_m_b(tfStartF.getValue(), tfEndeF.getValue(), NumerikTools.m, NumerikTools.b, 
       linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
       // 4. Normalen-Term anzeigen:
       String sm = formatStr(NumerikTools.m);
       String sb = formatStr(NumerikTools.b);
       tfTextInGrafik.setText("Normale:  y = " + mMalx(sm,sb) + plusb(sb));
    } 
    else //m = + oder -unendlich -> senkrechte Normale
    {
      kos.zeichneSenkrechte(tfa.getValue(), linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
      tfTextInGrafik.setText("Normale:  x = " + formatStr(tfa.getValue())); 
    }
    // Punkt (a, yp) auf der Kurve grün kennzeichnen
    kos.zeichneKringel(tfa.getValue(), NumerikTools.yp, 3, 1.f, Color.GREEN, true);
  }

  // -----------------------------------------------------------------------------
  public void zeichneKruemmungskreis()
  {
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    String sFkt = fStr;
    if (modus.equals("g")) sFkt = gStr;
    // Auswertezeit t als Startzeit oder als Schieberegler-Zeit?
    double tft = tftStart.getValue();
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();
    NumerikTools.berechneKruemmungsWerte(sFkt, tfa.getValue(), tft);
    kos.zeichneKreis2DDouble(NumerikTools.xm, NumerikTools.ym, NumerikTools.radius, 
      linienDickeGlobal, plotFarbeGlobal, false);
    // Punkt (x0, f(x0)) grün kennzeichnen:
    kos.zeichneKringel(tfa.getValue(), FParser.fxt(fStr, tfa.getValue(), tft), 3, 1.f, Color.GREEN, true);
    String sxM = formatStr(Math.abs(NumerikTools.xm));
    String syM = formatStr(Math.abs(NumerikTools.ym));
    String sr = formatStr(NumerikTools.radius);
    // The circle equation shows the centre with the opposite sign, e.g. xm = -2 gives "(x + 2)".
    String sVzx = "- ";
    if (NumerikTools.xm < 0) sVzx = "+ "; 
    String sVzy = "- ";
    if (NumerikTools.ym < 0) sVzy = "+ "; 
    tfTextInGrafik.setText("Krümmungskreis:  (x " + sVzx + sxM + ")\u00b2 + (y " + sVzy + syM + ")\u00b2 = " + sr + "\u00b2");
  }

  
  public void schraffiereFlaeche()
  {
    double x1 = tfa.getValue();
    double x2 = tfb.getValue();
    int xPix1 = MeinValvoTix.xPix(x1);
    int xPix2 = MeinValvoTix.xPix(x2);

    // The polygon has one pixel column per screen x from a to b inclusive, e.g. xPix1=100,
    // xPix2=104 gives 5 points; b left of a gives zero or fewer columns.
    int anzPkt = xPix2 - xPix1 + 1;
    String fktModus = funktionsModus();
    int[] xList, yList;

    if (fktModus.equals("f-g"))
    {
       // For f-g the return path over g skips both end columns, so the outline has anzPkt points
       // forward plus anzPkt-2 back, e.g. 5 + 3 = 8.
       xList = new int[2*anzPkt-2];
       yList = new int[2*anzPkt-2];
    }
    else    
    {
       // For f or g alone, the two extra corners close the area down to the x-axis at b and then
       // at a.
       xList = new int[anzPkt + 2];
       yList = new int[anzPkt + 2];
    }
    // Hinweg über f bzw. g:
    for(int i = 0; i < anzPkt; i++)
    {
       xList[i] = xPix1 + i;
       double x = kos.xUser(xList[i]);
       // Every mode except "g" traces f on the forward path, so "f-g" runs forward along f and
       // back along g.
       if (!fktModus.equals("g"))
          yList[i] = MeinValvoTix.yPix(FParser.fxt(fStr, x, 1.0));
       else
          yList[i] = MeinValvoTix.yPix(FParser.fxt(gStr, x, 1.0));
    }
    // Rückweg über g bzw. die x-Achse
    if (fktModus.equals("f-g"))
    {
      int xAdd = 0;
      // The index runs past the forward points and steps x back from xPix2-1 down to xPix1+1, so
      // the polygon closes without repeating a column.
      for(int i = anzPkt; i < 2*anzPkt-2; i++)  // rückwärts
      {
        xAdd++;
        xList[i] = xPix2- xAdd;
        double x = kos.xUser(xList[i]);
        yList[i] = MeinValvoTix.yPix(FParser.fxt(gStr, x, 1.0));  
      }
    }
    else
    {
      xList[anzPkt] = xPix2;
      yList[anzPkt] = MeinValvoTix.yPix(0);
      xList[anzPkt+1] = xPix1;
      yList[anzPkt+1] = MeinValvoTix.yPix(0);
    }
    // The fill colour is drawn at alpha 50 of 255, so the curves and grid stay visible under the
    // shaded area.
    int alpha = 50; // 0..255
    MeinValvoTix.grBufKos.setColor(kos.farbeMitAlpha(fuellFarbe, alpha));
    if (!fktModus.equals("f-g"))
       MeinValvoTix.grBufKos.fillPolygon(xList, yList, anzPkt + 2);
    else
       MeinValvoTix.grBufKos.fillPolygon(xList, yList, 2*anzPkt - 2);
  }
  
  
}
