/*
 * Keeps a coordinate system in a static off-screen image. The user range xa..xe by ya..ye is
 * mapped linearly onto the panel's pixel size, and drawing methods paint grid, axes, scales,
 * shapes, arrows, points, text and single pixels into the shared buffer bufKos, which
 * paintComponent copies to the screen. initKos must run after the panel has its size and before
 * any drawing, because it creates the buffer, its Graphics2D and the fonts. zeichneKos then clears
 * the buffer and redraws grid, frame and axes. Mouse listeners show a position label or text
 * preview, stamp text on click, drag a zoom rectangle over a snapshot and save the picture on
 * right-click. The buffer can also go to a PNG file or to the clipboard.
 */
package calriDex;

import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.rint;
import static java.lang.Math.signum;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import veltaVia.DatenZuString;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Klasse calriDex.MeinValvoTix
 * soll Pixel- und Vektor-Graphik in Java vereinen 
 */
public class MeinValvoTix  extends JPanel {
	//  grundstellungen
	private static final long serialVersionUID = 1L;
	/**
	 * Pixel width of the drawing area, taken from the panel width in initKos; static, so xPix and
	 * the static grid code can read it.
	 */
	private static int breiteX = 0;
	public static  int hoeheY = 0;
	public int bildHoehe = 16;
	public int bildBreite = 16;
	/**
	 * User range shown across the whole panel: xa at pixel column 0, xe at column breiteX, ye at
	 * row 0 and ya at row hoeheY. These are static, so every instance shares one range.
	 */
	public static double xa=-8, xe=8, ya=-8, ye=8; // Achsen
	/**
	 * Distance between scale ticks in user units; the tick and grid loops advance by it, so it
	 * must be positive.
	 */
	public static double xscl=1, yscl=1; // skalierung
	/**
	 * User positions where the axes cross: the x-axis is drawn at y = yStellexAchse and the y-axis
	 * at x = xStelleyAchse.
	 */
	public double xStelleyAchse = 0, yStellexAchse =0; // schnittstelle der achsen
	/**
	 * Grey levels 200, 218 and 235: the coarse grid is darkest, and finer grids get lighter.
	 */
	private static int grauwert = 200;
	private static int grauwert2 = grauwert+18; 
	private static int grauwert3 = grauwert2+17;
	private static Color farbeRaster = new Color(grauwert,grauwert,grauwert);
	private static Color farbeFeinraster = new Color(grauwert2,grauwert2,grauwert2);
	private static Color farbeFeinstraster = new Color(grauwert3,grauwert3,grauwert3);
	/**
	 * Grid spacing in tenths of a scale unit; for example 5 gives a line every half tick plus
	 * darker lines at every full tick.
	 */
	public static int rasterBreite = 5; // erlaubt: 0, 1, 2, 5, 10 (0 = kein Raster)
	public  boolean mitRahmen = true;
	public boolean mitZahlen = true;
	public boolean mitSkala = true;
	public boolean  mitxAchse = true, mityAchse=true; // Darstellung der Achsen
	/**
	 * These pixel sizes stay fixed at any zoom; they shape the axis arrows and the heads drawn by
	 * zeichnePfeil2D.
	 */
	private final int lenPfeile=12, brPfeileHalbe =3; // Pfeillaenge und halbe Pfeilbreite in Pixeln
	public String xKet = "x", yKet="y"; 
	/**
	 * fontSys is built from these three only in initKos, so changes to them take effect at the
	 * next initKos.
	 */
	public int fontHoeheSys = 11;
	public int fontStilSys = Font.BOLD;
	public String fontFamilieSys = "SANS_SERIF";
	private Color farbeSys = Color.BLACK;
	public Font fontSys;
	public FontMetrics fontMetricsSys;
	public enum LinienArt { SOLID, DASH, DOT, DASH_DOT};
	public LinienArt linienArt = LinienArt.SOLID;
	/**
	 * Dash patterns are on/off lengths in pixels; dash_dot, for example, is 6 on, 3 off, 2 on, 3
	 * off.
	 */
	float dash[] = { 5.0f, 5.0f };
	float dot[] = { 1.0f, 2.0f };
	float dash_dot[] = { 6.0f, 3.0f, 2.0f, 3.0f };
	// textmodus:
	public boolean textModus = false;
	public String ketteTextEingabe = "Textbeispiel";
	public Color farbeTextEingabe = Color.BLUE;
	public int  fontHoeheTextEingabe = 12;
	public int fontStilTextEingabe = Font.PLAIN;
	public String  fontFamilieTextEingabe = "SANS_SERIF";
	public Font fontTextEingabe;
	/**
	 * Set by mouseEntered only while textModus is on; mouseMoved reads it in text mode.
	 */
	public FontMetrics fmTextEingabe;
	// ZOOM
	public boolean zoomModus = false;
	private boolean zoomBegonnen = false;
	public boolean zoomOK = false;
	public int xZ1 = 0,  yZ1=0,   xZ2,  yZ2;
	/**
	 * zeigeMausPos shows the pointer position in the label; pixelWerte chooses pixel rather than
	 * user coordinates.
	 */
	public boolean zeigeMausPos = false;
	public boolean pixelWerte = false;
	/**
	 * Added to the panel on mouse enter and removed on exit; not opaque, so the picture shows
	 * through.
	 */
	private JLabel lblMausPosInfo = new JLabel();
	private Cursor cursorZoom;
	private Cursor cursorFadenkreuz;
	private Cursor cursorText;
	//Bufferimage
	public static BufferedImage bufKos;
	/**
	 * Snapshot of bufKos taken on mouse press; each drag copies it back first, so only the current
	 * zoom rectangle stays visible.
	 */
	public BufferedImage bufZoom;
	// Graphic 2D Objekte
	public static Graphics2D grBufKos;
	public Graphics2D grBufZoom;
//**********************************************************
	public static int getBreiteX() {
		return breiteX;
	}


	public static void setBreiteX(int breiteX) {
		MeinValvoTix.breiteX = breiteX;
	}


	public static int getHoeheY() {
		return hoeheY;
	}


	public static void setHoeheY(int hoeheY) {
		MeinValvoTix.hoeheY = hoeheY;
	}


	public double getXa() {
		return xa;
	}


