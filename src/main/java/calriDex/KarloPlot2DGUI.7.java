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

import textFelderTools.MeinDoubleTextFeld;

public class KarloPlot2DGUI extends JFrame {

	MeinValvoTix kos = new MeinValvoTix();

	// Textfelder fuer Koordinatenachsen
	private final MeinDoubleTextFeld tfxa = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxe = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfya = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfye = new MeinDoubleTextFeld();

	private final MeinDoubleTextFeld tfxscl = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfyscl = new MeinDoubleTextFeld();

	private final JTextField tfRechtsAchse;
	private final JTextField tfHochAchse;

	// Kringelradius fuer Zeichnen von Punkten
	int kringelRadius = 3;

	// Dialogfelder
	private final JComboBox<Object> comboBoxPunkteStil;

	private final JCheckBox checkBoxFktf = new JCheckBox("f(x,t) =");
	private final JTextField tfTermf = new JTextField("tx(25t-x²)/50");
	private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeF = new MeinDoubleTextFeld();

	JCheckBox checkBoxtSchar = new JCheckBox("Kurvenschar ft, gt, ht:  t =");

	private final MeinDoubleTextFeld tftStart = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftEnde = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftDelta = new MeinDoubleTextFeld();
	public final MeinDoubleTextFeld tfa = new MeinDoubleTextFeld("-8");
	public final MeinDoubleTextFeld tfb = new MeinDoubleTextFeld("8");
	private final MeinDoubleTextFeld tfk = new MeinDoubleTextFeld("2,8", "0.0", "4.0");
	private final MeinDoubleTextFeld tfx0 = new MeinDoubleTextFeld("0,2");
	private final MeinDoubleTextFeld tfMandelcRe = new MeinDoubleTextFeld("-0,5");
	private final MeinDoubleTextFeld tfMandelcIm = new MeinDoubleTextFeld("0,3");

	private Color punktFarbe = Color.RED;
	private float linienDickeF = 1.5f;
	private MeinValvoTix.LinienArt linienArtF = MeinValvoTix.LinienArt.SOLID;

	PunkteTabelle pktTab = new PunkteTabelle("x", "y"); // fuer Extrempunkte
	PunkteTabelle xiTab = new PunkteTabelle("xi", "Info"); // fuer
																// Iterationen
																// und
																// Nullstellen

	int iterationsAnzahl = 300;

	String fStr = FParser.scan(tfTermf.getText());
	String gStr = FParser.scan(tfTermg.getText());
	double ta;
	double te;
	double dt;

	enum FunktionsTyp {
		FKT, INV, ABL1, ABL2, ABL3, INTEG, KRUEMM, INTEGRALFKT
	};

