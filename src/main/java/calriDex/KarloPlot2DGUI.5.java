package calriDex;

import fktParser.FParser;
import java.awt.Color;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

import numerikNullstIntAbl.NumerikTools;

import textFelderTools.MeinDoubleTextFeld;

public class KarloPlot2DGUI extends JFrame {
    MeinValvoTix kos = new MeinValvoTix();

    private final JCheckBox checkBoxFktf = new JCheckBox("f(x,t) =");
    private final JCheckBox checkBoxFktg = new JCheckBox("g(x,t) =");
    private final JCheckBox checkBoxFkth = new JCheckBox("h(x,t) =");
    private final JCheckBox chckbxh_alsFolge = new JCheckBox("als Folge a(n)");

    private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld();
    private final MeinDoubleTextFeld tfEndeF = new MeinDoubleTextFeld();
    private final MeinDoubleTextFeld tfStartG = new MeinDoubleTextFeld();
    private final MeinDoubleTextFeld tfEndeG = new MeinDoubleTextFeld();

    JCheckBox checkBoxFLinear = new JCheckBox("y = ");
    private final MeinDoubleTextFeld tfmGerade = new MeinDoubleTextFeld("1/2");
    private final MeinDoubleTextFeld tfbGerade = new MeinDoubleTextFeld("-3/4");

    JCheckBox checkBoxFQuadr = new JCheckBox("y = ");
    private final MeinDoubleTextFeld tfaParabel = new MeinDoubleTextFeld("5/2");
    private final MeinDoubleTextFeld tfbParabel = new MeinDoubleTextFeld("2");
    private final MeinDoubleTextFeld tfcParabel = new MeinDoubleTextFeld("-4");

    JCheckBox checkBoxFKubisch = new JCheckBox("y = ");
    private final MeinDoubleTextFeld tfaKubisch = new MeinDoubleTextFeld("-1/12");
    private final MeinDoubleTextFeld tfbKubisch = new MeinDoubleTextFeld("3/4");
    private final MeinDoubleTextFeld tfcKubisch = new MeinDoubleTextFeld("-5/4");
    private final MeinDoubleTextFeld tfdKubisch = new MeinDoubleTextFeld("5/4");

    JCheckBox checkBoxFktFstrich = new JCheckBox("f '");
    JCheckBox checkBoxFktF2strich = new JCheckBox("f ''");
    JCheckBox checkBoxFktF3strich = new JCheckBox("f '''");
    JCheckBox checkBoxFktGstrich = new JCheckBox("g'");
    JCheckBox checkBoxFktG2strich = new JCheckBox("g''");
    JCheckBox checkBoxFktG3strich = new JCheckBox("g'''");
    JCheckBox checkBoxFinvers = new JCheckBox("Rⁱ");
    JCheckBox checkBoxKruemmungsfunktionF = new JCheckBox("krf");
    JCheckBox checkBoxIntegralfunktionF = new JCheckBox("F0");
    JCheckBox checkBoxXgleichA = new JCheckBox("x=a");
    JCheckBox checkBoxXgleichB = new JCheckBox("x=b");
    JCheckBox checkBoxZeichnePunkte = new JCheckBox("PktListe");

    public final MeinDoubleTextFeld tfa = new MeinDoubleTextFeld("-8");
    public final MeinDoubleTextFeld tfb = new MeinDoubleTextFeld("8"); // Zeichen/Darstellbereich

    private final JCheckBox checkBoxGrafikLoeschen = new JCheckBox("erst löschen");

    private final MeinDoubleTextFeld tftWinkelStart = new MeinDoubleTextFeld("-3.15"); // Startwinkel
    private final MeinDoubleTextFeld tftWinkelEnde = new MeinDoubleTextFeld("3.15"); // Endwinkel
    private final MeinDoubleTextFeld tftWinkelDelta = new MeinDoubleTextFeld("0.01"); // Dt

    JCheckBox checkBoxZeichneParamXtYt = new JCheckBox("x(t),y(t)");
    JCheckBox checkBoxWaehlePolarDarstellung = new JCheckBox("wähle Polarkoord.");