	/**
	 * xa is static, so this changes the range for every instance.
	 */
	public void setXa(double xa) {
		this.xa = xa;
	}


	public double getXe() {
		return xe;
	}


	public void setXe(double xe) {
		this.xe = xe;
	}


	public static double getYa() {
		return ya;
	}


	public void setYa(double ya) {
		this.ya = ya;
	}


	public static double getYe() {
		return ye;
	}


	public void setYe(double ye) {
		this.ye = ye;
	}


	public static double getXscl() {
		return xscl;
	}


	public void setXscl(double xscl) {
		this.xscl = xscl;
	}


	public static double getYscl() {
		return yscl;
	}


	public void setYscl(double yscl) {
		this.yscl = yscl;
	}


	public static int getRasterBreite() {
		return rasterBreite;
	}


	/**
	 * Takes effect at the next zeichneKos; any value other than 0, 1, 2, 5 or 10 makes zeichneKos
	 * draw nothing.
	 */
	public void setRasterBreite(int rasterBreite) {
		this.rasterBreite = rasterBreite;
	}


	// ************************************************************************
	public MeinValvoTix() {
		// Enter, exit, press and release switch cursors, the label and the zoom state.
		addMouseListener(new MeinMausListener());  // Maus im panel --> cursor muss wechseln
		addMouseMotionListener(new MeinMausMotionListener()); // maus motion im panel
		lblMausPosInfo.setOpaque(false);
		erzeugeNeueCursoren();

	}

	 public Image loadImage(String path)
	 {
	  // The path is resolved relative to this class's package through getResource.
	  return new ImageIcon(getClass().getResource(path)).getImage();
	 }
	
	/**
	 * Each hotspot is the pixel of the cursor image that marks the pointer position; the zoom
	 * cursor's is (15,20).
	 */
	void erzeugeNeueCursoren(){
		Image zoomImg = loadImage("cursors/cursorZoom 15;20.png");
		cursorZoom = getToolkit().createCustomCursor(zoomImg,new Point(15,20),"Zoom");
		Image fadenkreuzImg = loadImage("cursors/cursorFadenkreuz 11;11.png");
		cursorFadenkreuz = getToolkit().createCustomCursor(fadenkreuzImg,new Point(11,11),"Fadenkreuz");
		Image textImg = loadImage("cursors/cursorTextEinf 15;15.png");
		cursorText = getToolkit().createCustomCursor(textImg,new Point(15,15),"kein Cursor");
	}
	
