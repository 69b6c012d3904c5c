package calriDex;

import veltaVia.DatenZuString;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import textFelderTools.MeinDoubleTextFeld;

public class KarloPlot2DGUI extends JFrame {

	Color lavenderblush = new Color(255,240,245);

	private final JComboBox<String> comboBoxDezimalen = new JComboBox<>(); // Auswahl der Ausgabe-Dezimalen

	//************************************************* Spezialeingabezeilen **************************************************
	private final MeinDoubleTextFeld tfxa = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxe = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfya = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfye = new MeinDoubleTextFeld();

	private final MeinDoubleTextFeld tfxscl  = new MeinDoubleTextFeld();//mit tfScl kann die Skalierung (Einheiten Einteilung) verändert werden
	private final MeinDoubleTextFeld tfyscl = new MeinDoubleTextFeld();
	
	private final JCheckBox checkBoxFktf = new JCheckBox("f(x,t) ="); // Funktionen f, g, h ein- und ausschalten
	private final JCheckBox checkBoxFktg = new JCheckBox("g(x,t) =");
	private final JCheckBox checkBoxFkth = new JCheckBox("h(x,t) =");
	
	private final JTextField tfTermf = new JTextField("tx(25t-x²)/50");
	private final JTextField tfTermg = new JTextField();
	
	private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld();// Start-Parameter für die Funktion f(x,t)
	private final MeinDoubleTextFeld tfEndeF = new MeinDoubleTextFeld();// End-Parameter für die Funktion f(x,t)
	private final MeinDoubleTextFeld tfStartG = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeG = new MeinDoubleTextFeld();
	
	private final JTextField tfTextInGrafik = new JTextField();
	

