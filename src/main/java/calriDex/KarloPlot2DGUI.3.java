package calriDex;

import veltaVia.DatenZuString;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import regressionLin.LinReg;

import textFelderTools.MeinDoubleTextFeld;

public class KarloPlot2DGUI extends JFrame {

	private final JPanel contentPane = new JPanel();
	
//	------------------------ linkes Viertel
	
	MeinValvoTix kos = new MeinValvoTix();
	private final MeinDoubleTextFeld tfxa 	   = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxe 	   = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfya 	   = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfye 	   = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxscl	   = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfyscl	   = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxStelleyAchse = new MeinDoubleTextFeld();		// y-Achse
	private final MeinDoubleTextFeld tfyStellexAchse = new MeinDoubleTextFeld();		// x-Achse
	private final JCheckBox checkBoxxAchse	   = new JCheckBox("xAchse");
	private final JCheckBox checkBoxyAchse     = new JCheckBox("yAchse");
	private final JCheckBox checkBoxSkala      = new JCheckBox("Skala");
	private final JCheckBox checkBoxZahlen     = new JCheckBox("Zahlen");
	private final JSpinner  spinnerKosHoehe = new JSpinner();
	private final JSpinner  spinnerKosBreite = new JSpinner();
	private final JComboBox<String> comboBoxRaster = new JComboBox<String>();
	private final JTextField tfRechtsAchse;
	private final JTextField tfHochAchse;
	private final JCheckBox checkBoxZoomModusEin = new JCheckBox("Zoom ein");
	
//	------------------------ oberhalb Mittellinie
	
	private final JPanel pnlPlotfarbe     = new JPanel();
	
	int anzLinDicken = 5;
	private final Object[] itemsLiniendicke;
	BufferedImage[] bufLinien;												// Array von Bildern
	Graphics2D[] grbufLinien;
	Line2D.Float linie2d;
	float dicke;

	JPanel pnlPunktfarbe  = new JPanel();
	int anzPktStile  = 6;
	int kringelRadius = 3;
	Object[] itemsPunkteStil;
	BufferedImage[] bufPunkte;
	Graphics2D[] grbufPunkte;
	Ellipse2D.Double ellip2d1;
	Ellipse2D.Double ellip2d2;
	Rectangle2D.Double rect2d1;
	Rectangle2D.Double rect2d2;
	Line2D.Double linie2d1;
	Line2D.Double linie2d2;
	Line2D.Double linie2d3;
	Line2D.Double linie2d4;
	
	private final JCheckBox chckbxh_alsFolge = new JCheckBox("als Folge a(n)");
	
//	------------------------ Zeichen der Funktionen
	
	private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeF  = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfStartG = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeG  = new MeinDoubleTextFeld();

	JCheckBox checkBoxFLinear 			     = new JCheckBox("y = ");
	JCheckBox  checkBoxFQuadr 			     = new JCheckBox("y = ");
	JCheckBox  checkBoxFktFstrich 			 = new JCheckBox("f '");
	JCheckBox  checkBoxFktF2strich 		     = new JCheckBox("f ''");
	JCheckBox  checkBoxFktF3strich 		     = new JCheckBox("f '''");
	JCheckBox  checkBoxFktGstrich  		     = new JCheckBox("g'");
	JCheckBox  checkBoxFktG2strich 		     = new JCheckBox("g''");
	JCheckBox  checkBoxFktG3strich 		     = new JCheckBox("g'''");
	JCheckBox  checkBoxFinvers     			 = new JCheckBox("R\u2071");
	
	JCheckBox  checkBoxKruemmungsfunktionF   = new JCheckBox("krf");
	JCheckBox  checkBoxIntegralfunktionF     = new JCheckBox("F0");
	
	JCheckBox  checkBoxXgleichA    			 = new JCheckBox("x=a");
	JCheckBox  checkBoxXgleichB    			 = new JCheckBox("x=b");
		
	private final MeinDoubleTextFeld tftStart 	    = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftEnde  	    = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftDelta 	    = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftSchieberegler = new MeinDoubleTextFeld();
	
	public final MeinDoubleTextFeld tfa = new MeinDoubleTextFeld("-8");
	public final MeinDoubleTextFeld tfb = new MeinDoubleTextFeld("8");
	public final MeinDoubleTextFeld tfDeltax = new MeinDoubleTextFeld("1");

//	------------------------ unterhalb Mittellinie
	
