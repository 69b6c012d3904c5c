package calriDex;

import fktParser.FParser;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import punkteArrayListenTools.PunkteTabelle;
import punkteArrayListenTools.WerteTabelle_txy;

import textFelderTools.MeinDoubleTextFeld;
import textFelderTools.MeinNatzahlTextFeld;

import milaTix.UnicodeTool;

public class KarloPlot2DGUI extends JFrame {


	/**
	 * This is the version stamp for Java serialization. Change it when the serialized form changes
	 * in a way that is not compatible.
	 */
	private static final long serialVersionUID = 1L;

	private static final String VERSION = "4.69  (C) Nb 11-2010 bis 03-2023";

	private final JPanel contentPane = new JPanel();
	
	Color lavenderblush = new Color( 255 , 240 , 245 );
	/**
	 * Color(int) reads a packed 0xRRGGBB value and ignores any bits above the lowest 24. The
	 * integer colors here and the (r, g, b) colors nearby therefore follow the same rule, and
	 * every instance is opaque.
	 */
	Color hellgelb = new Color( 16776931 );
	Color mintcream = new Color( 16121850 );
	Color moccasin  = new Color( 16770229 );
	Color mistyrose  = new Color(255,228,225);
	Color honeydew  = new Color( 240 , 255 , 240);
	Color aliceblue  = new Color(  15792383 );
	Color cornsilk  = new Color( 16775388 );
	
	
	private final JPanel pnlMenue  = new JPanel();
	private final JPanel pnlKosRahmen  = new JPanel();
	MeinValvoTix kos  = new MeinValvoTix();
	
	private final JComboBox<String> comboBoxDezimalen = new JComboBox<String>();
	private final MeinDoubleTextFeld tfxa = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxe = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfya = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfye = new MeinDoubleTextFeld();
	
	private final MeinDoubleTextFeld tfxscl = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfyscl = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxStelleyAchse = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfyStellexAchse = new MeinDoubleTextFeld();
	private final JCheckBox checkBoxxAchse = new JCheckBox("xAchse");
	private final JCheckBox checkBoxyAchse = new JCheckBox("yAchse");
	private final JCheckBox checkBoxSkala = new JCheckBox("Skala");
	private final JCheckBox checkBoxZahlen = new JCheckBox("Zahlen");
	
	private final JSpinner spinnerKosHoehe = new JSpinner();
	private final JSpinner spinnerKosBreite = new JSpinner();
	private final JComboBox<String> comboBoxRaster = new JComboBox<String>();
	/**
	 * Both fields are final and have no initializer, so each one must be assigned exactly once in
	 * every constructor.
	 */
	private final JTextField tfRechtsAchse, tfHochAchse;  			 
	private final JCheckBox checkBoxZoomModusEin = new JCheckBox("Zoom ein");
	private final JCheckBox checkBoxPunkteKlick = new JCheckBox("Punkte klicken ein");
	private final JPanel pnlPlotfarbe = new JPanel();
	
	int anzLinDicken = 5 , kringelRadius = 3 , kringelMin = 1; 			// Anzahl der Liniendicken, Radius der Punktstile
	float dicke;
	/**
	 * This field is final and has no initializer, so every constructor must assign it exactly once
	 * before it finishes.
	 */
	private final Object[] itemsLiniendicke;
	private final JComboBox<Object> comboBoxLiniendicke;
	BufferedImage[] bufLinien;
	Graphics2D[] grbufLinien;
	Line2D.Float linie2d;
	private final ButtonGroup buttonGroupLinienart = new ButtonGroup();
	private final JToggleButton tglBtnLinieSolid = new JToggleButton("", true);
	private final JToggleButton tglBtnLinieDash = new JToggleButton("", false);
	boolean linienGestrichelt=false;
	
