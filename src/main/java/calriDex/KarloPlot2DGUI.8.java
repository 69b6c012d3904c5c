package calriDex;

import fktParser.FParser;
import java.awt.Color;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import numerikNullstIntAbl.NumerikTools;

import punkteArrayListenTools.PunkteTabelle;
import punkteArrayListenTools.WerteTabelle_txy;

import stochastikTools.DiskreteVertTools;

import textFelderTools.MeinDoubleTextFeld;
import textFelderTools.MeinNatzahlTextFeld;

import textIOTools.TextEinAusgaben;

public class KarloPlot2DGUI extends JFrame {

    MeinValvoTix kos = new MeinValvoTix();

    private final MeinDoubleTextFeld tfxa = new MeinDoubleTextFeld(),
                                     tfxe = new MeinDoubleTextFeld(),
                                     tfya = new MeinDoubleTextFeld(),
                                     tfye = new MeinDoubleTextFeld(),
                                     tfxscl = new MeinDoubleTextFeld(),
                                     tfyscl = new MeinDoubleTextFeld(), 
                                     tfxStelleyAchse = new MeinDoubleTextFeld();
    
    private final JComboBox<String> comboBoxRaster = new JComboBox<>();
    private final JTextField tfRechtsAchse, tfHochAchse;

    private final JComboBox<Object> comboBoxLiniendicke;

    private final JCheckBox checkBoxFktf = new JCheckBox("f(x,t) ="),
                            checkBoxFktg = new JCheckBox("g(x,t) ="),
                            checkBoxFkth = new JCheckBox("h(x,t) =");

    private final JTextField tfTermf = new JTextField("tx(25t-x\u00B2)/50");
     private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld(),
                                      tfEndeF = new MeinDoubleTextFeld(),
                                      tftStart = new MeinDoubleTextFeld();
    public final MeinDoubleTextFeld tfa = new MeinDoubleTextFeld("-8"),
            tfb = new MeinDoubleTextFeld("8"),
            tfDeltax = new MeinDoubleTextFeld("1");

    MeinDoubleTextFeld tfSum0 = new MeinDoubleTextFeld("0.0");
    MeinNatzahlTextFeld tfSummeVon = new MeinNatzahlTextFeld("0", "0", sMaxIndex),
                        tfSummeBis = new MeinNatzahlTextFeld("10", "0", sMaxIndex);

    JTextField tfErgSumme = new JTextField();

    private final MeinDoubleTextFeld tftWinkelStart = new MeinDoubleTextFeld("-3.15"),
                                     tftWinkelEnde = new MeinDoubleTextFeld("3.15"),
                                     tftWinkelDelta = new MeinDoubleTextFeld("0.01");

    JCheckBox checkBoxWaehlePolarDarstellung = new JCheckBox("w\u00e4hle Polarkoord.");

    private final JTextField tfTextInGrafik = new JTextField();

    private Color plotFarbeGlobal = Color.BLUE, fuellFarbe = new Color(0xFFD700);

    private float linienDickeGlobal = 1.5f;

    PunkteTabelle pktTab = new PunkteTabelle("x", "y");
    PunkteTabelle werteTab = new PunkteTabelle("x", "f(x)");
    WerteTabelle_txy werteTabParam = new WerteTabelle_txy("t", "x(t)", "y(t)");

    String fStr = FParser.scan(tfTermf.getText());
    String gStr = FParser.scan(tfTermg.getText());
    String sumStr = FParser.scan(tfTermSum.getText());
    String xtStr = FParser.scan(tfTermxt.getText());
    String ytStr = FParser.scan(tfTermyt.getText());
    
    String sSIGMA = "\u03c3", sLAMBDA="\u03BB", sPHI="\u03C6";
    
    double ta, te, dt;

//Stochastik Daten
    private final String[] sStochVertFeld = new String[] {"Binomialverteilung", "Hypergeometr. V.", "Poissonverteilung", "Geometrische V.",
        "Normalverteilung", "Exponentialvert." };
    int k1Fuell, k2Fuell;