	JPanel pnlFuellfarbe = new JPanel();
	private final JCheckBox checkBoxTextModus = new JCheckBox("Text ein");

//	------------------------ globale Hilfsvariable
	
	private Color plotFarbeGlobal = Color.BLUE;
	private Color fuellFarbe 	  = new Color(0xFFD700);
	private Color punktFarbe 	  = Color.RED;
	
	int abtastRate = 1;
	
	int kosLi, kosOb, kosBr, kosHo;
	
// -------------------------  Funktionen  ---------------------------------
	
// ================================================== Zoomen mit Mausrad und Maustaste ========================================= 
	
	void pause(int millisekunden) {
		try { Thread.sleep (millisekunden); } catch(Exception e) { }			// Zeitverzögerung in ms
	}

	

	/**
	 * Null layout lets the panel be sized with setBounds. Both listeners are added here once;
	 * calling this again would add them twice and zoom twice for each wheel step.
	 */
	void erzeugeNeuesKos() {
		kos.setLayout(null);
		kos.setBackground(Color.WHITE);
		kos.zeigeMausPos = true;
	
		mitMausradZoomen();
	
		mouseListener();
	}

	
	public void mitMausradZoomen() {
		kos.addMouseWheelListener(new MouseWheelListener() {
			public void mouseWheelMoved(MouseWheelEvent e) {						// Wheel Zoom mit Mausrad
				// In text mode the wheel is ignored so it cannot change the window while text is
				// being placed.
				if (checkBoxTextModus.isSelected()) return;				
				if (e.getWheelRotation() < 0) {
					zoom("in");
				}
				else zoom("out");
			}
		});
	}
	