    private Color plotFarbeF = Color.BLUE;
    private Color plotFarbeG = new Color(0x800080);
    private Color plotFarbeH = new Color(0x006400); // DARK GREEN

    private Color plotFarbeFstrich;
    private Color plotFarbeF2strich;
    private Color plotFarbeF3strich;
    private Color plotFarbeGstrich;
    private Color plotFarbeG2strich;
    private Color plotFarbeG3strich;
    private Color plotFarbeFinvers;
    private Color plotFarbeFKruemm;
    private Color plotFarbeFIntegralfkt;
    private Color plotFarbeXgleichA;
    private Color plotFarbeXgleichB;

    private Color plotFarbeFLinear;
    private Color plotFarbeFParabel;
    private Color plotFarbeFKubisch;

    private float linienDickeF = 1.5f;
    private float linienDickeG = 1.5f;
    private float linienDickeH = 1.5f;

    private float linienDickeFstrich;
    private float linienDickeF2strich;
    private float linienDickeF3strich;
    private float linienDickeGstrich;
    private float linienDickeG2strich;
    private float linienDickeG3strich;
    private float linienDickeFinvers;
    private float linienDickeFKruemm;
    private float linienDickeFIntegralfkt;

    public void zeichneSelektierteFunktionen() {
        // Any error code other than "0" from the coordinate system stops all drawing and shows the
        // message instead.
        if (!sErrCodeKos().equals("0")) {
            meldungJTextFeld(sErrCodeKos());
            return;
        }

        if (checkBoxGrafikLoeschen.isSelected()) {
            // Clearing comes before every plot call so the new curves are drawn on a fresh system.
            zeichneNeuesKos();
        }

        if (checkBoxFktf.isSelected()) {
            zeichneFunktion(fStr, FunktionsTyp.FKT, plotFarbeF, linienDickeF,
                    linienArtF, tfStartF.getValue(), tfEndeF.getValue());
        }

        if (checkBoxFktg.isSelected()) {
            zeichneFunktion(gStr, FunktionsTyp.FKT, plotFarbeG, linienDickeG,
                    linienArtG, tfStartG.getValue(), tfEndeG.getValue());
        }

        if (checkBoxFkth.isSelected()) {
            if (chckbxh_alsFolge.isSelected()) {
                zeichneFolge(hStr);
            } else {
                // h shares the plot range of f; it has no range fields of its own.
                zeichneFunktion(hStr, FunktionsTyp.FKT, plotFarbeH, linienDickeH,
                        linienArtH, tfStartF.getValue(), tfEndeF.getValue());
            }
        }

        if (checkBoxFLinear.isSelected()) {
            kos.zeichneStrecke_m_b(kos.getXa(), kos.getXe(),
                    tfmGerade.getValue(), tfbGerade.getValue(),
                    linienDickeFLinear, linienArtFLinear, plotFarbeFLinear);
        }

        if (checkBoxFQuadr.isSelected()) {
            zeichneParabel_a_b_c(tfaParabel.getValue(), tfbParabel.getValue(),
                    tfcParabel.getValue(), linienDickeFParabel,
                    linienArtFParabel, plotFarbeFParabel, kos.getXa(),
                    kos.getXe());
        }

        if (checkBoxFKubisch.isSelected()) {
            zeichneKubischeFunktion_a_b_c_d(tfaKubisch.getValue(),
                    tfbKubisch.getValue(), tfcKubisch.getValue(),
                    tfdKubisch.getValue(), linienDickeFKubisch,
                    linienArtFKubisch, plotFarbeFKubisch, kos.getXa(),
                    kos.getXe());
        }

        // f-invers
        if (checkBoxFinvers.isSelected()) {
            zeichneFunktion(fStr, FunktionsTyp.INV, plotFarbeFinvers,
                    linienDickeFinvers, linienArtFinvers, tfStartF.getValue(),
                    tfEndeF.getValue());
        }

        // f-kruemmung
        if (checkBoxKruemmungsfunktionF.isSelected()) {
            zeichneFunktion(fStr, FunktionsTyp.KRUEMM, plotFarbeFKruemm,
                    linienDickeFKruemm, linienArtFKruemm, tfStartF.getValue(),
                    tfEndeF.getValue());
        }

        if (checkBoxIntegralfunktionF.isSelected()) {
            zeichneFunktion(fStr, FunktionsTyp.INTEGRALFKT,
                    plotFarbeFIntegralfkt, linienDickeFIntegralfkt,
                    linienArtFIntegralfkt, tfStartF.getValue(),
                    tfEndeF.getValue());
        }

        if (checkBoxFktFstrich.isSelected()) {
            zeichneFunktion(fStr, FunktionsTyp.ABL1, plotFarbeFstrich,
                    linienDickeFstrich, linienArtFstrich, tfStartF.getValue(),
                    tfEndeF.getValue());
        }

        if (checkBoxFktF2strich.isSelected()) {
            zeichneFunktion(fStr, FunktionsTyp.ABL2, plotFarbeF2strich,
                    linienDickeF2strich, linienArtF2strich,
                    tfStartF.getValue(), tfEndeF.getValue());
        }

        if (checkBoxFktF3strich.isSelected()) {
            zeichneFunktion(fStr, FunktionsTyp.ABL3, plotFarbeF3strich,
                    linienDickeF3strich, linienArtF3strich,
                    tfStartF.getValue(), tfEndeF.getValue());
        }

        if (checkBoxFktGstrich.isSelected()) {
            zeichneFunktion(gStr, FunktionsTyp.ABL1, plotFarbeGstrich,
                    linienDickeGstrich, linienArtGstrich, tfStartG.getValue(),
                    tfEndeG.getValue());
        }

        if (checkBoxFktG2strich.isSelected()) {
            zeichneFunktion(gStr, FunktionsTyp.ABL2, plotFarbeG2strich,
                    linienDickeG2strich, linienArtG2strich,
                    tfStartG.getValue(), tfEndeG.getValue());
        }

        if (checkBoxFktG3strich.isSelected()) {
            zeichneFunktion(gStr, FunktionsTyp.ABL3, plotFarbeG3strich,
                    linienDickeG3strich, linienArtG3strich,
                    tfStartG.getValue(), tfEndeG.getValue());
        }

        if (checkBoxXgleichA.isSelected()) {
            kos.zeichneSenkrechte(tfa.getValue(), linienDickeXgleichA,
                    linienArtXgleichA, plotFarbeXgleichA);
        }

        if (checkBoxXgleichB.isSelected()) {
            kos.zeichneSenkrechte(tfb.getValue(), linienDickeXgleichB,
                    linienArtXgleichB, plotFarbeXgleichB);
        }

        if (checkBoxZeichnePunkte.isSelected()) {
            setzePunkte();
        }

        if (checkBoxZeichneParamXtYt.isSelected()) {
            if (checkBoxWaehlePolarDarstellung.isSelected()) {
                zeichnePolarDarstellung(xtStr, tftWinkelStart.getValue(),
                        tftWinkelEnde.getValue(), tftWinkelDelta.getValue());
            } else {
                zeichneParameterDarstellung(xtStr, ytStr,
                        tftWinkelStart.getValue(), tftWinkelEnde.getValue(),
                        tftWinkelDelta.getValue());
            }
        }

    } // zeichneSelektierteFunktionen

