/*
 * Builds and shows a help window containing a German quick reference for the program's formula
 * syntax, functions, constants, plot controls and features. The text lives in the shared static
 * text area taHelp, and only hilfeText() fills it. init() builds a fresh frame around that area
 * each time and shows it. hilfeText() should run before a frame is built; otherwise the window
 * opens with whatever the area held, which is empty at first.
 */
package calriDex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class KurzAnleitung
{
/**
 * One help frame for the whole class; each init() call hides the current one and replaces it, so
 * only the newest frame stays visible.
 */
private static JFrame helpFrame = new JFrame();
/**
 * Constructing an instance has the side effect of building and showing the help window at once.
 */
public KurzAnleitung()
{
	init();
}
public void init()
{
	// helpFrame is shared by all instances. Hiding the previous frame before replacing it keeps
	// repeated calls from leaving several visible help windows.
	if(helpFrame != null)
	{
		helpFrame.setVisible(false);
	}	
	// A new frame is built on every call rather than reusing the old one, so the content pane and
	// scroll pane always start empty.
	helpFrame = new JFrame();
	JPanel contentPane = new JPanel();
	contentPane.setLayout(new BorderLayout(0,0));
	helpFrame.setContentPane(contentPane);
	// Closing the help window disposes only this frame and does not end the application.
	helpFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	helpFrame.setBounds(100, 100, 800, 650);
	// Centering on the screen replaces the 100,100 position set above; only the 800×650 size from
	// setBounds survives.
	helpFrame.setLocationRelativeTo(null);

	//
	//	TextArea 
	// 	taHelp ist ein statisches Feld; der Text wird in hilfeText() zugewiesen.
	//
	JScrollPane scrollPaneAusgabe = new JScrollPane(taHelp);
	// The null arguments keep the look-and-feel's default border and title font; only the title
	// colour is set, to blue.
	scrollPaneAusgabe.setViewportBorder(new TitledBorder(null," Kurzanleitung ",TitledBorder.LEADING,TitledBorder.TOP,null,Color.BLUE));
	contentPane.add(scrollPaneAusgabe);	
	// Shown only after the scroll pane has been added, so the first frame painted already contains
	// the text.
	helpFrame.setVisible(true);
}

/**
 * Shared by every help frame. Swing lets a component have one parent, so wrapping it in a new
 * scroll pane in init() detaches it from any earlier frame.
 */
public static final JTextArea taHelp = new JTextArea();
/**
 * Static, so it can fill the text before any window exists. It can be called again, because
 * setText at the start discards the previous content before the sections are appended.
 */
public static void hilfeText()
{
	// Symbols are written as Unicode escapes and concatenated into the text; each constant is used
	// only inside this method.
	final String sMAL = "\u00b7";
	final String sPI = "\u03c0";
	final String sSIGM = "\u03c3";
	final String sPHI = "\u03c6";
	final String sPHIG = "\u03a6";
	final String sSQRT = "\u221a";
	final String sCBRT = "\u221b";
	final String sINTEGRAL = "\u222b";
	final String sGAMMA = "\u0393";
	final String sUNENDLICH = "\u221e";
	final String sFLOORLINKS = "\u23a3";
	final String sFLOORRECHTS = "\u23a6";
	final String sKLEINER_GLEICH = "\u2264";	
	// setText, not append, starts the text so that repeated calls yield one copy of the help
	// instead of a growing list.
	taHelp.setText("Rechenoperatoren:\n");
	taHelp.append("=================\n");
	taHelp.append("+  -  *  /  ^  \u00b2  \u00b3  (  )  [  ]\n\n");
	taHelp.append("Zul\u00e4ssige Funktionen:\n");
	taHelp.append("=====================\n");
	taHelp.append("abs  sqr  sqrt  w  cbrt  exp  e^  Ln  Lg  Ld\n");
	taHelp.append("sgn  floor  hs  ceil  normal  gauf  erf  gff  gamma\n");
	taHelp.append("sin  cos  tan  cot  arctan  arcsin  arccos  arccot\n");
	taHelp.append("sinh  cosh  tanh  coth  arsinh  arcosh  artanh  arcoth\n\n");
	taHelp.append("Erl\u00e4uterung zu einigen Funktionen:\n");
	taHelp.append("==================================\n");
	taHelp.append("sqrt(x) w(x)  "+sSQRT+"(x)\n");
	taHelp.append("cbrt(x)       "+sCBRT+"(x)\n");
	taHelp.append("Ld(x)         Logarithmus zur Basis 2\n");
	taHelp.append("Lg(x)         Logarithmus zur Basis 10\n");
	taHelp.append("Ln(x)         Logarithmus zur Basis e\n");
	taHelp.append("abs(x)        |x|\n");
	taHelp.append("sgn(x)        Signumfunktion: z.B. sgn(-3)=-1\n");
	// Explanation columns start at a fixed offset after padded names like "floor(x)      "; they
	// line up only because the font set at the end is monospaced.
	taHelp.append("floor(x)      "+sFLOORLINKS+"x"+sFLOORRECHTS+" = gr\u00f6\u00dfte ganze Zahl "+sKLEINER_GLEICH+" x\n");
	taHelp.append("normal(x)     Standardnormalverteilung "+sPHI+"(x)=e^(-x\u00b2/2)/"+sSQRT+"(2"+sPI+")\n");
	taHelp.append("              normal((x-\u00b5)/"+sSIGM+")/"+sSIGM+"   f\u00fcr "+sPHI+"(x;\u00b5;"+sSIGM+") eingeben!\n");
	// This append has no newline, so it and the next append form a single displayed line, here the
	// formula for gauf.
	taHelp.append("gauf(x)       Gau\u00dfsches Fehlerintegral "+sPHIG+"(x)=");
	taHelp.append("1/"+sSQRT+"(2"+sPI+")"+sMAL+sINTEGRAL+"e^(-t\u00b2/2),t,-"+sUNENDLICH+",x)\n");
	taHelp.append("              gauf((x-\u00b5)/"+sSIGM+")   f\u00fcr "+sPHIG+"(x;\u00b5;"+sSIGM+") eingeben!\n");
	taHelp.append("erf(x) gff(x) Gau\u00dfsche Fehlerfunktion(error function) erf(x)=");
	taHelp.append("2/"+sSQRT+"("+sPI+")"+sMAL+sINTEGRAL+"e^(-t\u00b2),t,0,x)\n");
	taHelp.append("gamma(x)      Gammafunktion  "+sGAMMA+"(x)="+sINTEGRAL+"t^(x-1)"+sMAL+"e^(-t),t,0,"+sUNENDLICH+")\n");
	taHelp.append("hs(x)         Heavisidefunktion\n");
	taHelp.append("arctan(x)     Arcustangens\n");
	taHelp.append("tanh(x)       Tangenshyperbolicus\n");
	taHelp.append("artanh(x)     Areatangenshyperbolicus = tanh^-1 \n\n");
	taHelp.append("Konstanten:\n");
	taHelp.append("===========\n");
	taHelp.append("- Kreiszahl "+sPI+"  (auch p statt pi) \n");
	taHelp.append("- Eulersche Zahl e.\n");
	taHelp.append("Vorsicht:   Kleinschrift ist bei e bzw exp zwingend erforderlich (!), weil");
	taHelp.append(" E f\u00fcr die wiss. Schreibweise (z.B. 2,05E17) vorgesehen ist !\n\n");
	taHelp.append("Zur Syntax:\n");
	taHelp.append("===========\n");
	taHelp.append("Als Variable wird x erwartet.\n");	
	taHelp.append("Scharparameter t (oder k) ist erlaubt.\n");	
	taHelp.append("Der Operator * kann weggelassen werden.\n");
	taHelp.append("Dezimalkomma statt Dezimalpunkt ist erlaubt.\n");
	taHelp.append("Eingaben wie tx oder xxx ( = x^3 = x\u00b3 ) sind erlaubt.\n");
	taHelp.append("Ebenso kann man auch eee f\u00fcr e^3 (Eulerzahl e) schreiben.\n");
	taHelp.append("sqrt kann durch W oder w ersetzt werden.\n");	
	taHelp.append("Kleine Buchstaben sind erlaubt (Ausnahme s.o.)\n\n");
	taHelp.append("Zur Bedienung im Plotfenster:\n");
	taHelp.append("=============================\n");
	taHelp.append("- Zoomen durch Drehen des Mausrades.\n");
	taHelp.append("- Zoomen auch mittels eines Zoomrechtecks, das mit gedr\u00fcckter linker Maustaste ");
	taHelp.append("aufgezogen wird (vorher Zoommodus im Panel 'Koordinatensystem' aktivieren !).\n");
	taHelp.append("Der Text aus dem Textfenster kann durch Dr\u00fccken der linken Maustaste gesetzt werden, ");
	taHelp.append("wenn der Textmodus aktiviert ist.\n");
	taHelp.append("Zoommodus und Textmodus schlie\u00dfen einander (automatisch) aus.\n");
	taHelp.append("Punkte k\u00f6nnen durch Dr\u00fccken der linken Maustaste gesetzt werden, wenn ");
	taHelp.append("sowohl der Zoommodus als auch der Textmodus deaktiviert ist.\n\n");
	taHelp.append("Das Programm berechnet bzw. zeichnet :\n");
	taHelp.append("======================================\n");
	taHelp.append("- Funktionen bzw. Scharfunktionen f(x,t), g(x,t), h(x,t)\n");
	taHelp.append("- Folge a(n)  per h(x)\n");
	taHelp.append("- Durch Parameterform gegebene Relation [x(t),y(t)]\n");
	taHelp.append("- Durch Polarkoordinatenform gegebene Relation r(t)\n");
	taHelp.append("- Umkehrrelation von f\n");
	taHelp.append("- Ableitungskurven von f und g\n");
	taHelp.append("- Integralfunktion F0(x) zur unteren Grenze 0\n");
	taHelp.append("- Kr\u00fcmmungsfunktion von f\n");
	taHelp.append("- Kr\u00fcmmungskreis in einem Punkt des Graphen\n");
	taHelp.append("- Senkrechte Geraden\n");
	taHelp.append("- Relative Extrempunkte\n");
	taHelp.append("- Wendepunkte; LR- bzw. RL-Kurven werden unterschieden\n");
	taHelp.append("- Integrale (auch uneigentliche mit unendlichen y-Werten)\n");
	taHelp.append("- Bogenl\u00e4ngen\n");
	taHelp.append("- Rotationsintegrale (auch von Rotationsk\u00f6rpern, die zwischen den durch f und g)");
	taHelp.append(" erzeugten K\u00f6rpern liegen\n");
	taHelp.append("- Nullstellen und Schnittstellen\n");
	taHelp.append("- Fixpunktiteration\n");
	taHelp.append("- Funktionswerte f(a) und f'(a)\n");
	taHelp.append("- Wertetabelle zu f und f'\n");
	taHelp.append("- Punktdiagramme; die Punkte m\u00fcssen vorher in einer Tabelle eingegeben werden\n");
	taHelp.append("- Cob-Web-Diagramme\n");
	taHelp.append("- Sekante, Tangente, Normale, wobei die Ergebnisse dieser Berechnungen graphisch veranschaulicht werden k\u00f6nnen:\n");
	taHelp.append("      z.B. kann die Tangente mit dem Ber\u00fchrpunkt eingezeichnet werden\n\n");
	taHelp.append("         Neu:\n");
	taHelp.append("- Diskrete Verteilungen:\n");
	taHelp.append("       Binomialvert., Poissonvert., Hypergeom.V., Geometrische V.\n");
	taHelp.append("- Stetige Verteilungen:\n");
	taHelp.append("       Normalverteilung, Exponentialverteilung\n");
	taHelp.append("- Spezielle Funktionsbeispiele\n");
	
	// Long lines wrap at the area's width; word wrapping is not enabled, so a break can fall
	// inside a word.
	taHelp.setLineWrap(true);
	// Putting the caret near the start keeps the scroll view at the top after the appends.
	// Position 1 requires at least one character, which the text set above always provides.
	taHelp.setCaretPosition(1);		
	taHelp.setEditable(false);
	// A fixed-width font keeps the padded function names and their explanations in aligned
	// columns.
	taHelp.setFont(new Font("monospaced", Font.PLAIN, 15));		
}
}