	JPanel pnlPunktfarbe = new JPanel();
	int anzPktStile = 6   ; 			// Anzahl der verfügbaren Punktstile
	Object[]  itemsPunkteStil ; 
	private final JComboBox<Object> comboBoxPunkteStil;
	private final JComboBox<String> comboBoxPunkteRadius;
	BufferedImage[] bufPunkte;
	Graphics2D[] grbufPunkte;
	Ellipse2D.Double ellip2d1, ellip2d2 ;	 	// die elementaren Elemente
	Rectangle2D.Double rect2d1,rect2d2 ;
	Line2D.Double linie2d1, linie2d2, linie2d3, linie2d4 ; 
	
	private final JCheckBox checkBoxFktf = new JCheckBox("f(x,t) =");
	private final JCheckBox checkBoxFktg = new JCheckBox("g(x,t) =");
	private final JCheckBox checkBoxFkth = new JCheckBox("h(x,t) =");
	private final JTextField tfTermf = new JTextField("tx(25t-x²)/50");
	private final JTextField tfTermg = new JTextField();
	private final JTextField tfTermh = new JTextField();
	private final JCheckBox chckbxh_alsFolge = new JCheckBox("als Folge a(n)");
	
	private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeF = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfStartG = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeG = new MeinDoubleTextFeld();
	
	// Gerade mx+b
	JCheckBox checkBoxFLinear = new JCheckBox("y = "); //  m x + b
	private final MeinDoubleTextFeld tfmGerade = new MeinDoubleTextFeld("1/2");
	private final MeinDoubleTextFeld tfbGerade = new MeinDoubleTextFeld("-3/4") ;

	
	// Parabel a x² + b x + c
	JCheckBox checkBoxFQuadr = new JCheckBox("y = "); //  a x² + b x + c
	private final MeinDoubleTextFeld tfaParabel = new MeinDoubleTextFeld("5/2");
	private final MeinDoubleTextFeld tfbParabel = new MeinDoubleTextFeld("2");
	private final MeinDoubleTextFeld tfcParabel = new MeinDoubleTextFeld("-4") ;

	// Kubisch a x³ + b x² + c x + d
	JCheckBox checkBoxFKubisch = new JCheckBox("y = "); //  a x³ + b x² + c x + d
	private final MeinDoubleTextFeld tfaKubisch = new MeinDoubleTextFeld("-1/12");
	private final MeinDoubleTextFeld tfbKubisch = new MeinDoubleTextFeld("3/4");
	private final MeinDoubleTextFeld tfcKubisch = new MeinDoubleTextFeld("-5/4") ;
	private final MeinDoubleTextFeld tfdKubisch = new MeinDoubleTextFeld("5/4") ;

	JCheckBox chckbx_Zeichenbereich_von_f = new JCheckBox("Bereich wie f");
	JCheckBox checkBoxFktFstrich = new JCheckBox("f '");
	JCheckBox checkBoxFktF2strich = new JCheckBox("f ''");
	JCheckBox checkBoxFktF3strich = new JCheckBox("f '''");
	JCheckBox checkBoxFktGstrich = new JCheckBox("g'");
	JCheckBox checkBoxFktG2strich = new JCheckBox("g''");
	JCheckBox checkBoxFktG3strich = new JCheckBox("g'''");
	JCheckBox checkBoxFinvers = new JCheckBox("R\u2071");
	JCheckBox checkBoxKruemmungsfunktionF = new JCheckBox("krf");
	JCheckBox checkBoxIntegralfunktionF = new JCheckBox("F0");  
	JCheckBox checkBoxXgleichA = new JCheckBox("x=a");
	JCheckBox checkBoxXgleichB = new JCheckBox("x=b");
	
	// Zeichne Punktliste
	JCheckBox checkBoxZeichnePunkte = new JCheckBox("PktListe");
	
	
	LeinwandPnl pnlAttrF = new LeinwandPnl();
	LeinwandPnl pnlAttrG = new LeinwandPnl(); 
	LeinwandPnl pnlAttrH = new LeinwandPnl();

	LeinwandPnl pnlAttrLinear = new LeinwandPnl(); 		// Gerade     mx+b 
	LeinwandPnl pnlAttrParabel = new LeinwandPnl(); 		// Parabel      ax² + b x +c
	LeinwandPnl pnlAttrKubisch = new LeinwandPnl(); 		// Kubisch      ax³+bx²+cx+d
	