	void mouseListener() {
		kos.addMouseListener(new MouseAdapter() {   	 							// Zoom mit Mausbutton
			public void mouseReleased(MouseEvent me) {    						// Taste losgelassen
				zoomInAusfuehrenOderPunktSetzen(me);
			}
		});
	}
	
	
	/**
	 * The 640-pixel panel over 16 units gives 40 pixels per unit. setzeTextFelderUndBoxen must run
	 * before the transfer so that the drawing uses these start values.
	 */
	public void initialisiereKos() {
		kosLi = 0;
		kosOb = 0;
		kosBr = 640;
		kosHo = 640;
		kos.bildBreite = 16;
		kos.bildHoehe  = 16;								// eine Einheit entspricht 40 Pixel
		kos.setBounds(kosLi, kosOb, kosBr, kosHo);			// (x, y, Breite, Höhe)
		
		abtastRate = 1;
		
		setzeTextFelderUndBoxen();
		setzeEigenschaftenTextInGrafik();						// dadurch werden die Startwerte schon gleich dargestellt
		transferWerteUndZeichneKos();
	}
	
	
	public void setzeTextFelderUndBoxen() {

		tfxa.setValue(-8.);
		tfxe.setValue(8.0);
		tfxscl.setValue(1.0);
		tfxStelleyAchse.setValue(0.);
		tfya.setValue(-8.);
		tfye.setValue(8.0);
		tfyscl.setValue(1.0);
		tfyStellexAchse.setValue(0.);
		tfRechtsAchse.setText("x");
		tfHochAchse.setText("y");
		
		checkBoxxAchse.setSelected(true);
    	checkBoxyAchse.setSelected(true);
    	checkBoxSkala.setSelected(true);
    	checkBoxZahlen.setSelected(true);
		
		spinnerKosBreite.setValue(16);
		spinnerKosHoehe.setValue(16);
		
		comboBoxRaster.setSelectedIndex(3);
		
		checkBoxZoomModusEin.setSelected(true);
		checkBoxTextModus.setSelected(false);
		
		// These fields are set as text with a decimal comma, not through setValue.
		tfStartF.setText("-8,0");
		tfEndeF.setText("8,0");
		tfStartG.setText("-8,0");
		tfEndeG.setText("8,0");
		
		tftStart.setText("1,0");
		tftEnde.setText("2,2");
		tftDelta.setText("0,2");
		tftSchieberegler.setText("1,0");
		
		chckbxh_alsFolge.setSelected(false);
		
		checkBoxFQuadr.setSelected(false);
		checkBoxFLinear.setSelected(false);
		checkBoxKruemmungsfunktionF.setSelected(false);
		checkBoxIntegralfunktionF.setSelected(false);
		checkBoxFinvers.setSelected(false);
		checkBoxFktFstrich.setSelected(false);
		checkBoxFktF2strich.setSelected(false);
		checkBoxFktF3strich.setSelected(false);
		checkBoxFktGstrich.setSelected(false);
		checkBoxFktG2strich.setSelected(false);
		checkBoxFktG3strich.setSelected(false);
		checkBoxXgleichA.setSelected(false);
		checkBoxXgleichB.setSelected(false);
		tfa.setText("-8,0");
		tfb.setText("8,0");
		tfDeltax.setText("1,0");
	}
	
	
	/**
	 * The panel reads its ranges only here. Any change to the text fields is shown only after this
	 * method runs.
	 */
	public void transferWerteUndZeichneKos() {
		kos.setXa(tfxa.getValue());
    	kos.setXe(tfxe.getValue());
    	kos.setYa(tfya.getValue());
    	kos.setYe(tfye.getValue());
    	kos.setXscl(tfxscl.getValue());
    	kos.setYscl(tfyscl.getValue());
		kos.xStelleyAchse = tfxStelleyAchse.getValue();
	  	kos.yStellexAchse = tfyStellexAchse.getValue();
		kos.xKet = tfRechtsAchse.getText();
		kos.yKet = tfHochAchse.getText();
    	
		zeichneSelektierteFunktionen();
	}
	
	
	/**
	 * Any string other than "in" zooms out by a factor of 2.
	 */
	public void zoom(String s) {							
    	double faktor = 2.0;
    	if (s.equals("in")) faktor = 0.5;
 		// Scaling about the origin keeps the origin fixed on screen. Factor 0.5 halves every
 		// range, so -8 .. 8 becomes -4 .. 4. The tick spacing scales too, so the number of ticks
 		// stays the same.
 		tfxa.setValue(faktor * tfxa.getValue());
		tfxe.setValue(faktor * tfxe.getValue());
		tfya.setValue(faktor * tfya.getValue());
		tfye.setValue(faktor * tfye.getValue());
		tfxscl.setValue(faktor * tfxscl.getValue());
		tfyscl.setValue(faktor * tfyscl.getValue());

		tfStartF.setValue(faktor * tfStartF.getValue());
		tfEndeF.setValue(faktor * tfEndeF.getValue());
		tfStartG.setValue(faktor * tfStartG.getValue());
		tfEndeG.setValue(faktor * tfEndeG.getValue());
	
		transferWerteUndZeichneKos();
	}
	
	
	public void zoomInAusfuehrenOderPunktSetzen(MouseEvent me) {

		// zoomOK means a drag rectangle was finished. Its corners xZ1/xZ2 and yZ1/yZ2 become the
		// new window. y is taken in reverse order because the pixel y grows downward.
		if (kos.zoomOK) {											// Maustaste losgelassen
			
			tfxa.setValue(kos.xUser(kos.xZ1));						// double werte setzen
			tfxe.setValue(kos.xUser(kos.xZ2));
			tfya.setValue(kos.yUser(kos.yZ2));
			tfye.setValue(kos.yUser(kos.yZ1));
			
			transferWerteUndZeichneKos();
			
			// Reset so the next release without a drag is not read again as a zoom.
			kos.zoomOK = false;
		}
		else if (!checkBoxZoomModusEin.isSelected() && !checkBoxTextModus.isSelected()) setzePunkt(me);
		
	}
	
	
	public void setzeUrsprung(String s) {

		double dx = tfxe.getValue() - tfxa.getValue();
		double dy = tfye.getValue() - tfya.getValue();

       	// An unknown key matches no case, leaves the window as it is, and still resets the f and g
       	// ranges to it.
       	switch (s) {   								
            case "LiMi":  
					// Each case keeps the current width dx and height dy and only moves the window
					// so that the origin lands at the named spot.
					tfxa.setValue(-dx / 2.0 / kos.bildBreite);
					// Example with dx = 16 and bildBreite = 16: xa = -0.5, xe = 15 + 0.5 = 15.5,
					// so the y-axis sits half a unit from the left edge and the width dx stays 16.
					tfxe.setValue(dx * (kos.bildBreite - 1) / kos.bildBreite + dx / 2.0 / kos.bildBreite);
					tfya.setValue(-dy / 2.0);
					tfye.setValue(dy / 2.0);
					break;
			case "LiU":  
					tfxa.setValue(-dx / 2.0 / kos.bildBreite);
					tfxe.setValue(dx * (kos.bildBreite - 1) / kos.bildBreite + dx / 2.0 / kos.bildBreite);
					// Same half-unit rule vertically: with dy = 16 and bildHoehe = 16 the range
					// becomes -0.5 .. 15.5, so the x-axis sits half a unit above the bottom edge.
					tfya.setValue(-dy / 2.0 / kos.bildHoehe);
					tfye.setValue(dy * (kos.bildHoehe - 1) / kos.bildHoehe + dy / 2.0 / kos.bildHoehe);
					break;
			case "Mi":  
					tfxa.setValue(-dx / 2.0);
					tfxe.setValue(dx / 2.0);
					tfya.setValue(-dy / 2.0);
					tfye.setValue(dy / 2.0);
					break;
			case "MiU":  
					tfxa.setValue(-dx / 2.0);
					tfxe.setValue(dx / 2.0);
					tfya.setValue(-dy / 2.0 / kos.bildHoehe);
					tfye.setValue(dy * (kos.bildHoehe - 1) / kos.bildHoehe + dy / 2.0 / kos.bildHoehe);
					break;
       	}	
       	
		// The plot ranges of f and g follow the new x-window, so curves span the whole visible
		// width after the origin moves.
		tfStartF.setValue(tfxa.getValue());
		tfStartG.setValue(tfxa.getValue());
		tfEndeF.setValue(tfxe.getValue());
		tfEndeG.setValue(tfxe.getValue());
		
		transferWerteUndZeichneKos(); 
	}
	
	
	public void variiereKosBreite(){
		int dx =(Integer) spinnerKosBreite.getValue();
		double xaa = tfxa.getValue();
		double xee = tfxe.getValue();
		
		// The spinner moves in steps of one unit, so each call removes or adds exactly one unit,
		// half on each side. Example with xa = -8, xe = 8, bildBreite = 16: shrinking gives -7.5
		// .. 7.5.
		if(dx < kos.bildBreite) {
			tfxa.setText(DatenZuString.doubleZuFormatStr(xaa + (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			tfxe.setText(DatenZuString.doubleZuFormatStr(xee - (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			// bildBreite must change only after the new bounds are computed, because both lines
			// above divide by the old value.
			kos.bildBreite--;
			
		}
		else {
			tfxa.setText(DatenZuString.doubleZuFormatStr(xaa - (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			tfxe.setText(DatenZuString.doubleZuFormatStr(xee + (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			kos.bildBreite++;
		}
		
		// At 40 pixels per unit the panel stays centred on pixel 320. Example: dx = 14 gives kosLi
		// = 40 and kosBr = 560.
		kosLi = 320 - dx * 20;
		kosBr = dx * 40;	
		kos.setBounds(kosLi, kosOb, kosBr, kosHo);
		
		transferWerteUndZeichneKos(); 
	}
	
	
	public void variiereKosHoehe() {
		int dy =(Integer) spinnerKosHoehe.getValue();
		double yaa = tfya.getValue();
		double yee = tfye.getValue();
		
		// Same one-unit step as the width, applied to the y-range; bildHoehe changes only after
		// both bounds are computed from the old value.
		if(dy < kos.bildHoehe) {
			tfya.setText(DatenZuString.doubleZuFormatStr(yaa + (yee - yaa) / kos.bildHoehe / 2.0, 0, 12));
			tfye.setText(DatenZuString.doubleZuFormatStr(yee - (yee - yaa) / kos.bildHoehe / 2.0, 0, 12));
			kos.bildHoehe--;
		}
		else {
			tfya.setText(DatenZuString.doubleZuFormatStr(yaa - (yee - yaa) / kos.bildHoehe / 2.0, 0, 12));
			tfye.setText(DatenZuString.doubleZuFormatStr(yee + (yee - yaa) / kos.bildHoehe / 2.0, 0, 12));
			kos.bildHoehe++;
		}
		
		// Centred vertically on pixel 320 at 40 pixels per unit. Example: dy = 12 gives kosOb = 80
		// and kosHo = 480.
		kosOb = 320 - dy * 20;
		kosHo = dy * 40;
		kos.setBounds(kosLi, kosOb, kosBr, kosHo);
		
		transferWerteUndZeichneKos();
	}

//	------------------------------------------ Farbwahl ---------------------------------------------------------
	
	public void plotFarbWahl() {
		// A cancelled dialog returns null, and the old colour is kept.
		Color coltmp = JColorChooser.showDialog(contentPane, "Plotfarbe =", Color.black);
		if(coltmp != null) {
			pnlPlotfarbe.setBackground(coltmp);
			plotFarbeGlobal = coltmp;
		}
	}
	
	
	public void fuellFarbWahl() {
		Color coltmp = JColorChooser.showDialog(contentPane, "Füllfarbe =", Color.black);
		if(coltmp != null) {
			pnlFuellfarbe.setBackground(coltmp);
			fuellFarbe = coltmp;
		}
	}
	
	
	public void punktFarbWahl() {
		Color coltmp = JColorChooser.showDialog(contentPane, "Punktfarbe =", Color.black);
		if(coltmp != null) {
			pnlPunktfarbe.setBackground(coltmp); 
			punktFarbe = coltmp;
		}
	}
	
	
//	----------------------------------------------------------------------------------			Erstellen der Icons für die ComboBox
	
	public void erzeugeComboBoxLinien(int anzLinDicken) {
		// One 40x8 image for each line width. Each is filled white first so the icon has a solid
		// background.
		bufLinien = new BufferedImage[anzLinDicken];
		for (int i=0; i<anzLinDicken; i++) {
  			bufLinien[i] = new BufferedImage(40, 8, BufferedImage.TYPE_INT_ARGB);			// Größe des Kontextes
		}
		grbufLinien = new Graphics2D[anzLinDicken];
		linie2d = new Line2D.Float(2, 4, 37, 4);		// x1,y1,x2,y2
		for (int i=0; i<anzLinDicken; i++) {
  			grbufLinien[i] = bufLinien[i].createGraphics();
  			grbufLinien[i].setColor(Color.WHITE);
  			grbufLinien[i].fillRect(0, 0, 40, 8);
		}
		zeichneLinienInGrafikkontext();
		
		ImageIcon[] iconLinie = new ImageIcon[anzLinDicken];
		for (int i=0; i<anzLinDicken; i++) {
			iconLinie[i] = new ImageIcon(bufLinien[i]);
			// itemsLiniendicke must already hold at least anzLinDicken slots; the array is only
			// filled here, not created.
			itemsLiniendicke[i] = iconLinie[i];
  		}
	}
	
	
	void zeichneLinienInGrafikkontext() {
		// The loop uses the field anzLinDicken, not the parameter of erzeugeComboBoxLinien, so the
		// two must agree.
		for (int i=0; i<anzLinDicken; i++) {
			grbufLinien[i].setColor(plotFarbeGlobal); 
			// Widths grow in steps of 0.5: with 5 entries they are 0.5, 1.0, 1.5, 2.0, 2.5.
			dicke = 0.5f + 0.5f * i;															
			grbufLinien[i].setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	// Kantenglättung setzen
  			grbufLinien[i].setStroke(new BasicStroke(dicke));
			grbufLinien[i].draw(linie2d);
			grbufLinien[i].drawImage(bufLinien[i], 0, 0, null);
		}
	}
	
	
	public void erzeugeComboBoxPunkte(int anzPktStile) {
		bufPunkte = new BufferedImage[anzPktStile];
		for (int i=0; i<anzPktStile; i++) {
  			bufPunkte[i] = new BufferedImage(16, 18, BufferedImage.TYPE_INT_ARGB);				// Größe des Kontextes
		}
		grbufPunkte = new Graphics2D[anzPktStile];
		ellip2d1 = new Ellipse2D.Double(4, 6, 7, 7);	// Kreis x, y, Durchmesser, Durchmesser	
		ellip2d2 = new Ellipse2D.Double(4, 6, 6, 6);	// Kreis x, y, Durchmesser, Durchmesser
		rect2d1  = new Rectangle2D.Double(4, 6, 7, 7);	// Quadrat
		rect2d2  = new Rectangle2D.Double(4, 6, 6, 6);	// Quadrat
		linie2d1 = new Line2D.Double(3, 5, 11, 13);		//   \  Schrägkreuz
		linie2d2 = new Line2D.Double(3, 13, 11, 5);		//   /
		linie2d3 = new Line2D.Double(3, 9, 11, 9);		//  -	Normalkreuz
		linie2d4 = new Line2D.Double(7, 5, 7, 13);		//    |
		
		for (int i=0; i<anzPktStile; i++) {
  			grbufPunkte[i] = bufPunkte[i].createGraphics();
  			grbufPunkte[i].setColor(Color.WHITE);
  			grbufPunkte[i].fillRect(0, 0, 16, 18);
		}
		zeichnePunkteInGrafikkontext();
		
		ImageIcon[] iconPunkt = new ImageIcon[anzPktStile];
		for (int i=0; i<anzPktStile; i++) {
			iconPunkt[i] = new ImageIcon(bufPunkte[i]);
			// itemsPunkteStil must already have at least anzPktStile slots.
			itemsPunkteStil[i] = iconPunkt[i];
  		}
	}


	public void zeichnePunkteInGrafikkontext() {
 		// The switch has cases only for indices 0 to 5. With more styles the extra icons stay
 		// white.
 		for (int i=0; i<anzPktStile; i++) {
			grbufPunkte[i].setColor(punktFarbe); 
			grbufPunkte[i].setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			grbufPunkte[i].setStroke(new BasicStroke(1));

			switch (i) {
				case 0 : grbufPunkte[0].fill(ellip2d1); 
						 break;
				case 1 : grbufPunkte[1].draw(ellip2d2); 
						 break;
				case 2 : grbufPunkte[2].fill(rect2d1); 
						 break;
				case 3 : grbufPunkte[3].draw(rect2d2); 
						 break;
				case 4 : grbufPunkte[4].draw(linie2d1);								// Schrägkreuz
						 grbufPunkte[4].draw(linie2d2); 
						 break;
				case 5 : grbufPunkte[5].draw(linie2d3);								// Normalkreuz
						 grbufPunkte[5].draw(linie2d4); 
						 break;
			}
			grbufPunkte[i].drawImage(bufPunkte[i], 0, 0, null);	
		}
	}

			
	public void setzePunkte() {
		pktTab.punkteListeAuswerten();
		// With an empty list only a message appears and nothing is drawn.
		if(pktTab.datXList.size() == 0) meldungJOptionPane("Punkteliste leer !");
		else {
			for (int ze = 0; ze < pktTab.datXList.size(); ze++) {
			                    
					kos.setzePunkt0(pktTab.datXList.get(ze), pktTab.datYList.get(ze), comboBoxPunkteStil.getSelectedIndex(), punktFarbe, kringelRadius); 		
			}
		}
	}
	
	
	public void zeichneRegressionsgerade() {
		pktTab.punkteListeAuswerten();
		if(pktTab.datXList.size() == 0) meldungJOptionPane("Punkteliste leer !");
		else {
			
			int anzDaten = pktTab.datXList.size();
			double[] datX = new double[anzDaten];
			double[] datY = new double[anzDaten];
			
			for (int i = 0; i < anzDaten; i++) {
				datX[i] = pktTab.datXList.get(i);
				datY[i] = pktTab.datYList.get(i);
			}
			
			double[] paramLinReg = LinReg.regressionLin(datX, datY);
		
			// paramLinReg[1] is used as the slope and [0] as the intercept, and [4] is printed as
			// r. The line spans the whole visible x-range.
			kos.zeichneStrecke_m_b(kos.getXa(), kos.getXe(), paramLinReg[1], paramLinReg[0], linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
			meldungJTextFeld("LinReg:   y = " + formatStr(paramLinReg[1]) + sMAL + "x" + " + " + formatStr(paramLinReg[0]) + "   r = " + formatStr(paramLinReg[4]));
		}
	}
	
	
// -------------------------------------------- Schwerpunkt -----------------------------------------------
	
	public void setzeSchwerpunkt() {
		pktTab.punkteListeAuswerten();
		if(pktTab.datXList.size() == 0) meldungJOptionPane("Punkteliste leer !");
		else {
			// The centre of mass is drawn twice on the same spot, with style 4 and then style 5,
			// so both crosses overlap into a star.
			kos.setzePunkt0(pktTab.schwerPunkt[0], pktTab.schwerPunkt[1], 4, punktFarbe, kringelRadius); 
			kos.setzePunkt0(pktTab.schwerPunkt[0], pktTab.schwerPunkt[1], 5, punktFarbe, kringelRadius); // Kreuz	
		}
	}
		

}