    public double funktionsWert(String sFkt, double x, double t,
            FunktionsTyp fTyp) {
        double EPS = 1E-10; // nur fuer Integralfunktion
        // The numeric helpers read tParam and stringFkt as shared static state, so they are set
        // before every evaluation; the integral reads only these and ignores the passed t.
        NumerikTools.tParam = tftStart.getValue();
        NumerikTools.stringFkt = sFkt;

        switch (fTyp) {
        case FKT:
        case INV:
            return FParser.fxt(sFkt, x, t);
        case ABL1:
            return NumerikTools.f1Strich(sFkt, x, t);
        case ABL2:
            return NumerikTools.f2Strich(sFkt, x, t);
        case ABL3:
            return NumerikTools.f3Strich(sFkt, x, t);
        case KRUEMM:
            return NumerikTools.kruemmung(sFkt, x, t);
        case INTEGRALFKT:
            // The integral function is always taken from 0 to x, so values left of 0 come out
            // negative for positive f.
            return NumerikTools.adaptIntSimpson(0, x, EPS);
        default:
            return 0;
        }

    }

    // ************************folge****************************************
    public void zeichneFolge(String sFkt) {
        // Sequence indices are truncated to int; negative starts are raised to 0 in the loop
        // because n also serves as table row.
        int n0 = (int) tfa.getValue();
        int nEnde = (int) tfxe.getValue();

        // The table needs nEnde + 1 rows because rows are indexed directly by n.
        pktTab.setzeZeilenzahl(nEnde + 1);

        for (int n = Math.max(0, n0); n <= nEnde; n++) {

            // Sequences are evaluated with t fixed at 1.0.
            double y = FParser.fxt(sFkt, n, 1.0);

            pktTab.tablePunkte.setValueAt(n, n, 1);
            pktTab.tablePunkte.setValueAt(formatStr(y), n, 2);
            kos.setzePunkt0(n, y, comboBoxPunkteStil.getSelectedIndex(),
                    punktFarbe, kringelRadius);
        }
    } // zeichneFolge