	/**
	 * Shows one dialog with a label and an editable field per entry and returns the field texts in
	 * the same order. inputsFeld must be at least as long as textFeld, otherwise an
	 * ArrayIndexOutOfBoundsException occurs.
	 */
	public static String[] mehrzeiligeEingabe(String titel, String[] textFeld, String[] inputsFeld) {
		// inputsFeld: Texte, mit denen die Eingabefelder vorbelegt werden sollen.
		// textFeld:   Beschriftungen der Eingabefelder
		int len = textFeld.length;
		JTextField[] ueberschrift = new JTextField[len];
		for (int i = 0; i < len; i++) {ueberschrift[i] = new JTextField(); ueberschrift[i].setText(textFeld[i]);}
   		JTextField[] neueZahl = new JTextField[len];
   		for (int i = 0; i < len; i++) {
   		   neueZahl[i] = new JTextField();
   		   neueZahl[i].setText(inputsFeld[i]);
   		   // Preselecting the text lets the user overwrite the default by simply typing.
   		   neueZahl[i].selectAll();
   		   }
   		// Labels and fields alternate in the message array (label at 2*i, field at 2*i+1), so
   		// JOptionPane stacks them as label/field pairs.
   		Object[] message = new Object[2 * len]; 
   		for (int i = 0; i < len; i++) {message[2 * i] = ueberschrift[i].getText(); message[2 * i + 1] = neueZahl[i];}
   		// eigenes JOptionPane ohne Symbol, mit OK- und ABBRECHEN-Button
   		JOptionPane pane = new JOptionPane(message, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
  		pane.createDialog(null, titel).setVisible(true);
   		try {
   			// JOptionPane.getValue() is null when the dialog is closed without a button, so
   			// equals() throws here; the catch below then treats that like cancel.
   			if (pane.getValue().equals(JOptionPane.CLOSED_OPTION) || pane.getValue().equals(JOptionPane.CANCEL_OPTION)) {
   				// Wenn der Benutzer die Eingabebox schließt oder auf ABBRECHEN drückt, dann wird "" zurückgeliefert
   		   		neueZahl[0].setText("");
   			}
   		} catch (Exception ex) {
   			// Closing or cancelling only empties the first field; callers must test element 0 for
   			// "" to detect an abort, since the other elements still hold their text.
   			neueZahl[0].setText("");
   		}
   		String[] ausgabeText = new String[len];
   		for (int i = 0; i < len; i++) {ausgabeText[i] = neueZahl[i].getText();}
   		return ausgabeText;
	} //****************************************************** mehrzeiligeEingabe ****************************************************


	// Beispiele, um die Einsatzmöglichkeit zu demonstrieren
	void erzeugeBeispiele(int nr) {

		// Runs first so that afterwards only the values differing from the defaults need to be set
		// for each example.
		setzeTextFelderUndBoxen(); // falls etwas geändert oder nicht korrekt eingegeben wurde

		checkBoxFktf.setSelected(true); // in der Regel f(x) plotten
		checkBoxFktg.setSelected(false);
		checkBoxFkth.setSelected(false);
		tfxa.setText("-8"); tfxe.setText("8"); tfya.setText("-8"); tfye.setText("8"); // Standard-Koordinatenbereich
		// nr indexes sBspFeld directly, so it must be a valid index of that array.
		tfTermf.setText(sBspFeld[nr]); // f(x)

		if (nr == 5) {
			tfxa.setText("-4"); tfxe.setText("4"); tfya.setText("-2"); tfye.setText("6");
			 tfStartF.setText("-1"); tfEndeF.setText("1");
			}
		if (nr == 6) {
			tfxa.setText("-2"); tfxe.setText("2"); tfya.setText("-2"); tfye.setText("2");
			 tfStartF.setText("-1"); tfEndeF.setText("1");
			}
		if (nr == 7) { // mit g(x,t) und Rotationsintegral
			tfxa.setText("-5"); tfxe.setText("11");
			checkBoxFktg.setSelected(true);
			 tfStartF.setText("-1"); tfEndeF.setText("7"); tfTermg.setText("w(5x-5)");
			 tfStartG.setText("1"); tfEndeG.setText("7");
			}

		if (nr == 8) {
			tfxa.setText("-4"); tfxe.setText("4"); tfya.setText("-1"); tfye.setText("1"); tfyscl.setText("0,2");
			}
		if (nr == 9) {
			tfxa.setText("-11"); tfxe.setText("21"); tfya.setText("-0,16"); tfye.setText("0,16"); tfxscl.setText("2"); tfyscl.setText("0,02");
			 tfStartF.setText("-11"); tfEndeF.setText("21");
			}

		if (nr == 12) {
			tfxa.setText("-2"); tfxe.setText("2"); tfya.setText("-2"); tfye.setText("2");
			}

		// Both terms are checked before drawing so that the plot uses the example terms just set;
		// false suppresses error dialogs.
		funktionsTermOk("f",false); // Terme prüfen
		funktionsTermOk("g",false); // "false" damit keine Fehlermeldung
		transferWerteUndZeichneKos();
		// The rotation integral is computed only after the coordinate system has been redrawn with
		// the new values.
		if (nr == 7) {
			berechneRotationsIntegral();
			}

	} // Ende von erzeugeBeispiele
		
	
	public String formatStr(double x) {
		// Index < 16: Anzahl der Dezimalen, 16 bis 19: Exponentialdarstellung

		int index = comboBoxDezimalen.getSelectedIndex();
		
		// Indices 0 to 15 mean that many decimal places; values that are too large switch to
		// scientific notation with the same number of places.
		if (index < 16) {
			if (x == 0) { // 0 ohne Dezimalen ausgeben
	            return "0";
	            }
	        // For negative x Math.log10 gives NaN, the comparison is false and only the 1.0E8
	        // bound applies. Example: x = 5.0E3 with 14 decimals gives about 3.7 + 14 = 17.7 > 16,
	        // so scientific notation is used.
	        if (Math.log10(x) + index > 16 || Math.abs(x) >= 1.0E8) {
	            return DatenZuString.rundeDoubleZuSci(x, index);
	            }
	        else {
	            boolean klaDez = true;
	            return DatenZuString.rundeDoubleZuFix(x, index, klaDez);
	            }
            
		}

		if (index == 16) 
			return DatenZuString.rundeDoubleZuSci(x,1); // in Exponentialdarstellung mit 1 Dezimalen
        if (index == 17) 
            return DatenZuString.rundeDoubleZuSci(x,2);
        if (index == 18) 
            return DatenZuString.rundeDoubleZuSci(x,3); // in Exponentialdarstellung mit 3 Dezimalen
        if (index == 19) 
            return DatenZuString.rundeDoubleZuSci(x,12); // in Exponentialdarstellung mit 12 Dezimalen

        // Reached for index -1 (no selection) and for indices above 19.
        return Double.toString(x); // sonst unformatiert

   	} // Ende von formatStr
	

	void meldungJOptionPane(String sErr) {
		JOptionPane.showMessageDialog(null, sErr);
	} // Ende von meldungJOptionPane


	void meldungJTextFeld(String sErr) {
		tfTextInGrafik.setText(sErr);	
	} // Ende von meldungJTextFeld
	

	/**
	 * Returns "0" when both ranges are valid, otherwise the first error message found; x is
	 * checked before y.
	 */
	public String sErrCodeKos() {
		String s = "0";
		if (tfxa.getValue() >= tfxe.getValue()) s = "xa muss kleiner als xe sein !";
		else if (tfya.getValue() >= tfye.getValue()) s = "ya muss kleiner als ye sein !";
		return s;
	}
	
	
	//************************************************* E i n e    i n n e r e   K l a s s e ****************************************** 
	//**************************************************** Leinwand für das Grafikbild *********************************************** 
	class LeinwandPnl extends JPanel {

    	private static final long serialVersionUID = 1L;

    	private boolean pnlSichtbar; // Plot ein oder aus
    	private Color plotFarbe;
    	private float linienDicke;
    	private boolean gestrichelt;
    	
    	
    	public void setPnlSichtbar(boolean pnlSichtbar) {
			this.pnlSichtbar = pnlSichtbar;
		}
		public void setPlotFarbe(Color plotFarbe) {
			this.plotFarbe = plotFarbe;
		}
		public void setLinienDicke(float linienDicke) {
			this.linienDicke = linienDicke;
		}
		public void setGestrichelt(boolean gestrichelt) {
			this.gestrichelt = gestrichelt;
		}
		

		@Override
		public void paintComponent(Graphics g) {
     		Graphics2D g2d = (Graphics2D) g;
	   		super.paintComponent(g2d);
    		// Dash pattern of 4 px line followed by 2 px gap.
    		float[] dash = new float[] {4.0f, 2.0f};
    		// Sample line from x=1 to x=23 at height 3, which fits inside the 35x8 area cleared
    		// below.
    		Line2D.Double linie2dD = new Line2D.Double(1,3,23,3);

	   		if (pnlSichtbar) {

				g2d.setColor(plotFarbe);
				if (gestrichelt) {
					g2d.setStroke(new BasicStroke(linienDicke, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1f, dash, 0));
				}
				else {
					g2d.setStroke(new BasicStroke(linienDicke,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND));
				}

				g2d.draw(linie2dD);
	      		}

			else {
	      		// Filled with the frame's background colour, so a switched-off plot shows no
	      		// legend line.
	      		g2d.setColor(lavenderblush);
	      		g2d.fillRect(0, 0, 35, 8);
	      		}
			}

 		} // Ende von Leinwand
	//**********************************************************************************************************************************
	
	enum FunktionsTyp {FKT,INV,ABL1,ABL2,ABL3,INTEG,KRUEMM,INTEGRALFKT} 
	//FKT Funktion f(x), INV Invers von f(x), ABL1 1.Ableitung, ABL2 2. Ableitung, ABL3 3. Ableitung, INTEG Integral, KRUEMM Krümmung

	

} // Ende von KarloPlot2DGUI