    double µ = 3.5, sigma = 2.0, Lambda = 0.004;
    String[] ergebnis = new String[] {"3.5", "2.0"};
    String ergebnisExpVert = "0.004";

    
    /* ************************************************************************** */
    public void berechneWendepunkte() {
// Funktione LR und RLKrümmungswechselW(s) berechnen
        String sFkt = fStr;
        // The g term is used only when funktionsModus() returns "g"; otherwise f is used.
        if (funktionsModus().equals("g")) sFkt = gStr;
        tWerteFestlegen(sFkt);
        // relEPWP fills static lists in NumerikTools; the sizes below are read right after the
        // call, so results must not be mixed between calls.
        NumerikTools.relEPWP(sFkt, tfa.getValue(), tfb.getValue(), ta, te, dt, false);

        int wLRLen = NumerikTools.wPkteLRX.size(),
            wRLLen = NumerikTools.wPkteRLX.size(),
            tabLen = wLRLen + wRLLen + 2,
            zeilenNr;
        pktTab.pktFrame.setVisible(true);
        pktTab.pktFrame.setTitle("Wendepunkte von " + funktionsModus());
        if (tabLen == 2) { // keine gefunden
            pktTab.tablePunkte.setValueAt("keine gefunden !", 0, 1);
            return;
        }
        // At least five rows are kept so the window never collapses for short results.
        pktTab.setzeZeilenzahl(Math.max(5, tabLen));

        zeilenNr = 0;
        if(NumerikTools.wPkteLRX.size() > 0) {
            pktTab.tablePunkte.setValueAt("LR-Wendepunkte", 0, 1);
            pktTab.tablePunkte.setValueAt(wLRLen + " gefunden", 0, 2);

            for (int i = 0; i < wLRLen; i++) {
              zeilenNr++;
              pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.wPkteLRX.get(i)), zeilenNr, 1); // 1. Spalte
              pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.wPkteLRY.get(i)), zeilenNr, 2); // 2. Spalte
            }
            // Skip the row after the last LR point, where the RL header goes.
            zeilenNr++;
        }

        if(NumerikTools.wPkteRLX.size() > 0) {
            pktTab.tablePunkte.setValueAt("RL-Wendepunkte", zeilenNr, 1); // 1. Spalte
            pktTab.tablePunkte.setValueAt(wRLLen + " gefunden", zeilenNr, 2); // 2. Spalte

            for (int i = 0; i < wRLLen; i++) {
              zeilenNr++;
              pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.wPkteRLX.get(i)), zeilenNr, 1); // 1. Spalte
              pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.wPkteRLY.get(i)), zeilenNr, 2); // 2. Spalte
            }
        }
    }
    
    /* ************************************************************************** */
    /* ********************************   Wertetabellen   ************************* */
    /* ************************************************************************** */

    void erzeugeWertetabelleFx() {
        // erzeugt Tabellenfenster, schreibt x, f(x,t) in Tabelle
      
        int tabLen = (int)Math.rint((tfb.getValue() - tfa.getValue()) / tfDeltax.getValue()) + 1;
        double x = tfa.getValue();
        
        werteTab.pktFrame.setBounds(100, 550, 340, 350);
        werteTab.pktFrame.setVisible(true);
        werteTab.setzeZeilenzahl(Math.max(5, tabLen));
        werteTab.pktFrame.setTitle("Wertetabelle f(x)");
        
        for (int i = 0; i < tabLen; i++) {
            // x is computed from the index, not by adding Δx each time, so rounding error does not
            // build up.
            x = tfa.getValue() + i * tfDeltax.getValue();
            werteTab.tablePunkte.setValueAt(formatStr(x), i, 1); // 1. Spalte
            werteTab.tablePunkte.setValueAt(formatStr(FParser.fxt(fStr, x, tftStart.getValue())), i, 2); // 2. Spalte
        }
    }

    void erzeugeWertetabelleParam_txy() {
        // für Parameter-Darstellung (mit Polarkoord-Umsetzung)
        
        int tabLen = (int)Math.rint((tftWinkelEnde.getValue() - tftWinkelStart.getValue())
                                    / tftWinkelDelta.getValue()) + 1;
System.out.println("tablen = "+tabLen);
        werteTabParam.pktFrame.setBounds(100, 450, 400, 350);
        werteTabParam.pktFrame.setVisible(true);
        werteTabParam.setzeZeilenzahl(Math.max(5, tabLen));
        double t = tftWinkelStart.getValue();

        werteTabParam.pktFrame.setTitle("Wertetabelle t x(t) y(t)");
        
        for (int i = 0; i < tabLen; i++) {
            t = tftWinkelStart.getValue() + i * tftWinkelDelta.getValue();
            // direkt holen, kein Transfer nötig
            double xt, yt;
            if (checkBoxWaehlePolarDarstellung.isSelected()) { //  mit Polarkoord-Darstellung  
                // In polar mode the x term is read as r(t) and converted by x = r cos t, y = r sin
                // t; the y term is not used.
                double rt = FParser.fxt(xtStr, 1, t);
                xt = rt * Math.cos(t);
                yt = rt * Math.sin(t);
            } else { 
                xt = FParser.fxt(xtStr, 1, t); // x-Term, y-Term
                yt = FParser.fxt(ytStr, 1, t); // (x) durch 1 ersetzt (egal !)
            }
            werteTabParam.tablePunkte.setValueAt(formatStr(t), i, 1); // 1. Spalte
            werteTabParam.tablePunkte.setValueAt(formatStr(xt), i, 2); // 2. Spalte
            werteTabParam.tablePunkte.setValueAt(formatStr(yt), i, 3); // 3. Spalte
        }
    }

