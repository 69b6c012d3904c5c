/*
 * Builds and runs one Swing window that plots functions of x with a parameter t, and adds
 * tangents, shaded areas, iterations, sums and probability distributions on a single drawing
 * canvas. The constructor places every panel at fixed pixel positions and wires the listeners.
 * Most listeners copy a text field into the canvas object kos and then call
 * zeichneSelektierteFunktionen, which clears the canvas and redraws each ticked curve. Typed terms
 * reach fStr, gStr, hStr and the other term strings only through funktionsTermOk, so that check
 * has to run before anything is drawn. Numeric work goes through static fields of NumerikTools,
 * which funktionsModus or funktionsWert set just before each computation; results appear in
 * tfTextInGrafik or in PunkteTabelle windows.
 */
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import veltaVia.DatenZuString;
import java.awt.BasicStroke;
import java.awt.RenderingHints;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import javax.swing.JColorChooser;
import regressionLin.LinReg;
import numerikNullstIntAbl.NumerikTools;
import stochastikTools.DiskreteVertTools;
import java.awt.Graphics;

/**
 * Main window. It holds every control and every piece of plotting state directly, and its inner
 * class LeinwandPnl draws the small line-style previews beside the curve checkboxes.
 */
public class KarloPlot2DGUI extends JFrame {


	private static final long serialVersionUID = 1L;

	private static final String VERSION = "4.69  (C) Nb 11-2010 bis 03-2023";

	/**
	 * Root panel with a null layout, so every child needs explicit bounds; the colour chooser
	 * dialogs are also centred on it.
	 */
	private final JPanel contentPane = new JPanel();
	
	/**
	 * Background colours shared by the panels; some are built from RGB triples and some from
	 * packed RGB integers. lavenderblush is also the colour LeinwandPnl paints when its preview is
	 * hidden, so it must match the plot panel's background.
	 */
	Color lavenderblush = new Color( 255 , 240 , 245 );
	Color hellgelb = new Color( 16776931 );
	Color mintcream = new Color( 16121850 );
	Color moccasin  = new Color( 16770229 );
	Color mistyrose  = new Color(255,228,225);
	Color honeydew  = new Color( 240 , 255 , 240);
	Color aliceblue  = new Color(  15792383 );
	Color cornsilk  = new Color( 16775388 );
	
	
	/**
	 * Left column, 401 pixels wide, that holds all input panels stacked vertically; the canvas
	 * frame and the sum panel sit to its right.
	 */
	private final JPanel pnlMenue  = new JPanel();
	/**
	 * Fixed 641-pixel square frame around the canvas; variiereKosBreite and variiereKosHoehe move
	 * and resize kos inside it so the canvas stays centred.
	 */
	private final JPanel pnlKosRahmen  = new JPanel();
	/**
	 * The drawing canvas. Every plot, marker, shape and text ends up here, and many handlers write
	 * its public fields (axis positions, modes, labels) directly before a redraw.
	 */
	MeinValvoTix kos  = new MeinValvoTix();
	
	/**
	 * Output format for all numbers; formatStr reads only the selected index, so the order of the
	 * items added in the constructor defines the meaning.
	 */
	private final JComboBox<String> comboBoxDezimalen = new JComboBox<String>();
	/**
	 * The visible x and y range. Zoom, origin buttons, spinners and example loaders change these
	 * fields first and then push them into kos through transferWerteUndZeichneKos, so the fields
	 * are the reference values.
	 */
	private final MeinDoubleTextFeld tfxa = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfxe = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfya = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfye = new MeinDoubleTextFeld();
	
	/**
	 * Tick spacing on each axis; the xa/xe and ya/ye handlers recompute it from the range so one
	 * tick stays one grid unit.
	 */
	private final MeinDoubleTextFeld tfxscl = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfyscl = new MeinDoubleTextFeld();
	/**
	 * Where the axes cross: the x value at which the y axis stands and the y value at which the x
	 * axis lies.
	 */
	private final MeinDoubleTextFeld tfxStelleyAchse = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfyStellexAchse = new MeinDoubleTextFeld();
	private final JCheckBox checkBoxxAchse = new JCheckBox("xAchse");
	private final JCheckBox checkBoxyAchse = new JCheckBox("yAchse");
	private final JCheckBox checkBoxSkala = new JCheckBox("Skala");
	private final JCheckBox checkBoxZahlen = new JCheckBox("Zahlen");
	
	/**
	 * Spinners for the number of grid units (3 to 16) across and down; each step resizes the
	 * canvas by 40 pixels.
	 */
	private final JSpinner spinnerKosHoehe = new JSpinner();
	private final JSpinner spinnerKosBreite = new JSpinner();
	/**
	 * Grid spacing choice; the constructor maps its index to millimetres through a parallel int
	 * array.
	 */
	private final JComboBox<String> comboBoxRaster = new JComboBox<String>();
	/**
	 * Axis label fields; they are final without an initializer, so the constructor must assign
	 * both before any listener can use them.
	 */
	private final JTextField tfRechtsAchse, tfHochAchse;  			 
	/**
	 * Zoom, point-click and text mode are kept mutually exclusive by the listeners of these
	 * checkboxes and of checkBoxTextModus.
	 */
	private final JCheckBox checkBoxZoomModusEin = new JCheckBox("Zoom ein");
	private final JCheckBox checkBoxPunkteKlick = new JCheckBox("Punkte klicken ein");
	/**
	 * Swatch showing plotFarbeGlobal; clicking it opens the colour chooser.
	 */
	private final JPanel pnlPlotfarbe = new JPanel();
	
	/**
	 * anzLinDicken sets how many line widths the width combo offers; kringelRadius is the current
	 * marker radius, always kringelMin plus the radius combo index.
	 */
	int anzLinDicken = 5 , kringelRadius = 3 , kringelMin = 1; 			// Anzahl der Liniendicken, Radius der Punktstile
	float dicke;
	/**
	 * Filled by erzeugeComboBoxLinien with one icon per width; it must be allocated and filled
	 * before comboBoxLiniendicke is created from it.
	 */
	private final Object[] itemsLiniendicke;
	private final JComboBox<Object> comboBoxLiniendicke;
	/**
	 * One small image and its graphics context per line width, redrawn in the current plot colour
	 * after a colour change.
	 */
	BufferedImage[] bufLinien;
	Graphics2D[] grbufLinien;
	Line2D.Float linie2d;
	/**
	 * Puts the solid and dashed toggles in one group so selecting one clears the other, which
	 * keeps linienArtGlobal consistent with what is pressed.
	 */
	private final ButtonGroup buttonGroupLinienart = new ButtonGroup();
	private final JToggleButton tglBtnLinieSolid = new JToggleButton("", true);
	private final JToggleButton tglBtnLinieDash = new JToggleButton("", false);
	boolean linienGestrichelt=false;
	
	JPanel pnlPunktfarbe = new JPanel();
	/**
	 * Number of marker styles; zeichnePunkteInGrafikkontext has exactly one switch case for each
	 * index 0 to 5.
	 */
	int anzPktStile = 6   ; 			// Anzahl der verfügbaren Punktstile
	/**
	 * Icons for the marker combo, filled by erzeugeComboBoxPunkte before the combo is built from
	 * them.
	 */
	Object[]  itemsPunkteStil ; 
	private final JComboBox<Object> comboBoxPunkteStil;
	private final JComboBox<String> comboBoxPunkteRadius;
	BufferedImage[] bufPunkte;
	Graphics2D[] grbufPunkte;
	/**
	 * Shapes reused to draw the marker icons: filled and outlined circle, filled and outlined
	 * square, and the two strokes of each cross.
	 */
	Ellipse2D.Double ellip2d1, ellip2d2 ;	 	// die elementaren Elemente
	Rectangle2D.Double rect2d1,rect2d2 ;
	Line2D.Double linie2d1, linie2d2, linie2d3, linie2d4 ; 
	
	/**
	 * Curve switches for f, g and h; their listeners validate the term and capture the current
	 * global colour, width and line type.
	 */
	private final JCheckBox checkBoxFktf = new JCheckBox("f(x,t) =");
	private final JCheckBox checkBoxFktg = new JCheckBox("g(x,t) =");
	private final JCheckBox checkBoxFkth = new JCheckBox("h(x,t) =");
	/**
	 * Default term for f; it contains t and is scanned into fStr by the field initializer further
	 * down.
	 */
	private final JTextField tfTermf = new JTextField("tx(25t-x²)/50");
	private final JTextField tfTermg = new JTextField();
	private final JTextField tfTermh = new JTextField();
	/**
	 * When ticked, h is drawn by zeichneFolge as isolated points for integer n instead of as a
	 * curve.
	 */
	private final JCheckBox chckbxh_alsFolge = new JCheckBox("als Folge a(n)");
	
	/**
	 * Drawing range of f and of g, independent of the visible range; several handlers reset these
	 * to xa and xe.
	 */
	private final MeinDoubleTextFeld tfStartF = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeF = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfStartG = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tfEndeG = new MeinDoubleTextFeld();
	
	// Gerade mx+b
	JCheckBox checkBoxFLinear = new JCheckBox("y = "); //  m x + b
	/**
	 * Slope and intercept of the straight line y = m x + b, read at every redraw.
	 */
	private final MeinDoubleTextFeld tfmGerade = new MeinDoubleTextFeld("1/2");
	private final MeinDoubleTextFeld tfbGerade = new MeinDoubleTextFeld("-3/4") ;

	
	// Parabel a x² + b x + c
	JCheckBox checkBoxFQuadr = new JCheckBox("y = "); //  a x² + b x + c
	/**
	 * Coefficients of the quadratic y = a x² + b x + c, read at every redraw.
	 */
	private final MeinDoubleTextFeld tfaParabel = new MeinDoubleTextFeld("5/2");
	private final MeinDoubleTextFeld tfbParabel = new MeinDoubleTextFeld("2");
	private final MeinDoubleTextFeld tfcParabel = new MeinDoubleTextFeld("-4") ;

	// Kubisch a x³ + b x² + c x + d
	JCheckBox checkBoxFKubisch = new JCheckBox("y = "); //  a x³ + b x² + c x + d
	/**
	 * Coefficients of the cubic y = a x³ + b x² + c x + d, read at every redraw.
	 */
	private final MeinDoubleTextFeld tfaKubisch = new MeinDoubleTextFeld("-1/12");
	private final MeinDoubleTextFeld tfbKubisch = new MeinDoubleTextFeld("3/4");
	private final MeinDoubleTextFeld tfcKubisch = new MeinDoubleTextFeld("-5/4") ;
	private final MeinDoubleTextFeld tfdKubisch = new MeinDoubleTextFeld("5/4") ;

	/**
	 * When ticked, the parabola and the cubic use f's drawing range instead of the full visible x
	 * range.
	 */
	JCheckBox chckbx_Zeichenbereich_von_f = new JCheckBox("Bereich wie f");
	/**
	 * Switches for the first three derivatives of f and of g, drawn through funktionsWert with the
	 * matching FunktionsTyp.
	 */
	JCheckBox checkBoxFktFstrich = new JCheckBox("f '");
	JCheckBox checkBoxFktF2strich = new JCheckBox("f ''");
	JCheckBox checkBoxFktF3strich = new JCheckBox("f '''");
	JCheckBox checkBoxFktGstrich = new JCheckBox("g'");
	JCheckBox checkBoxFktG2strich = new JCheckBox("g''");
	JCheckBox checkBoxFktG3strich = new JCheckBox("g'''");
	/**
	 * Switches for the inverse relation, the curvature and the integral function of f, plus
	 * vertical lines at x = a and x = b.
	 */
	JCheckBox checkBoxFinvers = new JCheckBox("R\u2071");
	JCheckBox checkBoxKruemmungsfunktionF = new JCheckBox("krf");
	JCheckBox checkBoxIntegralfunktionF = new JCheckBox("F0");  
	JCheckBox checkBoxXgleichA = new JCheckBox("x=a");
	JCheckBox checkBoxXgleichB = new JCheckBox("x=b");
	
	// Zeichne Punktliste
	JCheckBox checkBoxZeichnePunkte = new JCheckBox("PktListe");
	
	
	/**
	 * Style previews shown beside each curve switch; steuereFktCheckBoxen updates them whenever
	 * the switch changes.
	 */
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
	
	/**
	 * Family mode draws f, g or h once per t from tftStart to tftEnde; ti mode evaluates at the
	 * scroll-bar value. The listeners keep the two exclusive.
	 */
	JCheckBox checkBoxtSchar = new JCheckBox("Kurvenschar ft, gt, ht:  t =");
	JCheckBox checkBox_ti = new JCheckBox("f(x,ti):  ti =");
    
	/**
	 * t range and step for families; tftStart is also the single t value used by most calculations
	 * when no family is drawn.
	 */
	private final MeinDoubleTextFeld tftStart = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftEnde = new MeinDoubleTextFeld();
	private final MeinDoubleTextFeld tftDelta = new MeinDoubleTextFeld();
	/**
	 * Shows the t value chosen with the scroll bar; tangent, normal, secant, curvature circle and
	 * shading read it when ti mode is on.
	 */
	private final MeinDoubleTextFeld tftSchieberegler = new MeinDoubleTextFeld();
	private final JScrollBar scrBarScharT = new JScrollBar();
	
	/**
	 * Interval [a, b] for calculations, tables and the x = a / x = b lines; public, and reset to
	 * the visible x range by the xa and xe handlers.
	 */
	public final MeinDoubleTextFeld tfa = new MeinDoubleTextFeld("-8");
	public final MeinDoubleTextFeld tfb = new MeinDoubleTextFeld("8");
	/**
	 * Step of the value table for f.
	 */
	public final MeinDoubleTextFeld tfDeltax = new MeinDoubleTextFeld("1");
	
	JCheckBox chckbx_um_yAchse = new JCheckBox("y");  
	
	/**
	 * When ticked, a redraw first clears the canvas; unticked, new curves are drawn over the old
	 * ones.
	 */
	private final JCheckBox checkBoxGrafikLoeschen = new JCheckBox("erst löschen") ;
	/**
	 * Sampling refinement; zeichneFunktion divides its x step by the chosen rate.
	 */
	private final JComboBox<Integer> comboBoxAbtastRate = new JComboBox<Integer>();
	private final JComboBox<String> comboBoxIteration = new JComboBox<String>();
	
	/**
	 * Swatch and value of the fill colour used for shading, filled shapes and highlighted
	 * histogram bars.
	 */
	JPanel pnlFuellfarbe = new JPanel();
	/**
	 * Starting value added to the computed sum.
	 */
	MeinDoubleTextFeld tfSum0 = new MeinDoubleTextFeld("0.0");
	/**
	 * Upper bound handed to both index fields of the sum.
	 */
	String sMaxIndex = "10000";  		// größter zulässiger Summationsindex
	MeinNatzahlTextFeld tfSummeVon = new MeinNatzahlTextFeld("0", "0", sMaxIndex),
						tfSummeBis = new MeinNatzahlTextFeld("10", "0", sMaxIndex);
	/**
	 * Summand term in k; berechneSummefxk evaluates it with k passed as the t argument.
	 */
	JTextField tfTermSum = new JTextField("[4/(8k+1)-2/(8k+4)-1/(8k+5)-1/(8k+6)]/16^k");
	/**
	 * Read-only output of the sum.
	 */
	JTextField tfErgSumme = new JTextField();
	/**
	 * Default parametric pair; x = 6 cos t, y = 6 sin t traces a circle of radius 6 over one full
	 * turn.
	 */
	private final JTextField tfTermxt = new JTextField("6·cos(t)");
	private final JTextField tfTermyt = new JTextField("6·sin(t)");
	/**
	 * Parameter range and step for parametric and polar curves; the constructor replaces the
	 * initial texts with -pi, pi and pi/720.
	 */
	private final MeinDoubleTextFeld tftWinkelStart = new MeinDoubleTextFeld("-3.15");
	private final MeinDoubleTextFeld tftWinkelEnde = new MeinDoubleTextFeld("3.15");
	private final MeinDoubleTextFeld tftWinkelDelta = new MeinDoubleTextFeld("0.01");
	JCheckBox checkBoxZeichneParamXtYt = new JCheckBox("x(t),y(t)");
	JCheckBox checkBoxWaehlePolarDarstellung = new JCheckBox("wähle Polarkoord.");
	
	/**
	 * When ticked, parametric and polar curves are drawn as separate markers instead of joined
	 * segments.
	 */
	JCheckBox chckbxEinzelnePunkte = new JCheckBox("nur Punkte");   
	/**
	 * Rate k and start value x0 of the logistic map; x0 is also the start for fixed-point and
	 * Newton iteration.
	 */
	private final MeinDoubleTextFeld tfk = new MeinDoubleTextFeld("2,8", "0.0", "4.0");
	private final MeinDoubleTextFeld tfx0 = new MeinDoubleTextFeld("0,2");
	/**
	 * Real and imaginary part of c for the Mandelbrot orbit.
	 */
	private final MeinDoubleTextFeld tfMandelcRe = new MeinDoubleTextFeld("-0,5");
	private final MeinDoubleTextFeld tfMandelcIm = new MeinDoubleTextFeld("0,3");
	
	// Text in Grafik ...
	 private Font fontTextInGrafik;
	 /**
	  * Doubles as input for text to place in the graphic and as output for every computed result;
	  * writers call setzeEigenschaftenTextInGrafik afterwards so kos gets the same text.
	  */
	 private final JTextField tfTextInGrafik = new JTextField();
     private final JPanel pnlTextfarbe = new JPanel();	
	 private final JCheckBox checkBoxTextModus = new JCheckBox("Text ein");
	 private final JComboBox<String> comboBoxTextStil = new JComboBox<String>();
	 /**
	  * Style names in index order; since Font.PLAIN, BOLD and ITALIC are 0, 1 and 2, the combo
	  * index is passed directly as the font style, and index 3 is bold plus italic.
	  */
	 private final String[] textStilFeld = {"normal", "fett", "italic", "fett italic"};
	 private final JComboBox<String> comboBoxTextFamilie = new JComboBox<String>();
	 private final String[] textFamilieFeld= {"SansSerif", "Serif", "Monospaced"};
	 /**
	  * Font sizes 7 to 24, filled in the constructor.
	  */
	 private final JComboBox<Integer> comboBoxTextHoehe = new JComboBox<Integer>();
	 private final JComboBox<String> comboBoxSonderzeichen = UnicodeTool.createComboBoxUCode(0, UnicodeTool.unicodeFeld.length-11);
	
	
	/**
	 * Eleven colours cycled through in family mode; zeichneFunktion steps through them modulo 11.
	 */
	private final Color[] farbPalette = {Color.BLUE, Color.GREEN, Color.RED, Color.CYAN, Color.BLACK, Color.MAGENTA,
										 Color.GRAY,Color.DARK_GRAY,Color.LIGHT_GRAY,Color.ORANGE,Color.PINK }; 
	
	
	/**
	 * Colour picked by the user; it is copied into a curve's own colour only at the moment that
	 * curve's switch is ticked.
	 */
	private Color plotFarbeGlobal=Color.BLUE, fuellFarbe=new Color(0xFFD700) /*=gold*/;
	private Color punktFarbe = Color.RED;
	
	/**
	 * Own colours of f, g and h; f starts blue, g and h start with fixed colours and are
	 * overwritten on the first tick.
	 */
	private Color plotFarbeF = Color.BLUE,
				  plotFarbeG=new Color(0x800080) ,  // purple
				  plotFarbeH=new Color(0x006400) ;  // darkgreen
	
	/**
	 * Colours of the further curves; each stays null until its checkbox is ticked once, when
	 * steuereFktCheckBoxen copies plotFarbeGlobal into it.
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
	 * Global width starts at 1.5, which is the width of combo index 2, since width = 0.5 + 0.5 ×
	 * index.
	 */
	private float linienDickeGlobal=1.5f,
				  linienDickeF=1.5f,
				  linienDickeG=1.5f ,
				  linienDickeH=1.5f ;
	
	/**
	 * Widths of the further curves; they hold 0 until their switch is ticked and receive
	 * linienDickeGlobal.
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
	
	/**
	 * Line types; the global one follows the solid and dashed toggles, the per-curve ones are
	 * copied from it on tick.
	 */
	private MeinValvoTix.LinienArt
				 	linienArtGlobal=MeinValvoTix.LinienArt.SOLID ,
					linienArtF=MeinValvoTix.LinienArt.SOLID,
					linienArtG=MeinValvoTix.LinienArt.SOLID ,
					linienArtH=MeinValvoTix.LinienArt.SOLID ;
	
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
	 * abtastRate is the sampling refinement; kosLi, kosOb, kosBr and kosHo are the canvas bounds
	 * inside its frame, changed by the spinners.
	 */
	int abtastRate=1, kosLi, kosOb, kosBr, kosHo	;
	
	/**
	 * Point list used for clicked points, shapes, regression, centroid, extrema tables and
	 * discrete distributions; punkteListeAuswerten fills datXList and datYList from its table.
	 */
	PunkteTabelle pktTab = new PunkteTabelle("x" , "y");
	/**
	 * Separate windows for the value table of f and for the parametric table.
	 */
	PunkteTabelle werteTab = new PunkteTabelle("x" , "f(x)");
	WerteTabelle_txy werteTabParam = new WerteTabelle_txy("t" ,  "x(t)", "y(t)");
	/**
	 * Result table of root finding and iteration; berechneIterationsVerfahren replaces it with a
	 * new table on each run.
	 */
	PunkteTabelle xiTab = new PunkteTabelle("xi" , "Info");

	/**
	 * Selected iteration method; its text must equal one of the strings in the constructor's
	 * iterationsFeld, because the iteration methods dispatch on the exact text.
	 */
	String iterationsMethode = "x=f(x) Fixpunkt";
	/**
	 * Upper limit for the number of steps shown in the cobweb drawing and the length of the
	 * Mandelbrot orbit.
	 */
	int iterationsAnzahl = 300;
	
	/**
	 * Scanned forms of the terms used by every evaluation. The fields read here are declared
	 * earlier, so they already exist; later they change only when funktionsTermOk accepts a term.
	 */
	String fStr =  FParser.scan( tfTermf.getText()  ); 
	String gStr =  FParser.scan( tfTermg.getText()  );
	String hStr =  FParser.scan( tfTermh.getText()  );
	String sumStr = FParser.scan( tfTermSum.getText() );
	String xtStr = FParser.scan( tfTermxt.getText()  );
	String ytStr = FParser.scan( tfTermyt.getText()  );
	
	
	/**
	 * Display symbols for multiplication, integral, pi, mu, sigma, sum, lambda and phi used in
	 * result texts and labels.
	 */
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
	
	/**
	 * Shared between berechneRotationsIntegral and behandleFktModusUndZeichneRotation: the current
	 * term, its range, and whether f and g are rotated together.
	 */
	String sTmpRot = ""; 
	double startRot,endeRot;
	boolean fgRot=false;
	
	/**
	 * t range and step for extrema and inflection searches, set by tWerteFestlegen.
	 */
	double ta , te, dt;
	/**
	 * Distribution names; indices 0 to 3 are discrete and handled by
	 * erzeugeTabelleDiskrVerteilung, 4 and 5 are continuous and handled by
	 * liesDatenStetVerteilung.
	 */
	private final String sStochVertFeld[] = {"Binomialverteilung", "Hypergeometr. V.", "Poissonverteilung", "Geometrische V.", "Normalverteilung","Exponentialvert."};
	/**
	 * Range of k (table row index) whose histogram bars are filled.
	 */
	int k1Fuell, k2Fuell;
	/**
	 * Last parameters of the normal and exponential distribution, also used to prefill the next
	 * dialog.
	 */
	double µ=3.5, sigma=2;
   double Lambda=0.004;
	/**
	 * Last dialog answers, kept as strings so the next dialog shows them again.
	 */
	String[] ergebnis    = {"3.5", "2.0"};   // { µ, σ }
	String ergebnisExpVert = "0.004";
	
	
	/**
	 * Example terms for the examples combo; erzeugeBeispiele adjusts the view for indices 5, 6, 7,
	 * 8, 9 and 12 by number, so reordering this array changes which example gets which view.
	 */
	private final String sBspFeld[] = {"2,5sgn(x)-x", "x^(-2/3)", "x^(-4/3)", "(x-t)(x+3)/(x²-4)", 
		"e^(x/4)sin(5x)", "2·sqrt(1-x²)", "(1-x^4)^(1/4)", "w(4x+8)", "normal(x)", "normal((x-5)/4)/4",
		"x^x", "pi*w(x+4)*2^(-x/3-1)", "x^11+x^10+x^9+x^8+x^7+x^6+x^5+x^4+x^3+x^2+x+1" } ;