	LeinwandPnl pnlAttrFInv = new LeinwandPnl(); 		//  f^-1
	LeinwandPnl pnlAttrKruemm = new LeinwandPnl(); 		//  Krümmungsfunktion
	LeinwandPnl pnlAttrF0 = new LeinwandPnl(); 			// Integralfunktion
	LeinwandPnl pnlAttrXgleichA = new LeinwandPnl(); 
	LeinwandPnl pnlAttrXgleichB = new LeinwandPnl(); 	
	
	JCheckBox checkBoxtSchar = new JCheckBox("Kurvenschar ft, gt, ht:  t =");
	JCheckBox checkBox_ti = new JCheckBox("f(x,ti):  ti =");
    
	private final MeinDoubleTextFeld tftStart = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftEnde = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftDelta = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftSchieberegler = new MeinDoubleTextFeld();
	private final JScrollBar scrBarScharT = new JScrollBar();
	
	public final MeinDoubleTextFeld tfa = new MeinDoubleTextFeld("-8");
	public final MeinDoubleTextFeld tfb = new MeinDoubleTextFeld("8");
	public final MeinDoubleTextFeld tfDeltax = new MeinDoubleTextFeld("1");
	
	JCheckBox chckbx_um_yAchse = new JCheckBox("y");  
	
	private final JCheckBox checkBoxGrafikLoeschen = new JCheckBox("erst löschen") ;
	private final JComboBox<Integer> comboBoxAbtastRate = new JComboBox<Integer>();
	private final JComboBox<String> comboBoxIteration = new JComboBox<String>();
	
	JPanel pnlFuellfarbe = new JPanel();
	MeinDoubleTextFeld tfSum0 = new MeinDoubleTextFeld("0.0");
	String sMaxIndex = "10000";  		// größter zulässiger Summationsindex
	/**
	 * sMaxIndex has to be declared above this line, because both summation index fields take it as
	 * an argument while the object is being initialized.
	 */
	MeinNatzahlTextFeld tfSummeVon = new MeinNatzahlTextFeld("0", "0", sMaxIndex),
						tfSummeBis = new MeinNatzahlTextFeld("10", "0", sMaxIndex);
	JTextField tfTermSum = new JTextField("[4/(8k+1)-2/(8k+4)-1/(8k+5)-1/(8k+6)]/16^k");
	JTextField tfErgSumme = new JTextField();
	private final JTextField tfTermxt = new JTextField("6·cos(t)");
	private final JTextField tfTermyt = new JTextField("6·sin(t)");
	private final MeinDoubleTextFeld tftWinkelStart = new MeinDoubleTextFeld("-3.15");
	private final MeinDoubleTextFeld tftWinkelEnde = new MeinDoubleTextFeld("3.15");
	private final MeinDoubleTextFeld tftWinkelDelta = new MeinDoubleTextFeld("0.01");
	JCheckBox checkBoxZeichneParamXtYt = new JCheckBox("x(t),y(t)");
	JCheckBox checkBoxWaehlePolarDarstellung = new JCheckBox("wähle Polarkoord.");
	
	JCheckBox chckbxEinzelnePunkte = new JCheckBox("nur Punkte");   
	private final MeinDoubleTextFeld tfk = new MeinDoubleTextFeld("2,8", "0.0", "4.0");
	private final MeinDoubleTextFeld tfx0 = new MeinDoubleTextFeld("0,2");
	private final MeinDoubleTextFeld tfMandelcRe = new MeinDoubleTextFeld("-0,5");
	private final MeinDoubleTextFeld tfMandelcIm = new MeinDoubleTextFeld("0,3");
	