	/**
	 * Reads getWidth and getHeight, so call it once the panel is laid out; it replaces the shared
	 * buffer, which drops everything drawn before.
	 */
	public void initKos(){
		setBreiteX(this.getWidth());
		hoeheY = this.getHeight();
		// The zoom corner starts at the bottom-right of the panel.
		xZ2 = getBreiteX();
		yZ2 = hoeheY;
		bufKos = new BufferedImage(getWidth()+1,getHeight()+1, BufferedImage.TYPE_INT_RGB); 
		grBufKos = bufKos.createGraphics();
		grBufKos.setColor(Color.white);
		// Whitens the panel area; loescheKos, called by zeichneKos, also covers the extra row and
		// column.
		grBufKos.fillRect(0, 0, getBreiteX(), hoeheY);
		grBufKos.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		grBufKos.setRenderingHint(
				RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		fontSys = new Font(fontFamilieSys,fontStilSys,fontHoeheSys);
		grBufKos.setFont(fontSys);
		// Used to measure label widths so tick numbers and the x label can be aligned.
		fontMetricsSys = grBufKos.getFontMetrics(fontSys);
		fontTextEingabe = new Font( fontFamilieTextEingabe,fontStilTextEingabe,fontHoeheTextEingabe); 
	}

	@Override
	public void paintComponent(Graphics grPnl){
		// Drawing methods only change bufKos, and the repaint call here schedules the next paint,
		// so later changes to the buffer reach the screen without the caller calling repaint.
		Graphics2D g2d = (Graphics2D)grPnl;
		super.paintComponent(g2d);
		g2d.drawImage(bufKos, 0,0,this);
		this.repaint();
	} 

	// Umrechnung Benutzerkoordinaten -> Pixel (static)
	public static int xPix(double xUser){
		// Linear map with rounding; with xa=-8, xe=8 and width 400, x=2 gives (10/16)*400 = 250.
		return  (int)Math.rint((xUser-xa)/(xe-xa)*getBreiteX());
	}
	public static int yPix(double yUser){
		// Flipped because pixel rows grow downward; with ya=-8, ye=8 and height 400, y=2 gives
		// (6/16)*400 = 150.
		return  (int)Math.rint((ye-yUser)/(ye-ya)*hoeheY);
	}

	// Umrechnung Pixel -> Benutzerkoordinaten (nicht static)
	public double xUser(int xPix){
		// Inverse of xPix without rounding; pixel 250 gives -8 + 250*16/400 = 2.
		return xa + xPix*(xe-xa)/getBreiteX();
	}

	public double xUser(double x) {
		return xa + x*(xe-xa)/getBreiteX();
	}

	public double yUser(int yPix){
		// Pixel row 150 gives 8 - 150*16/400 = 2.
		return ye - yPix*(ye-ya)/(hoeheY);
	}

	public double yUser(double y) {
		return ye - y*(ye-ya)/(hoeheY);
	}

	public int  [] pixelsUr(){
		// Pixel position of the user origin as {column, row}; it lies off the panel if 0 is
		// outside the range.
		int ur[]= new int[2];
		ur[0] = xPix(0);
		ur[1]= yPix(0);
		return ur;
	}
	public double xEinheitProPixel(){
		// With 16 units over 400 pixels this is 0.04.
		return (xe-xa)/ getBreiteX();
	}
	public double yEinheitProPixel(){
		return (ye-ya)/ hoeheY;
	}


	
	public void loescheKos(){
		grBufKos.setColor(Color.white);
		// The +1 covers the extra column and row of the buffer.
		grBufKos.fillRect(0, 0, getBreiteX()+1, hoeheY+1);
	}
	
	//*******************************************************
	public void zeichneKos(){
		int rd= rasterBreite;
		// Both checks return before clearing, so on a degenerate range or an unknown grid width
		// the old picture stays.
		if ( (xa == xe) || (ya == ye) ) return;
		if(!(rd == 0||rd==1||rd==2||rd==5||rd==10 )){
			return;
		}
		loescheKos();
		// Finer grids are drawn first, so the darker coarse lines drawn later win where lines
		// coincide: 1 draws 1, 5 and 10; 2 draws 2 and 10; 5 draws 5 and 10; 10 draws only 10.
		if(rasterBreite!=0){
			this.zeichneRaster(rasterBreite);
			if (rasterBreite==1) this.zeichneRaster(5);
			if(rasterBreite !=10) this.zeichneRaster(10);
		}
		if (mitRahmen) this.zeichneRahmen();
		// Reset because schreibeText may have left another font on grBufKos.
		grBufKos.setFont(fontSys);	
		fontMetricsSys = grBufKos.getFontMetrics(fontSys);
		grBufKos.setColor(farbeSys);
		// xachse
		if(mitxAchse ){
			// The shaft ends lenPfeile pixels before xe, where the filled triangle with its tip at
			// xpos takes over.
			int xpos = xPix(xe), ypos = yPix(yStellexAchse);
			grBufKos.drawLine(xPix(xa), ypos,xpos-lenPfeile , ypos);
			int xListRePf[] = { xpos, xpos-lenPfeile, xpos-lenPfeile};
			int yListRePf[] = { ypos, ypos + brPfeileHalbe , ypos - brPfeileHalbe}; 
			// Filling and then outlining the triangle gives it an antialiased edge matching the
			// shaft.
			grBufKos.fillPolygon(xListRePf,yListRePf, 3);
			grBufKos.drawPolygon(xListRePf, yListRePf, 3);
			if (mitSkala) this.zeichnexSkala();
			int lenKetX = fontMetricsSys.stringWidth(xKet);
			// The label is right-aligned 2 pixels left of the tip and 8 pixels above the axis.
			grBufKos.drawString(xKet, xpos-lenKetX-2,ypos-8);
		}
		// yachse
		if(mityAchse){
			int xpos = xPix(xStelleyAchse), ypos =yPix(ye);
			// Runs from the bottom row up to the start of the arrowhead below the tip at ye.
			grBufKos.drawLine(xpos, yPix(ya) , xpos,ypos+lenPfeile); 
			int xListHoPf[] = {xpos , xpos-brPfeileHalbe , xpos+brPfeileHalbe};
			int yListHoPf[] = {ypos, ypos+lenPfeile, ypos+ lenPfeile} ;
			grBufKos.fillPolygon(xListHoPf, yListHoPf, 3);
			grBufKos.drawPolygon(xListHoPf, yListHoPf, 3);
			if (mitSkala)this.zeichneySkala();
			// The label baseline is fixed 12 pixels below the top edge, 10 pixels right of the
			// axis.
			grBufKos.drawString(yKet, xpos + 10, 12); // y
		}
	}
	
	
	/**
	 * Negative ticks run from -xscl down while still right of xa, so xa itself gets no tick;
	 * positive ticks start at xscl when the y-axis crosses at 0, which leaves out the 0 label
	 * there, and otherwise start at 0.
	 */
	private void zeichnexSkala(){
		double xreell;
		xreell = -xscl;
		while(xa<xreell ){
			int xpos=xPix(xreell), ypos=yPix(yStellexAchse);
			grBufKos.drawLine(xpos, ypos-3, xpos, ypos+3);
			if(mitZahlen) this.zeichneZahl(xreell,xpos,ypos,true);	
			xreell = xreell-xscl;
		}
		xreell = (mityAchse && (xStelleyAchse==0) )? xscl : 0;
		// Ticks stop lenPfeile-1 pixels before the right edge, leaving room for the arrowhead.
		while(xreell <xUser(getBreiteX()-lenPfeile+1) ){ 
			// With width 400 over -8..8 the limit is xUser(389) = 7.56, so the last tick is at 7.
			int xpos=xPix(xreell), ypos=yPix(yStellexAchse);
			grBufKos.drawLine(xpos, ypos-3, xpos, ypos+3);
			if(mitZahlen) this.zeichneZahl(xreell,xpos,ypos,true);
			xreell = xreell+xscl;
		}
	}
	
	/**
	 * Same scheme on the y-axis: numbers go left of the ticks, and with height 400 over -8..8 the
	 * upper limit yUser(12) = 7.52 stops the ticks at 7.
	 */
	private void zeichneySkala(){
		double yreell=-yscl;
		while (yreell>ya){
			int xpos=xPix(xStelleyAchse), ypos=yPix(yreell);
			grBufKos.drawLine(xpos - 3, ypos, xpos+3, ypos);
			if(mitZahlen) this.zeichneZahl(yreell, xpos, ypos, false);
			yreell= yreell-yscl;
		}
		yreell = (mitxAchse && (yStellexAchse==0) )? yscl : 0;
		// Ticks end lenPfeile pixels below the top edge, where the y arrowhead sits.
		while(yreell <yUser(lenPfeile)){ 
			int xpos=xPix(xStelleyAchse), ypos=yPix(yreell);
			grBufKos.drawLine(xpos - 3, ypos, xpos+3, ypos);
			if(mitZahlen) this.zeichneZahl(yreell, xpos, ypos, false);
			yreell=yreell+yscl;
		}
	}

	/**
	 * Picks a format by magnitude band, and anything below 1e-14 prints as 0; 2.5, for example,
	 * falls in the band below 10 and goes to rundeDoubleZuFix with 4.
	 */
	public String doubleZuStr(double zahl){
		String kette = null;
		double xTmp = abs(zahl);
		if (xTmp<1.0E-14){
			return "0";
		}
		else if (xTmp<1.0E-7) kette = DatenZuString.rundeDoubleZuSci(zahl, 0);
		else if (xTmp<1.0E-3) kette = DatenZuString.rundeDoubleZuSci(zahl, 1);
		else if (xTmp<1.0E+1) kette = DatenZuString.rundeDoubleZuFix(zahl, 4,true);
		else if (xTmp<1.0E+3) kette = DatenZuString.rundeDoubleZuFix(zahl, 2,true);
		else if (xTmp<1.0E+5) kette = DatenZuString.rundeDoubleZuFix(zahl, 0,true);
		else if (xTmp<1.0E+10) kette = DatenZuString.rundeDoubleZuSci(zahl, 1);
		else kette = DatenZuString.rundeDoubleZuSci(zahl, 0);
		return kette;
	}
	
	/**
	 * x-axis numbers are centred under the tick with the baseline fontHoeheSys+3 below the axis;
	 * y-axis numbers end 5 pixels left of the tick, lowered by about half the font height.
	 */
	private void zeichneZahl(double zahl, int xp, int yp, boolean xAchsenZahl){
		String kette = doubleZuStr(zahl);
		int lenKet = fontMetricsSys.stringWidth(kette);
		if (xAchsenZahl) 
			grBufKos.drawString(kette, 1+ xp -lenKet/2, yp+fontHoeheSys+3);
		else
			grBufKos.drawString(kette, xp - lenKet-5, yp + fontHoeheSys/2-1);
	}		

	/**
	 * Spacing is xscl/10 times the width, so xscl=1 and width 5 give 0.5. Lines are aligned to the
	 * user origin rather than to xa: one loop goes from dx up to xe and one from 0 down to xa, so
	 * 0 is drawn once.
	 */
	private static void zeichneRaster(int rasterBreite){ 
		double dx = xscl/10.0 * rasterBreite;
		double dy = yscl/10.0 * rasterBreite;
		if (rasterBreite==10)
			grBufKos.setColor(farbeRaster);
		else if (rasterBreite==5) 
			grBufKos.setColor(farbeFeinraster);
		else 
			grBufKos.setColor(farbeFeinstraster);
		double xreell = dx, yreell = dy;
		while(xreell <= xe){
			int xpos = xPix(xreell);
			grBufKos.drawLine(xpos, 0, xpos, hoeheY);
			xreell = xreell+dx; 
		} 
		// Each edge line of the panel is drawn as well, so the grid is closed at the border.
		grBufKos.drawLine(getBreiteX(), 0, getBreiteX(), hoeheY);
		xreell = 0;
		while( xreell >= xa){
			int xpos = xPix(xreell);
			grBufKos.drawLine(xpos, 0, xpos, hoeheY);
			xreell=xreell-dx;
		}
		grBufKos.drawLine(0, 0,0,hoeheY);
		while( yreell <= ye){
			int ypos = yPix(yreell);
			grBufKos.drawLine(0,ypos,getBreiteX(),ypos);
			yreell = yreell+dy;
		}
		yreell = 0;
		grBufKos.drawLine(0 ,0, getBreiteX(),0);
		while( yreell >= ya){
			int ypos = yPix(yreell);
			grBufKos.drawLine(0,ypos,getBreiteX(),ypos);
			yreell=yreell-dy;
		}
		grBufKos.drawLine(0, hoeheY, getBreiteX(),hoeheY);
	}

	private void zeichneRahmen(){
		// Grey frame around the full area; farbeSys is restored so later axis drawing is black.
		grBufKos.setColor(new Color(0xa9a9a9));
		grBufKos.drawRect(0, 0, getBreiteX(), hoeheY);
		grBufKos.setColor(farbeSys);
	} 


	/**
	 * Draws a shaft from p to point m, which lies lenPfeile before q, then a triangle with its tip
	 * at q and base corners r and t brPfeileHalbe to each side of m. Arrows shorter than lenPfeile
	 * draw nothing. From (0,0) to (0,100): m=(0,88), r=(3,88), t=(-3,88).
	 */
	public void zeichnePfeil2D(int xp, int yp, int xq, int yq,float dicke, LinienArt pen, Color randFarbe,
			Color fuellFarbe, boolean gefuellt )
	{ // pfeil von point1(xp/yp) nach point2(xq/yq)
		// erst Linie [pxp/pyp  pxm/pym]  danach Dreieck [pxq/pyq  pxr/pyr  pxt/pyt]
		int dx = xq-xp;
		int dy = yq-yp;
		double phi =0, xt=0, yt=0, xr=0, yr=0, xm=0, ym=0;
		double lenGesamt = sqrt(dx*dx+dy*dy);
		double lenRestLinie = lenGesamt - lenPfeile;
		if ( lenRestLinie<0 ) return;
		if (dx==0){
			xm = xp;
			xr = xp + brPfeileHalbe;
			xt = xp - brPfeileHalbe;
			ym = yp + lenRestLinie*signum(dy);
			yt=ym;
			yr=ym;
		}
		else if (dy==0){
			ym = yp;
			yr = yp + brPfeileHalbe;
			yt= yp- brPfeileHalbe;
			xm = xp + lenRestLinie*signum(dx);
			xt=xm;
			xr=xm;
		}
		else{
			// phi is the angle of the absolute slope, and the signs of dx and dy restore the
			// direction; (dy,-dx)/lenGesamt is the unit perpendicular. For dx=30, dy=40 from
			// (0,0): m=(22.8,30.4), r=(25.2,28.6), t=(20.4,32.2).
			phi = atan( abs( dy*1.0/dx  ) );
			xm = xp + lenRestLinie*cos(phi)*signum(dx);
			ym = yp + lenRestLinie*sin(phi)*signum(dy);
			xr = xm + dy/lenGesamt*brPfeileHalbe;
			xt = xm - dy/lenGesamt*brPfeileHalbe;
			yr = ym - dx/lenGesamt*brPfeileHalbe;
			yt = ym + dx/lenGesamt*brPfeileHalbe;
		}
		int[] xListPf={xq, (int)rint(xr) , (int)rint(xt) };
		int[] yListPf={yq, (int)rint(yr) , (int)rint(yt) };
		grBufKos.setColor(randFarbe);
		setzeLinienStil(dicke,pen);
		grBufKos.drawLine(xp, yp , (int)rint(xm) , (int)rint(ym)  ); 				//  linie 
		// The head is always drawn solid, so a dashed pen affects only the shaft.
		this.zeichnePolygon2DPix(xListPf, yListPf, dicke, LinienArt.SOLID, randFarbe, fuellFarbe, gefuellt);
	}
 

	public void zeichnePfeil2D(double x1, double y1, double x2, double y2,float dicke, LinienArt pen, Color randFarbe,
			Color fuellFarbe, boolean gefuellt ){ // xPix-yPix-umrechnung
		// Only the end points are converted; the head keeps its pixel size at any zoom.
		this.zeichnePfeil2D(this.xPix(x1), this.yPix(y1), this.xPix(x2), this.yPix(y2), dicke, pen,
				randFarbe, fuellFarbe, gefuellt);
	}

	public void setzeLinienStil(float dicke, LinienArt pen){
		// The chosen stroke stays on grBufKos for later drawing. Dashed styles use CAP_BUTT
		// because round caps would lengthen each dash by the line width.
		switch(pen) {
		case SOLID:
			grBufKos.setStroke(new BasicStroke(dicke,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
			break;
		case DASH:
			grBufKos.setStroke(new BasicStroke(dicke, BasicStroke.CAP_BUTT,
					BasicStroke.JOIN_ROUND, 1.0f, dash, 0.0f));
			break;
		case DOT:
			grBufKos.setStroke(
					new BasicStroke(dicke, BasicStroke.CAP_BUTT,
							BasicStroke.JOIN_ROUND, 1.0f, dot, 0.0f));
			break;
			
		case DASH_DOT:
			grBufKos.setStroke(
					new BasicStroke(dicke, BasicStroke.CAP_BUTT,
							BasicStroke.JOIN_ROUND, 1.0f, dash_dot, 0.0f));
			break;
		}
	}
	
	/**
	 * default variable Dicke=1.0 und CAP_ROUND, UND  JOIN_ROUND
	 */
	private void setzeLinienStilDefault(){
		grBufKos.setStroke(new BasicStroke(1.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
	}
	
	/**
	 * @param f Farbe
	 * @param alpha 0 .. 255
	 * @return Farbe f mit Alpha-Wert
	 */
	public Color farbeMitAlpha(Color f, int alpha){
		// Color rejects alpha outside 0..255 with an IllegalArgumentException.
		return new Color(f.getRed(),f.getGreen(),f.getBlue(),alpha);
	}
	
	public void zeichnePixel(double x, double y, Color col) {
		// Writes the buffer directly, without antialiasing; valid positions are 0..breiteX and
		// 0..hoeheY, and setRGB may throw outside them.
		bufKos.setRGB(xPix(x),yPix(y), col.getRGB());
	}
	
	public void zeichnePixel(int sp, int ze, Color col) {
		bufKos.setRGB(sp,ze, col.getRGB());
	}
	
	/**
	 * setzt ein Pixel mit der Farbe farbInt und dem Deckungsgrad (Alpha) deckungsGrad
	 * @param sp Spalte
	 * @param ze Zeile
	 * @param farbInt Farbe als RGB-Wert
	 * @param deckungsGrad Alpha-Wert 0 .. 255
	 */
	public void zeichnePixelMitAlpha(int sp, int ze, int farbInt, int deckungsGrad) {
		// bufKos is TYPE_INT_RGB and keeps no alpha, so the pixel is blended over the picture.
		grBufKos.setColor(new Color((deckungsGrad<<24) | (0x00ffffff & farbInt), true));
		// deckungsGrad becomes the top byte, so 128 with red 0xFF0000 gives 0x80FF0000 and mixes
		// half red into the existing pixel.
		grBufKos.fillRect(sp, ze, 1, 1);
	}
	
	public void zeichneLinie2D(double x1,double y1,double x2,double y2,float dicke, LinienArt pen, Color farbe)
	{
		setzeLinienStil(dicke,pen);
		// End points are rounded to whole pixels before the line is built.
		Line2D.Double linie2d = new Line2D.Double(xPix(x1),yPix(y1),xPix(x2),yPix(y2));
		grBufKos.setColor(farbe);
		grBufKos.draw(linie2d);
	}

	public void zeichneStrecke_m_b(double x1, double x2, double m, double b, float dicke, LinienArt  pen, Color farbe){
		// Points on y = m*x + b at both x values.
		double y1 = m*x1+b;
		double y2 = m*x2+b;
		zeichneLinie2D(x1,y1,x2,y2,dicke,pen,farbe);
	}

	public static double[] vertausche(double a, double b){
		// Java passes doubles by value, so the swapped pair {b, a} can only be returned.
		double tmp = a;
		a = b; 
		return new double[]{a,tmp};
	}

	/** Linie um % proz verlängert
	 */
	public void zeichneLinie2Dplus(double x1,double y1,double x2,double y2,float dicke, LinienArt pen, Color farbe,int proz)
	{
		// Vertical segments draw nothing. Both ends are extended by proz percent of the segment:
		// (0,0)-(2,1) with 50 becomes (-1,-0.5)-(3,1.5).
		if(x1==x2) return;
		if (x1>x2){
			double tmp;
			tmp=x1; x1=x2; x2=tmp;
			tmp=y1; y1=y2; y2=tmp;
		}
		double dx=x2-x1, dy=y2-y1, xs, ys, xr, yr;
		double faktor = proz/100.0;
		xs = x1 -dx*faktor; ys = y1 - dy*faktor;
		xr = x2+dx*faktor; yr = y2 + dy*faktor;
		this.zeichneLinie2D(xs, ys, xr, yr, dicke, pen, farbe);
	}

	public void zeichneSenkrechte(double x0,float dicke, LinienArt pen, Color farbe){
		// Spans the full user height at x0.
		zeichneLinie2D(x0,ya, x0,ye, dicke, pen, farbe);
	}

	public void zeichneWaagerechte(double y0,float dicke, LinienArt pen, Color farbe){
		// Spans the full user width at y0.
		zeichneLinie2D(xa,y0, xe,y0, dicke, pen, farbe);
	}
	
	public void zeichnePolygon2D(double[] xListe, double[] yListe, float dicke, LinienArt pen, Color randFarbe,
			Color fuellFarbe, boolean gefuellt){
		int xLen = xListe.length;
		int yLen = yListe.length;
		// Empty or unequal arrays draw nothing; the path is closed back to the first point, and
		// the outline is drawn after the fill so it stays on top.
		if( (xLen == 0) || (xLen !=yLen) )	return;
		GeneralPath gp = new GeneralPath() ;
		gp.moveTo(xPix(xListe[0]),yPix(yListe[0]));
		for(int i=1; i<xLen; i++)
			gp.lineTo(xPix(xListe[i]),yPix(yListe[i]));
		gp.lineTo(xPix(xListe[0]),yPix(yListe[0]));
		setzeLinienStil(dicke,pen);
		grBufKos.setColor(fuellFarbe);
		if (gefuellt) grBufKos.fill(gp);
		grBufKos.setColor(randFarbe);
		grBufKos.draw(gp);	
	}
	
	public void zeichnePolygon2DPix(int[] xListe, int[] yListe, float dicke, LinienArt pen, Color randFarbe,
			Color fuellFarbe, boolean gefuellt){
		int xLen = xListe.length;
		int yLen = yListe.length;
		// Pixel version of zeichnePolygon2D; zeichnePfeil2D draws its heads with it.
		if( (xLen == 0) || (xLen !=yLen) )	return;
		GeneralPath gp = new GeneralPath() ;
		gp.moveTo(xListe[0],yListe[0]);
		for(int i=1; i<xLen; i++){
			gp.lineTo(xListe[i],yListe[i]);
		}
		gp.lineTo(xListe[0],yListe[0]);
		setzeLinienStil(dicke,pen);
		grBufKos.setColor(fuellFarbe);
		if (gefuellt) grBufKos.fill(gp);
		grBufKos.setColor(randFarbe);
		grBufKos.draw(gp);	
	}

	public void zeichneParabel(double xP0, double yP0, double xP1, double yP1, double xP2, double yP2,
			float dicke, LinienArt pen, Color farbe){
		GeneralPath gp = new GeneralPath();
		// Quadratic Bezier curve: it passes through P0 and P2, while P1 only pulls it and is
		// generally not on it.
		gp.moveTo(xPix(xP0),yPix(yP0));
		gp.quadTo(xPix(xP1),yPix(yP1), xPix(xP2),yPix(yP2));
		setzeLinienStil(dicke,pen);
		grBufKos.setColor(farbe);
		grBufKos.draw(gp);	
	}

	public void zeichneKubischeParabel(double xP0, double yP0, double xP1, double yP1, double xP2, double yP2,
			double xP3, double yP3,	float dicke, LinienArt pen, Color farbe){
		GeneralPath gp = new GeneralPath();
		// Cubic Bezier curve from P0 to P3 with control points P1 and P2.
		gp.moveTo(xPix(xP0),yPix(yP0));
		gp.curveTo(xPix(xP1),yPix(yP1),xPix(xP2),yPix(yP2),xPix(xP3),	yPix(yP3));
		setzeLinienStil(dicke,pen);
		grBufKos.setColor(farbe);
		grBufKos.draw(gp);	
	}

	public void zeichneRechteck2DPix(int x1,int y1,int x2,int y2, float dicke,LinienArt pen, Color col, boolean gefuellt){
		// Corners may come in any order and are sorted; zero width or height draws nothing. Fill
		// and outline share col.
		if( (x1==x2) || (y1==y2) )	return;
		int tmp;
		if(x1>=x2){
			tmp=x1; x1=x2; x2=tmp;
		}
		if(y1>=y2){
			tmp=y1; y1=y2; y2=tmp;
		}
		setzeLinienStil(dicke,pen);
		Rectangle2D.Double recht2d = new Rectangle2D.Double(x1,y1, x2-x1,y2-y1);
		grBufKos.setColor(col);
		if (gefuellt) grBufKos.fill(recht2d);
		grBufKos.draw(recht2d);
	}

	public void zeichneRechteck2D(double x1,double y1,double x2,double y2, float dicke,LinienArt pen, Color col, Color fuellFarbe, boolean gefuellt){
		if( (x1==x2) || (y1==y2) )	return;
		double tmp;
		if(x1>x2){
			tmp=x1; x1=x2; x2=tmp;
		}
		// Sorting y descending makes y1 the top edge, the smaller pixel row. (1,1)-(3,2) on 400
		// pixels over -8..8 gives x 225, y 150, width 50, height 25.
		if(y1<y2){
			tmp=y1; y1=y2; y2=tmp;
		}
		setzeLinienStil(dicke,pen);
		Rectangle2D.Double recht2d = new Rectangle2D.Double( xPix(x1),yPix(y1),
				xPix(x2)-xPix(x1),yPix(y2)-yPix(y1));
		if (gefuellt){
			// The fill is fuellFarbe at alpha 50, so whatever was already drawn shows through.
			int alpha=50;
			Color fc=farbeMitAlpha(fuellFarbe,alpha);
			grBufKos.setColor(fc);
			grBufKos.fill(recht2d);
		}
		grBufKos.setColor(col);
		grBufKos.draw(recht2d);
	}
	
	public void zeichneEllipse2DPix(int x1,int y1,int x2,int y2, float dicke,LinienArt pen, Color col, boolean gefuellt){
		// The ellipse fills the sorted bounding box of the two corners.
		if( (x1==x2) || (y1==y2) )	return;
		int tmp;
		if(x1>=x2){
			tmp=x1; x1=x2; x2=tmp;
		}
		if(y1>=y2){
			tmp=y1; y1=y2; y2=tmp;
		}
		setzeLinienStil(dicke,pen);
		Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1,y1, x2-x1,y2-y1);
		if (gefuellt){
			grBufKos.setColor(col);
			grBufKos.fill(ellip2d);
		}
		grBufKos.setColor(col);
		grBufKos.draw(ellip2d);
	}

	public void zeichneEllipse2D(double x1,double y1,double x2,double y2, float dicke,LinienArt pen, Color col,
			Color fuellFarbe, boolean gefuellt){
		if( (x1==x2) || (y1==y2) ) return;
		double tmp;
		if(x1>x2){
			tmp=x1; x1=x2; x2=tmp;
		}
		// As in zeichneRechteck2D, y1 becomes the top edge and the fill is translucent at alpha
		// 50.
		if(y1<y2){
			tmp=y1; y1=y2; y2=tmp;
		}
		setzeLinienStil(dicke,pen);
		Ellipse2D.Double ellip2d = new Ellipse2D.Double( xPix(x1),yPix(y1),
				xPix(x2)-xPix(x1),yPix(y2)-yPix(y1));
		if (gefuellt){
			int alpha=50;
			Color fc=farbeMitAlpha(fuellFarbe,alpha);
			grBufKos.setColor(fc);
			grBufKos.fill(ellip2d);
		}
		grBufKos.setColor(col);
		grBufKos.draw(ellip2d);
	}

	public void zeichneKreis2DDouble(double xM, double yM, double radius, float dicke, Color col, boolean gefuellt){
		// The radius is converted with the x scale only: 1 unit over 400 pixels and 16 units is 25
		// pixels, and the circle stays round in pixels even if the y scale differs.
		int rPix = xPix(radius)-xPix(0);
		int x1 = xPix(xM) - rPix;
		int y1 = yPix(yM) -rPix;
		zeichneEllipse2DPix(x1,y1,x1+2*rPix,y1+2*rPix,dicke,LinienArt.SOLID, col, gefuellt);
	}

	public void zeichneKringel(double xM, double yM, int radiusPix,float dicke, Color col, boolean gefuellt){
		// The radius is in pixels, so the marker keeps its size at any range.
		int x1 = xPix(xM)-radiusPix;
		int y1 = yPix(yM)-radiusPix;
		setzeLinienStil(dicke,LinienArt.SOLID);
		Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1,y1, 2*radiusPix, 2*radiusPix);
		// The open variant is filled white, which hides grid lines under the marker.
		if(gefuellt)
			grBufKos.setColor(col);
		else
			grBufKos.setColor(Color.WHITE);
		grBufKos.fill(ellip2d);
		grBufKos.setColor(col); 		
		grBufKos.draw(ellip2d);
	}

	public void zeichneMiniQuadrat(double xM, double yM, int radiusPix,float dicke, Color col, boolean gefuellt){
		// Square counterpart of zeichneKringel, with the same white fill for the open variant.
		int x1 = xPix(xM)-radiusPix;
		int y1 = yPix(yM)-radiusPix;
		setzeLinienStil(dicke,LinienArt.SOLID);
		Rectangle2D.Double rect2d = new Rectangle2D.Double(x1,y1, 2*radiusPix, 2*radiusPix);
		if(gefuellt)
			grBufKos.setColor(col);
		else
			grBufKos.setColor(Color.WHITE);
		grBufKos.fill(rect2d);
		grBufKos.setColor(col); 		
		grBufKos.draw(rect2d);
	}
	
	public void zeichneKreuz(double xM, double yM, int radiusPix,float dicke, Color col){
		// Diagonal X through the point; afterwards the stroke is reset to the 1-pixel default.
		int x1 = xPix(xM)-radiusPix;
		int y1 = yPix(yM)-radiusPix;
		int x2 = xPix(xM)+radiusPix;
		int y2 = yPix(yM)+radiusPix;
		setzeLinienStil(dicke,LinienArt.SOLID);
		grBufKos.setColor(col);
		grBufKos.drawLine(x1, y1, x2, y2);
		grBufKos.drawLine(x1, y2, x2, y1);
		setzeLinienStilDefault();
	}


	public void zeichneKreuz2(double xM, double yM, int radiusPix,float dicke, Color col){
		// Upright plus through the point, also resetting the stroke afterwards.
		int xMPix =xPix(xM); 
		int yMPix =yPix(yM); 
		int x1 = xPix(xM)-radiusPix;
		int y1 = yPix(yM)-radiusPix;
		int x2 = xPix(xM)+radiusPix;
		int y2 = yPix(yM)+radiusPix;
		setzeLinienStil(dicke, LinienArt.SOLID);
		grBufKos.setColor(col);
		grBufKos.drawLine(x1, yMPix, x2, yMPix);
		grBufKos.drawLine(xMPix, y1, xMPix, y2);
		setzeLinienStilDefault();
	}
	
	public void setzePunkt0(double x, double y, int punktStil, Color punktFarbe, int kringelRadius){
		// Styles 0 to 5; any other value draws nothing. The crosses use kringelRadius+1 as their
		// arm length.
		switch(punktStil){
		case 0: // normal
			zeichneKringel(x,y, kringelRadius,1.0f, punktFarbe, true);
			break;
		case 1: // offen
			zeichneKringel(x,y, kringelRadius,1.0f, punktFarbe, false);
			break;
		case 2: // miniquadrat gefuellt
			zeichneMiniQuadrat(x, y, kringelRadius,1.0f, punktFarbe, true);
			break;
		case 3: // mini offen
			zeichneMiniQuadrat(x, y, kringelRadius,1.0f, punktFarbe, false);
			break;
		case 4:
			zeichneKreuz(x,y, kringelRadius+1, 1.0f, punktFarbe);
			break;
		case 5:
			zeichneKreuz2(x,y, kringelRadius+1, 1.0f, punktFarbe);
			break;			
		}
	}

	public void schreibeText(String text, double x, double y, Font fontTxt, Color col){
		// The user point is the left end of the text baseline; the font and colour stay set on
		// grBufKos.
		grBufKos.setFont(fontTxt);
		grBufKos.setColor(col);
		grBufKos.drawString(text,xPix(x), yPix(y));
	}

	public void schreibeText(String text, int xpos, int ypos, Font fontTxt, Color col){
		// mousePressed uses this form to stamp text at the pointer.
		grBufKos.setFont(fontTxt);
		grBufKos.setColor(col);
		grBufKos.drawString(text,xpos,ypos);
	}
	
// +++++++++++++++ JLabel
	public String rundeString(double x){
		// DecimalFormat uses the default locale's symbols, so the separator may be a comma.
		String s = "0.00";
		DecimalFormat df = new DecimalFormat(s);
		return df.format(x);
	}


// ############ datei
	
	public static void speichereBild(){
		// The invisible frame only owns the dialog and is disposed in finally, also on cancel,
		// where getFile is null.
		JFrame speicherFrame = new JFrame();
		try{
			FileDialog d = new FileDialog(speicherFrame,"Bild speichern: (Extension ist .png)", FileDialog.SAVE);
			d.setVisible(true);
			if (d.getFile() == null) return;
			String dateiName = d.getDirectory() + d.getFile();
			// The extension check ignores case, so "Bild.PNG" is kept as it is.
			if (!dateiName.toLowerCase().endsWith(".png")) 
				dateiName = dateiName +".png";
			ImageIO.write(bufKos,"png",new File(dateiName));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Bild nicht gespeichert: " + e.getMessage());
		} finally {
			speicherFrame.dispose();
		}
	}
	
	// aufruf:   < >.bildInsClipboard()
	public void bildInsClipboard(){
		Clipboard clipboard = 
				Toolkit.getDefaultToolkit().getSystemClipboard();
		// a copy, so that later drawing does not change what a paste delivers
		ImageTransferable selection =
				new ImageTransferable(new BufferedImage(bufKos.getColorModel(), bufKos.copyData(null), false, null));
		// No owner is passed, so no notice arrives when another program replaces the clipboard
		// contents.
		clipboard.setContents(selection, null);
	}

	/**
	 * Offers only the image flavour; requests for any other flavour throw
	 * UnsupportedFlavorException.
	 */
	public class ImageTransferable
	implements Transferable{
		private Image theImage;
		public ImageTransferable(Image image){
			theImage = image;
		}
		public DataFlavor[] getTransferDataFlavors(){
			DataFlavor[] flavors = {DataFlavor.imageFlavor};
			return flavors;
		}
		public boolean isDataFlavorSupported(DataFlavor flavor){
			return flavor.equals(DataFlavor.imageFlavor);
		}
		public Object getTransferData(DataFlavor flavor)
				throws UnsupportedFlavorException{
			if (flavor.equals(DataFlavor.imageFlavor))
				return theImage;
			else
				throw new UnsupportedFlavorException(flavor);
		}
	}
	
	
// Unterklassen++++++++++++ Listener
	class MeinMausMotionListener extends MouseMotionAdapter{
		public void mouseDragged(MouseEvent me){ 
			if(zeigeMausPos){  //  lblMausPosInfo
				// While dragging, the label sits at +1/-1 from the pointer instead of +10/+2 as in
				// mouseMoved.
				lblMausPosInfo.setBounds(me.getX()+1, me.getY()-1,140,15);
				if (pixelWerte)
					lblMausPosInfo.setText("("+me.getX()+" | " +me.getY()+ ")");
				else
					lblMausPosInfo.setText("("+rundeString(xUser(me.getX()))+
							" | " +rundeString(yUser(me.getY()))+ ")");
			}
			// Each drag step restores the snapshot from mousePressed and draws the new rectangle
			// in the red set there, using the stroke set by mouseEntered.
			if (!zoomModus || textModus) return; 
			zoomBegonnen = true;
			xZ2 = me.getX();   yZ2=me.getY();
			grBufKos.drawImage(bufZoom,0,0,null);
			grBufKos.drawRect(xZ1,yZ1,xZ2-xZ1,yZ2-yZ1);
		}

		public void mouseMoved(MouseEvent me){ 
			if((!textModus)&&(!zeigeMausPos)) return;
			if (textModus){
				// The label's top is placed one ascent above the pointer, so the preview baseline
				// sits where mousePressed will draw the text.
				lblMausPosInfo.setBounds(me.getX(), me.getY()-fmTextEingabe.getAscent(),
						fmTextEingabe.stringWidth(ketteTextEingabe)+6,fmTextEingabe.getHeight());
				lblMausPosInfo.setText(ketteTextEingabe);
			}
			else if (zeigeMausPos){
				lblMausPosInfo.setBounds(me.getX()+10, me.getY()+2,140,15);
				if (pixelWerte)
					lblMausPosInfo.setText("("+me.getX()+" | " +me.getY()+ ")");
				else
					lblMausPosInfo.setText("("+rundeString(xUser(me.getX()))+
							" | " +rundeString(yUser(me.getY()))+ ")");
			}
		}
	}



	class MeinMausListener extends MouseAdapter{
		public void mouseEntered(MouseEvent me){ 				// mouse enters Panel
			// The dashed 1.5-pixel stroke set here is what the zoom rectangle is drawn with.
			setCursor(cursorFadenkreuz);
			setzeLinienStil(1.5f,LinienArt.DASH);
			if(	!(textModus||zeigeMausPos||zoomModus)) return;
			// The cursor calls run in order, so text mode wins over zoom, and zoom over the
			// crosshair.
			if(	(textModus||zeigeMausPos) ) add(lblMausPosInfo);
			if(	(zeigeMausPos)) setCursor(cursorFadenkreuz);
			if (zoomModus) setCursor(cursorZoom);
			if (textModus){
				setCursor(cursorText);
				lblMausPosInfo.setForeground(farbeTextEingabe);
				lblMausPosInfo.setFont(fontTextEingabe);
				fmTextEingabe = lblMausPosInfo.getFontMetrics(fontTextEingabe);
			}
			else if(zeigeMausPos){
				lblMausPosInfo.setForeground( Color.DARK_GRAY );
				lblMausPosInfo.setFont(new Font("SANS_SERIF",Font.BOLD,9));
			}
		} 

		public void mousePressed(MouseEvent me){
			// A right press saves the picture once bufKos exists; a left press in text mode stamps
			// the text at the pointer pixel.
			if(SwingUtilities.isRightMouseButton(me)){  // rechte maustaste
				if (bufKos!=null) MeinValvoTix.speichereBild();
			}
			else if (textModus){
				schreibeText(ketteTextEingabe,me.getX(), me.getY(), fontTextEingabe,farbeTextEingabe);
			}
			else {
				// Starts a possible zoom: both corners go to the press point and the current
				// picture is copied into bufZoom. This also happens outside zoom mode, where
				// mouseDragged returns before using it.
				xZ1 = me.getX();
				yZ1 = me.getY();
				xZ2 = xZ1 ;
				yZ2 = yZ1;
				bufZoom = new BufferedImage(getBreiteX()+1,hoeheY+1, BufferedImage.TYPE_INT_RGB);
				grBufZoom = bufZoom.createGraphics();
				grBufZoom.drawImage(bufKos,0,0,null);
				grBufZoom.dispose();
				grBufKos.setColor(Color.RED);
			}
		} 

		public void mouseReleased(MouseEvent me){
			if (zoomModus){
				// A click without a drag changes nothing.
				if(!zoomBegonnen) return;
				zoomBegonnen = false;
				// Copying the snapshot back erases the rectangle. zoomOK is true only for a drag
				// toward the bottom-right, and the corners stay in xZ1..yZ2.
				grBufKos.drawImage(bufZoom,0,0,null);
				grBufZoom.dispose();
				zoomOK = ( (xZ1 < xZ2) && (yZ1 < yZ2) );
			}
		} 

		public void mouseExited(MouseEvent me){
			// Undoes mouseEntered: default cursor, no label, and the default stroke in place of
			// the dashed one.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			remove(lblMausPosInfo);
			setzeLinienStilDefault();
		} 
	}




}