    // ************************param darst****************************************
    public void zeichneParameterDarstellung(String sxt, String syt,
            double tStart, double tEnde, double tDelta) {
        double dt = tDelta;
        double t = tStart;
        boolean gefuellt = (comboBoxPunkteStil.getSelectedIndex() == 0);
        double xt, yt;

        // Parametric and polar expressions use t as the variable; x is held at 1.0.
        double x0 = FParser.fxt(sxt, 1.0, t);
        double y0 = FParser.fxt(syt, 1.0, t);

        if (chckbxEinzelnePunkte.isSelected()) {
            kos.zeichneKringel(x0, y0, kringelRadius, 1.0f, punktFarbe,
                    gefuellt);
        }

        // do-while draws at least one step even if tStart is already past tEnde; the last t may
        // overshoot tEnde by up to dt. A zero or negative dt with tStart below tEnde never ends.
        do {
            t += dt;

            xt = FParser.fxt(sxt, 1.0, t);
            yt = FParser.fxt(syt, 1.0, t);
            if (chckbxEinzelnePunkte.isSelected()) {
                kos.zeichneKringel(xt, yt, kringelRadius, 1.0f, punktFarbe,
                        gefuellt);
            } else {
                kos.zeichneLinie2D(x0, y0, xt, yt, linienDickeGlobal,
                        linienArtGlobal, plotFarbeGlobal);
            }
            // The current point becomes the start of the next segment.
            x0 = xt;
            y0 = yt;
        } while (t < tEnde);

    } // zeichneParameterDarstellung

    // ************************polardarst****************************************
    public void zeichnePolarDarstellung(String sxt, double tStart,
            double tEnde, double tDelta) {
        double dt = tDelta;
        double t = tStart;
        boolean gefuellt = (comboBoxPunkteStil.getSelectedIndex() == 0);

        double rt = FParser.fxt(sxt, 1.0, t);
        // Polar radius r(t) is converted with x = r cos t, y = r sin t; a negative r plots on the
        // opposite side.
        double xt = rt * Math.cos(t);
        double yt = rt * Math.sin(t);
        double x0 = rt * Math.cos(t);
        double y0 = rt * Math.sin(t);

        if (chckbxEinzelnePunkte.isSelected()) {
            kos.zeichneKringel(x0, y0, kringelRadius, 1.0f, punktFarbe,
                    gefuellt);
        }

        // Same stepping rules as the parametric plot: at least one step, possible overshoot, and
        // dt must be positive.
        do {
            t += dt;
            rt = FParser.fxt(sxt, 1.0, t);
            xt = rt * Math.cos(t);
            yt = rt * Math.sin(t);
            if (chckbxEinzelnePunkte.isSelected()) {
                kos.zeichneKringel(xt, yt, kringelRadius, 1.0f, punktFarbe,
                        gefuellt);
            } else {
                kos.zeichneLinie2D(x0, y0, xt, yt, linienDickeGlobal,
                        linienArtGlobal, plotFarbeGlobal);
            }
            x0 = xt;
            y0 = yt;
        } while (t < tEnde);
    } // zeichnePolarDarstellung