	// Text in Grafik ...
	 private Font fontTextInGrafik;
	 private final JTextField tfTextInGrafik = new JTextField();
     private final JPanel pnlTextfarbe = new JPanel();	
	 private final JCheckBox checkBoxTextModus = new JCheckBox("Text ein");
	 private final JComboBox<String> comboBoxTextStil = new JComboBox<String>();
	 /**
	  * The order of the entries should match the order of the Font style constants PLAIN, BOLD,
	  * ITALIC and BOLD|ITALIC, whose values are 0, 1, 2 and 3. If an index is used directly as a
	  * style, reordering this array changes which style is chosen.
	  */
	 private final String[] textStilFeld = {"normal", "fett", "italic", "fett italic"};
	 private final JComboBox<String> comboBoxTextFamilie = new JComboBox<String>();
	 private final String[] textFamilieFeld= {"SansSerif", "Serif", "Monospaced"};
	 private final JComboBox<Integer> comboBoxTextHoehe = new JComboBox<Integer>();
	 private final JComboBox<String> comboBoxSonderzeichen = UnicodeTool.createComboBoxUCode(0, UnicodeTool.unicodeFeld.length-11);
	
	
	/**
	 * Colors are picked from this array by index, so any index used with it must lie in the range
	 * 0 to 10. The array holds 11 entries.
	 */
	private final Color[] farbPalette = {Color.BLUE, Color.GREEN, Color.RED, Color.CYAN, Color.BLACK, Color.MAGENTA,
										 Color.GRAY,Color.DARK_GRAY,Color.LIGHT_GRAY,Color.ORANGE,Color.PINK }; 
	
	
	/**
	 * fuellFarbe starts at 0xFFD700 in the same packed RGB form.
	 */
	private Color plotFarbeGlobal=Color.BLUE, fuellFarbe=new Color(0xFFD700) /*=gold*/;
	private Color punktFarbe = Color.RED;
	
	private Color plotFarbeF = Color.BLUE,
				  plotFarbeG=new Color(0x800080) ,  // purple
				  plotFarbeH=new Color(0x006400) ;  // darkgreen
	
	/**
	 * These colors stay null until they are assigned. Any code that draws with them needs them set
	 * first.
	 */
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
	
	   

	
	/**
	 * The global default and the defaults for f, g and h all start at the same width of 1.5. The
	 * derivative and special-curve widths below start at 0.0f until they are assigned.
	 */
	private float linienDickeGlobal=1.5f,
				  linienDickeF=1.5f,
				  linienDickeG=1.5f ,
				  linienDickeH=1.5f ;
	
	/**
	 * These float fields default to 0.0f until they are given a value.
	 */
	private float linienDickeFstrich ;
	private float linienDickeF2strich ;
	private float linienDickeF3strich ;
	
	private float linienDickeGstrich ;
	private float linienDickeG2strich ;
	private float linienDickeG3strich ;
	
	private float linienDickeFinvers ;
	private float linienDickeFKruemm ;
	private float linienDickeFIntegralfkt;
	private float linienDickeXgleichA ;
	private float linienDickeXgleichB ;
	private float linienDickeFLinear ;
	private float linienDickeFParabel ;
	private float linienDickeFKubisch ; 
	
	private MeinValvoTix.LinienArt
				 	linienArtGlobal=MeinValvoTix.LinienArt.SOLID ,
					linienArtF=MeinValvoTix.LinienArt.SOLID,
					linienArtG=MeinValvoTix.LinienArt.SOLID ,
					linienArtH=MeinValvoTix.LinienArt.SOLID ;
	
	/**
	 * These line styles stay null until they are assigned, unlike the global style and the styles
	 * for f, g and h, which start as SOLID.
	 */
	private MeinValvoTix.LinienArt
					linienArtFstrich ;
	private MeinValvoTix.LinienArt
					linienArtF2strich ;
	private MeinValvoTix.LinienArt
					linienArtF3strich ;
	
	private MeinValvoTix.LinienArt
					linienArtGstrich ;
	private MeinValvoTix.LinienArt
					linienArtG2strich ;
	private MeinValvoTix.LinienArt
					linienArtG3strich ;
	