   /**
    * Builds every control, wires the listeners, creates and draws the canvas, and finally
    * validates f. Listeners added after a control's initial selection do not fire for that
    * selection.
    */
   public KarloPlot2DGUI() {
      // The layout uses absolute pixel positions throughout, so the window is not resizable.
      setResizable(false);
      setTitle("JKarloPlot   4.69  (C) Xy 11-2010 bis 03-2023");
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // setLocationRelativeTo(null) right after replaces the position from setBounds and centres
      // the window, keeping only the size.
      setBounds(150, 150, 1059, 868);
      setLocationRelativeTo(null);
      contentPane.setBackground(Color.LIGHT_GRAY);
      contentPane.setBorder(new EmptyBorder(3, 3, 3, 3));
      contentPane.setLayout(null);
      setContentPane(contentPane);
      
      
      pnlMenue.setOpaque(false);
      pnlMenue.setBackground( new Color(240, 255, 255));
      pnlMenue.setBounds(0, 1, 401, 825);
      pnlMenue.setLayout(null);
      contentPane.add(pnlMenue);
      
      pnlKosRahmen.setBackground(Color.LIGHT_GRAY);
      // 641 pixels holds the largest canvas of 16 units at 40 pixels each.
      pnlKosRahmen.setBounds(402, 54, 641, 641);
      pnlKosRahmen.setLayout(null);
      contentPane.add(pnlKosRahmen);
      
      JPanel pnlKosEingaben= new JPanel();
      pnlKosEingaben.setBackground(mintcream);
      pnlKosEingaben.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), 
    		  					" Koordinatensystem ", 
    		  					TitledBorder.LEADING, TitledBorder.TOP, 
    		  					null, new Color(199, 21, 133)));
      pnlKosEingaben.setLayout(null);
      pnlKosEingaben.setBounds(0, 0, 400, 134);
      pnlMenue.add(pnlKosEingaben);
   
      JLabel lblxAchsebeiYgleich=new JLabel("y0 =");
      lblxAchsebeiYgleich.setToolTipText("x-Achse schneidet y-Achse bei y0 =");
      lblxAchsebeiYgleich.setFont(new Font("SansSerif", Font.PLAIN, 10));
      lblxAchsebeiYgleich.setBounds(326, 22, 25, 14);
      pnlKosEingaben.add(lblxAchsebeiYgleich);
      
      JLabel lblyAchsebeiXgleich=new JLabel("x0 =");
      lblyAchsebeiXgleich.setToolTipText("y-Achse schneidet x-Achse bei x0 =");
      lblyAchsebeiXgleich.setFont(new Font("SansSerif", Font.PLAIN, 10));
      lblyAchsebeiXgleich.setBounds(326, 41, 25, 14);
      pnlKosEingaben.add(lblyAchsebeiXgleich);

      // This and the following field handlers share one pattern: on losing focus they write the
      // value into kos and redraw, so a value takes effect only when the user leaves the field.
      this.tfyStellexAchse.setBounds(352, 18, 42, 18);
      this.tfyStellexAchse.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	kos.yStellexAchse = tfyStellexAchse.getValue();  
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfyStellexAchse);
  
      this.tfxStelleyAchse.setBounds(352, 37, 42, 18);
      this.tfxStelleyAchse.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	kos.xStelleyAchse = tfxStelleyAchse.getValue();
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfxStelleyAchse);

      
      JLabel lblxa = new JLabel("xa =");
      lblxa.setFont(new Font("SansSerif", Font.PLAIN, 10));
      lblxa.setBounds(5, 20, 25, 14);
      pnlKosEingaben.add(lblxa);
      
      this.tfxa.setBounds(27, 18, 95, 18);
      this.tfxa.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      this.tfxa.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	// Changing xa recomputes the tick spacing so one tick is one grid unit: xa = -8, xe =
        	// 8 and bildBreite 16 give (8 - (-8)) / 16 = 1. The drawing ranges of f and g and the
        	// calculation start a also move to the new xa.
        	kos.setXa(tfxa.getValue()); 
            kos.setXscl( (tfxe.getValue() - tfxa.getValue() ) / kos.bildBreite );
            // Reads the spacing back from MeinValvoTix so the field shows the value kos holds.
            tfxscl.setValue(MeinValvoTix.getXscl());
            tfStartF.setValue(tfxa.getValue());
            tfa.setValue(tfxa.getValue());
            tfStartG.setValue(tfxa.getValue());
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfxa);
      
      JLabel lblxe=new JLabel("xe =");
      lblxe.setBounds(124, 20, 22, 14);
      lblxe.setFont(new Font("SansSerif", Font.PLAIN, 10));
      pnlKosEingaben.add(lblxe);
      
      this.tfxe.setBounds(148, 18, 95, 18);
      this.tfxe.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      this.tfxe.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
     	    // Mirror of the xa handler for the right edge: it moves the end of the f and g ranges
     	    // and b, then recomputes the spacing.
     	    kos.setXe(tfxe.getValue());
            tfEndeF.setValue(tfxe.getValue());
            tfEndeG.setValue(tfxe.getValue());
            tfb.setValue(tfxe.getValue());
            kos.setXscl( (tfxe.getValue() - tfxa.getValue() ) / kos.bildBreite );
            tfxscl.setValue(MeinValvoTix.getXscl());
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfxe);
      
      JLabel lblya = new JLabel("ya =");
      lblya.setBounds(5, 38, 25, 14);
      lblya.setFont(new Font("SansSerif", Font.PLAIN, 10));
      pnlKosEingaben.add(lblya);
    
      this.tfya.setBounds(27, 37, 95, 18);
      this.tfya.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      this.tfya.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	// Changing ya recomputes the y tick spacing from the y range and bildHoehe, the same
        	// way as for x.
        	kos.setYa(tfya.getValue());
            kos.setYscl( (tfye.getValue() - tfya.getValue() ) / kos.bildHoehe );
            tfyscl.setValue(MeinValvoTix.getYscl());
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfya);
      
      JLabel lblye = new JLabel("ye =");
      lblye.setBounds(124, 38, 23, 14);
      lblye.setFont(new Font("SansSerif", Font.PLAIN, 10));
      pnlKosEingaben.add(lblye);
      
      this.tfye.setBounds(148, 37,95, 18);
      this.tfye.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      this.tfye.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	kos.setYe(tfye.getValue());
            kos.setYscl( (tfye.getValue() - tfya.getValue() ) / kos.bildHoehe );
            tfyscl.setValue(MeinValvoTix.getYscl());
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfye);
      
      
      JLabel lblxSk = new JLabel("xSk =");
      lblxSk.setBounds(248, 22, 25, 14);
      lblxSk.setFont(new Font("SansSerif", Font.PLAIN, 10));
      pnlKosEingaben.add(lblxSk);
      
      this.tfxscl.setBounds(275, 18, 45, 18);
      this.tfxscl.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      this.tfxscl.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
            // A tick spacing typed directly goes into kos unchanged, without touching the range.
            kos.setXscl(tfxscl.getValue());
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfxscl);
      
      JLabel lblySk = new JLabel("ySk =");
      lblySk.setBounds(248, 41, 25, 14);
      lblySk.setFont(new Font("SansSerif", Font.PLAIN, 10));
      pnlKosEingaben.add(lblySk);
      
      this.tfyscl.setBounds(275, 37, 45, 18);
      this.tfyscl.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      this.tfyscl.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
           kos.setYscl(tfyscl.getValue()); 
           zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.tfyscl);
      
      this.checkBoxxAchse.setSelected(true);
      this.checkBoxxAchse.setFont(new Font("SansSerif", Font.PLAIN, 10));
      this.checkBoxxAchse.setOpaque(false);
      this.checkBoxxAchse.setBounds(5, 64, 62, 17);
      this.checkBoxxAchse.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // Axis, scale and number switches only set flags on kos; the redraw applies them.
            kos.mitxAchse = checkBoxxAchse.isSelected();
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.checkBoxxAchse);
      
      this.checkBoxyAchse.setSelected(true);
      this.checkBoxyAchse.setOpaque(false);
      this.checkBoxyAchse.setFont(new Font("SansSerif", Font.PLAIN, 10));
      this.checkBoxyAchse.setBounds(5, 83, 62, 17);
      this.checkBoxyAchse.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            kos.mityAchse = checkBoxyAchse.isSelected();
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.checkBoxyAchse);
      
      
      
      tfRechtsAchse = new JTextField("x");
      tfRechtsAchse.setBounds(67, 63, 45, 18);
      tfRechtsAchse.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfRechtsAchse.addFocusListener(new java.awt.event.FocusAdapter() {
          public void focusLost(java.awt.event.FocusEvent e) {
        	  kos.xKet=tfRechtsAchse.getText();
              zeichneSelektierteFunktionen();
          }
       });
      pnlKosEingaben.add(tfRechtsAchse);

      tfHochAchse = new JTextField("y");
      tfHochAchse.setBounds(67, 82, 45, 18);
      tfHochAchse.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfHochAchse.addFocusListener(new java.awt.event.FocusAdapter() {
          public void focusLost(java.awt.event.FocusEvent e) {
        	  kos.yKet=tfHochAchse.getText();
              zeichneSelektierteFunktionen();
          }
       });
      pnlKosEingaben.add(tfHochAchse);
      
      this.checkBoxSkala.setSelected(true);
      this.checkBoxSkala.setOpaque(false);
      this.checkBoxSkala.setFont(new Font("SansSerif", Font.PLAIN, 10));
      this.checkBoxSkala.setBounds(120, 64, 52, 17);
      this.checkBoxSkala.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            kos.mitSkala = checkBoxSkala.isSelected();
            // Numbers without a scale make no sense here, so unticking the scale also unticks the
            // numbers; the numbers listener enforces the same rule from its side.
            if (!checkBoxSkala.isSelected())checkBoxZahlen.setSelected(false);
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(checkBoxSkala);
      
      this.checkBoxZahlen.setSelected(true);
      this.checkBoxZahlen.setOpaque(false);
      this.checkBoxZahlen.setFont(new Font("SansSerif", Font.PLAIN, 10));
      this.checkBoxZahlen.setBounds(120, 82, 58, 17);
      this.checkBoxZahlen.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            kos.mitZahlen = checkBoxZahlen.isSelected();
            if (!checkBoxSkala.isSelected())checkBoxZahlen.setSelected(false);
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.checkBoxZahlen);
      
      this.checkBoxZoomModusEin.setFont(new Font("Arial", Font.PLAIN, 9));
      this.checkBoxZoomModusEin.setOpaque(false);
      this.checkBoxZoomModusEin.setBounds(115, 109, 65, 17);
      this.checkBoxZoomModusEin.setToolTipText("ermöglicht Aufziehen eines Zoomrechteckes");
      this.checkBoxZoomModusEin.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
        	 // Zoom mode turns off text mode and point clicking; their own listeners then update
        	 // kos.
        	 kos.zoomModus = checkBoxZoomModusEin.isSelected();
        	 if(kos.zoomModus){
	             checkBoxTextModus.setSelected(false);
	             checkBoxPunkteKlick.setSelected(false);
        	 }
          }
       });
      pnlKosEingaben.add(checkBoxZoomModusEin);
      
      this.checkBoxPunkteKlick.setFont(new Font("Arial", Font.PLAIN, 9));
      this.checkBoxPunkteKlick.setOpaque(false);
      this.checkBoxPunkteKlick.setBounds(195, 109, 105, 17);
      this.checkBoxPunkteKlick.setToolTipText("ermöglicht Setzen von Punkten durch Mausklick");
      this.checkBoxPunkteKlick.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
        	 // Point clicking turns off text and zoom mode; both kos flags are re-read afterwards,
        	 // so they match the boxes whether or not the other listeners fired.
        	 if (checkBoxPunkteKlick.isSelected()){
                 checkBoxTextModus.setSelected(false);
                 checkBoxZoomModusEin.setSelected(false);	 
        	 }
        	 kos.zoomModus = checkBoxZoomModusEin.isSelected();
        	 kos.textModus = checkBoxTextModus.isSelected();
          }
       });
      pnlKosEingaben.add(checkBoxPunkteKlick);
      
      
      JButton btnUrsprungLinksMitte = new JButton();
      btnUrsprungLinksMitte.setBounds(225, 66, 22, 22);
      // Icons come from kos.loadImage with a path under icons/; a few other buttons use
      // getResource with an absolute path instead.
      btnUrsprungLinksMitte.setIcon(new ImageIcon(kos.loadImage("icons/UrsprungLinksMitte20x20.png")));
      btnUrsprungLinksMitte.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	     // Each origin button passes a short code that setzeUrsprung switches on: LiMi,
        	     // LiU, Mi or MiU.
        	     setzeUrsprung("LiMi");
          }
      });
      pnlKosEingaben.add(btnUrsprungLinksMitte);
      
      JButton btnUrsprungLinksUnten = new JButton();
      btnUrsprungLinksUnten.setBounds(255, 66, 22, 22);
      btnUrsprungLinksUnten.setIcon(new ImageIcon(kos.loadImage("icons/UrsprungLinksUnten20x20.png")));
      btnUrsprungLinksUnten.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	     setzeUrsprung("LiU");
          }
      });
      pnlKosEingaben.add(btnUrsprungLinksUnten);
      
      JButton btnUrsprungMitte = new JButton();
      btnUrsprungMitte.setBounds(285, 66, 22, 22);
      btnUrsprungMitte.setIcon(new ImageIcon(kos.loadImage("icons/UrsprungMitte20x20.png")));
      btnUrsprungMitte.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	     setzeUrsprung("Mi");
          }
      });
      pnlKosEingaben.add(btnUrsprungMitte);
      
      JButton btnUrsprungMitteUnten = new JButton();
      btnUrsprungMitteUnten.setBounds(195, 66, 22, 22);
      btnUrsprungMitteUnten.setIcon(new ImageIcon(kos.loadImage("icons/UrsprungMitteUnten20x20.png")));
      btnUrsprungMitteUnten.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	     setzeUrsprung("MiU");
          }
      });
      pnlKosEingaben.add(btnUrsprungMitteUnten);
      
      this.spinnerKosBreite.setBounds(315, 62, 38, 33);
      this.spinnerKosBreite.setToolTipText("x-Bereich des KOS variieren");
  	  this.spinnerKosBreite.setOpaque(false);
      this.spinnerKosBreite.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "x ", TitledBorder.LEFT, TitledBorder.TOP, null, null));
	  // Value 16, minimum 3, maximum 16, step 1, so the width shrinks from 16 units down to 3.
	  spinnerKosBreite.setModel(new SpinnerNumberModel(16, 3, 16, 1));
	  this.spinnerKosBreite.setFont(new Font("Monospaced", Font.PLAIN, 11));
      this.spinnerKosBreite.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent arg0) {
            // Each change is one step, and variiereKosBreite decides the direction by comparing
            // the spinner with kos.bildBreite.
            variiereKosBreite();
          }
      });
      pnlKosEingaben.add(this.spinnerKosBreite);
      
      this.spinnerKosHoehe.setBounds(360, 62, 38, 33);
      this.spinnerKosHoehe.setToolTipText("y-Bereich des KOS variieren");
      this.spinnerKosHoehe.setOpaque(false);
      this.spinnerKosHoehe.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), 
    		  					"y", TitledBorder.LEFT, TitledBorder.TOP, 
    		  					null, null));

      this.spinnerKosHoehe.setModel(new SpinnerNumberModel(16, 3, 16, 1));
      this.spinnerKosHoehe.setFont(new Font("Monospaced", Font.PLAIN, 11));
      this.spinnerKosHoehe.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent e) {
        	   variiereKosHoehe();
          }
      });
      pnlKosEingaben.add(this.spinnerKosHoehe);
      
      JLabel lblRasterabstand=new JLabel("Raster");
      lblRasterabstand.setBounds(10, 109, 33, 14);
      lblRasterabstand.setFont(new Font("SansSerif", Font.PLAIN, 10));
      pnlKosEingaben.add(lblRasterabstand);
      
      // Parallel arrays: the displayed name at an index and the spacing passed to kos at the same
      // index.
      String[] rasterFeld={"kein","1mm","2mm","5mm","10mm"};
      int[] rasterWert={0,1,2,5,10};
      this.comboBoxRaster.setBounds(44, 107, 55, 17);
      this.comboBoxRaster.setFont(new Font("Arial", Font.BOLD, 10));
      this.comboBoxRaster.setBackground( new Color(255, 255, 224));
      
      for(int i=0; i< rasterFeld.length; i++)comboBoxRaster.addItem(rasterFeld[i]); 
      // Selected before the listener is added, so this sets 5 mm without a redraw; the next line
      // passes the value to kos by hand.
      comboBoxRaster.setSelectedItem(rasterFeld[3]);
      this.kos.setRasterBreite(rasterWert[comboBoxRaster.getSelectedIndex()]);
      comboBoxRaster.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
       	      // Maps the combo index to the spacing, for example index 4 to 10.
       	      kos.setRasterBreite(rasterWert[comboBoxRaster.getSelectedIndex()]);
       	      
       	      zeichneSelektierteFunktionen();
          }
       });
      pnlKosEingaben.add(comboBoxRaster);
   
      
      JButton btnResetKos = new JButton();
      btnResetKos.setBounds(368, 103, 24, 24);
      btnResetKos.setToolTipText("Kos zurücksetzen");
      btnResetKos.setIcon(new ImageIcon(kos.loadImage("icons/abbrechen 24x24.png")));
      btnResetKos.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  // Reset restores default fields, the full canvas size and the text settings, and
        	  // redraws.
        	  initialisiereKos();
       	      initialisiereKos();
          }
      });
      pnlKosEingaben.add(btnResetKos);
      
      JPanel pnlLinienStilFarbeSetzen = new JPanel();
      pnlLinienStilFarbeSetzen.setLayout(null);
      pnlLinienStilFarbeSetzen.setBounds(0, 135, 165, 48);
      pnlLinienStilFarbeSetzen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), 
    		  					" Linieneinstellung ", 
    		  					TitledBorder.LEADING, TitledBorder.TOP, 
    		  					null, new Color(199, 21, 133)));
      pnlLinienStilFarbeSetzen.setBackground( new Color(240, 248, 255));

      pnlMenue.add(pnlLinienStilFarbeSetzen);
      
      // Clicking the swatch changes the global plot colour only; curves keep the colour they had
      // when ticked.
      pnlPlotfarbe.setBounds(10, 20, 20, 18);
      pnlPlotfarbe.setToolTipText("Linienfarbe");
      pnlPlotfarbe.setBorder(new LineBorder(new Color(255, 240, 245), 2));
      pnlPlotfarbe.setBackground(Color.BLUE);
      pnlPlotfarbe.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent arg0) {
               // After the colour dialog the width icons are redrawn in the new colour and the
               // combo repainted, so the icons match the colour the next curve will get.
               plotFarbWahl();
               zeichneLinienInGrafikkontext();
               comboBoxLiniendicke.repaint();
          }
      });
      pnlLinienStilFarbeSetzen.add(pnlPlotfarbe);
      
      // Order matters: the array must exist, be filled by erzeugeComboBoxLinien, and only then be
      // handed to the combo constructor.
      itemsLiniendicke = new Object[anzLinDicken];
      erzeugeComboBoxLinien(anzLinDicken);  
      comboBoxLiniendicke = new JComboBox<Object>(itemsLiniendicke);
      comboBoxLiniendicke.setToolTipText("Linienstil");
      comboBoxLiniendicke.setBounds(35, 20, 65, 18);
      comboBoxLiniendicke.setBackground( new Color(255, 255, 224));
      // Index 2 matches the initial global width of 1.5.
      comboBoxLiniendicke.setSelectedIndex(2);
      comboBoxLiniendicke.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // Index 0 to 4 gives 0.5, 1.0, 1.5, 2.0 and 2.5.
            linienDickeGlobal = 0.5f+0.5f*comboBoxLiniendicke.getSelectedIndex();
           }
      });
      pnlLinienStilFarbeSetzen.add(comboBoxLiniendicke);

      tglBtnLinieSolid.setBounds(115, 15, 38, 13);
      pnlLinienStilFarbeSetzen.add(tglBtnLinieSolid);
      
      // The selection colour is put into UIManager before updating the toggle, so the selected
      // toggle is drawn cyan.
      UIManager.put("ToggleButton.select", Color.CYAN);
      SwingUtilities.updateComponentTreeUI(tglBtnLinieSolid);
      tglBtnLinieSolid.setIcon(new ImageIcon(kos.loadImage("icons/Linie1mm 30x7.png")));
      buttonGroupLinienart.add(tglBtnLinieSolid);
      
      tglBtnLinieSolid.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent arg) {
              // Only the button that becomes selected writes the global type; the deselect event
              // of the other button changes nothing.
              if (tglBtnLinieSolid.isSelected()){
            	  linienArtGlobal = MeinValvoTix.LinienArt.SOLID;
              }
          }
       });
      
      this.tglBtnLinieDash.setBounds(115, 30, 38, 13);
      pnlLinienStilFarbeSetzen.add(this.tglBtnLinieDash);
      
      this.tglBtnLinieDash.setIcon(new ImageIcon(kos.loadImage("icons/LinieDash1mm 30x7.png")));
      buttonGroupLinienart.add(tglBtnLinieDash);
      
      this.tglBtnLinieDash.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent arg) {
        	  if (tglBtnLinieDash.isSelected()){
             	 linienArtGlobal = MeinValvoTix.LinienArt.DASH;
              }
          }
       });
      
      
      
      JPanel pnlPunkteZeichnen = new JPanel();
      pnlPunkteZeichnen.setLayout(null);
      pnlPunkteZeichnen.setBounds(165, 135, 235, 48);
      pnlPunkteZeichnen.setBorder(new TitledBorder(
    		  					UIManager.getBorder("TitledBorder.border"), 
    		  					"  Punkte einzeichnen  ", 
    		  					TitledBorder.LEADING, TitledBorder.TOP, 
    		  					null, new Color(199, 21, 133)));
      pnlPunkteZeichnen.setBackground( hellgelb);

      pnlMenue.add(pnlPunkteZeichnen);
      
      // Same order as for line widths: allocate the item array, fill it, then build the combo from
      // it.
      itemsPunkteStil = new Object[anzPktStile];
      erzeugeComboBoxPunkte(anzPktStile);  
      comboBoxPunkteStil = new JComboBox<Object>(itemsPunkteStil);
      comboBoxPunkteStil.setToolTipText("Punktstil");
      comboBoxPunkteStil.setBounds(33, 18, 40, 22);
      comboBoxPunkteStil.setBackground( new Color(255, 255, 224));
      pnlPunkteZeichnen.add(comboBoxPunkteStil);
      
  	  comboBoxPunkteRadius=new JComboBox<String>();
      comboBoxPunkteRadius.setToolTipText("Punktradius");
      comboBoxPunkteRadius.setBounds(75, 18, 35, 22);
      comboBoxPunkteRadius.setBackground( new Color(255, 255, 224));
      int iR;
      // Radii 1 to 6; the combo index plus kringelMin gives the radius.
      for(iR = kringelMin;iR < 7; iR++)comboBoxPunkteRadius.addItem(Integer.toString(iR));
      comboBoxPunkteRadius.setSelectedIndex(1);
      // Index 1 selected, so the starting radius is 1 + 1 = 2.
      kringelRadius = kringelMin+comboBoxPunkteRadius.getSelectedIndex();
      comboBoxPunkteRadius.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            kringelRadius = kringelMin+comboBoxPunkteRadius.getSelectedIndex();
         }
      });
      pnlPunkteZeichnen.add(comboBoxPunkteRadius);
      
      pnlPunktfarbe.setBounds(10, 18, 20, 18);
      pnlPunktfarbe.setToolTipText("Punktfarbe");
      pnlPunktfarbe.setBorder(new LineBorder(new Color(255, 240, 245), 2));
      
      pnlPunktfarbe.setBackground(Color.RED);
      pnlPunktfarbe.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent arg0) {
        	  // As with the line colour: new point colour, redrawn marker icons, repainted combo.
        	  punktFarbWahl();
        	  zeichnePunkteInGrafikkontext();
        	  comboBoxPunkteStil.repaint();
          }
      });
      pnlPunkteZeichnen.add(pnlPunktfarbe);
      
      JButton btnPunkteListe = new JButton();
      btnPunkteListe.setToolTipText("PunkteListe erstellen");
      btnPunkteListe.setBounds(117, 16, 24, 24);
      btnPunkteListe.setIcon(new ImageIcon(kos.loadImage("icons/pktTabelle 24x24.png")));
      btnPunkteListe.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent arg0) {
        	  // Opens the point list window so the user can type points; the drawing buttons read
        	  // from it.
        	  pktTab.pktFrame.setBounds(100, 200, 340, 350);
        	  pktTab.pktFrame.setVisible(true);
        	  pktTab.pktFrame.setTitle("Punkteliste erzeugen");
          }
      });
      pnlPunkteZeichnen.add(btnPunkteListe);
            
      JButton btnZeichnePunkte = new JButton();
      btnZeichnePunkte.setBounds(143, 16, 24, 24);
      btnZeichnePunkte.setToolTipText("Punkte aus Punkteliste einzeichnen");
      btnZeichnePunkte.setIcon(new ImageIcon(kos.loadImage("icons/PunkteImKos 24x24.png")));
      btnZeichnePunkte.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	 // Draws every point of the list with the selected marker, colour and radius.
        	 setzePunkte();
          }
      });
      pnlPunkteZeichnen.add(btnZeichnePunkte);
      
      JButton btnZeichneSchwerPunkt = new JButton();
      btnZeichneSchwerPunkt.setBounds(170, 16, 24, 24);
      btnZeichneSchwerPunkt.setToolTipText("Schwerpunkt einzeichnen");
      btnZeichneSchwerPunkt.setIcon(new ImageIcon(kos.loadImage("icons/Sp 24x24.png")));
      btnZeichneSchwerPunkt.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
          	setzeSchwerpunkt();
          		
          }
      });
      pnlPunkteZeichnen.add(btnZeichneSchwerPunkt);
      
      JButton btnZeichneRegressionsgerade = new JButton();
      btnZeichneRegressionsgerade.setIcon(new ImageIcon(kos.loadImage("icons/LinReg 24x24.png")));
      btnZeichneRegressionsgerade.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
               zeichneRegressionsgerade();
          }
      });
      btnZeichneRegressionsgerade.setToolTipText("Regressionsgerade einzeichnen");
      btnZeichneRegressionsgerade.setBounds(201, 16, 24, 24);
      pnlPunkteZeichnen.add(btnZeichneRegressionsgerade);
            

      JPanel pnlPlot = new JPanel();
      pnlPlot.setBackground(lavenderblush);
      pnlPlot.setLayout(null);
      pnlPlot.setBorder(new TitledBorder(
				  			UIManager.getBorder("TitledBorder.border"), 
				  			" Graphen plotten ", 
				  			TitledBorder.LEADING, TitledBorder.TOP, 
				  			null, new Color(199, 21, 133)));
      pnlPlot.setBounds(0, 184, 400, 280);
      pnlMenue.add(pnlPlot);
      
      JLabel lblZeichenIntervall = new JLabel("Zeichenbereich");
      lblZeichenIntervall.setBounds(320, 5, 75, 14);
      lblZeichenIntervall.setFont(new Font("SansSerif", Font.PLAIN, 10));
      pnlPlot.add(lblZeichenIntervall);
      
      this.checkBoxFktf.setBounds(3, 17, 63, 17);
      this.checkBoxFktf.setOpaque(false);
      this.checkBoxFktf.setForeground(plotFarbeF);
      // Ticked before its listener exists, so steuereFktCheckBoxen does not run for f here and the
      // preview of f is set up by hand below.
      this.checkBoxFktf.setSelected(true);
      this.checkBoxFktf.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktf.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFktf);   
         }
      });
      pnlPlot.add(this.checkBoxFktf);
      
      tfTermf.setFont(new Font("SansSerif", Font.BOLD, 13));
      tfTermf.setBounds(67, 16, 210, 20);
      tfTermf.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfTermf.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent e) {
            tfTermf.selectAll();
         }
         // An invalid term unticks f silently, without an error dialog.
         public void focusLost(java.awt.event.FocusEvent e) {
            if (!funktionsTermOk("f",false)) 
                    checkBoxFktf.setSelected(false);
         }
      });
      // typed '*' is shown as the multiplication dot
      tfTermf.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
        	  if(e.getKeyChar()=='*') {
                  e.setKeyChar('·');
          }    
          }
       });
      
      pnlPlot.add(tfTermf);
      
      // Preview of f set by hand, because the initial tick of f happened before any listener was
      // attached.
      pnlAttrF.setBounds(280, 23, 30, 10);
      pnlAttrF.setOpaque(false);
      pnlAttrF.setPnlSichtbar(true);
      pnlAttrF.setPlotFarbe(plotFarbeGlobal);
      pnlAttrF.setLinienDicke(linienDickeGlobal);
      pnlAttrF.setGestrichelt(false);
      pnlAttrF.repaint();
      pnlPlot.add(pnlAttrF);
      
      tfStartF.setBounds(310, 18, 45, 18);
      pnlPlot.add(tfStartF);
      
      tfEndeF.setBounds(357, 18, 40, 18);
      pnlPlot.add(tfEndeF);
                    
      this.checkBoxFktg.setBounds(3, 38, 63, 17);
      this.checkBoxFktg.setForeground(Color.BLACK);
      this.checkBoxFktg.setOpaque(false);
      this.checkBoxFktg.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktg.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            steuereFktCheckBoxen(checkBoxFktg);   
         }
      });
      pnlPlot.add(this.checkBoxFktg);
      
      tfTermg.setFont(new Font("SansSerif", Font.BOLD, 13));
      tfTermg.setBounds(67, 37, 210, 20);
      tfTermg.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfTermg.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent e) {
            tfTermg.selectAll();
         }
         public void focusLost(java.awt.event.FocusEvent e) {
            // For g an invalid term also shows the parser's error text, unlike for f.
            if (!funktionsTermOk("g", true)) 
            	checkBoxFktg.setSelected(false);
         }
      });
      tfTermg.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
        	  if(e.getKeyChar()=='*') {
                  e.setKeyChar('·');
          }    
          }
       });
      
      pnlPlot.add(tfTermg);
      
      pnlAttrG.setBounds(280, 45, 30, 8);
      pnlAttrG.setOpaque(false);
      pnlPlot.add(pnlAttrG);
      
      tfStartG.setBounds(310, 38, 45, 18);
      pnlPlot.add(tfStartG);
      
      tfEndeG.setBounds(357, 38, 40, 18);
      pnlPlot.add(tfEndeG);
      
      this.checkBoxFkth.setBounds(3, 59, 63, 17);
      this.checkBoxFkth.setForeground(Color.BLACK);
      this.checkBoxFkth.setOpaque(false);
      this.checkBoxFkth.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFkth.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            steuereFktCheckBoxen(checkBoxFkth);   
         }
      });
      pnlPlot.add(this.checkBoxFkth);
      
      tfTermh.setFont(new Font("SansSerif", Font.BOLD, 13));
      tfTermh.setBounds(67, 58, 210, 20);
      tfTermh.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfTermh.addFocusListener(new java.awt.event.FocusAdapter() {
          public void focusGained(java.awt.event.FocusEvent e) {
            tfTermh.selectAll();
         }
         public void focusLost(java.awt.event.FocusEvent e) {
            // Same check as for g, with an error dialog.
            if (!funktionsTermOk("h", true)) 
            	checkBoxFkth.setSelected(false);
         }
      });
      tfTermh.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
        	  if(e.getKeyChar()=='*') {
                  e.setKeyChar('·');
          }    
          }
       });
      
      pnlPlot.add(tfTermh);
      
      pnlAttrH.setBounds(280, 65, 30, 8);
      pnlAttrH.setOpaque(false);
      pnlPlot.add(pnlAttrH);
      
      // When ticked, h is drawn as a sequence; the start index comes from a, as the tooltip says.
      this.chckbxh_alsFolge.setForeground(Color.RED);
      this.chckbxh_alsFolge.setBounds(307, 58, 90, 20);
      this.chckbxh_alsFolge.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 9));
      this.chckbxh_alsFolge.setToolTipText("n0 = a (siehe \"Tools\")");
      this.chckbxh_alsFolge.setOpaque(false);
      pnlPlot.add(this.chckbxh_alsFolge);
  
      checkBoxFLinear.setBounds(3, 85, 44, 17);
      checkBoxFLinear.setOpaque(false);
      checkBoxFLinear.setFont(new Font("SansSerif", Font.BOLD, 11));
      checkBoxFLinear.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // The straight line, parabola and cubic are not validated as terms; their coefficient
            // fields are read at drawing time.
            steuereFktCheckBoxen(checkBoxFLinear);   
         }
      });
      pnlPlot.add(checkBoxFLinear);
      
      tfmGerade.setBounds(43, 85, 35, 18);
      pnlPlot.add(tfmGerade);
      
      JLabel lblMalxPlus = new JLabel(sMAL+"x + ");
      lblMalxPlus.setBounds(80, 85, 25, 17);
      lblMalxPlus.setFont(new Font("SansSerif", Font.BOLD, 12));
      pnlPlot.add(lblMalxPlus);
     
      tfbGerade.setBounds(105, 85, 35, 18);
      pnlPlot.add(tfbGerade);
      
      pnlAttrLinear.setBounds(143, 90, 30, 8);
      pnlAttrLinear.setOpaque(false);
      pnlPlot.add(pnlAttrLinear);
      
      checkBoxFQuadr.setBounds(170, 85, 44, 17);
      checkBoxFQuadr.setOpaque(false);
      checkBoxFQuadr.setFont(new Font("SansSerif", Font.BOLD, 11));
      checkBoxFQuadr.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            steuereFktCheckBoxen(checkBoxFQuadr);   
         }
      });
      pnlPlot.add(checkBoxFQuadr);
      
      tfaParabel.setBounds(213, 85, 35, 18);
      pnlPlot.add(tfaParabel);
      
      JLabel lblMalxquad = new JLabel("·x²+");
      lblMalxquad.setBounds(250, 85, 25, 17);
      lblMalxquad.setFont(new Font("SansSerif", Font.BOLD, 12));
      pnlPlot.add(lblMalxquad);
     
      tfbParabel.setBounds(275, 85, 35, 18);
      pnlPlot.add(tfbParabel);
      
      JLabel lblMalx = new JLabel("·x+");
      lblMalx.setBounds(312, 85, 22, 17);
      lblMalx.setFont(new Font("SansSerif", Font.BOLD, 12));
      pnlPlot.add(lblMalx);
      
      tfcParabel.setBounds(335, 85, 35, 18);
      pnlPlot.add(tfcParabel);
      
      pnlAttrParabel.setBounds(367, 90, 30, 8);
      pnlAttrParabel.setOpaque(false);
      pnlPlot.add(pnlAttrParabel);
      
      checkBoxFKubisch.setBounds(3, 110, 44, 17);
      checkBoxFKubisch.setOpaque(false);
      checkBoxFKubisch.setFont(new Font("SansSerif", Font.BOLD, 11));
      checkBoxFKubisch.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFKubisch);   
          }
       });
      pnlPlot.add(checkBoxFKubisch);
      
      tfaKubisch.setBounds(43, 110, 35, 18);
      pnlPlot.add(tfaKubisch);
      JLabel lblMalxkubik = new JLabel("·x³+");
      lblMalxkubik.setBounds(80, 110, 25, 17);
      lblMalxkubik.setFont(new Font("SansSerif", Font.BOLD, 12));
      pnlPlot.add(lblMalxkubik);
      
      tfbKubisch.setBounds(105, 110, 35, 18);
      pnlPlot.add(tfbKubisch);
      
      JLabel lblMalxquad2 = new JLabel("·x²+");
      lblMalxquad2.setBounds(145, 110, 25, 17);
      lblMalxquad2.setFont(new Font("SansSerif", Font.BOLD, 12));
      pnlPlot.add(lblMalxquad2);
      
      tfcKubisch.setBounds(173, 110, 35, 18);
      pnlPlot.add(tfcKubisch);
      
      JLabel lblMalx2 = new JLabel("·x+");
      lblMalx2.setBounds(212, 110, 22, 17);
      lblMalx2.setFont(new Font("SansSerif", Font.BOLD, 12));
      pnlPlot.add(lblMalx2);
      
      tfdKubisch.setBounds(235, 110, 35, 18);
      pnlPlot.add(tfdKubisch);
      
      pnlAttrKubisch.setBounds(275, 116, 30, 8);
      pnlAttrKubisch.setOpaque(false);
      pnlPlot.add(pnlAttrKubisch);
     
      // Applies to the parabola and the cubic, which otherwise span the whole visible x range.
      chckbx_Zeichenbereich_von_f.setForeground(Color.RED);
      chckbx_Zeichenbereich_von_f.setBounds(307, 105, 120, 20);
      chckbx_Zeichenbereich_von_f.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 9));
      chckbx_Zeichenbereich_von_f.setToolTipText("Kurven werden im selben Bereich wie f gezeichnet ");
      chckbx_Zeichenbereich_von_f.setOpaque(false);
      pnlPlot.add(chckbx_Zeichenbereich_von_f);
      
      JPanel pnlGrafenWahl = new JPanel();
      pnlGrafenWahl.setBorder(new TitledBorder(null, " weitere Graphen ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
      pnlGrafenWahl.setBackground(lavenderblush);
      pnlGrafenWahl.setBounds(5, 190, 315, 85);
      pnlPlot.add(pnlGrafenWahl);
      pnlGrafenWahl.setLayout(null);
      
      this.checkBoxFktFstrich.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktFstrich.setOpaque(false);
      this.checkBoxFktFstrich.setBounds(5, 18, 37, 17);
      this.checkBoxFktFstrich.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // Derivative switches only capture colour, width and line type; they are drawn at the
            // next redraw.
            steuereFktCheckBoxen(checkBoxFktFstrich);   
         }
      });
      pnlGrafenWahl.add(this.checkBoxFktFstrich);
           
      this.checkBoxFktF2strich.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktF2strich.setOpaque(false);
      this.checkBoxFktF2strich.setBounds(5, 38, 38, 17);
      this.checkBoxFktF2strich.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFktF2strich);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxFktF2strich);
      
      this.checkBoxFktF3strich.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktF3strich.setOpaque(false);
      this.checkBoxFktF3strich.setBounds(5, 58, 42, 17);
      this.checkBoxFktF3strich.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFktF3strich);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxFktF3strich);
      
      this.checkBoxFktGstrich.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktGstrich.setOpaque(false);
      this.checkBoxFktGstrich.setBounds(80, 18, 40, 17);
      this.checkBoxFktGstrich.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFktGstrich);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxFktGstrich);
      
      this.checkBoxFktG2strich.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktG2strich.setOpaque(false);
      this.checkBoxFktG2strich.setBounds(80, 38, 40, 17);
      this.checkBoxFktG2strich.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFktG2strich);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxFktG2strich);
      
      this.checkBoxFktG3strich.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxFktG3strich.setOpaque(false);
      this.checkBoxFktG3strich.setBounds(80, 58, 42, 17);
      this.checkBoxFktG3strich.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFktG3strich);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxFktG3strich);
      
      this.checkBoxFinvers.setToolTipText("Umkehrrelation zu f");
      this.checkBoxFinvers.setFont(new Font("SansSerif", Font.BOLD, 12));
      this.checkBoxFinvers.setOpaque(false);
      this.checkBoxFinvers.setBounds(155, 15, 42, 17);
      this.checkBoxFinvers.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxFinvers);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxFinvers);
      
      pnlAttrFInv.setBounds(195, 22, 30, 8);
      pnlAttrFInv.setOpaque(false);
      pnlGrafenWahl.add(pnlAttrFInv);
      
      this.checkBoxKruemmungsfunktionF.setToolTipText("Krümmungsfunktion zu f");
      this.checkBoxKruemmungsfunktionF.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxKruemmungsfunktionF.setOpaque(false);
      this.checkBoxKruemmungsfunktionF.setBounds(155, 35, 45, 17);
      this.checkBoxKruemmungsfunktionF.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxKruemmungsfunktionF);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxKruemmungsfunktionF);
          
      pnlAttrKruemm.setBounds(195, 42, 30, 8);
      pnlAttrKruemm.setOpaque(false);
      pnlGrafenWahl.add(pnlAttrKruemm);
      
      this.checkBoxIntegralfunktionF.setToolTipText("Integralfunktion von f zur unteren Grenze 0");
      this.checkBoxIntegralfunktionF.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxIntegralfunktionF.setOpaque(false);
      this.checkBoxIntegralfunktionF.setBounds(155, 55, 45, 17);
      this.checkBoxIntegralfunktionF.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxIntegralfunktionF);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxIntegralfunktionF);
      
      pnlAttrF0.setBounds(195, 62, 30, 8);
      pnlAttrF0.setOpaque(false);
      pnlGrafenWahl.add(pnlAttrF0);
      
      this.checkBoxXgleichA.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxXgleichA.setOpaque(false);
      this.checkBoxXgleichA.setBounds(230, 15, 46, 17);
      this.checkBoxXgleichA.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxXgleichA);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxXgleichA);
      
      this.pnlAttrXgleichA.setBounds(275, 22, 30, 8);
      this.pnlAttrXgleichA.setOpaque(false);
      pnlGrafenWahl.add(this.pnlAttrXgleichA);
         
      this.checkBoxXgleichB.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxXgleichB.setOpaque(false);
      this.checkBoxXgleichB.setBounds(230, 35, 45, 17);
      this.checkBoxXgleichB.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             steuereFktCheckBoxen(checkBoxXgleichB);   
          }
       });
      pnlGrafenWahl.add(this.checkBoxXgleichB);
      
      this.pnlAttrXgleichB.setBounds(275, 42, 30, 8);
      this.pnlAttrXgleichB.setOpaque(false);
      pnlGrafenWahl.add(this.pnlAttrXgleichB);
      
      checkBoxZeichnePunkte.setToolTipText("Punkte aus der Punkteliste zeichnen");
      checkBoxZeichnePunkte.setOpaque(false);
      checkBoxZeichnePunkte.setFont(new Font("SansSerif", Font.PLAIN, 11));
      checkBoxZeichnePunkte.setBounds(230, 56, 70, 17);
      pnlGrafenWahl.add(checkBoxZeichnePunkte);
      
      checkBoxtSchar.setFont(new Font("SansSerif", Font.BOLD, 11));
      checkBoxtSchar.setOpaque(false);
      checkBoxtSchar.setBounds(3, 146, 165, 17);
      checkBoxtSchar.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
        	// Family mode and ti mode exclude each other.
        	if (checkBoxtSchar.isSelected()) {
        		checkBox_ti.setSelected(false);
        	}
         }
      });
      pnlPlot.add(checkBoxtSchar);
      
      tftStart.setBackground( new Color(255, 255, 204));
      tftStart.setBounds(170, 145, 55, 18);
      pnlPlot.add(tftStart);

      JLabel lbltEnde = new JLabel("bis");
      lbltEnde.setFont(new Font("SansSerif", Font.BOLD, 11));
      lbltEnde.setBounds(232, 146, 22, 14);
      pnlPlot.add(lbltEnde);

      // This initial value is replaced when initialisiereKos sets the default t fields at the end
      // of the constructor.
      tftEnde.setValue(3.4);
      tftEnde.setBounds(255, 145, 55, 18);
      pnlPlot.add(tftEnde);
      
      JLabel lblDeltaT = new JLabel("∆t =");
      lblDeltaT.setFont(new Font("SansSerif", Font.BOLD, 11));
      lblDeltaT.setBounds(320, 146, 28, 14);
      pnlPlot.add(lblDeltaT);

      tftDelta.setValue(0.2);
      tftDelta.setBounds(350, 145, 45, 18);
      pnlPlot.add(tftDelta);
      
      checkBox_ti.setFont(new Font("SansSerif", Font.BOLD, 11));
      checkBox_ti.setBounds(3, 170, 80, 14);
      checkBox_ti.setOpaque(false);
      checkBox_ti.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
       	 if (checkBox_ti.isSelected()) {
       		 checkBoxtSchar.setSelected(false);
       	 }
        }
      });
      pnlPlot.add(checkBox_ti);
          
      tftSchieberegler.setBackground( new Color(255, 255, 204));
      tftSchieberegler.setBounds(82, 170, 55, 17);
      pnlPlot.add(tftSchieberegler);
      
      scrBarScharT.setToolTipText("f(x,k) in Abhängigkeit von k variieren");
      scrBarScharT.setBounds(140, 170, 250, 16);
      scrBarScharT.setBackground( hellgelb);
      scrBarScharT.setOrientation(JScrollBar.HORIZONTAL);
      scrBarScharT.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent e) {
            // Touching the slider switches to ti mode and unticks g and h, since zeichneFktT draws
            // only f.
            checkBoxFktg.setSelected(false);
            checkBoxFkth.setSelected(false);
            checkBox_ti.setSelected(true);
           }
       });
      scrBarScharT.addAdjustmentListener(new AdjustmentListener() {
          public void adjustmentValueChanged(AdjustmentEvent arg0) {
              // Every slider movement redraws f for the new t.
              zeichneFktT();
           }
       });
      pnlPlot.add(scrBarScharT);
          
      JButton btnPlotte = new JButton();
      btnPlotte.setForeground(new Color(199, 21, 133));
      btnPlotte.setBounds(330, 193, 60, 30);
      btnPlotte.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/ok-plotte 55x28.png")));
      btnPlotte.setFont(new Font("SansSerif", Font.BOLD, 11));
      btnPlotte.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            zeichneSelektierteFunktionen();
         }
      });
      pnlPlot.add(btnPlotte);
      
      // Clearing before drawing is on by default, so each plot replaces the previous one.
      checkBoxGrafikLoeschen.setSelected(true);
      checkBoxGrafikLoeschen.setToolTipText("Plot vorher löschen");
      checkBoxGrafikLoeschen.setOpaque(false);
      checkBoxGrafikLoeschen.setFont(new Font("SansSerif", Font.PLAIN, 9));
      checkBoxGrafikLoeschen.setBounds(320, 228, 78, 17);
      pnlPlot.add(checkBoxGrafikLoeschen); 
      
      comboBoxAbtastRate.setBounds(340, 252, 50, 17);
      comboBoxAbtastRate.setToolTipText("Zeichengenauigkeit");
	  // Captured by the listener below; the index of the combo selects the rate from this array.
	  int[] abtastRateFeld = {1,2,4,8,16,32,64,256};
	  comboBoxAbtastRate.setFont(new Font("Arial", Font.BOLD, 10));
	  comboBoxAbtastRate.setBackground( new Color(255, 255, 224));
	  for (int iRate : abtastRateFeld)comboBoxAbtastRate.addItem(iRate);
	  comboBoxAbtastRate.setSelectedIndex(0);
	  comboBoxAbtastRate.addItemListener(new ItemListener() {
	         public void itemStateChanged(ItemEvent e) {      
	      	     // Takes effect at the next redraw; a higher rate gives a proportionally smaller x
	      	     // step.
	      	     abtastRate = abtastRateFeld[comboBoxAbtastRate.getSelectedIndex()];
	         }
	      });
      pnlPlot.add(comboBoxAbtastRate);
	         
     
      
      JPanel pnlBerechnungen = new JPanel();
      pnlBerechnungen.setLayout(null);
      pnlBerechnungen.setBorder(new TitledBorder(
    		  					UIManager.getBorder("TitledBorder.border"), 
    		  					"  Berechnungen / Tools   ", 
    		  					TitledBorder.LEADING, TitledBorder.TOP, 
    		  					null, new Color(199, 21, 133)));
      pnlBerechnungen.setBackground( hellgelb);
      pnlBerechnungen.setBounds(0, 465, 400, 110);
      pnlMenue.add(pnlBerechnungen);
      
      JLabel lblImIntervallVon=new JLabel("Rechne von  a =");
      lblImIntervallVon.setBounds(4, 20, 85, 14);
      lblImIntervallVon.setFont(new Font("SansSerif", Font.BOLD, 11));
      pnlBerechnungen.add(lblImIntervallVon);
      
      tfa.setBounds(90, 19, 110, 18);
      pnlBerechnungen.add(tfa);
      
      JLabel lblBisBgleich=new JLabel("bis   b =");
      lblBisBgleich.setBounds(205, 20, 45, 14);
      pnlBerechnungen.add(lblBisBgleich);
      lblBisBgleich.setFont(new Font("SansSerif", Font.BOLD, 11));
      
      tfb.setBounds(250, 19, 110, 18);
      pnlBerechnungen.add(tfb);
      
      JButton btnIntegral = new JButton();
      btnIntegral.setBounds(320, 45, 24, 24);
      btnIntegral.setToolTipText("Integral über f,g in [a,b]");
      btnIntegral.setIcon(new ImageIcon(kos.loadImage("icons/integral 24x24.png")));
      btnIntegral.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
             // Integral of f, g or f minus g over [a, b], depending on which switches are ticked.
             berechneIntegral();
          }
      });
      pnlBerechnungen.add(btnIntegral);
      
      JButton btnBogenLaenge = new JButton();
      btnBogenLaenge.setBounds(345, 45, 24, 24);
      btnBogenLaenge.setToolTipText("Bogenlänge über f in [a,b]");
      btnBogenLaenge.setIcon(new ImageIcon(kos.loadImage("icons/bogenlaenge 24x24.png")));
      btnBogenLaenge.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  berechneBogenLaenge();
          }
      });
      pnlBerechnungen.add(btnBogenLaenge);
     
  	  final JButton btnRotationsIntegral=new JButton();
      btnRotationsIntegral.setBounds(370, 45, 24, 24);
      pnlBerechnungen.add(btnRotationsIntegral);
      btnRotationsIntegral.setToolTipText("Rotationsintegral; Rotation an der x-Achse;f in [tfStartF;tfEndeF]  g in [tfStartG;tfEndeG]");
      btnRotationsIntegral.setIcon(new ImageIcon(kos.loadImage("icons/rotation 24x24.png")));
      btnRotationsIntegral.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent arg0) {
        	 // Rotation volume around the x axis over the drawing ranges of f and g.
        	 berechneRotationsIntegral();
           }
      });
      
      chckbx_um_yAchse.setSelected(false);
      chckbx_um_yAchse.setToolTipText("Rotation um die y-Achse");
      chckbx_um_yAchse.setOpaque(false);
      chckbx_um_yAchse.setFont(new Font("SansSerif", Font.PLAIN, 9));
      chckbx_um_yAchse.setBounds(363, 20, 33, 20);
      pnlBerechnungen.add(chckbx_um_yAchse);
      
      JButton btnFvonA = new JButton();
      btnFvonA.setBounds(10, 45, 30, 24);
      pnlBerechnungen.add(btnFvonA);
      btnFvonA.setIcon(new ImageIcon(kos.loadImage("icons/f von a 28x24.png")));
      btnFvonA.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent e) {
        	berechneFunktionswert();
          }
      });
      
      JButton btnFStrichvonA = new JButton();
      btnFStrichvonA.setBounds(42, 45, 30, 24);
      pnlBerechnungen.add(btnFStrichvonA);
      btnFStrichvonA.setIcon(new ImageIcon(kos.loadImage("icons/f' von a 28x24.png")));
      btnFStrichvonA.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent e) {
        	// The argument selects the first or second derivative at a.
        	berechneAbleitung(1);
          }
      });
      
      JButton btnF2StrichvonA = new JButton();
      btnF2StrichvonA.setBounds(74, 45, 30, 24);
      pnlBerechnungen.add(btnF2StrichvonA);
      btnF2StrichvonA.setIcon(new ImageIcon(kos.loadImage("icons/f'' von a 28x24.png")));
      btnF2StrichvonA.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent e) {
        	 berechneAbleitung(2);              
          }
      });
      
      JButton btnTangente = new JButton();
      btnTangente.setBounds(245, 45, 24, 24);
      pnlBerechnungen.add(btnTangente);
      btnTangente.setToolTipText("Tangente an P(a;f(a))");
      btnTangente.setIcon(new ImageIcon(kos.loadImage("icons/tangente 24x24.png")));
      btnTangente.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  zeichneTangente();
          }
      });
      
      JButton btnNormale = new JButton();
      btnNormale.setBounds(270, 45, 24, 24);
      pnlBerechnungen.add(btnNormale);
      btnNormale.setToolTipText("Normale an P(a;f(a))");
      btnNormale.setIcon(new ImageIcon(kos.loadImage("icons/normale 24x24.png")));
      btnNormale.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  zeichneNormale();
          }
      });
      
      JButton btnSekante = new JButton();
      btnSekante.setBounds(220, 45, 24, 24);
      pnlBerechnungen.add(btnSekante);
      btnSekante.setToolTipText("Sekante durch P(a;f(a)) und Q(b;f(b))");
      btnSekante.setIcon(new ImageIcon(kos.loadImage("icons/sekante 24x24.png")));
      btnSekante.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  zeichneSekante();
          }
      });
      
      JButton btnKruemmungskreis= new JButton();
      btnKruemmungskreis.setBounds(295, 45, 24, 24);
      pnlBerechnungen.add(btnKruemmungskreis);
      btnKruemmungskreis.setToolTipText("Krümmungskreis von f,g an der Stelle a");
      btnKruemmungskreis.setIcon(new ImageIcon(kos.loadImage("icons/kruemmungskreis 24x24.png")));
      btnKruemmungskreis.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  zeichneKruemmungskreis();
          }
      });
      
      JButton btnFlaechenschraffur = new JButton();
      btnFlaechenschraffur.setBounds(120, 45, 24, 24);
      pnlBerechnungen.add(btnFlaechenschraffur);
      btnFlaechenschraffur.setToolTipText("Fläche füllen zwischen f und g in [a,b]");
      btnFlaechenschraffur.setIcon(new ImageIcon(kos.loadImage("icons/flaechenschraffur 24x24.png")));
      btnFlaechenschraffur.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	 // Shading needs f or g ticked; with neither, funktionsModus returns an empty string
        	 // and nothing happens.
        	 if(!funktionsModus().equals("")) {
             	 schraffiereFlaeche();
        	 }
          }
      });
    
      JButton btnSchnittstellen = new JButton();
      btnSchnittstellen.setBounds(145, 45, 24, 24);
      btnSchnittstellen.setToolTipText("Nullstellen/Schnittstellen f,g in [a,b]");
      btnSchnittstellen.setIcon(new ImageIcon(kos.loadImage("icons/schnitt f g 24x24.png")));
      btnSchnittstellen.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
       	     // Roots of f or g, or intersections of f and g, in [a, b].
       	     berechneSchnittstellenNewton();
          }
      });
      pnlBerechnungen.add(btnSchnittstellen);
      
      JButton btnRelExtremPunkte = new JButton();
      btnRelExtremPunkte.setBounds(170, 45, 24, 24);
      btnRelExtremPunkte.setIcon(new ImageIcon(kos.loadImage("icons/extremPkte 24x24.png")));
      btnRelExtremPunkte.setToolTipText("Rel. Extrempunkte von ft , gt  in [a;b]");
      btnRelExtremPunkte.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              berechneRelExtrempunkte();
         }
      });
      pnlBerechnungen.add(btnRelExtremPunkte);
      
      JButton btnWendePunkte = new JButton();
      btnWendePunkte.setBounds(195, 45, 24, 24);
      btnWendePunkte.setIcon(new ImageIcon(kos.loadImage("icons/wendePkte 24x24.png")));
      btnWendePunkte.setToolTipText("Wendepunkte von ft , gt  in [a;b]");
      
      btnWendePunkte.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  berechneWendepunkte();
          }
      });
      pnlBerechnungen.add(btnWendePunkte);
  
      JLabel lblDeltax = new JLabel("∆x =");
      lblDeltax.setBounds(5, 78, 28, 14);
      lblDeltax.setFont(new Font("SansSerif", Font.BOLD, 11));
      pnlBerechnungen.add(lblDeltax);
      
      tfDeltax.setBounds(32, 78, 35, 18);
      pnlBerechnungen.add(tfDeltax);
      
      JButton btnWerteTabelle = new JButton();
      btnWerteTabelle.setBounds(70, 75, 24, 24);
      btnWerteTabelle.setIcon(new ImageIcon(kos.loadImage("icons/tabelle 24x24.png")));
      btnWerteTabelle.setToolTipText("Wertetabelle von f in [a;b] ; Schrittweite = ∆x");
      btnWerteTabelle.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  erzeugeWertetabelleFx();
         }
      });
      pnlBerechnungen.add(btnWerteTabelle);

      JButton btnStreckeP0P1 = new JButton();
      btnStreckeP0P1.setBounds(105, 75, 24, 24);
      btnStreckeP0P1.setToolTipText("Strecke - von P0 nach P1");
      pnlBerechnungen.add(btnStreckeP0P1);
      btnStreckeP0P1.setIcon(new ImageIcon(kos.loadImage("icons/StreckeRot 24x24.png")));
      btnStreckeP0P1.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	 // Segment from the first to the second point of the list, or from the third to the
        	 // fourth.
        	 zeichneStrecke("P0P1");
          }
      });
      
      JButton btnStreckeP2P3 = new JButton();
      btnStreckeP2P3.setBounds(130, 75, 24, 24);
      btnStreckeP2P3.setToolTipText("Strecke - von P2 nach P3");
      pnlBerechnungen.add(btnStreckeP2P3);
      btnStreckeP2P3.setIcon(new ImageIcon(kos.loadImage("icons/StreckeBlau 24x24.png")));
      btnStreckeP2P3.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	 zeichneStrecke("P2P3");
          }
      });

      JButton btnPfeilP0P1 = new JButton();
      btnPfeilP0P1.setToolTipText("Pfeil - von P0 nach P1");
      btnPfeilP0P1.setBounds(220, 75, 24, 24);
      pnlBerechnungen.add(btnPfeilP0P1);
      btnPfeilP0P1.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/PfeilBlau 24x24.png")));
      btnPfeilP0P1.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
         	 zeichnePfeil("P0P1");
          }
      });
      
      JButton btnRechteck = new JButton();
      btnRechteck.setBounds(270, 75, 24, 24);
      pnlBerechnungen.add(btnRechteck);
      btnRechteck.setToolTipText("Rechteck - Eckpunkte P0,P1");
      btnRechteck.setIcon(new ImageIcon(kos.loadImage("icons/RechteckRot 24x24.png")));
      btnRechteck.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	zeichneRechteck(false);
          }
      });
      
      JButton btnRechteckGefuellt = new JButton();
      btnRechteckGefuellt.setBounds(245, 75, 24, 24);
      pnlBerechnungen.add(btnRechteckGefuellt);
      btnRechteckGefuellt.setToolTipText("gefülltes Rechteck - Eckpunkte P0,P1");
      btnRechteckGefuellt.setIcon(new ImageIcon(kos.loadImage("icons/RechteckRotGefuellt 24x24.png")));
      btnRechteckGefuellt.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
         	zeichneRechteck(true);
           }
      });
      
      JButton btnEllipse = new JButton();
      btnEllipse.setBounds(320, 75, 24, 24);
      pnlBerechnungen.add(btnEllipse);
      btnEllipse.setToolTipText("Ellipse - Eckpunkte(linksoben, rechtsunten) P0,P1");
      btnEllipse.setIcon(new ImageIcon(kos.loadImage("icons/EllipseRot 24x24.png")));
      btnEllipse.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
          	zeichneEllipse(false);
          }
      });
      
      JButton btnEllipseGefuellt = new JButton();
      btnEllipseGefuellt.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/EllipseRotGefuellt 24x24.png")));
      btnEllipseGefuellt.setSelectedIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/EllipseRotGefuellt 24x24.png")));
      btnEllipseGefuellt.setBounds(295, 75, 24, 24);
      pnlBerechnungen.add(btnEllipseGefuellt);
      btnEllipseGefuellt.setToolTipText("gefüllte Ellipse - Eckpunkte(linksoben, rechtsunten) P0,P1");
      btnEllipseGefuellt.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
           	zeichneEllipse(true);
          }
      });
      
      JButton btnBezierkurve3 = new JButton();
      btnBezierkurve3.setBounds(155, 75, 24, 24);
      pnlBerechnungen.add(btnBezierkurve3);
      btnBezierkurve3.setToolTipText("Bezierkurve durch P0,P2; Kontrollpunkt: P1");
      btnBezierkurve3.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/Bezier3 24x24.png")));
      btnBezierkurve3.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  // Quadratic curve through points 0 and 2 with point 1 as control, or cubic through 0
        	  // and 3 with 1 and 2 as controls.
        	  zeichneBezierkurve(3);
          }
      });
      
      JButton btnBezierkurve= new JButton();
      btnBezierkurve.setBounds(180, 75, 24, 24);
      pnlBerechnungen.add(btnBezierkurve);
      btnBezierkurve.setToolTipText("Bezierkurve durch P0,P3; Kontrollpunkte: P1,P2");
      btnBezierkurve.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/Bezier4 24x24.png")));
      btnBezierkurve.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
         	 zeichneBezierkurve(4);
          }
      });
      
      pnlFuellfarbe.setBounds(365, 87, 16, 16);
      pnlFuellfarbe.setBorder(new LineBorder(new Color(255, 240, 245), 2));
      pnlFuellfarbe.setToolTipText("Füllfarbe");
      pnlFuellfarbe.setBackground(fuellFarbe);
      pnlFuellfarbe.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent arg0) {
               fuellFarbWahl();
          }
      });
      pnlBerechnungen.add(pnlFuellfarbe);
      
      JLabel lblFuellfarbe=new JLabel("Füllfarbe");
      lblFuellfarbe.setBounds(350, 72, 50, 16);
      lblFuellfarbe.setFont(new Font("SansSerif", Font.BOLD, 10));
      pnlBerechnungen.add(lblFuellfarbe);
      
      JPanel pnlParameterdarstellung= new JPanel();
      pnlParameterdarstellung.setLayout(null);
      pnlParameterdarstellung.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, 
    		  							new Color(255, 255, 255), 
    		  							new Color(160, 160, 160)), 
    		  								"  Parameterdarstellung x(t), y(t)" +
    		  								" und  Polarkoordinatendarst."+
    		  								"  r(t)  ", 
    		  								TitledBorder.LEADING, TitledBorder.TOP, 
    		  								null, new Color(199, 21, 133)));
      pnlParameterdarstellung.setBackground(moccasin);
      pnlParameterdarstellung.setBounds(0, 575, 400, 87);
      pnlMenue.add(pnlParameterdarstellung);
      
      JLabel lblTermxt = new JLabel("x(t) = ");
      lblTermxt.setBounds(8, 19, 34, 18);
      lblTermxt.setFont(new Font("SansSerif", Font.BOLD, 11));
      pnlParameterdarstellung.add(lblTermxt);

      tfTermxt.setBounds(45, 18, 150, 20);
      tfTermxt.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfTermxt.setFont(new Font("SansSerif", Font.PLAIN, 13));
      tfTermxt.setOpaque(true);
      tfTermxt.addFocusListener(new java.awt.event.FocusAdapter() {
          public void focusGained(java.awt.event.FocusEvent e) {
             tfTermxt.selectAll();
             tfTermxt.setBackground(Color.WHITE);
          }
          public void focusLost(java.awt.event.FocusEvent e) {
        	  // For x(t) a bad term only colours the field orange; the old xtStr stays in use.
        	  if (!funktionsTermOk("xt",false)){ 
			 	tfTermxt.setBackground(Color.orange);
        	  }
           }
        });
      tfTermxt.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
        	  if(e.getKeyChar()=='*') {
                  e.setKeyChar('·');
          }    
          }
       });
     
      pnlParameterdarstellung.add(tfTermxt);
      

      JLabel lblTermyt = new JLabel("y(t) = ");
      lblTermyt.setBounds(8, 38, 34, 18);
      lblTermyt.setFont(new Font("SansSerif", Font.BOLD, 11));
      pnlParameterdarstellung.add(lblTermyt);

      tfTermyt.setFont(new Font("SansSerif", Font.PLAIN, 13));
      tfTermyt.setOpaque(true);
      tfTermyt.setBounds(45, 40, 150, 20);
      tfTermyt.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      
      tfTermyt.addFocusListener(new java.awt.event.FocusAdapter() {
          public void focusGained(java.awt.event.FocusEvent e) {
             tfTermyt.selectAll();
             tfTermyt.setBackground(Color.WHITE);
          }
          public void focusLost(java.awt.event.FocusEvent e) {
			 	if (!funktionsTermOk("yt",false)){ 
				 	tfTermyt.setBackground(Color.orange);
				 }
           }
        });
      
      tfTermyt.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
        	  if(e.getKeyChar()=='*') {
                  e.setKeyChar('·');
          }    
          }
       });
      
      pnlParameterdarstellung.add(tfTermyt);
     
      checkBoxZeichneParamXtYt.setOpaque(false);
      checkBoxZeichneParamXtYt.setFont(new Font("SansSerif", Font.BOLD, 11));
      checkBoxZeichneParamXtYt.setBounds(198, 36, 65, 17);
      pnlParameterdarstellung.add(checkBoxZeichneParamXtYt);

      this.checkBoxWaehlePolarDarstellung.setOpaque(false);
      this.checkBoxWaehlePolarDarstellung.setFont(new Font("SansSerif", Font.BOLD, 11));
      this.checkBoxWaehlePolarDarstellung.setBounds(240, 15, 150, 17);
      this.checkBoxWaehlePolarDarstellung.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
       	  // Polar mode reuses the x(t) field for r(t), loads a sample term, checks it and hides
       	  // the y(t) row; switching back restores labels but keeps the r(t) text in the x(t)
       	  // field.
       	  if (checkBoxWaehlePolarDarstellung.isSelected()){
       		  lblTermxt.setText("r(t) = ");
       		  tfTermxt.setText("2,5t·sin(7t)");
       		  if (!funktionsTermOk("xt",false)){ 
				 	tfTermxt.setBackground(Color.orange);
       		  }
       		  lblTermyt.setVisible(false);
     		 tfTermyt.setVisible(false);
     		 checkBoxZeichneParamXtYt.setText("r(t)");
       	  }else {
       		 lblTermxt.setText("x(t) = ");
     		 lblTermyt.setVisible(true);
     		 tfTermyt.setVisible(true);
     		 checkBoxZeichneParamXtYt.setText("x(t),y(t)");
       	  }
         }
      });
      pnlParameterdarstellung.add(this.checkBoxWaehlePolarDarstellung);
    
      
      JButton btnTabelle_txy = new JButton();
      btnTabelle_txy.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/tabelle_txy 33x24.png")));
      btnTabelle_txy.setBounds(273, 55, 33, 24);
      btnTabelle_txy.addActionListener(new ActionListener() {
   		public void actionPerformed(ActionEvent arg0) {
         	   erzeugeWertetabelleParam_txy();
   			}
      });
      pnlParameterdarstellung.add(btnTabelle_txy);

      
      JLabel lblWinkelt = new JLabel("Winkel t   von");
      lblWinkelt.setBounds(8, 63, 75, 18);
      lblWinkelt.setFont(new Font("SansSerif", Font.BOLD, 11));
      pnlParameterdarstellung.add(lblWinkelt);
      
      tftWinkelStart.setBounds(88, 63, 55, 18);
      // The field is given the text -pi, replacing the numeric initial value.
      tftWinkelStart.setText("-pi");
      pnlParameterdarstellung.add(tftWinkelStart);
      
      JLabel lbltWinkelEnde = new JLabel("bis");
      lbltWinkelEnde.setFont(new Font("SansSerif", Font.BOLD, 11));
      lbltWinkelEnde.setBounds(150, 65, 22, 14);
      pnlParameterdarstellung.add(lbltWinkelEnde);

      tftWinkelEnde.setBounds(170, 63, 60, 18);
      tftWinkelEnde.setText("pi");
      pnlParameterdarstellung.add(tftWinkelEnde);
            
      JLabel lblWinkelDelta = new JLabel("∆t =");
      lblWinkelDelta.setFont(new Font("SansSerif", Font.BOLD, 11));
      lblWinkelDelta.setBounds(312, 60, 25, 14);
      pnlParameterdarstellung.add(lblWinkelDelta);
      
      tftWinkelDelta.setBounds(340, 59, 50, 18);
      tftWinkelDelta.setText("pi/720");
      pnlParameterdarstellung.add(tftWinkelDelta);

      chckbxEinzelnePunkte.setOpaque(false);
      chckbxEinzelnePunkte.setFont(new Font("SansSerif", Font.PLAIN, 11));
      chckbxEinzelnePunkte.setBounds(300, 37, 80, 17);
      pnlParameterdarstellung.add(chckbxEinzelnePunkte);
      
      JPanel pnlTextInGrafik = new JPanel();
      pnlTextInGrafik.setBounds(0, 742, 400, 86);
      pnlTextInGrafik.setBackground( new Color(240, 248, 255));
      pnlTextInGrafik.setBorder(new TitledBorder(
    		  						UIManager.getBorder("TitledBorder.border"), 
    		  						" Texte eingeben - Ergebnisse ausgeben ", 
    		  						TitledBorder.LEADING, TitledBorder.TOP, 
    		  						null, new Color(199, 21, 133)));
      pnlTextInGrafik.setLayout(null);
      pnlMenue.add(pnlTextInGrafik);
      
      // The starting font is passed to kos directly; setzeEigenschaftenTextInGrafik rebuilds it
      // from the combos later.
      fontTextInGrafik = new Font("Serif", Font.BOLD, 12);
      kos.fontTextEingabe=fontTextInGrafik;
      
      checkBoxTextModus.setFont(new Font("Arial", Font.PLAIN, 9));
      checkBoxTextModus.setOpaque(false);
      checkBoxTextModus.setBounds(5, 18, 60, 17);
      checkBoxTextModus.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            kos.textModus = checkBoxTextModus.isSelected();
            if(kos.textModus){
	               checkBoxZoomModusEin.setSelected(false);
	               checkBoxPunkteKlick.setSelected(false);
            }
         }
      });
      pnlTextInGrafik.add(checkBoxTextModus);
      
      pnlTextfarbe.setBounds(71, 18, 20, 18);
      pnlTextfarbe.setToolTipText("Textfarbe wählen");
      pnlTextfarbe.setBorder(new LineBorder(new Color(255, 240, 245), 2));
      
      pnlTextfarbe.setBackground(new Color(139, 0, 0));
      pnlTextfarbe.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent arg0) {
               textFarbWahl();
          }
      });
      pnlTextInGrafik.add(pnlTextfarbe);
      
      comboBoxTextStil.setFont(new Font("Arial", Font.BOLD, 10));
      comboBoxTextStil.setBackground(new Color(250, 250, 210));
      comboBoxTextStil.setBounds(190, 18, 68, 18);
      
      for(int istil=0;istil<textStilFeld.length;istil++)comboBoxTextStil.addItem(textStilFeld[istil]);
      // Index 1 is bold, chosen before the listener exists, so no update fires here.
      comboBoxTextStil.setSelectedIndex(1);
      comboBoxTextStil.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
             setzeEigenschaftenTextInGrafik();
          }
       });
      pnlTextInGrafik.add(comboBoxTextStil);

      comboBoxTextFamilie.setFont(new Font("Arial", Font.BOLD, 10));
      comboBoxTextFamilie.setBackground(new Color(250, 250, 210));
      comboBoxTextFamilie.setBounds(95, 18, 90, 18);
      for(int i=0;i<textFamilieFeld.length;i++)  comboBoxTextFamilie.addItem(textFamilieFeld[i]);
      comboBoxTextFamilie.setSelectedItem("Serif");
      comboBoxTextFamilie.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
        	 setzeEigenschaftenTextInGrafik();
          }
       });
      pnlTextInGrafik.add(comboBoxTextFamilie);
      
      comboBoxTextHoehe.setFont(new Font("Arial", Font.BOLD, 10));
      comboBoxTextHoehe.setBackground(new Color(250, 250, 210));
      comboBoxTextHoehe.setBounds(265, 18, 40, 18);
      for(int i=7;i<25;i++)comboBoxTextHoehe.addItem(i);
      // Size 12 chosen, then the text settings are applied once by hand before the listener is
      // attached.
      comboBoxTextHoehe.setSelectedItem(12);
      setzeEigenschaftenTextInGrafik();
      comboBoxTextHoehe.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
        	 setzeEigenschaftenTextInGrafik();
          }
       });
      pnlTextInGrafik.add(comboBoxTextHoehe);

      tfTextInGrafik.setBounds(5, 41, 390, 40);
      tfTextInGrafik.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfTextInGrafik.setForeground(new Color(9109504));
      tfTextInGrafik.setFont(fontTextInGrafik);
      tfTextInGrafik.setText("Textbeispiel");
      kos.ketteTextEingabe = tfTextInGrafik.getText();
      kos.farbeTextEingabe = tfTextInGrafik.getForeground();
      // Each released key copies the text to kos, so the next text placement uses what is typed.
      tfTextInGrafik.addKeyListener(new KeyAdapter() {
         public void keyReleased(KeyEvent e) {
        	   setzeEigenschaftenTextInGrafik();
         }
      });
      pnlTextInGrafik.add(tfTextInGrafik);
          
      comboBoxSonderzeichen.setBounds(315, 17, 42, 20);
      comboBoxSonderzeichen.setToolTipText("Sonderzeichen auswählen");
      comboBoxSonderzeichen.setFont(new Font("SansSerif", Font.PLAIN, 16));
      comboBoxSonderzeichen.setBackground(new Color(224, 255, 255));
      comboBoxSonderzeichen.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent arg0) {
        	 // The chosen character is appended to the text and copied to kos at once.
        	 String sonderzeichen = (String) comboBoxSonderzeichen.getSelectedItem();
             tfTextInGrafik.setText(tfTextInGrafik.getText() + sonderzeichen);
             kos.ketteTextEingabe = tfTextInGrafik.getText();
         }
      });
      pnlTextInGrafik.add(comboBoxSonderzeichen);
     
      JButton btnClearTextfeld = new JButton();
      btnClearTextfeld.setToolTipText("Textfeld löschen");
      btnClearTextfeld.setBounds(370, 10, 24, 24);
      btnClearTextfeld.setIcon(new ImageIcon(kos.loadImage("icons/abbrechen 24x24.png")));
      btnClearTextfeld.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent arg0) {
        	 tfTextInGrafik.setText("");
        	 setzeEigenschaftenTextInGrafik();
         }
      });
      pnlTextInGrafik.add(btnClearTextfeld);
      
      JPanel pnlSondermenue = new JPanel();
      pnlSondermenue.setBounds(402, 1, 641, 52);
      contentPane.add(pnlSondermenue);
      pnlSondermenue.setLayout(null);
      
      JPanel pnlStochVerteilungen = new JPanel();
      pnlStochVerteilungen.setLayout(null);
      pnlStochVerteilungen.setBorder(new TitledBorder(
    		  							new EtchedBorder(EtchedBorder.LOWERED, 
    		  							new Color(255, 255, 255), 
    		  							new Color(160, 160, 160)), 
    		  								"  Stochastische Verteilungen  ", 
    		  								TitledBorder.LEADING, TitledBorder.TOP, 
    		  								null, new Color(199, 21, 133)));
      pnlStochVerteilungen.setBackground( new Color(240, 248, 255));
      pnlStochVerteilungen.setBounds(0, 0, 200, 50);
      pnlSondermenue.add(pnlStochVerteilungen);
      
      JComboBox<String> comboBoxStochastik=new JComboBox<String>();
      comboBoxStochastik.setToolTipText("Stochastische Verteilungen");
      comboBoxStochastik.setFont(new Font("Arial", Font.BOLD, 12));
      comboBoxStochastik.setBackground(new Color(255, 255, 224));
      comboBoxStochastik.setBounds(5, 20, 130, 20);
      pnlStochVerteilungen.add(comboBoxStochastik);
      
      for (int i=0; i< sStochVertFeld.length;i++) {
    	  comboBoxStochastik.addItem(sStochVertFeld[i]);
      }  
      
      comboBoxStochastik.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
             // Indices 0 to 3 open the table dialog of a discrete distribution, 4 and 5 the
             // parameter dialog of a continuous one.
             if(comboBoxStochastik.getSelectedIndex()<4)
            	 erzeugeTabelleDiskrVerteilung(comboBoxStochastik.getSelectedIndex());
             else
            	 liesDatenStetVerteilung(comboBoxStochastik.getSelectedIndex());
         }
      });
     
     JButton btnDiskreteVerteilungen = new JButton();
     btnDiskreteVerteilungen.setBounds(140, 15, 26, 26);
     btnDiskreteVerteilungen.setIcon(new ImageIcon(kos.loadImage("icons/DiskreteVert 24 x24.png")));
     btnDiskreteVerteilungen.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent arg0) {
        	// Draws the histogram from whatever the point list holds, usually the table just built
        	// by the distribution dialog.
        	zeichneHistogramm();
        }
     });
      btnDiskreteVerteilungen.setToolTipText("Verteilung gemäß Punktetabelle zeichnen");
      pnlStochVerteilungen.add(btnDiskreteVerteilungen);
      
      JButton btnStetigeVerteilungen = new JButton();
      btnStetigeVerteilungen.setIcon(new ImageIcon(kos.loadImage("icons/StetigeVert 24 x24.png")));
      btnStetigeVerteilungen.setToolTipText("Stetige Verteilung zeichnen");
      btnStetigeVerteilungen.setBounds(168, 15, 26, 26);
      btnStetigeVerteilungen.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent arg0) {
        	 zeichneStetigeVerteilungHistogramm();
          }
      });
      pnlStochVerteilungen.add(btnStetigeVerteilungen);
      
      JPanel pnlFunktionsbeispiele=new JPanel();
      pnlFunktionsbeispiele.setLayout(null);
      pnlFunktionsbeispiele.setBounds(200, 0, 180, 50);
      pnlFunktionsbeispiele.setBorder(new TitledBorder(
    		  							UIManager.getBorder("TitledBorder.border"), 
    		  							"  Funktionsbeispiele  ", 
    		  							TitledBorder.LEADING, TitledBorder.TOP, 
    		  							null, new Color(199, 21, 133)));
      pnlFunktionsbeispiele.setBackground(mintcream);
      pnlSondermenue.add(pnlFunktionsbeispiele);
      
      JComboBox<String> comboBoxBeispiele=new JComboBox<String>();
      comboBoxBeispiele.setBounds(10, 20, 160, 20);
      
      comboBoxBeispiele.setFont(new Font("Arial", Font.BOLD, 12));
      comboBoxBeispiele.setBackground(new Color(255, 255, 224));
    
      comboBoxBeispiele.setToolTipText("Funktionsbeispiele");
      
      for (int i=0; i< sBspFeld.length;i++) {
         comboBoxBeispiele.addItem(sBspFeld[i]); 
      }
      comboBoxBeispiele.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
             // Loads the example with the same index as the term in sBspFeld.
             erzeugeBeispiele(comboBoxBeispiele.getSelectedIndex());
          }
      });
      
      pnlFunktionsbeispiele.add(comboBoxBeispiele);
     
      JPanel pnlZahlenformatierung = new JPanel();
      pnlZahlenformatierung.setBounds(381, 0, 110, 50);
      pnlSondermenue.add(pnlZahlenformatierung);
      pnlZahlenformatierung.setLayout(null);
      pnlZahlenformatierung.setBorder(new TitledBorder(
    		  							UIManager.getBorder("TitledBorder.border"), 
    		  							" Ausgabeformat", 
    		  							TitledBorder.LEADING, TitledBorder.TOP, 
    		  							null, new Color(199, 21, 133)));
      pnlZahlenformatierung.setBackground(new Color(240, 248, 255));
      
      // Indices 0 to 15 give that many decimals, 16 to 19 scientific notation with 1, 2, 3 or 12
      // decimals, and 20 unformatted output; formatStr relies on this order.
      String[] dezimalenFeld = {"Fix0","Fix1","Fix2","Fix3","Fix4","Fix5","Fix6","Fix7","Fix8","Fix9","Fix10","Fix11","Fix12","Fix13","Fix14","Fix15","Sci1","Sci2","Sci3","Sci12","Auto"};
      this.comboBoxDezimalen.setBackground(new Color(255, 255, 224));
      this.comboBoxDezimalen.setBounds(20, 20, 60, 20);
      
      for (int i=0; i< dezimalenFeld.length;i++) {
         comboBoxDezimalen.addItem(dezimalenFeld[i]);        
      }
      // Index 3 selects three decimals.
      comboBoxDezimalen.setSelectedIndex(3);
      pnlZahlenformatierung.add(this.comboBoxDezimalen);
      
      JPanel pnlOrganisation=new JPanel();
      pnlOrganisation.setBounds(492, 0, 145, 50);
      pnlOrganisation.setLayout(null);
      pnlOrganisation.setBackground(lavenderblush);
      pnlOrganisation.setBorder(new TitledBorder(
    		  						UIManager.getBorder("TitledBorder.border"), 
    		  						" Organisation ", 
    		  						TitledBorder.LEADING, TitledBorder.TOP, 
    		  						null, new Color(199, 21, 133)));
      pnlSondermenue.add(pnlOrganisation);
    
 
      JButton btnInsclipboard = new JButton();
      btnInsclipboard.setToolTipText("Grafik in die Zwischenablage");
      btnInsclipboard.setBounds(23, 20, 24, 24);
      btnInsclipboard.setIcon(new ImageIcon(kos.loadImage("icons/insClipboardGrf 24x24.png")));
      btnInsclipboard.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
        	 // Copies the canvas image to the system clipboard and confirms with a dialog.
        	 kos.bildInsClipboard();
        	 JOptionPane.showMessageDialog(null, "Bild im Clipboard !");
          }
      });
      pnlOrganisation.add(btnInsclipboard);
      
      JButton btnBildSpeichern = new JButton();
      btnBildSpeichern.setToolTipText("Grafik speichern");
      btnBildSpeichern.setBounds(63, 20, 24, 24);
      btnBildSpeichern.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/speichern 24x24.png")));
      btnBildSpeichern.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
              MeinValvoTix.speichereBild();       
         }
      });
      pnlOrganisation.add(btnBildSpeichern);
     
      JButton btnHilfe = new JButton();
      btnHilfe.setToolTipText("Kurzanleitung");
      btnHilfe.setBounds(111, 20, 24, 24);
      btnHilfe.setIcon(new ImageIcon(kos.loadImage("icons/fragezeichen.png")));
      
      btnHilfe.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	     // Opens the short help window.
        	     new KurzAnleitung();
        	     KurzAnleitung.hilfeText();             
          }
      });
      pnlOrganisation.add(btnHilfe);
      
      // Listeners go on the canvas first, then initialisiereKos sets its bounds and draws it, and
      // only then is the canvas added to its frame.
      erzeugeNeuesKos();
      initialisiereKos();
      pnlKosRahmen.add(kos);
      
      JPanel pnlSummen = new JPanel();
      pnlSummen.setBounds(402, 696, 641, 130);
      pnlSummen.setLayout(null);
      pnlSummen.setBackground(lavenderblush);
      pnlSummen.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), 
    		  " Summen berechnen ", TitledBorder.LEADING, TitledBorder.TOP, 
    		  null, new Color(199, 21, 133)));
      contentPane.add(pnlSummen);
      
      tfSum0.setBounds(10, 38, 55, 18);
      pnlSummen.add(tfSum0);
      
      JLabel lblPlus = new JLabel("+");
      lblPlus.setFont(new Font("Monospaced", Font.BOLD, 14));
      lblPlus.setBounds(70, 36, 10, 20);
      pnlSummen.add(lblPlus);
      
      JButton btnSumme = new JButton();
      btnSumme.setIcon(new ImageIcon(KarloPlot2DGUI.class.getResource("/calriDex/icons/Sigma 24x24.png")));
      btnSumme.setBounds(85, 35, 24, 24);
      btnSumme.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	  berechneSummefxk();
          }
      });
      pnlSummen.add(btnSumme);
      
      JLabel lblSummeVon = new JLabel("k = ");
      lblSummeVon.setBounds(78, 57, 20, 20);
      lblSummeVon.setFont(new Font("Serif", Font.BOLD, 12));
      pnlSummen.add(lblSummeVon);
      
      tfSummeVon.setBounds(100, 60, 20, 16);
      pnlSummen.add(tfSummeVon);
      
      tfSummeBis.setBounds(85, 18, 27, 16);
      pnlSummen.add(tfSummeBis);
      
      tfTermSum.setBounds(112, 36, 330, 22);
      tfTermSum.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfTermSum.setFont(new Font("SansSerif", Font.PLAIN, 13));
      tfTermSum.setOpaque(true);
      tfTermSum.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusGained(java.awt.event.FocusEvent e) {
            tfTermSum.selectAll();
            tfTermSum.setBackground(Color.WHITE);
         }
         public void focusLost(java.awt.event.FocusEvent e) {
    		 // A bad sum term only colours the field; sumStr keeps the last accepted term.
    		 if(!funktionsTermOk("sum",false)) {
				 	tfTermSum.setBackground(Color.ORANGE);
    		 }
          }
      });
      tfTermSum.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
        	  if(e.getKeyChar()=='*') {
                  e.setKeyChar('·');
        		}    
          }
       });
       pnlSummen.add(tfTermSum);
  
      JLabel lblSumGleich=new JLabel(" = ");
      lblSumGleich.setBounds(442, 34, 18, 24);
      lblSumGleich.setFont(new Font("SansSerif", Font.BOLD, 15));
      pnlSummen.add(lblSumGleich);
      
      tfErgSumme.setBounds(460, 35, 160, 22);
      tfErgSumme.setBorder(new LineBorder(new Color(171, 173, 179), 2, true));
      tfErgSumme.setFont(new Font("SansSerif", Font.BOLD, 14));
      tfErgSumme.setBackground(Color.WHITE);
      tfErgSumme.setEditable(false);
      pnlSummen.add(tfErgSumme);
     
      
      JPanel pnlIteration = new JPanel();
      pnlIteration.setBounds(0, 662, 400, 80);
      pnlMenue.add(pnlIteration);
      pnlIteration.setLayout(null);
      pnlIteration.setBorder(new TitledBorder(
    		  				UIManager.getBorder("TitledBorder.border"), 
    		  				"  Iteration / Nullstellen / Fixpunkte  ", 
    		  				TitledBorder.LEADING, TitledBorder.TOP, 
    		  				null, new Color(199, 21, 133)));
      pnlIteration.setBackground(mintcream);
      
  	 final JComboBox<Integer> comboBoxAnzahlIter=new JComboBox<Integer>();
  	 comboBoxAnzahlIter.setBounds(110, 50, 50, 18);
  	 comboBoxAnzahlIter.setToolTipText("Anzahl Iterationsschritte beim Zeichnen");
     comboBoxAnzahlIter.setFont(new Font("Arial", Font.BOLD, 10));
     comboBoxAnzahlIter.setBackground(new Color(250, 250, 210));
     // The step-count combo gets 300, 200 and 1000 and later the numbers 1 to 25; the first item
     // matches iterationsAnzahl's initial value.
     comboBoxAnzahlIter.addItem(300);
     comboBoxAnzahlIter.addItem(200);
     comboBoxAnzahlIter.addItem(1000);
     comboBoxAnzahlIter.addItemListener(new ItemListener() {
   	    public void itemStateChanged(ItemEvent e) {      
   		      // The step count takes effect at the next Mandelbrot run and the next cobweb
   		      // drawing.
   		      iterationsAnzahl = (Integer) comboBoxAnzahlIter.getSelectedItem();
   			}
   		});
  
     pnlIteration.add(comboBoxAnzahlIter);
     
     String[] iterationsFeld={"x=f(x) Fixpunkt",
  		       "f(x)=0 Newton",
  		       "f(x)=0 Sekante",
  		       "f(x)=0 reg.falsi",
  		       "f(x)=0 Bisektion",
  		       "x=kx(1-x) Log.Gl",
  		       "z=z²+c Mandel"};
   
  	
     for (int i = 0 ; i < iterationsFeld.length; i++ )comboBoxIteration.addItem(iterationsFeld[i]);
     for (int i =1; i < 26; i++ )comboBoxAnzahlIter.addItem(i);

     
     comboBoxIteration.setBounds(5, 22, 125, 18);
     comboBoxIteration.setFont(new Font("Arial", Font.BOLD, 12));
     comboBoxIteration.setBackground(new Color(255, 255, 224));
     // Selected before the listener exists; iterationsMethode already holds the same text from its
     // initializer.
     comboBoxIteration.setSelectedItem(iterationsFeld[0]);

     comboBoxIteration.addItemListener(new ItemListener() {
  	    public void itemStateChanged(ItemEvent e) {      
  	          iterationsMethode = (String) comboBoxIteration.getSelectedItem();        
  		}
  	  });
     pnlIteration.add( comboBoxIteration);
     
     
 
     JButton btnIteration = new JButton();
     btnIteration.setFont(new Font("SansSerif", Font.PLAIN, 12));
     btnIteration.setBounds(8, 48, 28, 20);
     btnIteration.setIcon(new ImageIcon(kos.loadImage("icons/Iter 28x20.png")));
     btnIteration.setToolTipText("Führe Iterationsverfahren aus");
     btnIteration.addActionListener(new ActionListener() {
     	public void actionPerformed(ActionEvent e) {
          	  // Runs the chosen method and lists its iterates in a new table.
          	  berechneIterationsVerfahren(iterationsMethode);
          	 
          	}
     });
     pnlIteration.add(btnIteration);

    
     
     JButton btnIterGraph = new JButton();
     btnIterGraph.setBounds(75, 45, 24, 24);
     btnIterGraph.setIcon(new ImageIcon(kos.loadImage("icons/PunkteGraph 24x24.png")));
     btnIterGraph.setToolTipText("Zeichne Graph f(x) der Iteration");
     btnIterGraph.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
        	// Both drawing buttons check the range first and show the error text instead of
        	// drawing when xa ≥ xe or ya ≥ ye.
        	if (!sErrCodeKos().equals("0")) {
        		meldungJTextFeld(sErrCodeKos());
        	 }else {
             zeichnePunkteAusIterationsTabelle();
        	 }
         }
     });
     pnlIteration.add(btnIterGraph);
     
     
     JButton btnCobWebGraph = new JButton();
     btnCobWebGraph.setBounds(43, 45, 24, 24);
     btnCobWebGraph.setIcon(new ImageIcon(kos.loadImage("icons/iterGraph 24x24.png")));
     btnCobWebGraph.setToolTipText("Zeichne CobWebGraph x(n);x(n+1) der Iteration");
     btnCobWebGraph.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
        	if (!sErrCodeKos().equals("0")) {
        		meldungJTextFeld(sErrCodeKos());
        	 }else {
             zeichneIteration(iterationsMethode);
        	 }
         }
     });
     pnlIteration.add(btnCobWebGraph);
     
   
     tfMandelcRe.setBounds(222, 15, 36, 18);
     tfMandelcIm.setBounds(222, 35, 36, 18);
     
     JLabel lblMandelcRe = new JLabel("Mandel:  cRe =");
     lblMandelcRe.setFont(new Font("Arial", Font.BOLD, 11));
     lblMandelcRe.setBounds(140, 15, 80, 18);
     pnlIteration.add(lblMandelcRe);
    
     pnlIteration.add(tfMandelcRe);
     
     JLabel lblMandelcIm = new JLabel(" cIm =");
     lblMandelcIm.setFont(new Font("Arial", Font.BOLD, 11));
     lblMandelcIm.setBounds(185, 35, 37, 18);
     pnlIteration.add(lblMandelcIm);
   
     pnlIteration.add(tfMandelcIm);
     
   
     JLabel lblx0Hinweis = new JLabel("Fixp., Newton, Log.Gl.:");
     lblx0Hinweis.setFont(new Font("Arial", Font.BOLD, 11));
     lblx0Hinweis.setBounds(270, 35, 137, 18);
     pnlIteration.add(lblx0Hinweis);
      
     JLabel lblK = new JLabel("Logist.Gl.:  k = ");
     lblK.setFont(new Font("Arial", Font.BOLD, 11));
     lblK.setBounds(270, 10, 83, 18);
     pnlIteration.add(lblK);
     
     tfk.setBounds(355, 10, 36, 18);
     pnlIteration.add(tfk);
     
     JLabel lblX0 = new JLabel("Startwert:  x0 = ");
     lblX0.setFont(new Font("Arial", Font.BOLD, 11));
     lblX0.setBounds(270, 55, 88, 18);
     pnlIteration.add(lblX0);
     
     tfx0.setBounds(357, 55, 36, 18);
     pnlIteration.add(tfx0);

     
     // Runs the full check on f once, so fStr is stored in the same lowercased scanned form that
     // later checks produce.
     funktionsTermOk("f",false);

   }
	