    // ************************parabel****************************************
    public void zeichneParabel_a_b_c(double a, double b, double c,
            float liniendicke, MeinValvoTix.LinienArt linienArt, Color plotFarbe,
            double xStart, double xEnde) {
        // Randpunkte und Kontrollpunkt (Schnitt der Randtangenten)
        if (chckbx_Zeichenbereich_von_f.isSelected()) {
            xStart = tfStartF.getValue();
            xEnde = tfEndeF.getValue();
        }
        double xP0 = xStart;
        double yP0 = a * xP0 * xP0 + b * xP0 + c;

        double xP2 = xEnde;
        double yP2 = a * xP2 * xP2 + b * xP2 + c;

        double xP1 = (xP0 + xP2) / 2;
        // The control point is where the tangents at both ends meet; for a parabola they meet at
        // the midpoint x, with y = a*x0*x2 + b*(x0+x2)/2 + c. Example a=1,b=0,c=0 on [-2,2]:
        // P0=(-2,4), P2=(2,4), P1=(0,-4).
        double yP1 = a * xP0 * xP2 + b * xP1 + c;

        kos.zeichneParabel(xP0, yP0, xP1, yP1, xP2, yP2, liniendicke,
                linienArt, plotFarbe);
    } // zeichneParabel_a_b_c

    // ************************kubisch****************************************
    // Kontrollpunkte liegen auf den Tangenten in den Randpunkten,
    // bei einem bzw. zwei Dritteln des Zeichenbereichs.

    public void zeichneKubischeFunktion_a_b_c_d(double a, double b, double c,
            double d, float liniendicke, MeinValvoTix.LinienArt linienArt, Color plotFarbe,
            double xStart, double xEnde) {
        if (chckbx_Zeichenbereich_von_f.isSelected()) {
            xStart = tfStartF.getValue();
            xEnde = tfEndeF.getValue();
        }
        double xP0 = xStart;
        double yP0 = ((a * xP0 + b) * xP0 + c) * xP0 + d;
        double xP3 = xEnde;
        double yP3 = ((a * xP3 + b) * xP3 + c) * xP3 + d;

        // Control points split [xP0, xP3] into thirds, matching a cubic Bezier with uniform
        // parameter, e.g. [0,3] gives xP1=1, xP2=2.
        double xP1 = (2 * xP0 + xP3) / 3;
        double xP2 = (xP0 + 2 * xP3) / 3;
        // Tangent at P0 evaluated at xP1: f(x0) + f'(x0)*(xP1 - x0), rewritten so the x0 terms
        // collapse; the a and b cubic/square terms cancel to -2a*x0^3 - b*x0^2. This keeps the
        // Bezier curve tangent to the cubic at both ends.
        double yP1 = (3 * a * xP0 * xP0 + 2 * b * xP0 + c) * xP1 + d
                - 2 * a * xP0 * xP0 * xP0 - b * xP0 * xP0;
        // Same tangent construction at the right end, evaluated at xP2, one third of the range
        // before xP3.
        double yP2 = (3 * a * xP3 * xP3 + 2 * b * xP3 + c) * xP2 + d
                - 2 * a * xP3 * xP3 * xP3 - b * xP3 * xP3;
        kos.zeichneKubischeParabel(xP0, yP0, xP1, yP1, xP2, yP2, xP3, yP3,
                liniendicke, linienArt, plotFarbe);
    } // zeichneKubischeFunktion_a_b_c_d

    // ===================Funktionplotter=========================