	private MeinValvoTix.LinienArt
					linienArtFinvers ;
	private MeinValvoTix.LinienArt
					linienArtFKruemm ;
	private MeinValvoTix.LinienArt
					linienArtFIntegralfkt ;
	private MeinValvoTix.LinienArt
					linienArtXgleichA ;
	private MeinValvoTix.LinienArt
					linienArtXgleichB ;
	private MeinValvoTix.LinienArt
					linienArtFLinear ;
	private MeinValvoTix.LinienArt
					linienArtFParabel ;
	private MeinValvoTix.LinienArt
					linienArtFKubisch ;
	
	
	/**
	 * abtastRate starts at 1. kosLi, kosOb, kosBr and kosHo start at 0 until they are assigned.
	 */
	int abtastRate=1, kosLi, kosOb, kosBr, kosHo	;
	
	PunkteTabelle pktTab = new PunkteTabelle("x" , "y");
	PunkteTabelle werteTab = new PunkteTabelle("x" , "f(x)");
	WerteTabelle_txy werteTabParam = new WerteTabelle_txy("t" ,  "x(t)", "y(t)");
	PunkteTabelle xiTab = new PunkteTabelle("xi" , "Info");

	String iterationsMethode = "x=f(x) Fixpunkt";
	/**
	 * This is the default number of iteration steps for the method named above it.
	 */
	int iterationsAnzahl = 300;
	
	/**
	 * These field initializers run in declaration order, so the text fields they read must be
	 * declared above them. Moving these lines above the text field declarations would make
	 * getText() run on a null field and throw a NullPointerException while the frame is being
	 * built. The strings hold the scanned form of each field's text at construction time only.
	 * Later edits to the fields do not update them unless something reassigns the strings.
	 */
	String fStr =  FParser.scan( tfTermf.getText()  ); 
	String gStr =  FParser.scan( tfTermg.getText()  );
	String hStr =  FParser.scan( tfTermh.getText()  );
	String sumStr = FParser.scan( tfTermSum.getText() );
	String xtStr = FParser.scan( tfTermxt.getText()  );
	String ytStr = FParser.scan( tfTermyt.getText()  );
	
	
	String sMAL = "·";  // Multiplikations-Punkt
	String sINTEGRAL = "\u222B";
	String sPI = "\u03C0"; // π 
	String sPIG = "\u03A0"; // Pi groß	
	String sMUE = "\u03BC";
	String sSIGMA="\u03C3" ; // sigma
	String sSUM="\u03A3";
	String sLAMBDA="\u03BB";
	String sPHI="\u03C6";
	String sPHIG="\u03A6";
	
	String sTmpRot = ""; 
	double startRot,endeRot;
	boolean fgRot=false;
	
	double ta , te, dt;
	private final String sStochVertFeld[] = {"Binomialverteilung", "Hypergeometr. V.", "Poissonverteilung", "Geometrische V.", "Normalverteilung","Exponentialvert."};
	int k1Fuell, k2Fuell;
	double µ=3.5, sigma=2;
   double Lambda=0.004;
	/**
	 * These strings repeat µ and sigma from the line above, 3.5 and 2 shown as "3.5" and "2.0". If
	 * the defaults change, both places must change together, or the two will disagree until the
	 * next calculation.
	 */
	String[] ergebnis    = {"3.5", "2.0"};   // { µ, σ }
	/**
	 * This is the text form of Lambda, 0.004. Keep it matching that value.
	 */
	String ergebnisExpVert = "0.004";
	
	
	private final String sBspFeld[] = {"2,5sgn(x)-x", "x^(-2/3)", "x^(-4/3)", "(x-t)(x+3)/(x²-4)", 
		"e^(x/4)sin(5x)", "2·sqrt(1-x²)", "(1-x^4)^(1/4)", "w(4x+8)", "normal(x)", "normal((x-5)/4)/4",
		"x^x", "pi*w(x+4)*2^(-x/3-1)", "x^11+x^10+x^9+x^8+x^7+x^6+x^5+x^4+x^3+x^2+x+1" } ;
	
	
	
	/**
	 * Launch the application.
	 */
	public static void main(final String[] args) {
		// Swing components must be created and used on the event dispatch thread, so the frame is
		// built inside invokeLater and not directly in main.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					KarloPlot2DGUI  frame  = new KarloPlot2DGUI();
					frame.setVisible(true);
				}
				catch (final Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


}