// -------------------------  Funktionen  ---------------------------------
	
// ================================================== Zoomen mit Mausrad und Maustaste ========================================= 
	
	void pause(int millisekunden) {
		// Sleeps for the given milliseconds; an interruption is ignored.
		try { Thread.sleep (millisekunden); } catch(Exception e) { }			// Zeitverzögerung in ms
	}

	

	/**
	 * Prepares the canvas: white background, mouse position display, and the wheel and button
	 * listeners.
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
				// Wheel zoom is off in text mode. A negative rotation, wheel turned away from the
				// user, zooms in; any other value zooms out.
				if (checkBoxTextModus.isSelected()) return;				
				if (e.getWheelRotation() < 0) {
					zoom("in");
				}
				else zoom("out");
			}
		});
	}
	

	/**
	 * Every mouse release on the canvas either finishes a zoom rectangle or sets a point.
	 */
	void mouseListener() {
		kos.addMouseListener(new MouseAdapter() {   	 							// Zoom mit Mausbutton
			public void mouseReleased(MouseEvent me) {    						// Taste losgelassen
				zoomInAusfuehrenOderPunktSetzen(me);
			}
		});
	}
	
	
	/**
	 * Resets to 16 × 16 units on a 640-pixel canvas, resets the fields and text settings, and
	 * redraws.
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
	
	
	/**
	 * Restores the default text of every range, axis and calculation field and unticks the further
	 * curves. Setting a checkbox can fire its listener and redraw, and the spinners fire only if
	 * they held another value.
	 */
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
		
		// Zoom mode is the default canvas mode, so clicks draw zoom rectangles rather than points.
		checkBoxZoomModusEin.setSelected(true);
		checkBoxTextModus.setSelected(false);
		
		// Drawing ranges and t values are reset as text; their numeric values are read when
		// needed.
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
	 * Pushes every field into kos and redraws. The fields are the source of truth: handlers change
	 * them first and then call this.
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
	 * Scales both ranges, the tick spacing and the drawing ranges by one factor around the origin,
	 * not around the mouse. Zooming in with xa = -8 and xe = 8 gives -4 and 4.
	 */
	public void zoom(String s) {							
    	double faktor = 2.0;
    	if (s.equals("in")) faktor = 0.5;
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

		// zoomOK is set by kos after a zoom rectangle has been dragged; its pixel corners are
		// turned back into the new range.
		if (kos.zoomOK) {											// Maustaste losgelassen
			
			tfxa.setValue(kos.xUser(kos.xZ1));						// double werte setzen
			tfxe.setValue(kos.xUser(kos.xZ2));
			// ya comes from yZ2 and ye from yZ1, matching pixel rows that grow downward.
			tfya.setValue(kos.yUser(kos.yZ2));
			tfye.setValue(kos.yUser(kos.yZ1));
			
			transferWerteUndZeichneKos();
			
			// Cleared so the next release is not taken as a zoom; without a pending zoom, a
			// release sets a point only when neither zoom nor text mode is on.
			kos.zoomOK = false;
		}
		else if (!checkBoxZoomModusEin.isSelected() && !checkBoxTextModus.isSelected()) setzePunkt(me);
		
	}
	
	
	/**
	 * Moves the origin without changing the range widths: dx and dy are kept and only the split
	 * between negative and positive side changes.
	 */
	public void setzeUrsprung(String s) {

		double dx = tfxe.getValue() - tfxa.getValue();
		double dy = tfye.getValue() - tfya.getValue();

       	switch (s) {   								
            // Origin half a unit from the left edge, vertically centred. With dx = 16 and 16
            // units: xa = -16/2/16 = -0.5 and xe = 16·15/16 + 0.5 = 15.5.
            case "LiMi":  
					tfxa.setValue(-dx / 2.0 / kos.bildBreite);
					tfxe.setValue(dx * (kos.bildBreite - 1) / kos.bildBreite + dx / 2.0 / kos.bildBreite);
					tfya.setValue(-dy / 2.0);
					tfye.setValue(dy / 2.0);
					break;
			case "LiU":  
					tfxa.setValue(-dx / 2.0 / kos.bildBreite);
					tfxe.setValue(dx * (kos.bildBreite - 1) / kos.bildBreite + dx / 2.0 / kos.bildBreite);
					// Same half-unit margin from the bottom edge, so the origin sits near the
					// lower left corner.
					tfya.setValue(-dy / 2.0 / kos.bildHoehe);
					tfye.setValue(dy * (kos.bildHoehe - 1) / kos.bildHoehe + dy / 2.0 / kos.bildHoehe);
					break;
			// Origin in the centre: dx = 16 gives -8 and 8.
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
       	
		// The drawing ranges of f and g follow the new visible x range.
		tfStartF.setValue(tfxa.getValue());
		tfStartG.setValue(tfxa.getValue());
		tfEndeF.setValue(tfxe.getValue());
		tfEndeG.setValue(tfxe.getValue());
		
		transferWerteUndZeichneKos(); 
	}
	
	
	/**
	 * Adds or removes half a unit on each side and one unit of canvas width, keeping the scale.
	 * With xa = -8, xe = 8 and bildBreite 16, stepping down to 15 gives xa = -8 + 16/16/2 = -7.5,
	 * xe = 7.5 and bildBreite 15.
	 */
	public void variiereKosBreite(){
		int dx =(Integer) spinnerKosBreite.getValue();
		double xaa = tfxa.getValue();
		double xee = tfxe.getValue();
		
		// The spinner moves one step at a time, so comparing its value with the current width
		// tells the direction.
		if(dx < kos.bildBreite) {
			tfxa.setText(DatenZuString.doubleZuFormatStr(xaa + (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			tfxe.setText(DatenZuString.doubleZuFormatStr(xee - (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			kos.bildBreite--;
			
		}
		else {
			tfxa.setText(DatenZuString.doubleZuFormatStr(xaa - (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			tfxe.setText(DatenZuString.doubleZuFormatStr(xee + (xee - xaa) / kos.bildBreite / 2.0, 0, 12));
			kos.bildBreite++;
		}
		
		// Keeps the canvas centred in the 640-pixel frame at 40 pixels per unit: 15 units give
		// left = 320 - 300 = 20 and width 600.
		kosLi = 320 - dx * 20;
		kosBr = dx * 40;	
		kos.setBounds(kosLi, kosOb, kosBr, kosHo);
		
		transferWerteUndZeichneKos(); 
	}
	
	
	/**
	 * Vertical counterpart of variiereKosBreite with the same half-unit steps and centring.
	 */
	public void variiereKosHoehe() {
		int dy =(Integer) spinnerKosHoehe.getValue();
		double yaa = tfya.getValue();
		double yee = tfye.getValue();
		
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
		
		// Same centring: 12 units give top = 320 - 240 = 80 and height 480.
		kosOb = 320 - dy * 20;
		kosHo = dy * 40;
		kos.setBounds(kosLi, kosOb, kosBr, kosHo);
		
		transferWerteUndZeichneKos();
	}

//	------------------------------------------ Farbwahl ---------------------------------------------------------
	
	public void plotFarbWahl() {
		// The chooser returns null when cancelled, and then the colour stays unchanged.
		Color coltmp = JColorChooser.showDialog(contentPane, "Plotfarbe =", Color.black);
		if(coltmp != null) {
			pnlPlotfarbe.setBackground(coltmp);
			plotFarbeGlobal = coltmp;
		}
	}
	
	
	/**
	 * Picks the fill colour; cancel keeps the old one.
	 */
	public void fuellFarbWahl() {
		Color coltmp = JColorChooser.showDialog(contentPane, "Füllfarbe =", Color.black);
		if(coltmp != null) {
			pnlFuellfarbe.setBackground(coltmp);
			fuellFarbe = coltmp;
		}
	}
	
	
	/**
	 * Picks the marker colour; cancel keeps the old one.
	 */
	public void punktFarbWahl() {
		Color coltmp = JColorChooser.showDialog(contentPane, "Punktfarbe =", Color.black);
		if(coltmp != null) {
			pnlPunktfarbe.setBackground(coltmp); 
			punktFarbe = coltmp;
		}
	}
	
	
//	----------------------------------------------------------------------------------			Erstellen der Icons für die ComboBox
	
	public void erzeugeComboBoxLinien(int anzLinDicken) {
		// Creates one 40 × 8 image per width and fills it white before the lines are drawn in.
		bufLinien = new BufferedImage[anzLinDicken];
		for (int i=0; i<anzLinDicken; i++) {
  			bufLinien[i] = new BufferedImage(40, 8, BufferedImage.TYPE_INT_ARGB);			// Größe des Kontextes
		}
		grbufLinien = new Graphics2D[anzLinDicken];
		// Horizontal line across the icon, shared by all widths.
		linie2d = new Line2D.Float(2, 4, 37, 4);		// x1,y1,x2,y2
		for (int i=0; i<anzLinDicken; i++) {
  			grbufLinien[i] = bufLinien[i].createGraphics();
  			grbufLinien[i].setColor(Color.WHITE);
  			grbufLinien[i].fillRect(0, 0, 40, 8);
		}
		// Draws the lines in the current colour before the icons are wrapped, so the combo shows
		// them from the start.
		zeichneLinienInGrafikkontext();
		
		ImageIcon[] iconLinie = new ImageIcon[anzLinDicken];
		for (int i=0; i<anzLinDicken; i++) {
			iconLinie[i] = new ImageIcon(bufLinien[i]);
			// The icons are written into itemsLiniendicke, which the constructor then passes to
			// the combo.
			itemsLiniendicke[i] = iconLinie[i];
  		}
	}
	
	
	/**
	 * Draws the width sample into each icon in plotFarbeGlobal. The white background is not
	 * refilled, so the new colour is painted over the old line of the same shape.
	 */
	void zeichneLinienInGrafikkontext() {
		for (int i=0; i<anzLinDicken; i++) {
			grbufLinien[i].setColor(plotFarbeGlobal); 
			// Same formula as the width combo listener, so icon i shows exactly the width that
			// index i selects.
			dicke = 0.5f + 0.5f * i;															
			grbufLinien[i].setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	// Kantenglättung setzen
  			grbufLinien[i].setStroke(new BasicStroke(dicke));
			grbufLinien[i].draw(linie2d);
			grbufLinien[i].drawImage(bufLinien[i], 0, 0, null);
		}
	}
	
	
	/**
	 * Creates one 16 × 18 image per marker style, fills it white and draws the markers.
	 */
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
		// Draws the markers in the current colour before the icons are handed to the combo.
		zeichnePunkteInGrafikkontext();
		
		ImageIcon[] iconPunkt = new ImageIcon[anzPktStile];
		for (int i=0; i<anzPktStile; i++) {
			iconPunkt[i] = new ImageIcon(bufPunkte[i]);
			itemsPunkteStil[i] = iconPunkt[i];
  		}
	}


	/**
	 * Draws each style into its own icon in punktFarbe; like the line icons, the background is not
	 * cleared first.
	 */
	public void zeichnePunkteInGrafikkontext() {
 		for (int i=0; i<anzPktStile; i++) {
			grbufPunkte[i].setColor(punktFarbe); 
			grbufPunkte[i].setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			grbufPunkte[i].setStroke(new BasicStroke(1));

			// Index order: filled circle, hollow circle, filled square, hollow square, diagonal
			// cross, upright cross; the same index is passed to kos.setzePunkt0 as the marker
			// style.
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

			
	/**
	 * Re-reads the point table first, so typed changes count; an empty list only shows a message.
	 */
	public void setzePunkte() {
		pktTab.punkteListeAuswerten();
		if(pktTab.datXList.size() == 0) meldungJOptionPane("Punkteliste leer !");
		else {
			for (int ze = 0; ze < pktTab.datXList.size(); ze++) {
			                    
					kos.setzePunkt0(pktTab.datXList.get(ze), pktTab.datYList.get(ze), comboBoxPunkteStil.getSelectedIndex(), punktFarbe, kringelRadius); 		
			}
		}
	}
	
	
	/**
	 * Fits a straight line through all points of the list and draws it across the visible x range.
	 */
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
			
			// Element 1 is used as the slope, element 0 as the intercept and element 4 as the
			// value shown as r.
			double[] paramLinReg = LinReg.regressionLin(datX, datY);
		
			kos.zeichneStrecke_m_b(kos.getXa(), kos.getXe(), paramLinReg[1], paramLinReg[0], linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
			// The equation and r are shown in the text field, and setzeEigenschaftenTextInGrafik
			// below copies it to kos.
			meldungJTextFeld("LinReg:   y = " + formatStr(paramLinReg[1]) + sMAL + "x" + " + " + formatStr(paramLinReg[0]) + "   r = " + formatStr(paramLinReg[4]));
			setzeEigenschaftenTextInGrafik();
		}
	}
	
	
// -------------------------------------------- Schwerpunkt -----------------------------------------------
	
	public void setzeSchwerpunkt() {
		// Marks the centroid that the point table computes, drawing the diagonal and the upright
		// cross on top of each other so they form a star.
		pktTab.punkteListeAuswerten();
		if(pktTab.datXList.size() == 0) meldungJOptionPane("Punkteliste leer !");
		else {
			kos.setzePunkt0(pktTab.schwerPunkt[0], pktTab.schwerPunkt[1], 4, punktFarbe, kringelRadius); 
			kos.setzePunkt0(pktTab.schwerPunkt[0], pktTab.schwerPunkt[1], 5, punktFarbe, kringelRadius); // Kreuz	
		}
	}

    /**
     * Draws a marker at the clicked position and appends its coordinates as the next row of the
     * point table, opening the table window if it is hidden.
     */
    public void setzePunkt(MouseEvent me) {
        double x;
        double y;

        // Mouse pixels are turned into user coordinates through kos.
        x = kos.xUser(me.getX());
        y = kos.yUser(me.getY());
        kos.setzePunkt0(x, y, comboBoxPunkteStil.getSelectedIndex(), punktFarbe, kringelRadius);

        if (!pktTab.pktFrame.isVisible()) {
            pktTab.pktFrame.setVisible(true);
            pktTab.pktFrame.setTitle("Punkteliste");
        }
        pktTab.punkteListeAuswerten();

        // The new row goes right after the last evaluated point; if every row is in use, one row
        // is added. With 5 rows all filled, pos = 5 and the table grows to 6 rows.
        final int pos = pktTab.datXList.size();

        if (pos >= pktTab.tablePunkte.getRowCount())
            pktTab.setzeZeilenzahl(pktTab.tablePunkte.getRowCount() + 1);

        pktTab.tablePunkte.setValueAt(formatStr(x), pos, 1);
        pktTab.tablePunkte.setValueAt(formatStr(y), pos, 2);
    }

    /**
     * Changes the colour of the text field and, through setzeEigenschaftenTextInGrafik, of the
     * text placed in the graphic.
     */
    public void textFarbWahl() {
        final Color coltmp = JColorChooser.showDialog(contentPane, "Textfarbe =", Color.black);
        if (coltmp != null) {
            pnlTextfarbe.setBackground(coltmp);
            tfTextInGrafik.setForeground(coltmp);
            setzeEigenschaftenTextInGrafik();
        }
    }

    /**
     * Rebuilds the font from family, style index and size and copies text, colour and font
     * settings to kos; result methods call it after writing tfTextInGrafik.
     */
    public void setzeEigenschaftenTextInGrafik() {
        // The style index is used as the Font style, which works because textStilFeld lists the
        // styles in the order of Font.PLAIN, BOLD, ITALIC and BOLD|ITALIC.
        fontTextInGrafik = new Font((String) comboBoxTextFamilie.getSelectedItem(), comboBoxTextStil.getSelectedIndex(), (Integer) comboBoxTextHoehe.getSelectedItem());
        tfTextInGrafik.setFont(fontTextInGrafik);
        kos.setFont(fontTextInGrafik);

        kos.ketteTextEingabe = tfTextInGrafik.getText();
        kos.farbeTextEingabe = tfTextInGrafik.getForeground();
        kos.fontFamilieTextEingabe = (String) comboBoxTextFamilie.getSelectedItem();
        kos.fontStilTextEingabe = comboBoxTextStil.getSelectedIndex();
        kos.fontHoeheTextEingabe = (Integer) comboBoxTextHoehe.getSelectedItem();
        kos.fontTextEingabe = fontTextInGrafik;
    }

    /**
     * Validates one term, chosen by key, and on success stores its scanned form in the matching
     * field. Any key other than g, h, sum, xt or yt falls through to f.
     */
    public boolean funktionsTermOk(String sfg, boolean fehlermeldung) {
        boolean ok = true;
        String ket = tfTermf.getText().trim();
        if (sfg.equals("g"))
            ket = tfTermg.getText().trim();
        else if (sfg.equals("h"))
            ket = tfTermh.getText().trim();
        else if (sfg.equals("sum"))
            ket = tfTermSum.getText().trim();
        else if (sfg.equals("xt"))
            ket = tfTermxt.getText().trim();
        else if (sfg.equals("yt"))
            ket = tfTermyt.getText().trim();

        // All blanks are removed before checking, so "2 x + 1" becomes "2x+1".
        ket = ket.replaceAll(" ", "");
        // An empty term fails without a message and leaves the field as it was.
        if (ket.equals("")) return false;

        // The blank-free text is written back, so the field shows what is checked.
        if (sfg.equals("f"))
            tfTermf.setText(ket);
        else if (sfg.equals("g"))
            tfTermg.setText(ket);
        else if (sfg.equals("h"))
            tfTermh.setText(ket);
        else if (sfg.equals("sum"))
            tfTermSum.setText(ket);
        else if (sfg.equals("xt"))
            tfTermxt.setText(ket);
        else if (sfg.equals("yt"))
            tfTermyt.setText(ket);

        // Scanned and lowercased before the syntax check; the same form is what gets stored.
        ket = FParser.scan(ket).toLowerCase();

        ok = FParser.syntaxOk(ket);

        // Only a term that passes replaces the stored one; after a failure the previous valid term
        // stays in use.
        if (ok) {
            if (sfg.equals("f"))
                fStr = ket;
            else if (sfg.equals("g"))
                gStr = ket;
            else if (sfg.equals("h"))
                hStr = ket;
            else if (sfg.equals("sum"))
                sumStr = ket;
            else if (sfg.equals("xt"))
                xtStr = ket;
            else if (sfg.equals("yt"))
                ytStr = ket;
        } else if (fehlermeldung) {
            // The message combines the parser's error text with the scanned term.
            JOptionPane.showMessageDialog(this, FParser.fehlerText + "  " + ket);
        }

        return ok;
    }

    /**
     * Runs when a curve switch changes. Ticking copies the current global colour, width and line
     * type into that curve and updates its preview; unticking blacks the label and hides the
     * preview. Later changes of the global style do not touch curves already ticked.
     */
    public void steuereFktCheckBoxen(JCheckBox cb) {

        if (cb == checkBoxFktf) {

            // f, g and h recheck their term on every change, so an invalid term turns the switch
            // off before its style is captured.
            if (!funktionsTermOk("f", false)) checkBoxFktf.setSelected(false);
            if (checkBoxFktf.isSelected()) {
                // Style is captured at the moment of ticking; to restyle a curve, untick it,
                // change the global settings and tick it again.
                plotFarbeF = plotFarbeGlobal;
                checkBoxFktf.setForeground(plotFarbeF);

                linienDickeF = linienDickeGlobal;
                linienArtF = linienArtGlobal;

                pnlAttrF.setPnlSichtbar(true);
                pnlAttrF.setPlotFarbe(plotFarbeF);
                pnlAttrF.setLinienDicke(linienDickeF);
                pnlAttrF.setGestrichelt(linienArtF == MeinValvoTix.LinienArt.DASH);
                pnlAttrF.repaint();
            } else {
                checkBoxFktf.setForeground(Color.BLACK);
                pnlAttrF.setPnlSichtbar(false);
                pnlAttrF.repaint();
            }

        } else if (cb == checkBoxFktg) {

            if (!funktionsTermOk("g", false)) checkBoxFktg.setSelected(false);
            if (checkBoxFktg.isSelected()) {
                plotFarbeG = plotFarbeGlobal;
                checkBoxFktg.setForeground(plotFarbeG);

                linienDickeG = linienDickeGlobal;
                linienArtG = linienArtGlobal;

                pnlAttrG.setPnlSichtbar(true);
                pnlAttrG.setPlotFarbe(plotFarbeG);
                pnlAttrG.setLinienDicke(linienDickeG);
                pnlAttrG.setGestrichelt(linienArtG == MeinValvoTix.LinienArt.DASH);
                pnlAttrG.repaint();
            } else {
                checkBoxFktg.setForeground(Color.BLACK);
                pnlAttrG.setPnlSichtbar(false);
                pnlAttrG.repaint();
            }

        } else if (cb == checkBoxFkth) {

            if (!funktionsTermOk("h", false)) checkBoxFkth.setSelected(false);
            if (checkBoxFkth.isSelected()) {
                plotFarbeH = plotFarbeGlobal;
                checkBoxFkth.setForeground(plotFarbeH);

                linienDickeH = linienDickeGlobal;
                linienArtH = linienArtGlobal;

                pnlAttrH.setPnlSichtbar(true);
                pnlAttrH.setPlotFarbe(plotFarbeH);
                pnlAttrH.setLinienDicke(linienDickeH);
                pnlAttrH.setGestrichelt(linienArtH == MeinValvoTix.LinienArt.DASH);
                pnlAttrH.repaint();
            } else {
                checkBoxFkth.setForeground(Color.BLACK);
                pnlAttrH.setPnlSichtbar(false);
                pnlAttrH.repaint();
            }

        } else if (cb == checkBoxFLinear) {

            // Line, parabola and cubic have no term to check; only their style is captured.
            if (checkBoxFLinear.isSelected()) {
                plotFarbeFLinear = plotFarbeGlobal;
                checkBoxFLinear.setForeground(plotFarbeFLinear);

                linienDickeFLinear = linienDickeGlobal;
                linienArtFLinear = linienArtGlobal;

                pnlAttrLinear.setPnlSichtbar(true);
                pnlAttrLinear.setPlotFarbe(plotFarbeFLinear);
                pnlAttrLinear.setLinienDicke(linienDickeFLinear);
                pnlAttrLinear.setGestrichelt(linienArtFLinear == MeinValvoTix.LinienArt.DASH);
                pnlAttrLinear.repaint();
            } else {
                checkBoxFLinear.setForeground(Color.BLACK);
                pnlAttrLinear.setPnlSichtbar(false);
                pnlAttrLinear.repaint();
            }

        } else if (cb == checkBoxFQuadr) {

            if (checkBoxFQuadr.isSelected()) {
                plotFarbeFParabel = plotFarbeGlobal;
                checkBoxFQuadr.setForeground(plotFarbeFParabel);

                linienDickeFParabel = linienDickeGlobal;
                linienArtFParabel = linienArtGlobal;

                pnlAttrParabel.setPnlSichtbar(true);
                pnlAttrParabel.setPlotFarbe(plotFarbeFParabel);
                pnlAttrParabel.setLinienDicke(linienDickeFParabel);
                pnlAttrParabel.setGestrichelt(linienArtFParabel == MeinValvoTix.LinienArt.DASH);
                pnlAttrParabel.repaint();
            } else {
                checkBoxFQuadr.setForeground(Color.BLACK);
                pnlAttrParabel.setPnlSichtbar(false);
                pnlAttrParabel.repaint();
            }

        } else if (cb == checkBoxFKubisch) {

            if (checkBoxFKubisch.isSelected()) {
                plotFarbeFKubisch = plotFarbeGlobal;
                checkBoxFKubisch.setForeground(plotFarbeFKubisch);

                linienDickeFKubisch = linienDickeGlobal;
                linienArtFKubisch = linienArtGlobal;

                pnlAttrKubisch.setPnlSichtbar(true);
                pnlAttrKubisch.setPlotFarbe(plotFarbeFKubisch);
                pnlAttrKubisch.setLinienDicke(linienDickeFKubisch);
                pnlAttrKubisch.setGestrichelt(linienArtFKubisch == MeinValvoTix.LinienArt.DASH);
                pnlAttrKubisch.repaint();
            } else {
                checkBoxFKubisch.setForeground(Color.BLACK);
                pnlAttrKubisch.setPnlSichtbar(false);
                pnlAttrKubisch.repaint();
            }

        } else if (cb == checkBoxFktFstrich) {

            // The derivative switches have no preview panel, so only the label colour shows their
            // style.
            if (checkBoxFktFstrich.isSelected()) {
                plotFarbeFstrich = plotFarbeGlobal;
                checkBoxFktFstrich.setForeground(plotFarbeFstrich);

                linienDickeFstrich = linienDickeGlobal;
                linienArtFstrich = linienArtGlobal;

            } else
                checkBoxFktFstrich.setForeground(Color.BLACK);

        } else if (cb == checkBoxFktF2strich) {

            if (checkBoxFktF2strich.isSelected()) {
                plotFarbeF2strich = plotFarbeGlobal;
                checkBoxFktF2strich.setForeground(plotFarbeF2strich);

                linienDickeF2strich = linienDickeGlobal;
                linienArtF2strich = linienArtGlobal;

            } else
                checkBoxFktF2strich.setForeground(Color.BLACK);

        } else if (cb == checkBoxFktF3strich) {

            if (checkBoxFktF3strich.isSelected()) {
                plotFarbeF3strich = plotFarbeGlobal;
                checkBoxFktF3strich.setForeground(plotFarbeF3strich);

                linienDickeF3strich = linienDickeGlobal;
                linienArtF3strich = linienArtGlobal;
            } else
                checkBoxFktF3strich.setForeground(Color.BLACK);

        } else if (cb == checkBoxFktGstrich) {

            if (checkBoxFktGstrich.isSelected()) {
                plotFarbeGstrich = plotFarbeGlobal;
                checkBoxFktGstrich.setForeground(plotFarbeGstrich);

                linienDickeGstrich = linienDickeGlobal;
                linienArtGstrich = linienArtGlobal;

            } else
                checkBoxFktGstrich.setForeground(Color.BLACK);

        } else if (cb == checkBoxFktG2strich) {

            if (checkBoxFktG2strich.isSelected()) {
                plotFarbeG2strich = plotFarbeGlobal;
                checkBoxFktG2strich.setForeground(plotFarbeG2strich);

                linienDickeG2strich = linienDickeGlobal;
                linienArtG2strich = linienArtGlobal;

            } else
                checkBoxFktG2strich.setForeground(Color.BLACK);

        } else if (cb == checkBoxFktG3strich) {

            if (checkBoxFktG3strich.isSelected()) {
                plotFarbeG3strich = plotFarbeGlobal;
                checkBoxFktG3strich.setForeground(plotFarbeG3strich);

                linienDickeG3strich = linienDickeGlobal;
                linienArtG3strich = linienArtGlobal;

            } else
                checkBoxFktG3strich.setForeground(Color.BLACK);

        } else if (cb == checkBoxFinvers) {

            if (checkBoxFinvers.isSelected()) {
                plotFarbeFinvers = plotFarbeGlobal;
                checkBoxFinvers.setForeground(plotFarbeFinvers);

                linienDickeFinvers = linienDickeGlobal;
                linienArtFinvers = linienArtGlobal;

                pnlAttrFInv.setPnlSichtbar(true);
                pnlAttrFInv.setPlotFarbe(plotFarbeFinvers);
                pnlAttrFInv.setLinienDicke(linienDickeFinvers);
                pnlAttrFInv.setGestrichelt(linienArtFinvers == MeinValvoTix.LinienArt.DASH);
                pnlAttrFInv.repaint();
            } else {
                checkBoxFinvers.setForeground(Color.BLACK);
                pnlAttrFInv.setPnlSichtbar(false);
                pnlAttrFInv.repaint();
            }

        } else if (cb == checkBoxKruemmungsfunktionF) {

            if (checkBoxKruemmungsfunktionF.isSelected()) {
                plotFarbeFKruemm = plotFarbeGlobal;
                checkBoxKruemmungsfunktionF.setForeground(plotFarbeFKruemm);

                linienDickeFKruemm = linienDickeGlobal;
                linienArtFKruemm = linienArtGlobal;

                pnlAttrKruemm.setPnlSichtbar(true);
                pnlAttrKruemm.setPlotFarbe(plotFarbeFKruemm);
                pnlAttrKruemm.setLinienDicke(linienDickeFKruemm);
                pnlAttrKruemm.setGestrichelt(linienArtFKruemm == MeinValvoTix.LinienArt.DASH);
                pnlAttrKruemm.repaint();
            } else {
                checkBoxKruemmungsfunktionF.setForeground(Color.BLACK);
                pnlAttrKruemm.setPnlSichtbar(false);
                pnlAttrKruemm.repaint();
            }

        } else if (cb == checkBoxIntegralfunktionF) {

            if (checkBoxIntegralfunktionF.isSelected()) {
                plotFarbeFIntegralfkt = plotFarbeGlobal;
                checkBoxIntegralfunktionF.setForeground(plotFarbeFIntegralfkt);

                linienDickeFIntegralfkt = linienDickeGlobal;
                linienArtFIntegralfkt = linienArtGlobal;

                pnlAttrF0.setPnlSichtbar(true);
                pnlAttrF0.setPlotFarbe(plotFarbeFIntegralfkt);
                pnlAttrF0.setLinienDicke(linienDickeFIntegralfkt);
                pnlAttrF0.setGestrichelt(linienArtFIntegralfkt == MeinValvoTix.LinienArt.DASH);
                pnlAttrF0.repaint();
            } else {
                checkBoxIntegralfunktionF.setForeground(Color.BLACK);
                pnlAttrF0.setPnlSichtbar(false);
                pnlAttrF0.repaint();
            }

        } else if (cb == checkBoxXgleichA) {

            if (checkBoxXgleichA.isSelected()) {
                plotFarbeXgleichA = plotFarbeGlobal;
                checkBoxXgleichA.setForeground(plotFarbeXgleichA);

                linienDickeXgleichA = linienDickeGlobal;
                linienArtXgleichA = linienArtGlobal;

                pnlAttrXgleichA.setPnlSichtbar(true);
                pnlAttrXgleichA.setPlotFarbe(plotFarbeXgleichA);
                pnlAttrXgleichA.setLinienDicke(linienDickeXgleichA);
                pnlAttrXgleichA.setGestrichelt(linienArtXgleichA == MeinValvoTix.LinienArt.DASH);
                pnlAttrXgleichA.repaint();
            } else {
                checkBoxXgleichA.setForeground(Color.BLACK);
                pnlAttrXgleichA.setPnlSichtbar(false);
                pnlAttrXgleichA.repaint();
            }

        } else if (cb == checkBoxXgleichB) {

            if (checkBoxXgleichB.isSelected()) {
                plotFarbeXgleichB = plotFarbeGlobal;
                checkBoxXgleichB.setForeground(plotFarbeXgleichB);

                linienDickeXgleichB = linienDickeGlobal;
                linienArtXgleichB = linienArtGlobal;

                pnlAttrXgleichB.setPnlSichtbar(true);
                pnlAttrXgleichB.setPlotFarbe(plotFarbeXgleichB);
                pnlAttrXgleichB.setLinienDicke(linienDickeXgleichB);
                pnlAttrXgleichB.setGestrichelt(linienArtXgleichB == MeinValvoTix.LinienArt.DASH);
                pnlAttrXgleichB.repaint();
            } else {
                checkBoxXgleichB.setForeground(Color.BLACK);
                pnlAttrXgleichB.setPnlSichtbar(false);
                pnlAttrXgleichB.repaint();
            }

        }
    }

    /**
     * Clears the canvas and redraws axes, grid and scale with the current kos settings.
     */
    public void zeichneNeuesKos() {
        kos.initKos();
        kos.zeichneKos();
    }

    /**
     * Draws only f for the t value picked on the slider, then restores fStr.
     */
    public void zeichneFktT() {

        final String stringTemp = fStr;
        // Maps the slider onto [tStart, tEnde]. A default JScrollBar spans 0 to 100 with an extent
        // of 10, so its largest value is 90 and the divisor makes 90 reach tEnde. With tStart 1,
        // tEnde 2.2 and value 45, t = 1 + 1.2·0.5 = 1.6.
        double tNeu = tftStart.getValue() + (tftEnde.getValue() - tftStart.getValue()) * scrBarScharT.getValue() / 90.0;
        // Rounded to three decimals, so the text inserted into the term stays short.
        tNeu = Math.round(tNeu * 1000) / 1000.0;
        final String sNeu = String.valueOf(tNeu);

        // Family mode is turned off so only this single curve is drawn.
        checkBoxtSchar.setSelected(false);
        tftSchieberegler.setText(sNeu);
        // Every k in the scanned term is replaced by the number, so the term no longer depends on
        // t.
        fStr = fStr.replaceAll("k", sNeu);

        zeichneNeuesKos();
        zeichneFunktion(fStr, FunktionsTyp.FKT, plotFarbeF, linienDickeF, linienArtF, tfStartF.getValue(), tfEndeF.getValue());
        // Restores the scanned term, since the substituted copy must not replace the stored one.
        fStr = stringTemp;
    }

    /**
     * Redraws everything that is ticked, in a fixed order: f, g, h, line, parabola, cubic,
     * inverse, curvature, integral function, derivatives, vertical lines, points, parametric or
     * polar curve.
     */
    public void zeichneSelektierteFunktionen() {
        // An invalid range stops the whole redraw and shows the reason in the text field.
        if (!sErrCodeKos().equals("0")) {
            meldungJTextFeld(sErrCodeKos());
            return;
        }

        // Without clearing, new curves are drawn over the existing image.
        if (checkBoxGrafikLoeschen.isSelected()) {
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

        // h uses the drawing range of f, as it has no range fields of its own.
        if (checkBoxFkth.isSelected()) {
            if (chckbxh_alsFolge.isSelected()) {
                zeichneFolge(hStr);
            } else {
                zeichneFunktion(hStr, FunktionsTyp.FKT, plotFarbeH, linienDickeH,
                        linienArtH, tfStartF.getValue(), tfEndeF.getValue());
            }
        }

        // The straight line always spans the visible x range.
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

        // Points are drawn from the current point table content.
        if (checkBoxZeichnePunkte.isSelected()) {
            setzePunkte();
        }

        // The same x(t) field holds r(t) in polar mode.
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

    /**
     * Evaluates one value of the term for the requested kind of curve.
     */
    public double funktionsWert(String sFkt, double x, double t,
            FunktionsTyp fTyp) {
        double EPS = 1E-10; // nur fuer Integralfunktion
        // The numeric helpers read tParam and stringFkt as shared static state, so they are set
        // before every evaluation; the integral reads t from tParam.
        NumerikTools.tParam = t;
        NumerikTools.stringFkt = sFkt;

        // The inverse is computed like f; zeichneFunktion swaps x and y when drawing.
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
        // Integral from 0 to x, read through the static stringFkt and tParam set above; EPS is the
        // requested accuracy.
        case INTEGRALFKT:
            return NumerikTools.adaptIntSimpson(0, x, EPS);
        // INTEG has no case and yields 0.
        default:
            return 0;
        }

    }

    // ************************folge****************************************
    public void zeichneFolge(String sFkt) {
        // Plots h(n) from n0 = a up to n = xe, both truncated to int; t is fixed at 1 and each
        // point also goes into the point table.
        int n0 = (int) tfa.getValue();
        int nEnde = (int) tfxe.getValue();

        // The table gets nEnde + 1 rows so that row n exists for every n up to nEnde.
        pktTab.setzeZeilenzahl(nEnde + 1);

        // Negative starts are clamped to 0, because n is also the table row.
        for (int n = Math.max(0, n0); n <= nEnde; n++) {

            double y = FParser.fxt(sFkt, n, 1.0);

            // Row n holds index and value, so for a = 2 rows 0 and 1 stay untouched.
            pktTab.tablePunkte.setValueAt(n, n, 1);
            pktTab.tablePunkte.setValueAt(formatStr(y), n, 2);
            kos.setzePunkt0(n, y, comboBoxPunkteStil.getSelectedIndex(),
                    punktFarbe, kringelRadius);
        }
    } // zeichneFolge

    // ************************param darst****************************************
    public void zeichneParameterDarstellung(String sxt, String syt,
            double tStart, double tEnde, double tDelta) {
        // Walks t from tStart in steps of tDelta, drawing a segment or a marker for each new
        // point. The do-while runs at least once, and the last t can pass tEnde by less than one
        // step.
        double dt = tDelta;
        double t = tStart;
        boolean gefuellt = (comboBoxPunkteStil.getSelectedIndex() == 0);
        double xt, yt;

        // The x argument is fixed at 1 since the parametric terms depend on t only.
        double x0 = FParser.fxt(sxt, 1.0, t);
        double y0 = FParser.fxt(syt, 1.0, t);

        if (chckbxEinzelnePunkte.isSelected()) {
            kos.zeichneKringel(x0, y0, kringelRadius, 1.0f, punktFarbe,
                    gefuellt);
        }

        // With -pi to pi and step pi/720 the loop runs about 1440 times.
        do {
            t += dt;

            xt = FParser.fxt(sxt, 1.0, t);
            yt = FParser.fxt(syt, 1.0, t);
            if (chckbxEinzelnePunkte.isSelected()) {
                kos.zeichneKringel(xt, yt, kringelRadius, 1.0f, punktFarbe,
                        gefuellt);
            } else {
                // Joins the previous point to the new one in the global style.
                kos.zeichneLinie2D(x0, y0, xt, yt, linienDickeGlobal,
                        linienArtGlobal, plotFarbeGlobal);
            }
            // The new point becomes the start of the next segment.
            x0 = xt;
            y0 = yt;
        } while (t < tEnde);

    } // zeichneParameterDarstellung

    // ************************polardarst****************************************
    public void zeichnePolarDarstellung(String sxt, double tStart,
            double tEnde, double tDelta) {
        // Same walk as the parametric curve, but each value r(t) is turned into x = r cos t and y
        // = r sin t.
        double dt = tDelta;
        double t = tStart;
        boolean gefuellt = (comboBoxPunkteStil.getSelectedIndex() == 0);

        // The first point is computed once and used both as the start marker and as the start of
        // the first segment.
        double rt = FParser.fxt(sxt, 1.0, t);
        double xt = rt * Math.cos(t);
        double yt = rt * Math.sin(t);
        double x0 = rt * Math.cos(t);
        double y0 = rt * Math.sin(t);

        if (chckbxEinzelnePunkte.isSelected()) {
            kos.zeichneKringel(x0, y0, kringelRadius, 1.0f, punktFarbe,
                    gefuellt);
        }

        // Each step moves t, converts the new radius and connects or marks it.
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
            // Uses f's range only when the matching checkbox is ticked; otherwise the range passed
            // in by the caller stays.
            xStart = tfStartF.getValue();
            xEnde = tfEndeF.getValue();
        }
        // The parabola is drawn as a quadratic curve through its two end points.
        double xP0 = xStart;
        double yP0 = a * xP0 * xP0 + b * xP0 + c;

        double xP2 = xEnde;
        double yP2 = a * xP2 * xP2 + b * xP2 + c;

        // The control point is where the two end tangents meet, at the middle x. For y = x² on
        // [-2, 2] the ends are (-2, 4) and (2, 4) and the control point is (0, -4), which
        // reproduces the parabola exactly.
        double xP1 = (xP0 + xP2) / 2;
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
        // Same range rule as for the parabola.
        if (chckbx_Zeichenbereich_von_f.isSelected()) {
            xStart = tfStartF.getValue();
            xEnde = tfEndeF.getValue();
        }
        double xP0 = xStart;
        double yP0 = ((a * xP0 + b) * xP0 + c) * xP0 + d;
        double xP3 = xEnde;
        double yP3 = ((a * xP3 + b) * xP3 + c) * xP3 + d;

        // Control points at one and two thirds of the range, on the end tangents, so the cubic
        // curve matches the polynomial exactly.
        double xP1 = (2 * xP0 + xP3) / 3;
        double xP2 = (xP0 + 2 * xP3) / 3;
        // Tangent at x0 evaluated at xP1, written out. For y = x³ on [0, 3]: P1 = (1, 0), P2 = (2,
        // 54 - 54) = (2, 0), P3 = (3, 27).
        double yP1 = (3 * a * xP0 * xP0 + 2 * b * xP0 + c) * xP1 + d
                - 2 * a * xP0 * xP0 * xP0 - b * xP0 * xP0;
        double yP2 = (3 * a * xP3 * xP3 + 2 * b * xP3 + c) * xP2 + d
                - 2 * a * xP3 * xP3 * xP3 - b * xP3 * xP3;
        kos.zeichneKubischeParabel(xP0, yP0, xP1, yP1, xP2, yP2, xP3, yP3,
                liniendicke, linienArt, plotFarbe);
    } // zeichneKubischeFunktion_a_b_c_d

    // ===================Funktionplotter=========================

    public void zeichneFunktion(String sFkt, FunktionsTyp fTyp,
            Color plotFarbe, float liniendicke, MeinValvoTix.LinienArt linienArt,
            double xStart, double xEnde) {

        // x step from the visible width, the canvas division count and the sampling rate; a rate
        // of 4 makes the step a quarter as wide.
        double deltaX = (kos.getXe() - kos.getXa()) / MeinValvoTix.getBreiteX() / abtastRate;
        double x0, x = xStart;
        // Starts at the first family t; outside family mode this is the only t used.
        double t = tftStart.getValue();
        // Initial value, replaced at the start of each pass of the outer loop.
        double y0, y = funktionsWert(sFkt, xStart, t, fTyp);
        double deltaT = tftDelta.getValue();

        // farbZaehler picks the palette colour per family member; punktNummer counts steps from
        // xStart.
        int farbZaehler = 0; // Farbenzaehler bei Farbset
        int punktNummer = 0; // Einzelpunktnummer (ab Startpunkt)
        int tZaehler = 0; // Schleifenzaehler im Parameterbereich (t)

        // A family is drawn only in family mode and only when the term contains k, the parameter
        // in the scanned term.
        boolean zeichneSchar = (checkBoxtSchar.isSelected() && sFkt
                .toLowerCase().indexOf("k") > -1);

        // Jump markers always use radius 3, independent of the user's point radius.
        int kringelRadius = 3;

        // The parser gets the x step before any evaluation, as the existing note asks.
        FParser.deltaSprung = deltaX; // vor fxt(..) setzen!

        // One pass per t value; outside family mode it runs exactly once.
        do {
            // Each family member gets the next palette colour.
            if (zeichneSchar) {
                plotFarbe = farbPalette[farbZaehler];
            }
            // Each pass restarts at xStart.
            x0 = xStart;
            y0 = funktionsWert(sFkt, x0, t, fTyp);
            punktNummer = 0;

            // Sprungpunkte (Ceil) beim Start
            if (FParser.ceilSprung) {
                // erster Punkt
                kos.zeichneKringel(x0 + deltaX, y0, kringelRadius, 1f,
                        plotFarbe, true);
                y0 = funktionsWert(sFkt, x0 + deltaX, t, fTyp);
                // durch Kringel zum Punkt rechts
                kos.zeichneKringel(x0 + deltaX, y0, kringelRadius, 1f,
                        plotFarbe, false);
                // Skipping two steps places the curve after the marked jump.
                punktNummer += 2;
                x0 += 2 * deltaX;
            }

            // ======= Plotten =============================================
            while (x0 < xEnde) {
                // Computing x from xStart and the counter avoids the drift of adding deltaX again
                // and again.
                punktNummer++;

                // nicht durchgezogene Linien mit fuenffacher Schrittweite
                if (linienArt == MeinValvoTix.LinienArt.SOLID) {
                    x = xStart + punktNummer * deltaX;
                } else {
                    // Dashed lines use five-fold steps, so the dash pattern has room to show.
                    x = xStart + 5 * punktNummer * deltaX;
                }

                // The last step is cut back to xEnde so the curve does not pass its range.
                if (x > xEnde) {
                    x = xEnde; // Korrektur bei Floatingerrors
                }
                y = funktionsWert(sFkt, x, t, fTyp);

                // nicht Sprungstellen (sonst waere Linie von -oo bis +oo moeglich)
                if (!Double.isInfinite(y0) || !Double.isInfinite(y)) {
                    if (!Double.isNaN(y0) && !Double.isNaN(y)) {
                        // Segments that jump more than twice hoeheY pixels on screen are dropped
                        // as likely poles; terms with artanh or arcoth skip this test.
                        if (Math.abs(MeinValvoTix.yPix(y0) - MeinValvoTix.yPix(y)) <= 2
                                * MeinValvoTix.hoeheY
                                || sFkt.toLowerCase().contains("artanh")
                                || sFkt.toLowerCase().contains("arcoth")) {
                            // After evaluation the parser can flag the point as discontinuous, and
                            // then no segment is drawn.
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
                // At a flagged ceil jump the code marks the end of one step as filled, evaluates a
                // step further, marks it hollow and skips two steps.
                if (FParser.ceilSprung) {
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, true); // linker Punkt
                    y = funktionsWert(sFkt, x + deltaX, t, fTyp);
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, false); // durch Kringel rechter
                                               // Punkt
                    punktNummer += 2;
                    x = x + 2 * deltaX;
                } else if (FParser.floorSprung) {
                    // At a floor jump the filled and hollow markers both sit at x, with the hollow
                    // one using the value one step left.
                    kos.zeichneKringel(x, y, kringelRadius, 1f, plotFarbe,
                            true); // linker Punkt
                    y = funktionsWert(sFkt, x - deltaX, t, fTyp);
                    kos.zeichneKringel(x, y, kringelRadius, 1f, plotFarbe,
                            false);
                    punktNummer += 2;
                    x = x + 2 * deltaX;
                    y = funktionsWert(sFkt, x, t, fTyp);
                } else if (FParser.heavysideSprung) {
                    // Heaviside jump: hollow marker for the current value, filled marker for the
                    // value two steps on, both drawn at x + deltaX.
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, false); // rechter Punkt
                    y = funktionsWert(sFkt, x + 2 * deltaX, t, fTyp);
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, true); // durch Kringel linker Punkt
                    punktNummer += 2;
                    x = x + 2 * deltaX;
                    y = funktionsWert(sFkt, x, t, fTyp);
                } else if (FParser.sgnSprung) {
                    // Sign jump: markers for the current value, the value one step left and the
                    // value two steps right, all at x + deltaX.
                    kos.zeichneKringel(x + deltaX, y, kringelRadius, 1f,
                            plotFarbe, true); // linker Punkt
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
                // The end of this segment starts the next.
                y0 = y;
            }
            // Zeichnung fertig ==========================================
            // Sprungpunkte (Floor) beim Ende korrigieren(einzelner Punkt):
            x0 = xEnde - deltaX;
            // The final segment from one step before xEnde to xEnde closes the curve at its right
            // edge.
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
                // For the inverse the last segment is also drawn with x and y swapped.
                kos.zeichneLinie2D(y0, x0, y, x, liniendicke, linienArt, plotFarbe);
            } else {
                kos.zeichneLinie2D(x0, y0, x, y, liniendicke, linienArt, plotFarbe);

            }

            // Next t of the family; t is computed from the start plus a multiple of the step, not
            // by adding, so it does not drift.
            if (zeichneSchar) {
                tZaehler++;
                t = tftStart.getValue() + deltaT * tZaehler;
                // Modulo 11, the palette length; a twelfth family member reuses the first colour.
                farbZaehler = (farbZaehler + 1) % 11;
            }
        } while (zeichneSchar && t <= tftEnde.getValue()); // und zum naechsten
                                                           // t-Wert

    } // zeichneFunktion
 
  /**
   * Kinds of value funktionsWert can compute: the function, its inverse, derivatives of order 1 to
   * 3, an integral kind without a case, the curvature and the integral function from 0.
   */
  enum FunktionsTyp { FKT, INV, ABL1, ABL2, ABL3, INTEG, KRUEMM, INTEGRALFKT };
  // ---------------------------------------------------------------------------
  public String funktionsModus()
  {
     // Chooses the term for calculations from the f and g switches and stores it in
     // NumerikTools.stringFkt. With both unticked the result is an empty string and stringFkt
     // keeps its previous value.
     String modus = "";
     // ACHTUNG: bei Einsatz von Schiebereglern muss vor Auswertung der Fkt.
     // der tParam-Wert vom Schieberegler auf tfStart gesetzt werden!
     NumerikTools.tParam = tftStart.getValue();
     // Only f ticked gives mode f.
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
     // Both ticked gives the difference f minus g, with g in brackets so that a g of x+1 becomes
     // f-(x+1).
     if (checkBoxFktf.isSelected() && checkBoxFktg.isSelected())
     {
        NumerikTools.stringFkt = fStr + "-(" + gStr + ")";
        modus = "f-g";
     }
     return modus;
  } // funktionsModus

   // ---------------------------------------------------------------------------
   public void berechneIntegral()
   {
     // Signed integral and area of the chosen term over [a, b].
     double EPS = 1e-15;
     String modus = funktionsModus();
     // Uses the term that funktionsModus just stored.
     double integral = NumerikTools.gaussKronrodIntegral(tfa.getValue(), tfb.getValue(), EPS);
     // Integrating the absolute value gives the area; for f(x) = x on [-1, 1] the integral is 0
     // and the area 1.
     NumerikTools.stringFkt = "abs(" + NumerikTools.stringFkt + ")";
     double flaeche = NumerikTools.gaussKronrodIntegral(tfa.getValue(), tfb.getValue(), EPS);
     // The mode letter follows the integral sign, so the text reads for example ∫f dx or ∫f-g dx.
     tfTextInGrafik.setText(sINTEGRAL + modus + "dx = " + formatStr(integral) + 
        "  A = " + formatStr(flaeche)); 
     setzeEigenschaftenTextInGrafik();
   }
   
  // -------------------------------------------------------------------------
  public void berechneBogenLaenge()
  {
    // Arc length of f over [a, b] at t = tStart.
    double EPS = 1e-9;
    tfTextInGrafik.setText("Bogenlänge f = " + formatStr(
       NumerikTools.bogenLaenge(fStr, tfa.getValue(), tftStart.getValue(), tfb.getValue(), EPS))); 
    setzeEigenschaftenTextInGrafik();
    // The measured piece of f is drawn again in red over [a, b] to show what was measured.
    zeichneFunktion(fStr, FunktionsTyp.FKT, Color.RED, linienDickeF, linienArtF, tfa.getValue(), tfb.getValue()); 
  }
  
  /**
   * Draws the rotation body of f or g: the mirrored curve and ellipses suggesting cross sections.
   * Sets startRot, endeRot and sTmpRot for the volume calculation that follows.
   */
  public void behandleFktModusUndZeichneRotation(String modus) 
  {
    Color farbe;
    // Any mode other than f is treated as g.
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
    sTmpRot = NumerikTools.stringFkt;
    // The mirror image -(f) outlines the lower half of the body.
    zeichneFunktion("-(" + sTmpRot + ")", FunktionsTyp.FKT, farbe, linienDickeGlobal, linienArtGlobal, startRot, endeRot);
    // Triangulum am linken Ende (1.0 ist der t-Wert):
    double r = Math.abs(FParser.fxt(sTmpRot, startRot, 1.0));
    //          x1            y1   x2            y2  lw lineStyle  lineColor  fillColor gefüllt?
    kos.zeichneEllipse2D(startRot-r/8, r, startRot+r/8, -r, 1, MeinValvoTix.LinienArt.SOLID, farbe, fuellFarbe, false);
    // The middle ellipse is drawn only when a single function is rotated.
    if (!fgRot) 
    {  // Pyramide nur f Rotationskörper:
       // Triangulum in der Mitte:
       double xx = (startRot+endeRot)/2.;
       r = Math.abs(FParser.fxt(sTmpRot, xx, 1));
       kos.zeichneEllipse2D(xx-r/8, r, xx+r/8, -r, 1, MeinValvoTix.LinienArt.SOLID, farbe, fuellFarbe, false);
    }
    // Triangulum am rechten Ende:
    r = Math.abs(FParser.fxt(sTmpRot, endeRot, 1));
    // Each ellipse is a quarter of r wide and spans the radius |f| above and below the axis.
    kos.zeichneEllipse2D(endeRot-r/8, r, endeRot+r/8, -r, 1, MeinValvoTix.LinienArt.SOLID, farbe, fuellFarbe, false);
  }

  // ------------------------------------------------------------------------
  public void berechneRotationsIntegral()
  {
    // Volume of rotation about the x axis, V = π ∫ f² dx, for f, for g, or between f and g.
    double EPS = 1e-15;
    double rotInt = 0; 
    double rotIntPi = 0; 
    double rotIntG = 0;
    double  rotIntPiG = 0; 
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    // Single function: draw, then integrate the square of the term over its drawing range.
    if (!modus.equals("f-g")) 
    {
      fgRot = false;
      // 1. Rotationskörper entlang der x-Achse zeichnen
      behandleFktModusUndZeichneRotation(modus);
      // 2. Berechnung von V = PI * Integral(f(x))² dx
      NumerikTools.stringFkt = "(" + sTmpRot + ")*(" + sTmpRot + ")";
      // Example: f = 1 on [0, 2] gives ∫ 1 dx = 2 and V = 2π ≈ 6.283.
      rotInt = NumerikTools.gaussKronrodIntegral(startRot, endeRot, EPS);
      rotIntPi = Math.PI*rotInt;
      tfTextInGrafik.setText("V = " + sPI + sMAL + sINTEGRAL + modus +" \u00b2" +
        "dx = " + sPI + sMAL + formatStr(rotInt) + 
          " = " + formatStr(rotIntPi));
      setzeEigenschaftenTextInGrafik();
    }
    else //f-g: Rotationsvolumen zwischen f und g
    { 
      // Between two curves each is drawn and integrated over its own range, then the two volumes
      // are subtracted.
      fgRot = true;
      behandleFktModusUndZeichneRotation("f");
      NumerikTools.stringFkt = "(" + sTmpRot + ")*(" + sTmpRot + ")";
      rotInt = NumerikTools.gaussKronrodIntegral(startRot, endeRot, EPS);
      rotIntPi = Math.PI*rotInt;
      behandleFktModusUndZeichneRotation("g");
      NumerikTools.stringFkt = "(" + sTmpRot + ")*(" + sTmpRot + ")";
      rotIntG = NumerikTools.gaussKronrodIntegral(startRot, endeRot, EPS);
      rotIntPiG = Math.PI*rotIntG;
      // The absolute difference is shown, so it does not matter which curve lies outside.
      tfTextInGrafik.setText("V = " + sPI + sMAL + sINTEGRAL + "(f \u00b2 - g\u00b2)dx = " + sPI + sMAL + 
        formatStr(Math.abs(rotInt-rotIntG)) + " = " +
        formatStr(Math.abs(rotIntPi-rotIntPiG)));
      setzeEigenschaftenTextInGrafik();
    }
  }

  // ---------------------------------------------------------------------------
  public double f(double x)
  {
    // f at x for t = tStart.
    return FParser.fxt(fStr, x, tftStart.getValue());
  }

  // ---------------------------------------------------------------------------
  public void berechneFunktionswert()
  {
    // Shows f(a) in the text field and passes it to kos.
    tfTextInGrafik.setText("f(" + tfa.getValue() + ") = " + formatStr(f(tfa.getValue())));
    setzeEigenschaftenTextInGrafik();
  }

  // ---------------------------------------------------------------------------
  public void berechneAbleitung(int grad)
  {
    // Sets the numeric state to f at tStart before differentiating.
    NumerikTools.stringFkt = fStr;
    NumerikTools.tParam = tftStart.getValue();
    String sStrich = "";
    double fsWert;
    // Any grade other than 1 gives the second derivative, shown with two primes.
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
    setzeEigenschaftenTextInGrafik();
  }

  /**
   * Builds the "+ b" part of an equation from formatted text. Zero gives an empty string; a
   * negative b drops its leading sign character, so "-0,75" becomes " - 0,75".
   */
  String plusb(String sb) {
     double b = Double.parseDouble(sb.replace(',', '.'));
     // Decimal commas are turned into points before parsing.
     if (b == 0) return "";
     // Vorzeichenumkehrung bei b beachten
     if (b < 0) return " - "+sb.substring(1); else return " + "+sb;
  }

  /**
   * Builds the "m·x" part; with m = 0 it vanishes, and with m = 0 and b = 0 it yields "0,0" so the
   * equation is not empty.
   */
  String mMalx(String sm, String sb) {
     double m = Double.parseDouble(sm.replace(',', '.'));
     double b = Double.parseDouble(sb.replace(',', '.'));
     String s = sm + sMAL + "x";
     if (m == 0 && b == 0) return "0,0";
     if (m == 0) return "";
     return s;
  }

  // -----------------------------------------------------------------------------
  public void zeichneSekante()
  {
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    // Uses g only in mode g; modes f and f-g both use f.
    String sFkt = fStr;
    // The t value comes from the slider field in ti mode and from tStart otherwise.
    if (modus.equals("g")) sFkt = gStr;
    // Auswertezeit t als Startzeit oder als Schieberegler-Zeit?
    double tft = tftStart.getValue();
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();
    // 2. m und b der Sekante zwischen a und b berechnen
    NumerikTools.berechneSekantenWerte(sFkt, tfa.getValue(), tfb.getValue(), tft);
    // 3. Sekante zeichnen
    kos.zeichneStrecke_m_b(tfStartF.getValue(), tfEndeF.getValue(), NumerikTools.m, NumerikTools.b, 
                           linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
    // 4. Sekantenterm anzeigen
    String sm = formatStr(NumerikTools.m);
    // Slope and intercept are formatted before being assembled into the equation, so the text
    // shows the selected decimals.
    String sb = formatStr(NumerikTools.b);
    // Example: m = 2 and b = -1 give "Sekante:  y = 2·x - 1".
    tfTextInGrafik.setText("Sekante:  y = " + mMalx(sm,sb) + plusb(sb));
    setzeEigenschaftenTextInGrafik();
    // 5. Punkt (a, yp) und Punkt (b, yq) grün kennzeichnen
    kos.zeichneKringel(tfa.getValue(), NumerikTools.yp, 3, 1.f, Color.GREEN, true);
    // Marks both points of the secant; the y values come from NumerikTools.
    kos.zeichneKringel(tfb.getValue(), NumerikTools.yq, 3, 1.f, Color.GREEN, true);
  }

  /**
   * Draws a segment between two points of the list; the text P0P1 selects points 0 and 1, anything
   * else points 2 and 3.
   */
  public void zeichneStrecke(String sPunkte)
  {
     // Re-reads the table so typed points count.
     pktTab.punkteListeAuswerten();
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
        // The second segment needs four points; with fewer, the point window opens for input.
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
  
  /**
   * Draws an arrow from the first to the second point in the global style.
   */
  public void zeichnePfeil(String sPunkte)
  {
     pktTab.punkteListeAuswerten();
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
  
  /**
   * Rectangle with points 0 and 1 as opposite corners, outlined or filled with the fill colour.
   */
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
  
  /**
   * Ellipse in the box spanned by points 0 and 1, outlined or filled.
   */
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
  
  /**
   * Needs at least as many list points as the curve order; with fewer, asks for more and opens the
   * point window.
   */
  public void zeichneBezierkurve(int anzPkte)
  {
     pktTab.punkteListeAuswerten();
     if (pktTab.datXList.size() < anzPkte)
     {
        meldungJOptionPane("Erst " + anzPkte + " Punkte in der Punkteliste definieren !");
        pktTab.pktFrame.setVisible(true);
     }
     else
     {
         // Three points give a quadratic curve, anything else a cubic.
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
    // As for the secant, only mode g uses g.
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
    // The equation text is assembled with mMalx and plusb from the formatted slope and intercept.
    tfTextInGrafik.setText("Tangente:  y = " + mMalx(sm,sb) + plusb(sb));
    setzeEigenschaftenTextInGrafik();
    // 6. Punkt (x0, yp) grün kennzeichnen
    kos.zeichneKringel(tfa.getValue(), NumerikTools.yp, 3, 1.f, Color.GREEN, true);
  }

  // -----------------------------------------------------------------------------
  public void zeichneNormale()
  {
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    // Normal at x = a on f or g.
    String sFkt = fStr;
    if (modus.equals("g")) sFkt = gStr;
    // 2. m und b der Normalen berechnen
    // Auswertezeit t als Startzeit oder als Schieberegler-Zeit?
    double tft = tftStart.getValue();
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();
    // NumerikTools leaves slope, intercept and point value in static fields.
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
      // An infinite or undefined slope means a horizontal tangent, so the normal is the vertical
      // line x = a.
      kos.zeichneSenkrechte(tfa.getValue(), linienDickeGlobal, linienArtGlobal, plotFarbeGlobal);
      tfTextInGrafik.setText("Normale:  x = " + formatStr(tfa.getValue())); 
    }
    setzeEigenschaftenTextInGrafik();
    // Punkt (a, yp) auf der Kurve grün kennzeichnen
    kos.zeichneKringel(tfa.getValue(), NumerikTools.yp, 3, 1.f, Color.GREEN, true);
  }

  // -----------------------------------------------------------------------------
  public void zeichneKruemmungskreis()
  {
    // 1. ermitteln, ob f, g oder f-g
    String modus = funktionsModus();
    // Curvature circle at x = a on f or g.
    String sFkt = fStr;
    if (modus.equals("g")) sFkt = gStr;
    // Auswertezeit t als Startzeit oder als Schieberegler-Zeit?
    double tft = tftStart.getValue();
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();
    // Centre and radius are read from NumerikTools after this call.
    NumerikTools.berechneKruemmungsWerte(sFkt, tfa.getValue(), tft);
    kos.zeichneKreis2DDouble(NumerikTools.xm, NumerikTools.ym, NumerikTools.radius, 
      linienDickeGlobal, plotFarbeGlobal, false);
    // Punkt (x0, f(x0)) grün kennzeichnen:
    kos.zeichneKringel(tfa.getValue(), FParser.fxt(sFkt, tfa.getValue(), tft), 3, 1.f, Color.GREEN, true);
    // The equation is written with absolute values and explicit signs.
    String sxM = formatStr(Math.abs(NumerikTools.xm));
    String syM = formatStr(Math.abs(NumerikTools.ym));
    String sr = formatStr(NumerikTools.radius);
    String sVzx = "- ";
    // A negative centre coordinate flips the sign, so xm = -2 gives "(x + 2)²".
    if (NumerikTools.xm < 0) sVzx = "+ "; 
    String sVzy = "- ";
    if (NumerikTools.ym < 0) sVzy = "+ "; 
    tfTextInGrafik.setText("Krümmungskreis:  (x " + sVzx + sxM + ")\u00b2 + (y " + sVzy + syM + ")\u00b2 = " + sr + "\u00b2");
    setzeEigenschaftenTextInGrafik();
  }

  
  /**
   * Shades the area between f or g and the x axis, or between f and g, by filling a translucent
   * polygon in screen pixels directly into the canvas image.
   */
  public void schraffiereFlaeche()
  {
    // b left of a fills the same area as a left of b
    double x1 = Math.min(tfa.getValue(), tfb.getValue());
    double x2 = Math.max(tfa.getValue(), tfb.getValue());
    // Works in pixel columns so one polygon point per column suffices.
    int xPix1 = MeinValvoTix.xPix(x1);
    int xPix2 = MeinValvoTix.xPix(x2);
    // Auswertezeit t wie beim Zeichnen: Startzeit oder Schieberegler-Zeit
    double tft = tftStart.getValue();
    if (checkBox_ti.isSelected()) tft = tftSchieberegler.getValue();

    // The polygon has one pixel column per screen x from a to b inclusive, e.g. xPix1=100,
    // xPix2=104 gives 5 points; a and b in one column enclose no area.
    int anzPkt = xPix2 - xPix1 + 1;
    // Also returns when a and b fall into the same column.
    if (anzPkt < 2) return;
    // Mode f-g needs both curves; mode f or g closes along the x axis.
    String fktModus = funktionsModus();
    int[] xList, yList;

    // Both curves give anzPkt points on f and anzPkt - 2 on g; the g end columns are skipped
    // because the polygon closes back to f's endpoints. With xPix1 = 100 and xPix2 = 104: f at 100
    // to 104, g at 103, 102, 101, 8 points in all.
    if (fktModus.equals("f-g"))
    {
       xList = new int[2*anzPkt-2];
       yList = new int[2*anzPkt-2];
    }
    else    
    {
       // A single curve uses anzPkt points plus two on the x axis under the ends.
       xList = new int[anzPkt + 2];
       yList = new int[anzPkt + 2];
    }
    // Hinweg über f bzw. g:
    for(int i = 0; i < anzPkt; i++)
    {
       xList[i] = xPix1 + i;
       double x = kos.xUser(xList[i]);
       // In mode f and f-g the upper path follows f, in mode g it follows g.
       if (!fktModus.equals("g"))
          yList[i] = MeinValvoTix.yPix(FParser.fxt(fStr, x, tft));
       else
          yList[i] = MeinValvoTix.yPix(FParser.fxt(gStr, x, tft));
    }
    // Rückweg über g bzw. die x-Achse
    if (fktModus.equals("f-g"))
    {
      int xAdd = 0;
      // Walks back over g from xPix2 - 1 down to xPix1 + 1.
      for(int i = anzPkt; i < 2*anzPkt-2; i++)  // rückwärts
      {
        xAdd++;
        xList[i] = xPix2- xAdd;
        double x = kos.xUser(xList[i]);
        yList[i] = MeinValvoTix.yPix(FParser.fxt(gStr, x, tft));  
      }
    }
    else
    {
      // Closing points at y = 0 under b and then under a.
      xList[anzPkt] = xPix2;
      yList[anzPkt] = MeinValvoTix.yPix(0);
      xList[anzPkt+1] = xPix1;
      yList[anzPkt+1] = MeinValvoTix.yPix(0);
    }
    // Alpha 50 of 255 keeps the shading translucent, so curves below stay visible.
    int alpha = 50; // 0..255
    MeinValvoTix.grBufKos.setColor(kos.farbeMitAlpha(fuellFarbe, alpha));
    // The point count passed must equal the array length built above for each mode.
    if (!fktModus.equals("f-g"))
       MeinValvoTix.grBufKos.fillPolygon(xList, yList, anzPkt + 2);
    else
       MeinValvoTix.grBufKos.fillPolygon(xList, yList, 2*anzPkt - 2);
  }

	/**
	 * Finds roots of f or g, or intersections of f and g, in [a, b] and lists them in the result
	 * table.
	 */
	public void berechneSchnittstellenNewton() {
		String ueberschrift = "Nullstellen(f)";
		// funktionsModus also stores the chosen term in NumerikTools.stringFkt, which the search
		// below reads, so these calls must come first.
		if (funktionsModus().equals("g"))
			ueberschrift = "Nullstellen(g)";
		if (funktionsModus().equals("f-g"))
			ueberschrift = "Schnittpunkte(f,g)";

		// Searches with Newton's method over [a, b] at t = tStart; the found values land in
		// NumerikTools.nullSt.
		NumerikTools.nullstellenNewton(NumerikTools.stringFkt, tfa.getValue(), tfb.getValue(), tftStart.getValue());
		int nullstLen = NumerikTools.nullSt.size();
		xiTab.pktFrame.setBounds(50, 50, 350, 300);
		xiTab.pktFrame.setVisible(true);
		xiTab.pktFrame.setTitle("Nullstellen/Schnittstellen");
		// The table is cleared and reused, not rebuilt.
		xiTab.loescheDaten();

		// With no result only a note in row 0 is written.
		if (nullstLen == 0) {
			xiTab.tablePunkte.setValueAt("keine gefunden !", 0, 1);
			return;
		} else {
			// Row 0 is the heading, so n results need n + 1 rows, and at least 5.
			xiTab.setzeZeilenzahl(Math.max(5, nullstLen + 1));
		}

		if (nullstLen > 0) {

			xiTab.tablePunkte.setValueAt(ueberschrift, 0, 1);
			xiTab.tablePunkte.setValueAt(nullstLen + " gefunden", 0, 2);
			for (int i = 0; i < nullstLen; i++) {
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.nullSt.get(i)), i + 1, 1);

				// For intersections the second column gets f at the point, which is the common y
				// value.
				if (funktionsModus().equals("f-g"))
					xiTab.tablePunkte.setValueAt(
							formatStr(FParser.fxt(fStr, NumerikTools.nullSt.get(i), tftStart.getValue())), i + 1, 2);
			}
		}

	}

	/**
	 * Runs one iteration method, then builds a fresh table of the iterates.
	 */
	public void berechneIterationsVerfahren(String sIterMethode) {
		int iterMax = iterationsAnzahl;

		// Dispatches on the exact item text, so these labels must match iterationsFeld in the
		// constructor.
		switch (sIterMethode) {
		case "x=f(x) Fixpunkt":
			NumerikTools.fixpunktIter(fStr, tfx0.getValue(), tftStart.getValue());
			break;

		case "f(x)=0 Bisektion":
			// Bisection and regula falsi can throw; the message is shown and no table is built.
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
			// The logistic map is only run for a start in [0, 1].
			if (x0 < 0.0 || x0 > 1.0) {
				meldungJOptionPane("Startwert x0 muss im Intervall [0;1] liegen !");
				return;
			} else
				NumerikTools.logistischeGleichung(k, tfx0.getValue());

			break;

		case "z=z²+c Mandel":
			// The Mandelbrot orbit fills ePkteHX and ePkteHY instead of nullSt.
			NumerikTools.orbitMandelbrot(tfMandelcRe.getValue(), tfMandelcIm.getValue(), iterMax);
			break;

		default:
			break;
		}

		// A new table is built on every call because the column headings depend on the method. The
		// Mandelbrot orbit lists the real and imaginary parts. The window of the old one is closed.
		xiTab.pktFrame.dispose();
		// Mandelbrot gets columns for real and imaginary part, all other methods a value column
		// and an info column.
		if (sIterMethode.equals("z=z²+c Mandel"))
			xiTab = new PunkteTabelle("zRe(i)", "zIm(i)");
		else
			xiTab = new PunkteTabelle("xi", "Info");
		xiTab.pktFrame.setBounds(70, 80, 350, 350);

		xiTab.pktFrame.setVisible(true);
		xiTab.loescheDaten();

		// The count comes from the list that the chosen method fills.
		int nullstLen;
		if (sIterMethode.equals("z=z²+c Mandel"))
			nullstLen = NumerikTools.ePkteHX.size();
		else
			nullstLen = NumerikTools.nullSt.size();
		// At least 6 rows, since the info column uses rows 0 to 5.
		xiTab.setzeZeilenzahl(Math.max(6, nullstLen));
		// Fewer than two values leave the empty table and stop.
		if (nullstLen < 2)
			return;

		xiTab.pktFrame.setTitle("Iteration");
		xiTab.tablePunkte.setValueAt(sIterMethode, 0, 2);
		if (sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			xiTab.tablePunkte.setValueAt("k = " + tfk.getText(), 1, 2);
			// Non-zero fixed point of x = kx(1 - x) is 1 - 1/k; k = 2.8 gives about 0.642857.
			double fixpkt = 1 - 1 / tfk.getValue();
			xiTab.tablePunkte.setValueAt("Fixpunkte:", 2, 2);
			xiTab.tablePunkte.setValueAt("0,0", 3, 2);
			xiTab.tablePunkte.setValueAt(formatStr(fixpkt), 4, 2);
		} else if (!sIterMethode.equals("z=z²+c Mandel"))
			xiTab.tablePunkte.setValueAt("f=" + fStr.replace('k', 't'), 1, 2);

		// A non-finite last iterate is flagged in row 5.
		if (!sIterMethode.equals("z=z²+c Mandel") && !Double.isFinite(NumerikTools.nullSt.get(nullstLen - 1)))
			xiTab.tablePunkte.setValueAt("Divergenz !", 5, 2);

		// One iterate per row, starting at row 0, in column 1.
		for (int i = 0; i < nullstLen; i++) {
			if (sIterMethode.equals("z=z²+c Mandel")) {
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHX.get(i)), i, 1);
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHY.get(i)), i, 2);
			} else
				// Nullstelle
				xiTab.tablePunkte.setValueAt(formatStr(NumerikTools.nullSt.get(i)), i, 1);
		}

	}

	/**
	 * Plots the iterates from the result table against their step number.
	 */
	void zeichnePunkteAusIterationsTabelle() {

		for (int ze = 0; ze < xiTab.tablePunkte.getRowCount(); ze++) {
			// The values end at the first empty row.
			String s = (String) xiTab.tablePunkte.getValueAt(ze, 1);
			// The table has at least six rows; the values end at the first empty one.
			if (s == null) break;
			// The row index is the x value; the text is parsed after turning a decimal comma into
			// a point.
			kos.setzePunkt0(ze, Double.parseDouble(s.replace(',', '.')), comboBoxPunkteStil.getSelectedIndex(),
					punktFarbe, kringelRadius);
		}
	}

	/**
	 * Draws the iteration as a picture: a cobweb for fixed point and logistic map, tangents or
	 * secants for root finding, and the orbit for Mandelbrot.
	 */
	void zeichneIteration(String sIterMethode) {
		// Nothing to draw before the first iteration.
		if (NumerikTools.nullSt == null) {
			meldungJOptionPane("Die PunkteListe ist noch leer; erst iterieren !");
			return;
		}

		// Root methods and fixed-point iteration reset the axis labels and redraw the current view
		// first.
		if (!sIterMethode.equals("z=z²+c Mandel") && !sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			tfRechtsAchse.setText("x");
			tfHochAchse.setText("y");
			transferWerteUndZeichneKos();
		}

		// Mandelbrot: a square view of ±2.12 around the origin, axes Re and Im, f hidden.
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

			// Joins each orbit point to the next with a dashed line and marks it; the orbit starts
			// at 0.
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

		// Logistic map: view from -0.05 to 1.05 with axes x(n) and x(n+1), and f replaced by
		// k·x·(1 - x).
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

			// The term is built from k's text with a decimal point and stored directly, without
			// the syntax check.
			fStr = tfk.getText().replace(',', '.') + "*x*(1-x)";
			tfTermf.setText(fStr);

			zeichneFunktion(fStr, FunktionsTyp.FKT, Color.BLUE, linienDickeF, linienArtF, tfStartF.getValue(),
					tfEndeF.getValue());

		}

		// Fixed point and logistic map add the diagonal y = x, which the cobweb bounces between.
		if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			// Diagonale
			kos.zeichneStrecke_m_b(kos.getXa(), kos.getXe(), 1.0, 0.0, 1.0f, MeinValvoTix.LinienArt.SOLID,
					Color.GRAY);

		}

		// Local style for the iteration picture; these shadow the fields of the same names.
		int kringelRadius = 3;
		float dicke = 1.0f;
		Color farbe = Color.RED;
		Color fuellFarbe = farbe;
		MeinValvoTix.LinienArt gestrichelt = MeinValvoTix.LinienArt.DASH;
		MeinValvoTix.LinienArt durchgezogen = MeinValvoTix.LinienArt.SOLID;

		// die erste
		double xp = NumerikTools.nullSt.get(0);
		// First step: from (x0, 0) up to (x0, f(x0)).
		double yp = 0.0;

		double xq = xp;
		double yq = FParser.fxt(fStr, xp, tftStart.getValue());
		// A start where f has no finite value stops with a message.
		if (!Double.isFinite(yq)) {
			meldungJOptionPane("Funktionswert für x = " + xq + " existiert nicht");
			return;
		}
		// Cobweb methods start with an arrow; root methods with a plain dashed line.
		if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl"))
			kos.zeichnePfeil2D(MeinValvoTix.xPix(xp), MeinValvoTix.yPix(yp), MeinValvoTix.xPix(xq),
					MeinValvoTix.yPix(yq), dicke, gestrichelt, farbe, fuellFarbe, false);
		else
			kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);
		kos.zeichneKringel(xp, 0.0, kringelRadius, 1.0f, Color.RED, false);

		// At most iterationsAnzahl steps are drawn, and never more than the list allows. The loop
		// reads index i+1, so the count is capped at size-1. For example, 8 stored values give 7
		// steps. ix is also the last iterate, marked after the loop.
		int ix = Math.min(iterationsAnzahl, NumerikTools.nullSt.size() - 1);
		int iterMax = ix;
		// Secant, regula falsi and bisection read index i + 2, so they stop one step earlier. With
		// 8 values, ix = 7 and these loops run 6 times, reading up to index 7.
		if (sIterMethode.equals("f(x)=0 Sekante") || sIterMethode.equals("f(x)=0 reg.falsi")
				|| sIterMethode.equals("f(x)=0 Bisektion"))
			iterMax = iterMax - 1;
		for (int i = 0; i < iterMax; i++) {
			// Cobweb step: horizontally from the graph to the diagonal, then vertically from the
			// diagonal to the graph.
			if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl")) {
				xp = NumerikTools.nullSt.get(i);
				yp = NumerikTools.nullSt.get(i + 1);
				xq = NumerikTools.nullSt.get(i + 1);

				// Horizontal dashed line at height x(i+1) from x(i) to x(i+1).
				kos.zeichneLinie2D(xp, yp, xq, yp, dicke, gestrichelt, farbe);

				xp = NumerikTools.nullSt.get(i + 1);
				yp = NumerikTools.nullSt.get(i + 1);
				yq = FParser.fxt(fStr, xq, tftStart.getValue());

				// Vertical dashed line at x(i+1) from the diagonal to the graph.
				kos.zeichneLinie2D(xp, yp, xp, yq, dicke, gestrichelt, farbe);

			} else if (sIterMethode.equals("f(x)=0 Newton")) {
				// Funktionswert bei xp
				xp = NumerikTools.nullSt.get(i);
				// Newton step: from (x(i), f(x(i))) along the tangent to (x(i+1), 0), then up to
				// the graph.
				yp = FParser.fxt(fStr, xp, tftStart.getValue());
				if (Double.isFinite(yp)) {
					xq = NumerikTools.nullSt.get(i + 1);
					yq = 0.0;
				} else {
					JOptionPane.showMessageDialog(null, "Folge divergent");
					return;
				}
				// A non-finite next iterate means a horizontal tangent; the tangent is drawn as a
				// horizontal line and drawing stops.
				if (Double.isFinite(xq))
					kos.zeichneLinie2Dplus(xp, yp, xq, yq, dicke, durchgezogen, farbe, 10);
				else {
					kos.zeichneWaagerechte(yp, dicke, durchgezogen, farbe);
					return;
				}

				// Up from the new root estimate to the graph.
				xp = xq;
				yp = 0.0;
				xq = xp;
				yq = FParser.fxt(fStr, xq, tftStart.getValue());

				kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);

			} else if (sIterMethode.equals("f(x)=0 Sekante") || sIterMethode.equals("f(x)=0 reg.falsi")) {
				// Funktionswert bei xp
				xp = NumerikTools.nullSt.get(i);
				// Secant and regula falsi: the line through two iterates on the graph, then to the
				// next estimate on the axis.
				yp = FParser.fxt(fStr, xp, tftStart.getValue());
				xq = NumerikTools.nullSt.get(i + 1);
				yq = FParser.fxt(fStr, xq, tftStart.getValue());
				kos.zeichneLinie2Dplus(xp, yp, xq, yq, dicke, durchgezogen, farbe, 10);

				// Index i + 2 is the estimate where the secant meets the x axis.
				xq = NumerikTools.nullSt.get(i + 2);
				yq = 0.0;
				kos.zeichneLinie2Dplus(xp, yp, xq, yq, dicke, durchgezogen, farbe, 10);

				// Dashed line up from that estimate to the graph.
				xp = NumerikTools.nullSt.get(i + 2);
				yp = 0.0;
				xq = xp;
				yq = FParser.fxt(fStr, xq, tftStart.getValue());

				kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);

			} // ende if sekante oder regulafalsi
			else {
				// Any other method, in practice bisection, only draws the vertical line at each
				// new estimate.
				xp = NumerikTools.nullSt.get(i + 2);
				yp = 0.0;

				xq = xp;
				yq = FParser.fxt(fStr, xq, tftStart.getValue());
				kos.zeichneLinie2D(xp, yp, xq, yq, dicke, gestrichelt, farbe);
			}

		} // Ende for i

		// For k above 3 the logistic map does not settle on the fixed point, so no final marker is
		// drawn.
		if (sIterMethode.equals("x=kx(1-x) Log.Gl")) {
			if (tfk.getValue() > 3.0) // keine Konvergenz gegen den Fixpunkt
				return;
		}

		// ganz Letzte: the last iterate drawn, also where the loop read index i+2
		xp = NumerikTools.nullSt.get(ix);
		// Marks the last drawn iterate ix on the x axis.
		yq = 0.0;

		// Cobweb methods also get a dashed drop from the diagonal to the axis.
		if (sIterMethode.equals("x=f(x) Fixpunkt") || sIterMethode.equals("x=kx(1-x) Log.Gl"))
			// Senkrechte gestrichelt
			kos.zeichneLinie2D(xp, xp, xp, yq, dicke, gestrichelt, farbe);

		kos.zeichneKringel(xp, 0.0, kringelRadius - 1, 1.0f, Color.RED, true);

	}

	/**
	 * Sets the t range for extrema and inflection searches from the family fields.
	 */
	public void tWerteFestlegen(String sFkt) {
		ta = tftStart.getValue();
		te = tftEnde.getValue();

		// Step between the t values searched.
		dt = tftDelta.getValue();

		// nach FParser.scan steht der Parameter t als 'k' im Term
		if (!checkBoxtSchar.isSelected() || sFkt.indexOf('k') < 0) {
			// Without family mode or without the parameter in the term, a single t = 1 is
			// searched, not tStart.
			ta = 1.0;
			te = 1.0;
			dt = 1.0;
		}
	}

	/**
	 * Finds maxima and minima of f or g in [a, b] for each t, and lists them in the point table.
	 */
	public void berechneRelExtrempunkte() {
		String sFkt = fStr;

		if (funktionsModus().equals("g"))
			sFkt = gStr;
		// The t range must be set before the search reads ta, te and dt.
		tWerteFestlegen(sFkt);

		// The last argument true asks for extrema; berechneWendepunkte passes false for inflection
		// points.
		NumerikTools.relEPWP(sFkt, tfa.getValue(), tfb.getValue(), ta, te, dt, true);// genau=true
		int HPLen = NumerikTools.ePkteHX.size();
		int TPLen = NumerikTools.ePkteTX.size();
		// One heading row per kind plus the points.
		int tabLen = HPLen + TPLen + 2;

		pktTab.pktFrame.setVisible(true);
		pktTab.pktFrame.setTitle("Rel. Extrempunkte von " + funktionsModus());
		pktTab.loescheDaten();
		// With no result only a note in row 0 is written.
		if (tabLen == 2) {
			pktTab.tablePunkte.setValueAt("keine gefunden !", 0, 1);
			return;
		}

		// At least 5 rows, as in the other result tables.
		pktTab.setzeZeilenzahl(Math.max(5, tabLen));

		int zeilenNr = 0;
		// Maxima start with their heading in row 0.
		if (NumerikTools.ePkteHX.size() > 0) {
			pktTab.tablePunkte.setValueAt("Rel.Hochpunkte", 0, 1);
			pktTab.tablePunkte.setValueAt(HPLen + " gefunden", 0, 2);
			for (int i = 0; i < HPLen; i++) {
				zeilenNr++;
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHX.get(i)), zeilenNr, 1);
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteHY.get(i)), zeilenNr, 2);
			}
			// Moves to the row after the last maximum, where the minima heading goes. Two maxima
			// and one minimum give rows 0 heading, 1 to 2 maxima, 3 heading, 4 minimum, which are
			// the 5 rows of tabLen.
			zeilenNr++; // Leerzeile
		}

		if (NumerikTools.ePkteTX.size() > 0) {
			// The minima heading goes to the current row, which is row 0 when there are no maxima.
			pktTab.tablePunkte.setValueAt("Rel.Tiefpunkte", zeilenNr, 1);
			pktTab.tablePunkte.setValueAt(TPLen + " gefunden", zeilenNr, 2);
			for (int i = 0; i < TPLen; i++) {
				zeilenNr++;
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteTX.get(i)), zeilenNr, 1);
				pktTab.tablePunkte.setValueAt(formatStr(NumerikTools.ePkteTY.get(i)), zeilenNr, 2);
			}
		}
	}

    
    /* ************************************************************************** */
    public void berechneWendepunkte() {
// Funktione LR und RLKrümmungswechselW(s) berechnen
        String sFkt = fStr;
        // Same layout as the extrema table, for inflection points with left-right and right-left
        // change of curvature.
        if (funktionsModus().equals("g")) sFkt = gStr;
        tWerteFestlegen(sFkt);
        // false selects the inflection search.
        NumerikTools.relEPWP(sFkt, tfa.getValue(), tfb.getValue(), ta, te, dt, false);

        // Two heading rows plus all points.
        int wLRLen = NumerikTools.wPkteLRX.size(),
            wRLLen = NumerikTools.wPkteRLX.size(),
            tabLen = wLRLen + wRLLen + 2,
            zeilenNr;
        pktTab.pktFrame.setVisible(true);
        pktTab.pktFrame.setTitle("Wendepunkte von " + funktionsModus());
        pktTab.loescheDaten();
        // Two rows means no points at all.
        if (tabLen == 2) { // keine gefunden
            pktTab.tablePunkte.setValueAt("keine gefunden !", 0, 1);
            return;
        }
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
            // Moves to the row after the last left-right point, where the right-left heading goes.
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
        // Rows = round((b - a)/Δx) + 1; a = -8, b = 8 and Δx = 1 give 17 rows.
        double x = tfa.getValue();
        
        werteTab.pktFrame.setBounds(100, 550, 340, 350);
        werteTab.pktFrame.setVisible(true);
        werteTab.loescheDaten();
        // At least 5 rows, even for a short table.
        werteTab.setzeZeilenzahl(Math.max(5, tabLen));
        werteTab.pktFrame.setTitle("Wertetabelle f(x)");
        
        for (int i = 0; i < tabLen; i++) {
            // x is computed from a and the row index, not by repeated adding, so the last row hits
            // b.
            x = tfa.getValue() + i * tfDeltax.getValue();
            werteTab.tablePunkte.setValueAt(formatStr(x), i, 1); // 1. Spalte
            werteTab.tablePunkte.setValueAt(formatStr(FParser.fxt(fStr, x, tftStart.getValue())), i, 2); // 2. Spalte
        }
    }

    /**
     * Table of t, x(t) and y(t) over the parameter range, with the same row count rule as for f.
     */
    void erzeugeWertetabelleParam_txy() {
        // für Parameter-Darstellung (mit Polarkoord-Umsetzung)
        
        int tabLen = (int)Math.rint((tftWinkelEnde.getValue() - tftWinkelStart.getValue())
                                    / tftWinkelDelta.getValue()) + 1;
System.out.println("tablen = "+tabLen);
        werteTabParam.pktFrame.setBounds(100, 450, 400, 350);
        werteTabParam.pktFrame.setVisible(true);
        werteTabParam.loescheDaten();
        // At least 5 rows.
        werteTabParam.setzeZeilenzahl(Math.max(5, tabLen));
        double t = tftWinkelStart.getValue();

        werteTabParam.pktFrame.setTitle("Wertetabelle t x(t) y(t)");
        
        for (int i = 0; i < tabLen; i++) {
            t = tftWinkelStart.getValue() + i * tftWinkelDelta.getValue();
            // direkt holen, kein Transfer nötig
            double xt, yt;
            // In polar mode the table shows the converted x and y, matching what
            // zeichnePolarDarstellung draws.
            if (checkBoxWaehlePolarDarstellung.isSelected()) { //  mit Polarkoord-Darstellung  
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
    // Sums the term for k from the lower to the upper index, both inclusive, plus the start value.
    int k0, k1;
    double sum;
        
    // The indices come from whole-number fields bounded by sMaxIndex.
    k0 = tfSummeVon.getValue();
    k1 = tfSummeBis.getValue();
    // If the lower index exceeds the upper one, the loop does not run and the result is the start
    // value alone.
    sum = 0;
    for (int i = k0; i <= k1; i++)
        sum = sum + FParser.fxt(sumStr, 1, i); // (x) durch 1 ersetzt (egal !)
    // Example: start 0 and summands 1, 1/2, 1/4 for k = 0 to 2 give 1.75.
    sum = sum + tfSum0.getValue();
    // The sum is shown unformatted, with all digits of Double.toString.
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
       // Defaults for the hypergeometric case; N and M are overwritten from the dialog.
       int N = 50, M = 30;
       // Binomial and geometric use this dialog: p, n and the range k1 to k2 of bars to fill.
       String[] eingabeText = new String[] {"Wahrsch. p (0 <= p <= 1)=", "Anzahl n ( > 1) = ", "Füllung von k1=", "bis k2="};
       String[] inputText = new String[] {"0,4", "12", "0", "3"};
       
       // Hypergeometric dialog: M, N, n and the fill range.
       String[] eingabeTextHyp = new String[] {"Merkmal M = ", "Summe Merkmale N( > M) = ", "Anzahl n ( <= N) = ", "Füllung von k1=", "bis k2="};
       String[] inputTextHyp = new String[] {"30", "50", "12", "0", "3"};

       // Poisson dialog: the mean, n and the fill range.
       String[] eingabeTextPoi = new String[] {"Erwartungswert  \u03BB (bzw. \u00B5) = ", "Anzahl n ( > 1) = ", "Füllung von k1=", "bis k2="};
       String[] inputTextPoi = new String[] {"3", "800", "0", "3"};
                                
       // Answers of the three dialog kinds.
       String[] ergebnisHyp = new String[3], ergebnisPoi = new String[2];
       String[] ergebnis = new String[2];
       // Title of the dialog and the table; nr 0 keeps the binomial title.
       String sVert = "Binomialverteilung";
       switch (nr) {
        case 1: sVert = "Hypergeom. Verteilung";break; //1: Hypergeometrisch
        case 2: sVert = "Poissonverteilung";break; //2: Poisson
        case 3: sVert = "Geometrische Verteilung";break; //3: Geometrisch
      }
       
      int n;
      // Only one of the three dialogs is shown, chosen by nr.
      if (nr == 1) ergebnisHyp = mehrzeiligeEingabe(sVert, eingabeTextHyp, inputTextHyp);
           else { if (nr == 2) ergebnisPoi = mehrzeiligeEingabe(sVert, eingabeTextPoi, inputTextPoi);
                  else ergebnis = mehrzeiligeEingabe(sVert, eingabeText, inputText);
       }
        
       // A cancelled dialog returns an empty first answer, and parsing it throws
       // NumberFormatException, so cancel ends in the same message as bad input.
       try {
          if (nr == 1) { M = Integer.parseInt(ergebnisHyp[0]); N = Integer.parseInt(ergebnisHyp[1]);
                         n = Integer.parseInt(ergebnisHyp[2]);
                         k1Fuell = Integer.parseInt(ergebnisHyp[3]); k2Fuell = Integer.parseInt(ergebnisHyp[4]);    
                       }
          else { if (nr == 2) { µ = Double.parseDouble(ergebnisPoi[0].replace(',', '.')); // , durch . im Ergebnis ersetzt !
                                // n sets the table length; for Poisson the user's n bounds the
                                // rows.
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
        // On any bad number the method stops before touching the table or the view.
        meldungJOptionPane("falsche Eingabe");
            return;
        }

        double P;
        // Rows for k = 0 to n.
        int tabLen = n + 1;
        pktTab.pktFrame.setVisible(true);
        pktTab.loescheDaten();
        pktTab.setzeZeilenzahl(Math.max(5, tabLen));
        pktTab.pktFrame.setTitle(sVert);

      // Column 1 holds k, column 2 P(X = k).
      for (int i = 0; i < tabLen; i++) { 
        switch (nr) { 
            case 1 : µ = DiskreteVertTools.erwartungswertHypGeoVert(n, N, M);
                     P = DiskreteVertTools.hyperGeoVert(n, N, M, i);break;
            // Poisson: p is derived as µ/n for the info text only.
            case 2 : p = µ / n;
                     P = DiskreteVertTools.poissonVert(µ, i); break;
            // Geometric: the mean is 1/p.
            case 3 : µ = 1 / p;
                     P = DiskreteVertTools.geometrischeVert(p, i); break;
            // Binomial: the mean is n·p.
            default: µ = p * n;
                     P = DiskreteVertTools.binVert(n, p, i);
        }
        pktTab.tablePunkte.setValueAt(formatStr(i), i, 1); // 1. Spalte
        pktTab.tablePunkte.setValueAt(formatStr(P), i, 2); // 2. Spalte           
       } // for

       // kMax und Pmax des Verteilungstyps herausfinden
       double maxP = 0;
       // Most likely k and its probability size the y axis below.
       int kMax = 0;
        switch (nr) {
          case 0 : kMax = DiskreteVertTools.kMaxBinVert(n, p);
                   maxP = DiskreteVertTools.maxBinVert(n, p);break;
          case 1 : kMax = DiskreteVertTools.kMaxHypGeoVert(n, N, M);
                   maxP = DiskreteVertTools.maxHypGeoVert(n, N, M);break;
          case 2 : kMax = DiskreteVertTools.kMaxPoissonVert(µ);
                   maxP = DiskreteVertTools.maxPoissonvert(µ);break;
          // For the geometric case kMax stays 0.
          case 3 : kMax = 0;
                   maxP = DiskreteVertTools.maxGeometrischeVert(n, p);break;
          default: break;
        }

       // Bildkos einstellen
        tfxa.setValue(-2);
        // xe = tabLen = n + 1.
        tfxe.setValue(tabLen);
        int screenHoehe = kos.bildHoehe;
        // ya is one grid unit below 0 and ye one unit above maxP. With maxP = 0.25 and 16 units:
        // ya = -0.015625 and ye = 0.265625.
        tfya.setValue(-maxP / screenHoehe); // neg.Wert, damit Linie ganz unten liegt
        tfye.setValue(maxP * (screenHoehe + 1) / screenHoehe);

        // Written as text; the value is read when the view is transferred.
        tfxscl.setText("1"); // 1 Einheit x auf Schirm  // Skalierung ohne setValue
        // Tick spacing maxP/(h + 2), about 0.0139 in the example above.
        tfyscl.setValue(maxP / (screenHoehe + 2));

        tfRechtsAchse.setText("k");
        tfHochAchse.setText("P(X=k)");
        // The y axis stands at x = -1, left of the first bar.
        tfxStelleyAchse.setValue(-1);

        // Index 0 is "kein": no grid.
        comboBoxRaster.setSelectedIndex(0);
        // The grid is turned off here and in kos, as the combo's listener alone would also redraw.
        kos.setRasterBreite(0);
        // Width index 1, which is 1.0, for the bar outlines; the icons are redrawn to match.
        comboBoxLiniendicke.setSelectedIndex(1);
        zeichneLinienInGrafikkontext();
        comboBoxLiniendicke.repaint();
        checkBoxFktf.setSelected(false); // funktion f
        // f is unticked so the redraw shows only the empty view for the histogram.
        transferWerteUndZeichneKos();
        // Info text for binomial and geometric; the next lines replace it for hypergeometric and
        // Poisson.
        String infoText = sStochVertFeld[nr] + ":   n=" + n  + "  p=" + formatStr(p)
                + "  kmax=" + kMax + "  Pmax=" + formatStr(maxP);
        if (nr == 1) { infoText = sStochVertFeld[nr] + ":   n=" + n + "  N=" + N + "  M=" + M
                                  + "  kmax=" + kMax + "  Pmax=" + formatStr(maxP); }
              else { if (nr == 2) infoText = sStochVertFeld[nr] + ":   n=" + n + "  "+ sLAMBDA + "=\u00B5=" + formatStr(µ)
                                             + "  kmax=" + kMax + "  Pmax=" + formatStr(maxP);}
        // The text is placed through kos, as for other results.
        tfTextInGrafik.setText(infoText); // Text in Grafik wird erscheinen
        setzeEigenschaftenTextInGrafik();
    }

    
    // ***************************** zeichneHistogramm****************************
    void zeichneHistogramm() {
        // holt Wahrsch.Verteilung aus pktTab und zeichnet Histogramm darstellung
        int tabLen;

        // Re-reads the point table, which the distribution dialog filled with k and P(X = k).
        pktTab.punkteListeAuswerten();
        tabLen = pktTab.datXList.size();
        if (tabLen == 0) {
            meldungJOptionPane("Punkteliste leer !");
            return;
        }
        // Clears the canvas but keeps the view set by the dialog.
        zeichneNeuesKos();
        double x, y;
        boolean fuellen = false;
        for (int ze = 0; ze < tabLen; ze++) {
            x = pktTab.datXList.get(ze);
            y = pktTab.datYList.get(ze);
            // Filling depends on the row index, not on the x value; k1 = 0 and k2 = 3 fill the
            // first four bars.
            fuellen = (ze >= k1Fuell) && (ze <= k2Fuell);

        // Each bar is one unit wide and centred on its k value.
        kos.zeichneRechteck2D(x - 0.5, 0, x + 0.5, y, linienDickeGlobal,
                              MeinValvoTix.LinienArt.SOLID, plotFarbeGlobal, fuellFarbe, fuellen);
        }
    } // zeichneHistogramm()

    // ----------------------------- liesDatenStetVerteilung(int nr) ---------------------
    void liesDatenStetVerteilung(int nr) {
    // liest Mittelwert oder Erwartungswert und Streuung bzw. Lambda ein
    double yHNVert = 0;
    // Peak height of the density, used to size the y axis.
    double yHExp = 0;
    
    // The normal dialog asks for mean and standard deviation.
    String[] eingabeText = new String[] {"Erwartungswert \u00B5 = ", "Standardabw. " + sSIGMA + " = "};
    // Prefilled with the last accepted answers.
    String[] inputText = ergebnis;

    // The exponential dialog asks for λ alone.
    String eingabeTextExpVert = sLAMBDA + " = ";
    String inputTextExpVert = ergebnisExpVert;

   // nr: 4: Normalverteilung, 5: Exponentialverteilung
    if (nr == 4) ergebnis = mehrzeiligeEingabe(sStochVertFeld[4], eingabeText, inputText);
            else ergebnisExpVert = JOptionPane.showInputDialog(sStochVertFeld[5] + eingabeTextExpVert, inputTextExpVert);

    // Cancel gives an empty string in the normal dialog and null in the exponential one; both end
    // in the same message.
    try {
      if (nr == 4) { µ = Double.parseDouble(ergebnis[0].replace(',', '.')); // , durch . im Ergebnis ersetzt !
                     sigma = Double.parseDouble(ergebnis[1].replace(',', '.'));
                   }
                  
      else Lambda= Double.parseDouble(ergebnisExpVert.replace(',', '.'));
    }
    catch (NumberFormatException | NullPointerException e) { // Abbrechen liefert beim Exponentialdialog null
        // On error the view and terms are left unchanged.
        meldungJOptionPane("falsche Eingabe");
     return;
    }

    double xrechts, xlinks, xges;
    if (nr == 4) {
               
            // Peak of the normal density, 1/(σ√(2π)); σ = 2 gives about 0.1995.
            yHNVert = 1 / sigma / Math.sqrt(2 * Math.PI);
               
            // Shows µ ± 4σ; µ = 3.5 and σ = 2 give -4.5 to 11.5.
            xrechts = µ + 4 * sigma;
            xlinks = µ - 4 * sigma;
            xges = xrechts - xlinks;
            // Kos einstellen
            setzeTextFelderUndBoxen();
            checkBoxFktf.setSelected(false);
            checkBoxFktg.setSelected(false);
            checkBoxFkth.setSelected(false);

            // The x range and f's drawing range are set to the same interval.
            tfxa.setValue(xlinks);
            tfxe.setValue(xrechts);           
            // Tick spacing so the range spans bildBreite ticks.
            tfxscl.setValue(xges / kos.bildBreite);

            tfStartF.setValue(tfxa.getValue());
            tfEndeF.setValue(tfxe.getValue());

            tfRechtsAchse.setText("x");
            tfHochAchse.setText(sPHI + "(x)");

            // Same margin rule as for discrete distributions: one unit below 0 and one above the
            // peak.
            tfya.setValue(-yHNVert / kos.bildHoehe); // neg.Wert, damit Linie ganz unten liegt
            tfye.setValue(yHNVert * (kos.bildHoehe + 1) / kos.bildHoehe);
            tfyscl.setValue(yHNVert / (kos.bildHoehe + 2));
            // The density term is written into f's field but f stays unticked until
            // zeichneStetigeVerteilungHistogramm ticks it.
            tfTermf.setText(Double.toString(yHNVert) + "exp(-0,5((x-" + Double.toString(µ) + ")/"
                            + Double.toString(sigma) + ")\u00B2)"); // Term anzeigen
         }  // nr==4
       else {
               // The exponential density λe^(-λt) has its peak λ at t = 0.
               yHExp = Lambda;
              
               // x up to 2/λ, less one unit: λ = 0.004 and 16 units give 500·15/16 = 468.75.
               xrechts =  2 / Lambda * (kos.bildBreite - 1) / kos.bildBreite;
               // One unit left of 0, here -29.296875, so the y axis is visible.
               xlinks =  -xrechts / kos.bildBreite;
               xges = xrechts - xlinks;

               // Kos einstellen
               setzeTextFelderUndBoxen();
               checkBoxFktf.setSelected(false);
               checkBoxFktg.setSelected(false);
               checkBoxFkth.setSelected(false);

               tfxa.setValue(xlinks);
               tfxe.setValue(xrechts);

               tfxscl.setValue(xges / kos.bildBreite);

               tfStartF.setValue(tfxa.getValue());
               tfEndeF.setValue(tfxe.getValue());

               tfRechtsAchse.setText("t");
               tfHochAchse.setText("P(X=t)");

               // Same one-unit margins as for the normal case.
               tfya.setValue(-yHExp / kos.bildHoehe); // neg.Wert, damit Linie ganz unten liegt
               tfye.setValue(yHExp * (kos.bildHoehe + 1) / kos.bildHoehe);
               tfyscl.setValue(yHExp / (kos.bildHoehe + 2));
               // The term uses Double.toString, so λ = 0.004 gives 0.004exp(-0.004x).
               tfTermf.setText(Double.toString(Lambda) + "exp(-" + Double.toString(Lambda) + "x)"); // Term anzeigen
         }  // nr==5           
               
               // Draws the new view; the curve follows when the second button ticks f.
               transferWerteUndZeichneKos();
               // Info text for the normal case, replaced for the exponential one.
               String infoText =  sStochVertFeld[4] + ":  \u00B5=" + formatStr(µ) + "  " + sSIGMA + "=" + formatStr(sigma)
                               + "  f(\u00B5)=" + formatStr(yHNVert);
               // λ/e is the density value at t = 1/λ, the mean.
               if (nr == 5) infoText =  sStochVertFeld[5] + ":  " + sLAMBDA + "=" + formatStr(Lambda)
                                       + "  f(\u00B5)=" + formatStr(Lambda/Math.E);
               tfTextInGrafik.setText(infoText); // Text in Grafik wird erscheinen
               setzeEigenschaftenTextInGrafik();
    } 
// liesDatenStetVerteilung()
  
    // ------------------ zeichneStetigeVerteilungHistogramm ---------------------
    void zeichneStetigeVerteilungHistogramm() {
        // Ticking f validates its term and redraws; the explicit check and transfer then draw the
        // density placed in f's field.
        checkBoxFktf.setSelected(true);
        funktionsTermOk("f", false);
        transferWerteUndZeichneKos();
    } 
	

	/**
	 * Shows one dialog with a label and a prefilled field per entry and returns the field texts in
	 * order. On cancel or close the first text is empty, so callers that parse it get an error.
	 */
	public static String[] mehrzeiligeEingabe(String titel, String[] textFeld, String[] inputsFeld) {
		// inputsFeld: Texte, mit denen die Eingabefelder vorbelegt werden sollen.
		// textFeld:   Beschriftungen der Eingabefelder
		int len = textFeld.length;
		// Labels are built as text fields but only their text goes into the dialog.
		JTextField[] ueberschrift = new JTextField[len];
		for (int i = 0; i < len; i++) {ueberschrift[i] = new JTextField(); ueberschrift[i].setText(textFeld[i]);}
   		// Input fields prefilled and selected, so typing replaces the old value.
   		JTextField[] neueZahl = new JTextField[len];
   		for (int i = 0; i < len; i++) {
   		   neueZahl[i] = new JTextField();
   		   neueZahl[i].setText(inputsFeld[i]);
   		   neueZahl[i].selectAll();
   		   }
   		// Labels and fields alternate: even slots hold labels, odd slots the fields.
   		Object[] message = new Object[2 * len]; 
   		for (int i = 0; i < len; i++) {message[2 * i] = ueberschrift[i].getText(); message[2 * i + 1] = neueZahl[i];}
   		// eigenes JOptionPane ohne Symbol, mit OK- und ABBRECHEN-Button
   		JOptionPane pane = new JOptionPane(message, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
  		// The dialog is modal, so the code below runs after the user closes it.
  		pane.createDialog(null, titel).setVisible(true);
   		try {
   			// Cancel or close clears the first answer.
   			if (pane.getValue().equals(JOptionPane.CLOSED_OPTION) || pane.getValue().equals(JOptionPane.CANCEL_OPTION)) {
   				// Wenn der Benutzer die Eingabebox schließt oder auf ABBRECHEN drückt, dann wird "" zurückgeliefert
   		   		neueZahl[0].setText("");
   			}
   		} catch (Exception ex) {
   			// A null value makes equals throw; the catch clears the first answer the same way.
   			neueZahl[0].setText("");
   		}
   		// The other answers are returned even after cancel.
   		String[] ausgabeText = new String[len];
   		for (int i = 0; i < len; i++) {ausgabeText[i] = neueZahl[i].getText();}
   		return ausgabeText;
	} //****************************************************** mehrzeiligeEingabe ****************************************************


	// Beispiele, um die Einsatzmöglichkeit zu demonstrieren
	void erzeugeBeispiele(int nr) {

		// Every example starts from the default fields, with f ticked and g and h unticked.
		setzeTextFelderUndBoxen(); // falls etwas geändert oder nicht korrekt eingegeben wurde

		checkBoxFktf.setSelected(true); // in der Regel f(x) plotten
		checkBoxFktg.setSelected(false);
		checkBoxFkth.setSelected(false);
		// Standard view of ±8 on both axes, written as text and read at the transfer.
		tfxa.setText("-8"); tfxe.setText("8"); tfya.setText("-8"); tfye.setText("8"); // Standard-Koordinatenbereich
		tfTermf.setText(sBspFeld[nr]); // f(x)

		// Examples 5 and 6 use a smaller view and draw f only on [-1, 1].
		if (nr == 5) {
			tfxa.setText("-4"); tfxe.setText("4"); tfya.setText("-2"); tfye.setText("6");
			 tfStartF.setText("-1"); tfEndeF.setText("1");
			}
		if (nr == 6) {
			tfxa.setText("-2"); tfxe.setText("2"); tfya.setText("-2"); tfye.setText("2");
			 tfStartF.setText("-1"); tfEndeF.setText("1");
			}
		// Example 7 adds g, sets separate ranges and computes the rotation volume between f and g
		// after drawing.
		if (nr == 7) { // mit g(x,t) und Rotationsintegral
			tfxa.setText("-5"); tfxe.setText("11");
			 tfStartF.setText("-1"); tfEndeF.setText("7"); tfTermg.setText("w(5x-5)");
			checkBoxFktg.setSelected(true);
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

		// Both terms are checked without dialogs so that fStr and gStr hold the example before
		// drawing.
		funktionsTermOk("f",false); // Terme prüfen
		funktionsTermOk("g",false); // "false" damit keine Fehlermeldung
		transferWerteUndZeichneKos();
		// Runs after the transfer so the rotation is drawn onto the new view.
		if (nr == 7) {
			berechneRotationsIntegral();
			}

	} // Ende von erzeugeBeispiele
		
	
	/**
	 * Formats a number according to the output combo: fixed decimals, scientific, or unformatted.
	 */
	public String formatStr(double x) {
		// Index < 16: Anzahl der Dezimalen, 16 bis 19: Exponentialdarstellung

		int index = comboBoxDezimalen.getSelectedIndex();
		
		if (index < 16) {
			// Zero is shown as 0 without decimals.
			if (x == 0) { // 0 ohne Dezimalen ausgeben
	            return "0";
	            }
	        // Example: x = ±5.0E3 with 14 decimals gives about 3.7 + 14 = 17.7 > 16,
	        // so scientific notation is used.
	        if (Math.log10(Math.abs(x)) + index > 16 || Math.abs(x) >= 1.0E8) {
	            // Too many digits for fixed notation, or |x| ≥ 10⁸, switches to scientific
	            // notation with the same decimals.
	            return DatenZuString.rundeDoubleZuSci(x, index);
	            }
	        else {
	            // Fixed notation; the extra flag is passed as true every time.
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
        // Indices 16 to 19 give scientific notation with 1, 2, 3 or 12 decimals.
        if (index == 19) 
            return DatenZuString.rundeDoubleZuSci(x,12); // in Exponentialdarstellung mit 12 Dezimalen

        // Index 20 and any other index give the plain Double.toString output.
        return Double.toString(x); // sonst unformatiert

   	} // Ende von formatStr
	

	/**
	 * Modal message without a parent window.
	 */
	void meldungJOptionPane(String sErr) {
		JOptionPane.showMessageDialog(null, sErr);
	} // Ende von meldungJOptionPane


	/**
	 * Writes a message into the result field without passing it to kos.
	 */
	void meldungJTextFeld(String sErr) {
		tfTextInGrafik.setText(sErr);	
	} // Ende von meldungJTextFeld
	

	/**
	 * Returns "0" for a valid range, otherwise the message to show; callers compare with "0"
	 * before drawing.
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

    	/**
    	 * Preview state: visible or not, colour, width and dashed or solid, set by
    	 * steuereFktCheckBoxen before each repaint.
    	 */
    	private boolean pnlSichtbar; // Plot ein oder aus
    	private Color plotFarbe;
    	private float linienDicke;
    	private boolean gestrichelt;
    	
    	
    	/**
    	 * The setters only store; the caller repaints.
    	 */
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
		

		/**
		 * Draws a short line in the stored style, or blanks the area when hidden.
		 */
		@Override
		public void paintComponent(Graphics g) {
     		Graphics2D g2d = (Graphics2D) g;
	   		super.paintComponent(g2d);
    		// Dash pattern of 4 pixels on and 2 off.
    		float[] dash = new float[] {4.0f, 2.0f};
    		// The line runs across the preview at height 3.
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
	      		// Hidden previews are filled with the panel background so the old line disappears.
	      		g2d.setColor(lavenderblush);
	      		g2d.fillRect(0, 0, 35, 8);
	      		}
			}

 		} // Ende von Leinwand
	
	
	
	/**
	 * Launch the application.
	 */
	public static void main(final String[] args) {
		// Builds and shows the window on the event dispatch thread; an exception during
		// construction is printed.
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
	//FKT Funktion f(x), INV Invers von f(x), ABL1 1.Ableitung, ABL2 2. Ableitung, ABL3 3. Ableitung, INTEG Integral, KRUEMM Krümmung

	

}