    public void zeichneFunktion(String sFkt, FunktionsTyp fTyp,
            Color plotFarbe, float liniendicke, MeinValvoTix.LinienArt linienArt,
            double xStart, double xEnde) {

        // Step is one screen pixel width in x divided by abtastRate, so finer sampling needs a
        // larger abtastRate; a zero value would give an infinite step.
        double deltaX = (kos.getXe() - kos.getXa()) / MeinValvoTix.getBreiteX() / abtastRate;
        double x0, x = xStart;
        double t = tftStart.getValue();
        double y0, y = funktionsWert(sFkt, xStart, t, fTyp);
        double deltaT = tftDelta.getValue();

        int farbZaehler = 0; // Farbenzaehler bei Farbset
        int punktNummer = 0; // Einzelpunktnummer (ab Startpunkt)
        int tZaehler = 0; // Schleifenzaehler im Parameterbereich (t)

        // A family of curves is drawn only when the t-family box is on and the expression contains
        // k (case ignored); otherwise the outer loop runs exactly once.
        boolean zeichneSchar = (checkBoxtSchar.isSelected() && sFkt
                .toLowerCase().indexOf("k") > -1);

        int kringelRadius = 3;

        // The parser reads deltaSprung while evaluating, so it must be set before the first fxt
        // call, including the one for y just below.
        FParser.deltaSprung = deltaX; // vor fxt(..) setzen!

        do {
            if (zeichneSchar) {
                // Colours cycle through the first 11 palette entries; farbZaehler wraps at 11
                // below, so the palette needs at least 11 entries.
                plotFarbe = farbPalette[farbZaehler];
            }
            x0 = xStart;
            y0 = funktionsWert(sFkt, x0, t, fTyp);
            punktNummer = 0;

            // Sprungpunkte (Ceil) beim Start
            if (FParser.ceilSprung) {
                // erster Punkt
                kos.zeichneKringel(x0 + deltaX, y0, kringelRadius, 1f,
                        plotFarbe, true);
                // After a ceil jump at the start the first two sample positions are consumed by
                // the open and filled circles, so plotting resumes two steps further.
                y0 = funktionsWert(sFkt, x0 + deltaX, t, fTyp);
                // durch Kringel zum Punkt rechts
                kos.zeichneKringel(x0 + deltaX, y0, kringelRadius, 1f,
                        plotFarbe, false);
                punktNummer += 2;
                x0 += 2 * deltaX;
            }

            // ======= Plotten =============================================
            while (x0 < xEnde) {
                punktNummer++;

                // nicht durchgezogene Linien mit fuenffacher Schrittweite
                if (linienArt == MeinValvoTix.LinienArt.SOLID) {
                    // x is recomputed from xStart and the point count instead of being
                    // accumulated, so rounding errors do not add up over many steps.
                    x = xStart + punktNummer * deltaX;
                } else {
                    // Dashed and dotted lines use five times the step, otherwise the dash pattern
                    // would restart on every tiny segment and look solid.
                    x = xStart + 5 * punktNummer * deltaX;
                }

                if (x > xEnde) {
                    // Clamp so the last segment never goes past the right border.
                    x = xEnde; // Korrektur bei Floatingerrors
                }
                y = funktionsWert(sFkt, x, t, fTyp);

                // nicht Sprungstellen (sonst waere Linie von -oo bis +oo moeglich)
                if (!Double.isInfinite(y0) || !Double.isInfinite(y)) {
                    if (!Double.isNaN(y0) && !Double.isNaN(y)) {
                        // Segments whose pixel jump exceeds twice the panel height are treated as
                        // poles and skipped, except for artanh and arcoth, whose steep ends would
                        // otherwise vanish.
                        if (Math.abs(MeinValvoTix.yPix(y0) - MeinValvoTix.yPix(y)) <= 2
                                * MeinValvoTix.hoeheY
                                || sFkt.toLowerCase().contains("artanh")
                                || sFkt.toLowerCase().contains("arcoth")) {
                            // The parser flags discontinuities; no connecting line is drawn across
                            // them.
                            if (!FParser.unstetig) {
                                // Differenz-/Tangentenquotienten <
                                // Pixelzahl*2 oder Polstellen
                                if (fTyp == FunktionsTyp.INV) {
                                    // Umkehrfunktion: x und y vertauscht
                                    kos.zeichneLinie2D(y0, x0, y, x, liniendicke,
                                            linienArt, plotFarbe);
                                } else {
                                    kos.zeichneLinie2D(x0, y0, x, y, liniendicke,
                                            linienArt, plotFarbe); // Normalfall
                                }
                            }
                        }
                    }
                }
                if (FParser.ceilSprung) {
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, true); // linker Punkt
                    y = funktionsWert(sFkt, x + deltaX, t, fTyp);
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, false); // durch Kringel rechter
                                               // Punkt
                    punktNummer += 2;
                    // Skips the jump point so the next segment starts on the far side of the step.
                    x = x + 2 * deltaX;
                } else if (FParser.floorSprung) {
                    kos.zeichneKringel(x, y, kringelRadius, 1f, plotFarbe,
                            true); // linker Punkt
                    // floor jumps are drawn at x itself using the value just left of it, unlike
                    // ceil which draws at x + deltaX.
                    y = funktionsWert(sFkt, x - deltaX, t, fTyp);
                    kos.zeichneKringel(x, y, kringelRadius, 1f, plotFarbe,
                            false);
                    punktNummer += 2;
                    x = x + 2 * deltaX;
                    y = funktionsWert(sFkt, x, t, fTyp);
                } else if (FParser.heavysideSprung) {
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, false); // rechter Punkt
                    // Heaviside draws the open circle first and samples two steps ahead for the
                    // filled one.
                    y = funktionsWert(sFkt, x + 2 * deltaX, t, fTyp);
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, true); // durch Kringel linker Punkt
                    punktNummer += 2;
                    x = x + 2 * deltaX;
                    y = funktionsWert(sFkt, x, t, fTyp);
                } else if (FParser.sgnSprung) {
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, true); // linker Punkt
                    // Sign jumps get three marks at the same x: left limit, right limit, and the
                    // value at the jump itself.
                    y = funktionsWert(sFkt, x - deltaX, t, fTyp);
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, false);
                    // rechter Punkt
                    y = funktionsWert(sFkt, x + 2 * deltaX, t, fTyp);
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, false);
                    punktNummer += 2;
                    x = x + 2 * deltaX;
                    y = funktionsWert(sFkt, x, t, fTyp);
                }

                // Aktuelle Punkte als alte abspeichern
                x0 = x;
                y0 = y;
            }
            // Zeichnung fertig ==========================================
            // Sprungpunkte (Floor) beim Ende korrigieren(einzelner Punkt):
            x0 = xEnde - deltaX;
            x = xEnde;
            y0 = funktionsWert(sFkt, x0, t, fTyp);
            y = funktionsWert(sFkt, x, t, fTyp);

            if (FParser.floorSprung) {

                kos.zeichneKringel(x, y, kringelRadius, 1f, plotFarbe, true); // linker
                                                                              // Punkt
                y = funktionsWert(sFkt, x - deltaX, t, fTyp);
                kos.zeichneKringel(x, y, kringelRadius, 1f, plotFarbe, false);
                punktNummer += 2;
                x = x + 2 * deltaX;
                y = funktionsWert(sFkt, x, t, fTyp);
            } else if (fTyp == FunktionsTyp.INV) {
                // For the inverse, x and y swap roles, mirroring the graph at y = x.
                kos.zeichneLinie2D(y0, x0, y, x, liniendicke, linienArt, plotFarbe);
            } else {
                kos.zeichneLinie2D(x0, y0, x, y, liniendicke, linienArt, plotFarbe);

            }

            if (zeichneSchar) {
                tZaehler++;
                // t is derived from the counter, not summed, so drift from repeated adding of
                // deltaT cannot skip or add a curve.
                t = tftStart.getValue() + deltaT * tZaehler;
                farbZaehler = (farbZaehler + 1) % 11;
            }
        } while (zeichneSchar && t <= tftEnde.getValue()); // und zum naechsten
                                                           // t-Wert

    } // zeichneFunktion

}