// Summenfunktion berechnen
    public void berechneSummefxk() {
    int k0, k1;
    double sum;
        
    k0 = tfSummeVon.getValue();
    k1 = tfSummeBis.getValue();
    sum = 0;
    // Both bounds are included; when von > bis the sum is just the start value tfSum0.
    for (int i = k0; i <= k1; i++)
        sum = sum + FParser.fxt(sumStr, 1, i); // (x) durch 1 ersetzt (egal !)
    sum = sum + tfSum0.getValue();
    tfErgSumme.setText(Double.toString(sum));
    }

/* ********************************************************************* */
/* ********************************************************************* */
// Stochastik // Stochastik // Stochastik // Stochastik // Stochastik    *
/* ********************************************************************* */
/* ********************************************************************* */

    void erzeugeTabelleDiskrVerteilung(int nr) {
     //nr=0: Binomial, 1: Hypergeometrisch, 2: Poisson, 3: Geometrisch    
       double p = 0.0, µ = 3.5;
       int N = 50, M = 30;
       String[] eingabeText = new String[] {"Wahrsch. p (0 <= p <= 1)=", "Anzahl n ( > 1) = ", "Füllung von k1=", "bis k2="};
       String[] inputText = new String[] {"0,4", "12", "0", "3"};
       
       String[] eingabeTextHyp = new String[] {"Merkmal M = ", "Summe Merkmale N( > M) = ", "Anzahl n ( <= N) = ", "Füllung von k1=", "bis k2="};
       String[] inputTextHyp = new String[] {"30", "50", "12", "0", "3"};

       String[] eingabeTextPoi = new String[] {"Erwartungswert  \u03BB (bzw. \u00B5) = ", "Anzahl n ( > 1) = ", "Füllung von k1=", "bis k2="};
       String[] inputTextPoi = new String[] {"3", "800", "0", "3"};
                                
       String[] ergebnisHyp = new String[3], ergebnisPoi = new String[2];
       String[] ergebnis = new String[2];
       String sVert = "Binomialverteilung";
       switch (nr) {
        case 1: sVert = "Hypergeom. Verteilung";break; //1: Hypergeometrisch
        case 2: sVert = "Poissonverteilung";break; //2: Poisson
        case 3: sVert = "Geometrische Verteilung";break; //3: Geometrisch
      }
       
      int n;
      // Each distribution reads its own set of input fields: the hypergeometric case reads five,
      // Poisson and the rest read four. The parse below must use the same array positions.
      if (nr == 1) ergebnisHyp = TextEinAusgaben.mehrzeiligeEingabe(sVert, eingabeTextHyp, inputTextHyp);
           else { if (nr == 2) ergebnisPoi = TextEinAusgaben.mehrzeiligeEingabe(sVert, eingabeTextPoi, inputTextPoi);
                  else ergebnis = TextEinAusgaben.mehrzeiligeEingabe(sVert, eingabeText, inputText);
       }
        
       try {
          if (nr == 1) { M = Integer.parseInt(ergebnisHyp[0]); N = Integer.parseInt(ergebnisHyp[1]);
                         n = Integer.parseInt(ergebnisHyp[2]);
                         k1Fuell = Integer.parseInt(ergebnisHyp[3]); k2Fuell = Integer.parseInt(ergebnisHyp[4]);    
                       }
          else { if (nr == 2) { µ = Double.parseDouble(ergebnisPoi[0].replace(',', '.')); // , durch . im Ergebnis ersetzt !
                                n = Integer.parseInt(ergebnisPoi[1]);
                                k1Fuell = Integer.parseInt(ergebnisPoi[2]); k2Fuell = Integer.parseInt(ergebnisPoi[3]);
                               }
                 else { p = Double.parseDouble(ergebnis[0].replace(',', '.')); // , durch . im Ergebnis ersetzt !
                        n = Integer.parseInt(ergebnis[1]);
                        k1Fuell = Integer.parseInt(ergebnis[2]); k2Fuell = Integer.parseInt(ergebnis[3]);
                      }
          }
       }

        catch (NumberFormatException e) {
        // If any field fails to parse, the method returns before the table or the axes are
        // touched, so the previous plot stays.
        meldungJOptionPane("falsche Eingabe");
            return;
        }

        double P;
        // One row per k from 0 to n inclusive, so n = 12 gives 13 rows; n is assigned on every
        // path that gets past the catch above.
        int tabLen = n + 1;
        pktTab.pktFrame.setVisible(true);

        pktTab.setzeZeilenzahl(Math.max(5, tabLen));
        pktTab.pktFrame.setTitle(sVert);

      for (int i = 0; i < tabLen; i++) { 
        switch (nr) { 
            case 1 : µ = DiskreteVertTools.erwartungswertHypGeoVert(n, N, M);
                     P = DiskreteVertTools.hyperGeoVert(n, N, M, i);break;
            // For Poisson, p is only derived as µ / n for the info text; the probabilities
            // themselves depend on µ alone, e.g. µ = 3 and n = 800 give p = 0.00375.
            case 2 : p = µ / n;
                     P = DiskreteVertTools.poissonVert(µ, i); break;
            // µ = 1 / p is infinite for p = 0; the geometric case uses no n for the table, but n
            // still sets the row count.
            case 3 : µ = 1 / p;
                     P = DiskreteVertTools.geometrischeVert(p, i); break;
            default: µ = p * n;
                     P = DiskreteVertTools.binVert(n, p, i);
        }
        pktTab.tablePunkte.setValueAt(formatStr(i), i, 1); // 1. Spalte
        pktTab.tablePunkte.setValueAt(formatStr(P), i, 2); // 2. Spalte           
       } // for

       // kMax und Pmax des Verteilungstyps herausfinden
       double maxP = 0;
       int kMax = 0;
        switch (nr) {
          case 0 : kMax = DiskreteVertTools.kMaxBinVert(n, p);
                   maxP = DiskreteVertTools.maxBinVert(n, p);break;
          case 1 : kMax = DiskreteVertTools.kMaxHypGeoVert(n, N, M);
                   maxP = DiskreteVertTools.maxHypGeoVert(n, N, M);break;
          case 2 : kMax = DiskreteVertTools.kMaxPoissonVert(µ);
                   maxP = DiskreteVertTools.maxPoissonvert(µ);break;
          // kMax stays 0 for the geometric case, since its probability falls as k grows.
          case 3 : kMax = 0;
                   maxP = DiskreteVertTools.maxGeometrischeVert(n, p);break;
          default: break;
        }

       // Bildkos einstellen
        tfxa.setValue(-2);
        tfxe.setValue(tabLen);
        int screenHoehe = kos.bildHoehe;
        // y range starts one pixel's worth below zero (-maxP / bildHoehe), so the baseline at P =
        // 0 sits just above the lower edge; e.g. maxP = 0.25, bildHoehe = 500 gives ya = -0.0005.
        tfya.setValue(-maxP / screenHoehe); // neg.Wert, damit Linie ganz unten liegt
        // Upper bound leaves one pixel of headroom above the tallest bar: maxP * (h + 1) / h, e.g.
        // 0.25 * 501 / 500 = 0.2505.
        tfye.setValue(maxP * (screenHoehe + 1) / screenHoehe);

        // The x scale is set as text on purpose, not through setValue, so every k gets one unit on
        // screen.
        tfxscl.setText("1"); // 1 Einheit x auf Schirm  // Skalierung ohne setValue
        // One y grid unit is about one pixel, so maxP spread over h + 2 pixels; with maxP = 0.25
        // and h = 500 this gives about 0.000498.
        tfyscl.setValue(maxP / (screenHoehe + 2));

        tfRechtsAchse.setText("k");
        tfHochAchse.setText("P(X=k)");
        tfxStelleyAchse.setValue(-1);

        // setSelectedItem is passed the Integer 0, while the box holds Strings, so the selection
        // may stay unchanged; the grid is switched off directly on kos below.
        comboBoxRaster.setSelectedItem(0);
        kos.setRasterBreite(0);
        comboBoxLiniendicke.setSelectedIndex(1);
        zeichneLinienInGrafikkontext();
        comboBoxLiniendicke.repaint();
        checkBoxFktf.setSelected(false); // funktion f
        transferWerteUndZeichneKos();
        // The default text covers the binomial and geometric cases; the hypergeometric and Poisson
        // cases overwrite it because they need other parameters.
        String infoText = sStochVertFeld[nr] + ":   n=" + n  + "  p=" + formatStr(p)
                + "  kmax=" + kMax + "  Pmax=" + formatStr(maxP);
        if (nr == 1) { infoText = sStochVertFeld[nr] + ":   n=" + n + "  N=" + N + "  M=" + M
                                  + "  kmax=" + kMax + "  Pmax=" + formatStr(maxP); }
              else { if (nr == 2) infoText = sStochVertFeld[nr] + ":   n=" + n + "  "+ sLAMBDA + "=\u00B5=" + formatStr(µ)
                                             + "  kmax=" + kMax + "  Pmax=" + formatStr(maxP);}
        tfTextInGrafik.setText(infoText); // Text in Grafik wird erscheinen
        setzeEigenschaftenTextInGrafik();
    }

    
    // ***************************** zeichneHistogramm****************************
    void zeichneHistogramm() {
        // holt Wahrsch.Verteilung aus pktTab und zeichnet Histogramm darstellung
        int tabLen;

        // The table is parsed again here, so edits the user made in the point window are plotted.
        pktTab.punkteListeAuswerten();
        tabLen = pktTab.datXList.size();
        if (tabLen == 0) {
            meldungJOptionPane("Punkteliste leer !");
            return;
        }
        zeichneNeuesKos();
        double x, y;
        boolean fuellen = false;
        for (int ze = 0; ze < tabLen; ze++) {
            x = pktTab.datXList.get(ze);
            y = pktTab.datYList.get(ze);
            // k1Fuell and k2Fuell are compared with the row index ze, not with x, so the fill
            // range only matches k when the list starts at k = 0 in steps of one.
            fuellen = (ze >= k1Fuell) && (ze <= k2Fuell);

        // Each bar is one unit wide and centred on x, from x - 0.5 to x + 0.5, rising from 0 to y.
        kos.zeichneRechteck2D(x - 0.5, 0, x + 0.5, y, linienDickeGlobal,
                              MeinValvoTix.LinienArt.SOLID, plotFarbeGlobal, fuellFarbe, fuellen);
        }
    } // zeichneHistogramm()

    // ----------------------------- liesDatenStetVerteilung(int nr) ---------------------
    void liesDatenStetVerteilung(int nr) {
    // liest Mittelwert oder Erwartungswert und Streuung bzw. Lambda ein
    double yHNVert = 0;
    double yHExp = 0;
    
    String[] eingabeText = new String[] {"Erwartungswert \u00B5 = ", "Standardabw. " + sSIGMA + " = "};
    // The dialog shows the last accepted µ and sigma, because ergebnis is a field that is kept
    // between calls.
    String[] inputText = ergebnis;

    String eingabeTextExpVert = sLAMBDA + " = ";
    String inputTextExpVert = ergebnisExpVert;

   // nr: 4: Normalverteilung, 5: Exponentialverteilung
    if (nr == 4) ergebnis = TextEinAusgaben.mehrzeiligeEingabe(sStochVertFeld[4], eingabeText, inputText);
            else ergebnisExpVert = JOptionPane.showInputDialog(sStochVertFeld[5] + eingabeTextExpVert, inputTextExpVert);

    try {
      if (nr == 4) { µ = Double.parseDouble(ergebnis[0].replace(',', '.')); // , durch . im Ergebnis ersetzt !
                     sigma = Double.parseDouble(ergebnis[1].replace(',', '.'));
                   }
                  
      else Lambda= Double.parseDouble(ergebnisExpVert.replace(',', '.'));
    }
    catch (NumberFormatException e) {
        meldungJOptionPane("falsche Eingabe");
     return;
    }

    double xrechts, xlinks, xges;
    if (nr == 4) {
               
            // Peak height of the normal density at x = µ is 1 / (sigma * sqrt(2π)); for sigma = 2
            // this is about 0.1995.
            yHNVert = 1 / sigma / Math.sqrt(2 * Math.PI);
               
            // Plots µ ± 4 sigma, which covers nearly all of the area; µ = 3.5 and sigma = 2 give
            // -4.5 to 11.5.
            xrechts = µ + 4 * sigma;
            xlinks = µ - 4 * sigma;
            xges = xrechts - xlinks;
            // Kos einstellen
            setzeTextFelderUndBoxen();
            checkBoxFktf.setSelected(false);
            checkBoxFktg.setSelected(false);
            checkBoxFkth.setSelected(false);

            tfxa.setValue(xlinks);
            tfxe.setValue(xrechts);           
            // The x scale works out to one unit per pixel: a width of 16 over 800 pixels gives
            // 0.02.
            tfxscl.setValue(xges / kos.bildBreite);

            tfStartF.setValue(tfxa.getValue());
            tfEndeF.setValue(tfxe.getValue());

            tfRechtsAchse.setText("x");
            tfHochAchse.setText(sPHI + "(x)");

            tfya.setValue(-yHNVert / kos.bildHoehe); // neg.Wert, damit Linie ganz unten liegt
            tfye.setValue(yHNVert * (kos.bildHoehe + 1) / kos.bildHoehe);
            tfyscl.setValue(yHNVert / (kos.bildHoehe + 2));
            // The term is written with a decimal comma and the superscript ², matching the
            // notation used in the f field; it is only parsed again when the curve is drawn.
            tfTermf.setText(Double.toString(yHNVert) + "exp(-0,5((x-" + Double.toString(µ) + ")/"
                            + Double.toString(sigma) + ")\u00B2)"); // Term anzeigen
         }  // nr==4
       else {
               // The exponential density reaches its maximum at t = 0, where it equals λ, so λ
               // sets the y range.
               yHExp = Lambda;
              
               // The right edge is just under 2 / λ, one pixel short; λ = 0.004 and a width of 800
               // give 500 * 799 / 800 = 499.375.
               xrechts =  2 / Lambda * (kos.bildBreite - 1) / kos.bildBreite;
               // The left edge is one pixel's worth below zero, so the vertical axis is visible.
               xlinks =  -xrechts / kos.bildBreite;
               xges = xrechts - xlinks;

               // Kos einstellen
               setzeTextFelderUndBoxen();
               checkBoxFktf.setSelected(false);
               checkBoxFktg.setSelected(false);
               checkBoxFkth.setSelected(false);

               tfxa.setValue(xlinks);
               tfxe.setValue(xrechts);

               tfxscl.setValue(xges);

               tfStartF.setValue(tfxa.getValue());
               tfEndeF.setValue(tfxe.getValue());

               tfRechtsAchse.setText("t");
               tfHochAchse.setText("P(X=t)");

               tfya.setValue(-yHExp / kos.bildHoehe); // neg.Wert, damit Linie ganz unten liegt
               tfye.setValue(yHExp * (kos.bildHoehe + 1) / kos.bildHoehe);
               tfyscl.setValue(yHExp / (kos.bildHoehe + 2));
               tfTermf.setText(Double.toString(Lambda) + "exp(-" + Double.toString(Lambda) + "x)"); // Term anzeigen
         }  // nr==5           
               
               transferWerteUndZeichneKos();
               String infoText =  sStochVertFeld[4] + ":  \u00B5=" + formatStr(µ) + "  " + sSIGMA + "=" + formatStr(sigma)
                               + "  f(\u00B5)=" + formatStr(yHNVert);
               if (nr == 5) infoText =  sStochVertFeld[5] + ":  " + sLAMBDA + "=" + formatStr(Lambda)
                                       + "  f(\u00B5)=" + formatStr(Lambda/Math.E);
               tfTextInGrafik.setText(infoText); // Text in Grafik wird erscheinen
               setzeEigenschaftenTextInGrafik();
    } 
// liesDatenStetVerteilung()
  
    // ------------------ zeichneStetigeVerteilungHistogramm ---------------------
    void zeichneStetigeVerteilungHistogramm() {
        // Turning f on before the check makes the density term set above get drawn.
        checkBoxFktf.setSelected(true);
        funktionsTermOk("f", false);
        transferWerteUndZeichneKos();
    } 
    
  
}