	public void berechneSchnittstellenNewton() {
		String ueberschrift = "Nullstellen(f)";
		if (funktionsModus().equals("g"))
			ueberschrift = "Nullstellen(g)";
		if (funktionsModus().equals("f-g"))
			ueberschrift = "Schnittpunkte(f,g)";

		NumerikTools.nullstellenNewton(NumerikTools.stringFkt, tfa.getValue(), tfb.getValue(), tftStart.getValue());
		int nullstLen = NumerikTools.nullSt.size();
		xiTab.pktFrame.setBounds(50, 50, 350, 300);
		xiTab.pktFrame.setVisible(true);
		xiTab.pktFrame.setTitle("Nullstellen/Schnittstellen");

		// With no roots, the message goes into row 0 of the existing table and the method stops
		// before any resize.
		if (nullstLen == 0) {
			xiTab.tablePunkte.setValueAt("keine gefunden !", 0, 1);
			return;
		} else {
			// Row 0 holds the heading, so n roots need n+1 rows. At least 5 rows are always shown.
			xiTab.setzeZeilenzahl(Math.max(5, nullstLen + 1));
		}

		if (nullstLen > 0) {

			xiTab.tablePunkte.setValueAt(ueberschrift, 0, 1);
			xiTab.tablePunkte.setValueAt(nullstLen + " gefunden", 0, 2);
			for (int i = 0; i < nullstLen; i++) {
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.nullSt.get(i)), i + 1, 1);

				// In f-g mode a root of f-g is an intersection, so column 2 shows its y-value
				// f(x).
				if (funktionsModus().equals("f-g"))
					xiTab.tablePunkte.setValueAt(
							formatStr(FParser.fxt(fStr, NumerikTools.nullSt.get(i), tftStart.getValue())), i + 1, 2);
			}
		}

	}

	public void berechneIterationsVerfahren(String sIterMethode) {
		int iterMax = iterationsAnzahl;

		switch (sIterMethode) {
		case "x=f(x) Fixpunkt":
			NumerikTools.fixpunktIter(fStr, tfx0.getValue(), tftStart.getValue());
			break;

		case "f(x)=0 Bisektion":
			try {
				NumerikTools.zeroBisektionIter(fStr, tfa.getValue(), tfb.getValue(), tftStart.getValue());
			} catch (Exception e) {
				meldungJOptionPane(e.getMessage());
				return;
			}
			break;

		case "f(x)=0 Sekante":
			NumerikTools.zeroSekanteIter(fStr, tfa.getValue(), tfb.getValue(), tftStart.getValue());
			break;

		case "f(x)=0 reg.falsi":
			try {
				NumerikTools.zeroRegulaFalsiIter(fStr, tfa.getValue(), tfb.getValue(), tftStart.getValue());
			} catch (Exception e) {
				meldungJOptionPane(e.getMessage());
				return;
			}
			break;

		case "f(x)=0 Newton":
			NumerikTools.zeroNewtonIter(fStr, tfx0.getValue(), tftStart.getValue());
			break;

		case "x=kx(1-x) Log.Gl":
			double k = tfk.getValue();
			double x0 = tfx0.getValue();
			// The logistic map is only iterated for start values in [0;1]. Outside that range the
			// user gets a message and nothing is computed.
			if (x0 < 0.0 || x0 > 1.0) {
				meldungJOptionPane("Startwert x0 muss im Intervall [0;1] liegen !");
				return;
			} else
				NumerikTools.logistischeGleichung(k, tfx0.getValue());

			break;

		case "z=z²+c Mandel":
			NumerikTools.orbitMandelbrot(tfMandelcRe.getValue(), tfMandelcIm.getValue(), iterMax);
			break;

		default:
			break;
		}

		// A new table is built on every call because the column headings depend on the method. The
		// Mandelbrot orbit lists the real and imaginary parts.
		if (sIterMethode.equals("z=z²+c Mandel"))
			xiTab = new PunkteTabelle("zRe(i)", "zIm(i)");
		else
			xiTab = new PunkteTabelle("xi", "Info");
		xiTab.pktFrame.setBounds(70, 80, 350, 350);

		xiTab.pktFrame.setVisible(true);
		xiTab.loescheDaten();

		int nullstLen;
		if (sIterMethode.equals("z=z²+c Mandel"))
			nullstLen = NumerikTools.ePkteHX.size();
		else
			nullstLen = NumerikTools.nullSt.size();
		xiTab.setzeZeilenzahl(Math.max(6, nullstLen));
		// The table is sized before this check, so an empty window still shows. With fewer than
		// two values there is no iteration to list.
		if (nullstLen < 2)
			return;

		xiTab.pktFrame.setTitle("Iteration");
		xiTab.tablePunkte.setValueAt(sIterMethode, 0, 2);
		if (sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			xiTab.tablePunkte.setValueAt("k = " + tfk.getText(), 1, 2);
			// This is the nonzero fixed point of x = kx(1-x). For k = 2.8 it is 1 - 1/2.8 ≈
			// 0.642857.
			double fixpkt = 1 - 1 / tfk.getValue();
			xiTab.tablePunkte.setValueAt("Fixpunkte:", 2, 2);
			xiTab.tablePunkte.setValueAt("0,0", 3, 2);
			xiTab.tablePunkte.setValueAt(formatStr(fixpkt), 4, 2);
		} else if (!sIterMethode.equals("z=z²+c Mandel"))
			xiTab.tablePunkte.setValueAt("f=" + fStr.replace('k', 't'), 1, 2);

		// The table gets a "Divergenz !" note in row 5 when the last iterate is NaN or infinite.
		// The Mandelbrot orbit is skipped because it keeps its values in ePkteHX/ePkteHY, not in
		// nullSt.
		if (!sIterMethode.equals("z=z²+c Mandel") && !Double.isFinite(NumerikTools.nullSt.get(nullstLen - 1)))
			xiTab.tablePunkte.setValueAt("Divergenz !", 5, 2);

		for (int i = 0; i < nullstLen; i++) {
			if (sIterMethode.equals("z=z²+c Mandel")) {
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHX.get(i)), i, 1);
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHY.get(i)), i, 2);
			} else
				// Nullstelle
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.nullSt.get(i)), i, 1);
		}

	}

	void zeichnePunkteAusIterationsTabelle() {

		for (int ze = 0; ze < xiTab.tablePunkte.getRowCount(); ze++) {
			String s = (String) xiTab.tablePunkte.getValueAt(ze, 1);
			// Cells hold formatted text with a decimal comma, which is turned back into a point
			// before parsing.
			kos.setzePunkt0(ze, Double.parseDouble((s.replace(',', '.'))), comboBoxPunkteStil.getSelectedIndex(),
					punktFarbe, kringelRadius);
		}
	}

	void zeichneIteration(String sIterMethode) {
		if (NumerikTools.nullSt == null) {
			meldungJOptionPane("Die PunkteListe ist noch leer; erst iterieren !");
			return;
		}

		// Ordinary functions are redrawn with x/y labels. The Mandelbrot and logistic cases set
		// their own axes below.
		if (!sIterMethode.equals("z=z²+c Mandel") && !sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			tfRechtsAchse.setText("x");
			tfHochAchse.setText("y");
			transferWerteUndZeichneKos();
		}

		if (sIterMethode.equals("z=z²+c Mandel")) {
			double zx = 0.0, zy = 0.0;

			tfxa.setText("-2,12");
			tfxe.setText("2,12");
			tfya.setText("-2,12");
			tfye.setText("2,12");

			tfxscl.setText("0,2");
			tfyscl.setText("0,2");

			tfRechtsAchse.setText("Re");
			tfHochAchse.setText("Im");

			checkBoxFktf.setSelected(false);

			transferWerteUndZeichneKos();

			// erster Punkt rot, ausgefuellt, bei 0,0
			kos.zeichneKringel(zx, zy, 3, 1.0f, Color.RED, true);

			// Kreis mit Radius 2
			kos.zeichneKreis2DDouble(0.0, 0.0, 2.0, 1.0f, Color.GRAY, false);

			// The orbit starts at index 1 because the first point is drawn at the origin. zx/zy
			// then carry the previous point so each segment joins consecutive iterates.
			for (int i = 1; i < NumerikTools.ePkteHX.size(); i++) {
				double zx2 = NumerikTools.ePkteHX.get(i);
				double zy2 = NumerikTools.ePkteHY.get(i);
				kos.zeichneLinie2D(zx, zy, zx2, zy2, 1.0f, MeinValvoTix.LinienArt.DASH, Color.BLUE);
				kos.zeichneKringel(zx2, zy2, 2, 1.00f, Color.RED, true);
				zx = zx2;
				zy = zy2;
			}
			return;
		}

		if (sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			tfxa.setText("-0,05");
			tfxe.setText("1,05");
			tfya.setText("-0,05");
			tfye.setText("1,05");
			tfxscl.setText("0,1");
			tfyscl.setText("0,1");

			tfRechtsAchse.setText("x(n)");
			tfHochAchse.setText("x(n+1)");

			checkBoxFktf.setSelected(false);

			transferWerteUndZeichneKos();

			// The parser expects a decimal point, so the German decimal comma from the field is
			// replaced.
			fStr = tfk.getText().replace(',', '.') + "*x*(1-x)";
			tfTermf.setText(fStr);

			zeichneFunktion(fStr, FunktionsTyp.FKT, Color.BLUE, linienDickeF, linienArtF, tfStartF.getValue(),
					tfEndeF.getValue());

		}

		// The diagonal y = x is the line on which fixed-point iterations settle.
		if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			// Diagonale
			kos.zeichneStrecke_m_b(kos.getXa(), kos.getXe(), 1.0, 0.0, 1.0f, MeinValvoTix.LinienArt.SOLID,
					Color.GRAY);

		}

		int kringelRadius = 3;
		float dicke = 1.0f;
		Color farbe = Color.RED;
		Color fuellFarbe = farbe;
		MeinValvoTix.LinienArt gestrichelt = MeinValvoTix.LinienArt.DASH;
		MeinValvoTix.LinienArt durchgezogen = MeinValvoTix.LinienArt.SOLID;

		// die erste
		double xp = NumerikTools.nullSt.get(0);
		double yp = 0.0;

		double xq = xp;
		// The first vertical runs from the start value on the x-axis up to the graph. If it has no
		// finite value, nothing more is drawn.
		double yq = FParser.fxt(fStr, xp, tftStart.getValue());
		if (!Double.isFinite(yq)) {
			meldungJOptionPane("Funktionswert für x = " + xq + " existiert nicht");
			return;
		}
		if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl"))
			kos.zeichnePfeil2D(MeinValvoTix.xPix(xp), MeinValvoTix.yPix(yp), MeinValvoTix.xPix(xq),
					MeinValvoTix.yPix(yq), dicke, gestrichelt, farbe, fuellFarbe, false);
		else
			kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);
		kos.zeichneKringel(xp, 0.0, kringelRadius, 1.0f, Color.RED, false);

		// At most iterationsAnzahl steps are drawn, and never more than the list allows. The loop
		// reads index i+1, so the count is capped at size-1. For example, 8 stored values give 7
		// steps.
		int iterMax = Math.min(iterationsAnzahl, NumerikTools.nullSt.size() - 1);
		// Secant, regula falsi and bisection read index i+2, so one more step is dropped to stay
		// inside the list. With 8 values that leaves 6 steps.
		if (sIterMethode.equals("f(x)=0 Sekante") || sIterMethode.equals("f(x)=0 reg.falsi")
				|| sIterMethode.equals("f(x)=0 Bisektion"))
			iterMax = iterMax - 1;
		for (int i = 0; i < iterMax; i++) {
			if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl")) {
				xp = NumerikTools.nullSt.get(i);
				yp = NumerikTools.nullSt.get(i + 1);
				xq = NumerikTools.nullSt.get(i + 1);

				// This is the cobweb step: a horizontal line to the diagonal at x(i+1), then a
				// vertical line from there to the graph.
				kos.zeichneLinie2D(xp, yp, xq, yp, dicke, gestrichelt, farbe);

				xp = NumerikTools.nullSt.get(i + 1);
				yp = NumerikTools.nullSt.get(i + 1);
				yq = FParser.fxt(fStr, xq, tftStart.getValue());

				kos.zeichneLinie2D(xp, yp, xp, yq, dicke, gestrichelt, farbe);

			} else if (sIterMethode.equals("f(x)=0 Newton")) {
				// Funktionswert bei xp
				xp = NumerikTools.nullSt.get(i);
				yp = FParser.fxt(fStr, xp, tftStart.getValue());
				if (Double.isFinite(yp)) {
					xq = NumerikTools.nullSt.get(i + 1);
					yq = 0.0;
				} else {
					JOptionPane.showMessageDialog(null, "Folge divergent");
					return;
				}
				// If the Newton step gives a non-finite x (for example from a zero slope), only
				// the horizontal at height yp is drawn and drawing stops.
				if (Double.isFinite(xq))
					kos.zeichneLinie2Dplus(xp, yp, xq, yq, dicke, durchgezogen, farbe, 10);
				else {
					kos.zeichneWaagerechte(yp, dicke, durchgezogen, farbe);
					return;
				}

				xp = xq;
				yp = 0.0;
				xq = xp;
				yq = FParser.fxt(fStr, xq, tftStart.getValue());

				kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);

			} else if (sIterMethode.equals("f(x)=0 Sekante") || sIterMethode.equals("f(x)=0 reg.falsi")) {
				// Funktionswert bei xp
				xp = NumerikTools.nullSt.get(i);
				yp = FParser.fxt(fStr, xp, tftStart.getValue());
				xq = NumerikTools.nullSt.get(i + 1);
				yq = FParser.fxt(fStr, xq, tftStart.getValue());
				kos.zeichneLinie2Dplus(xp, yp, xq, yq, dicke, durchgezogen, farbe, 10);

				// The list starts with the two start values, so the secant through points i and
				// i+1 meets the axis at entry i+2.
				xq = NumerikTools.nullSt.get(i + 2);
				yq = 0.0;
				kos.zeichneLinie2Dplus(xp, yp, xq, yq, dicke, durchgezogen, farbe, 10);

				xp = NumerikTools.nullSt.get(i + 2);
				yp = 0.0;
				xq = xp;
				yq = FParser.fxt(fStr, xq, tftStart.getValue());

				kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);

			} // ende if sekante oder regulafalsi
			else {
				// For bisection only the verticals at each new midpoint are drawn, again taken
				// from index i+2.
				xp = NumerikTools.nullSt.get(i + 2);
				yp = 0.0;

				xq = xp;
				yq = FParser.fxt(fStr, xq, tftStart.getValue());
				kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);
			}

		} // Ende for i

		if (sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			// For k > 3 the logistic sequence does not settle on the fixed point, so no final
			// point is marked.
			if (tfk.getValue() > 3.0) // keine Konvergenz gegen den Fixpunkt
				return;
		}

		// ganz Letzte
		int ix = iterMax;
		xp = NumerikTools.nullSt.get(ix);
		yq = 0.0;

		if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl"))
			// Senkrechte gestrichelt
			kos.zeichneLinie2D(xp, xp, xp, yq, dicke, gestrichelt, farbe);

		kos.zeichneKringel(xp, 0.0, kringelRadius - 1, 1.0f, Color.RED, true);

	}

	public void tWerteFestlegen(String sFkt) {
		ta = tftStart.getValue();
		te = tftEnde.getValue();

		dt = tftDelta.getValue();

		// nach FParser.scan steht der Parameter t als 'k' im Term
		if (!checkBoxtSchar.isSelected() || sFkt.indexOf('k') < 0) {
			ta = 1.0;
			te = 1.0;
			dt = 1.0;
		}
	}

	public void berechneRelExtrempunkte() {
		String sFkt = fStr;

		if (funktionsModus().equals("g"))
			sFkt = gStr;
		tWerteFestlegen(sFkt);

		// The final true asks relEPWP for the precise search.
		NumerikTools.relEPWP(sFkt, tfa.getValue(), tfb.getValue(), ta, te, dt, true);// genau=true
		int HPLen = NumerikTools.ePkteHX.size();
		int TPLen = NumerikTools.ePkteTX.size();
		// Two extra rows are counted: the heading for maxima and either the heading for minima or
		// the blank separator row. So tabLen == 2 means nothing was found.
		int tabLen = HPLen + TPLen + 2;

		pktTab.pktFrame.setVisible(true);
		pktTab.pktFrame.setTitle("Rel. Extrempunkte von " + funktionsModus());
		if (tabLen == 2) {
			pktTab.tablePunkte.setValueAt("keine gefunden !", 0, 1);
			return;
		}

		pktTab.setzeZeilenzahl(Math.max(5, tabLen));

		int zeilenNr = 0;
		if (NumerikTools.ePkteHX.size() > 0) {
			pktTab.tablePunkte.setValueAt("Rel.Hochpunkte", 0, 1);
			pktTab.tablePunkte.setValueAt(HPLen + " gefunden", 0, 2);
			for (int i = 0; i < HPLen; i++) {
				zeilenNr++;
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHX.get(i)), zeilenNr, 1);
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHY.get(i)), zeilenNr, 2);
			}
			// A blank row separates the maxima block from the minima heading.
			zeilenNr++; // Leerzeile
		}

		if (NumerikTools.ePkteTX.size() > 0) {
			pktTab.tablePunkte.setValueAt("Rel.Tiefpunkte", zeilenNr, 1);
			pktTab.tablePunkte.setValueAt(TPLen + " gefunden", zeilenNr, 2);
			for (int i = 0; i < TPLen; i++) {
				zeilenNr++;
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteTX.get(i)), zeilenNr, 1);
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteTY.get(i)), zeilenNr, 2);
			}
		}
	}

}
