/*
 * Draws a 2D coordinate system and shapes into an off-screen image, and paintComponent copies that
 * image onto this Swing panel. World coordinates inside the window xa..xe, ya..ye are turned into
 * pixels by xPix/yPix and back by xUser/yUser. The window, the pixel size, the image bufKos and
 * its Graphics2D grBufKos are static, so every instance shares them. initKos must run once the
 * panel has its size and before any drawing; zeichneKos then clears the image and draws grid,
 * frame, axes and scales, and the other drawing methods paint on top. Mouse listeners stamp text
 * where the user clicks, show the pointer position in a label, and rubber-band a zoom rectangle
 * whose corners end up in xZ1..yZ2 and zoomOK.
 */
package valvoTix;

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

public class MeinValvoTix extends JPanel {
   
   private static final long serialVersionUID = 1L;
   /**
    * Pixel width of the drawing area, set by initKos from the panel width; xPix, xUser and the
    * grid divide by or draw up to it, so initKos must have run with a nonzero width first.
    */
   private static int                            breiteX;
   /**
    * Pixel height counterpart of breiteX, used the same way by yPix, yUser and the grid.
    */
   public static int                            hoeheY;
    
   public int bildHoehe = 16;
   public int bildBreite = 16;
   
   /**
    * World window: xa/xe are the x values at the left and right edges, ya/ye the y values at the
    * bottom and top edges; zeichneKos draws nothing while xa == xe or ya == ye.
    */
   public static double                          xa        = -8;
   public static double                          xe        = 8;
   public static double                          ya        = -8;
   public static double                          ye        = 8;
   /**
    * World distance between two scale ticks on each axis; zeichneRaster also derives its grid
    * spacing from these values.
    */
   public static double                          xscl      = 1;
   public static double                          yscl      = 1;
   /**
    * World x value at which the vertical y axis is drawn.
    */
   public double                                 xStelleyAchse = 0; // Achse schneidet Skala
   /**
    * World y value at which the horizontal x axis is drawn; the x scale ticks sit at this height.
    */
   public double                                 yStellexAchse = 0;
   
   /**
    * Three grey levels, 200, 218 and 235; the coarse grid gets the darkest and the finest grid the
    * lightest.
    */
   private static int                            grauwert  = 200;
   private static int                            grauwert2 = grauwert + 18;
   private static int                            grauwert3 = grauwert2 + 17;
   
   private static Color                          farbeRaster        = new Color(grauwert, grauwert, grauwert);
   private static Color                          farbeFeinraster    = new Color(grauwert2, grauwert2, grauwert2);
   private static Color                          farbeFeinstraster  = new Color(grauwert3, grauwert3, grauwert3);
   
   /**
    * Fine grid step in tenths of a scale unit; zeichneKos accepts only 0, 1, 2, 5 and 10, and 0
    * turns the grid off.
    */
   public static int                             rasterBreite       = 5;
   public boolean                                mitRahmen          = true;
   public boolean                                mitZahlen          = true;
   public boolean                                mitSkala           = true;
   public boolean                                mitxAchse          = true;
   public boolean                                mityAchse          = true;
   
   /**
    * Arrow head length in pixels; the axes and the scales also stop this far short of the right
    * and top edges so they stay clear of the arrows.
    */
   private final int                             lenPfeile          = 12;
   /**
    * Half the width of an arrow head's base, in pixels.
    */
   private final int                             brPfeile           = 3;
   
   public String                                 xKet               = "x";
   public String                                 yKet               = "y";
   
   /**
    * Font settings for axis labels and numbers; fontSys is built from them only in initKos, so a
    * change takes effect after initKos runs again.
    */
   public int                                    fontHoeheSys       = 11;
   public int                                    fontStilSys = Font.BOLD;
   public String                                 fontFamilieSys  = "SANS_SERIF";
   private Color                                 farbeSys = Color.BLACK;
   public Font                                   fontSys;
   public FontMetrics                            fontMetricsSys;
   
   /**
    * Chooses the dash pattern that setzeLinienStil builds into the stroke.
    */
   public static enum LinienArt                {SOLID, DASH, DOT, DASH_DOT};
   public LinienArt                              linienArt = LinienArt.SOLID;
   /**
    * On/off lengths for BasicStroke: dash is 5 on, 5 off; dot is 1 on, 2 off; dash_dot is 6 on, 3
    * off, 2 on, 3 off.
    */
   float                                         dash[]             = {5f, 5f};
   float                                         dot[]              = {1f, 2f};
   float                                         dash_dot[]         = {6f, 3f, 2f, 3f};
   
   /**
    * When set, a left press writes ketteTextEingabe at the clicked pixel, and the label previews
    * the text under the pointer.
    */
   public boolean                                textModus          = false;
   
   public String                                 ketteTextEingabe   = "Textbeispiel";
   public Color                                  farbeTextEingabe   = Color.BLUE;
   public int                                    fontHoeheTextEingabe = 12;
   public int                                    fontStilTextEingabe = Font.PLAIN;
   public String                                 fontFamilieTextEingabe = "SANS_SERIF";
   public Font                                   fontTextEingabe;
   public FontMetrics                            fmTextEingabe;
   
   /**
    * zoomModus turns the rubber-band rectangle on; zoomBegonnen is set by the first drag and
    * cleared on release; zoomOK holds the result of the last release.
    */
   public boolean zoomModus = false;
   private boolean zoomBegonnen = false;
   public boolean zoomOK = false;
   
   /**
    * Zoom rectangle corners in pixels: xZ1/yZ1 is where the button was pressed and xZ2/yZ2 where
    * the drag last was; initKos sets the second corner to the full panel size.
    */
   public int                                    xZ1                = 0;
   public int                                    yZ1                = 0;
   public int                                    xZ2;
   public int                                    yZ2;
   
   /**
    * zeigeMausPos shows the pointer position in lblMausPosInfo; pixelWerte chooses raw pixel
    * values over world coordinates.
    */
   public boolean                                zeigeMausPos       = false;
   public boolean                                pixelWerte         = false;
   
   /**
    * Added to the panel on mouseEntered and removed on mouseExited; it shows either the position
    * readout or the text preview.
    */
   private JLabel                                lblMausPosInfo     = new JLabel();
   
   private Cursor                                cursorZoom;
	private Cursor                                cursorFadenkreuz;
	private Cursor                                cursorText;
	
   /**
    * One pixel wider and taller than the panel, so lines drawn at x = breiteX and y = hoeheY still
    * fall inside the image.
    */
   public static BufferedImage                   bufKos;    // Koordinatensystem
   
   
   /**
    * Copy of bufKos taken on mouse press; each drag paints it back first, so only the newest zoom
    * rectangle stays visible.
    */
   public BufferedImage bufZoom; 
   public static Graphics2D                   grBufKos;
   public Graphics2D                             grBufZoom;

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
	 * These instance setters write static fields, so a change affects every panel and every static
	 * conversion.
	 */
	public void setXa(double xa) {
		MeinValvoTix.xa = xa;
	}

	public double getXe() {
		return xe;
	}

	public void setXe(double xe) {
		MeinValvoTix.xe = xe;
	}

	public static double getYa() {
		return ya;
	}

	public void setYa(double ya) {
		MeinValvoTix.ya = ya;
	}

	public static double getYe() {
		return ye;
	}

	public void setYe(double ye) {
		MeinValvoTix.ye = ye;
	}

	public static double getXscl() {
		return xscl;
	}

	public void setXscl(double xscl) {
		MeinValvoTix.xscl = xscl;
	}

	public static double getYscl() {
		return yscl;
	}

	public void setYscl(double yscl) {
		MeinValvoTix.yscl = yscl;
	}

	public static int getRasterBreite() {
		return rasterBreite;
	}

	public void setRasterBreite(int rasterBreite) {
		MeinValvoTix.rasterBreite = rasterBreite;
	}

	/**
	 * Registers the listeners and loads the cursors only; bufKos is still null until initKos is
	 * called, and painting or drawing needs it.
	 */
	public MeinValvoTix(){ 
        addMouseListener(new MeinMausListener());
        addMouseMotionListener(new MeinMausMotionListener());
        lblMausPosInfo.setOpaque(false);
        erzeugeNeueCursoren();
    }
	
	/**
	 * Resolves the path relative to this class's package on the classpath.
	 */
	public Image loadImage(String path) {
		return new ImageIcon(getClass().getResource(path)).getImage();
	}

	 /**
	  * Each Point is the cursor's hotspot, the image pixel that marks the pointer position; it
	  * matches the pair of numbers in each image file name.
	  */
	 void erzeugeNeueCursoren() {
	      Image cursorZoomImg =
			loadImage("cursors/cursorZoom 15;20.png");
	      cursorZoom = getToolkit().createCustomCursor(cursorZoomImg, new Point(15, 20), "Zoom");

	      Image cursorFadenkreuzImg = 
	    		  loadImage("cursors/cursorFadenkreuz 11;11.png");
	      cursorFadenkreuz =
	        getToolkit().createCustomCursor(cursorFadenkreuzImg, new Point(11, 11), "Fadenkreuz");

	      Image cursorTextImg =
	         loadImage("cursors/cursorTextEinf 15;15.png");
	      cursorText =
	      getToolkit().createCustomCursor(cursorTextImg, new Point(15, 15), "kein Cursor");
	}
    /**
     * Takes the panel's current size, so it belongs after layout; calling it again replaces bufKos
     * and grBufKos and discards everything drawn before.
     */
    public void initKos() {
        setBreiteX(this.getWidth());
        hoeheY = this.getHeight();
        xZ2 = getBreiteX();
        yZ2 = hoeheY;
        
        // The extra pixel in each direction holds the right and bottom frame and grid lines drawn
        // at breiteX and hoeheY.
        bufKos = 
          new BufferedImage(this.getWidth() + 1, this.getHeight() + 1, BufferedImage.TYPE_INT_RGB);
        grBufKos = bufKos.createGraphics();
        grBufKos.setColor(Color.WHITE);
        grBufKos.fillRect(0, 0, getBreiteX(), hoeheY);
        grBufKos.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        grBufKos.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Fonts are built from the current font fields here; fontMetricsSys is needed later to
        // centre and right-align the scale numbers.
        fontSys = new Font(fontFamilieSys, fontStilSys, fontHoeheSys);
        grBufKos.setFont(fontSys);
        fontMetricsSys = grBufKos.getFontMetrics(fontSys);
        fontTextEingabe = new Font(fontFamilieTextEingabe, fontStilTextEingabe, fontHoeheTextEingabe);
        }
    
    @Override
    public void paintComponent(Graphics grPnl) {
        // Only copies the finished off-screen image; no drawing happens during painting.
        Graphics2D g2d = (Graphics2D)grPnl;
        super.paintComponent(g2d);
        g2d.drawImage(bufKos, 0, 0, this);
        repaint();
    }
    // Umrechnung von Usw. nach Pixeln
    // public meint global nutzbar !
     public static int xPix(double xUser) {
          return (int)Math.rint((xUser - xa) / (xe - xa) * getBreiteX());
      }

      /**
       * The y axis is flipped because pixel rows grow downward; e.g. ya=-8, ye=8 and height 400
       * give y=2 → 6/16·400 = 150, above the middle row 200.
       */
      public static int yPix(double yUser) {
          return (int)Math.rint((ye - yUser) / (ye - ya) * hoeheY);
      }
    
    /**
     * Inverse of xPix without rounding; (xe - xa) is a double, so the int argument is divided in
     * floating point, e.g. pixel 250 → -8 + 250·0.04 = 2.0.
     */
    public double xUser(int xPix) {
      return xa + xPix * (xe - xa) / getBreiteX();
  }
    
    public double xUser(double x) {
        return xa + x * (xe - xa) / getBreiteX();
    }

    /**
     * Inverse of yPix; pixel 0 gives ye and pixel hoeheY gives ya.
     */
    public double yUser(int yPix) {
        return ye - yPix * (ye - ya) / hoeheY;
    }
    
    public double yUser(double y) {
        return ye - y * (ye - ya) / hoeheY;
    }

    /**
     * Pixel position of the world origin, which may lie outside the panel when 0 is not inside the
     * window.
     */
    public int[] pixelsUr() {
      int[] ur = new int[2];
      ur[0] = xPix(0.0);
      ur[1] = yPix(0.0);
      return ur;
  }
    
    /**
     * World width of one pixel, e.g. 16 units across 400 pixels gives 0.04.
     */
    public double xEinheitProPixel() {
      return (xe - xa) / getBreiteX();
  }
    
    public double yEinheitProPixel() {
      return (ye - ya) / hoeheY;
    }
    
    /**
     * Fills one pixel beyond the panel size so the extra row and column of bufKos are cleared as
     * well.
     */
    public void loescheKos() {
        grBufKos.setColor(Color.white);
        grBufKos.fillRect(0, 0, getBreiteX() + 1, hoeheY + 1);
    }
    
    public void zeichneKos() { 
    int rd = rasterBreite;
        // With a zero-width or zero-height window the conversions would divide by zero, so nothing
        // is drawn, not even the clearing.
        if (xa == xe || ya == ye) {
            return;
        }
        // Any other grid width leaves the previous picture untouched.
        if (rd != 0 && rd != 1 && rd != 2 && rd != 5 && rd != 10) {
            return;
        }         
        loescheKos();
        // Finer grids are drawn first and coarser ones over them: width 1 draws 1, 5 and 10; width
        // 2 draws 2 and 10; width 5 draws 5 and 10; width 10 draws only 10.
        if (rasterBreite != 0) {
            zeichneRaster(rasterBreite);
            if(rasterBreite == 1) {
               zeichneRaster(5);
            }
            if (rasterBreite != 10) {
                zeichneRaster(10);
            }
        }
        if (mitRahmen) {
            zeichneRahmen();
        }
        // Font and colour are set again because the text and shape methods leave their own font
        // and colour on grBufKos.
        grBufKos.setFont(fontSys);
        fontMetricsSys = grBufKos.getFontMetrics(fontSys);
        grBufKos.setColor(farbeSys);
        if (mitxAchse) {
        // Linie, Pfeil....rechts
          int xpos = xPix(xe);
          // The shaft runs from the left edge to the base of the arrow head, whose tip is at xe.
          int ypos = yPix(yStellexAchse);
          grBufKos.drawLine(xPix(xa), ypos, xpos -lenPfeile, ypos);
          //Pfeil 
          int[] xListRePf = {xpos, xpos -lenPfeile, xpos -lenPfeile};
          int[] yListRePf = {ypos, ypos +brPfeile, ypos -brPfeile};
          // Filling and then outlining gives the arrow head the same edge as the shaft's stroke.
          grBufKos.fillPolygon(xListRePf, yListRePf, 3);
          grBufKos.drawPolygon(xListRePf, yListRePf, 3);
          if (mitSkala) {
              zeichnexSkala();
          }
          int lenKetX = fontMetricsSys.stringWidth(xKet);
        // The x label ends 2 pixels left of the arrow tip and sits 8 pixels above the axis.
        grBufKos.drawString(xKet, xpos -lenKetX -2, ypos - 8);
      }
      if (mityAchse) {
        // Linie , Pfeil nach OBEN
        int xpos = xPix(xStelleyAchse);
        int ypos = yPix(ye) ;
        // Drawn from the bottom edge up to the arrow base; the tip is at ye.
        grBufKos.drawLine(xpos, yPix(ya), xpos, ypos +lenPfeile);
        //Pfeil nach OBEN
        int[] xListHoPf = {xpos, xpos -brPfeile, xpos +brPfeile};
        int[] yListHoPf = {ypos, ypos +lenPfeile, ypos +lenPfeile};
        grBufKos.fillPolygon(xListHoPf, yListHoPf, 3);
        grBufKos.drawPolygon(xListHoPf, yListHoPf, 3);
        if (mitSkala) {
            zeichneySkala();
        }
        // The y label uses a fixed baseline 12 pixels below the top edge, just right of the arrow.
        grBufKos.drawString(yKet, xpos +lenPfeile -2, 12);
      }
  }

    /**
     * Ticks to the left start at -xscl and step down while still right of xa; ticks to the right
     * start at xscl when the y axis crosses at 0, which keeps the origin free of a tick and
     * number, and otherwise at 0.
     */
    private void zeichnexSkala() {
        double xreell;
        // Teilung nach links, negativer Teil
        for (xreell = -xscl; xa < xreell; xreell -= xscl) {
            int xpos = xPix(xreell);
            int ypos = yPix(yStellexAchse);
            grBufKos.drawLine(xpos, ypos - 3, xpos, ypos + 3);
            if(mitZahlen) {
               zeichneZahl(xreell, xpos, ypos, true);
            }
        }
        // Teilung nach rechts, positiver Teil
        if(mityAchse && xStelleyAchse == 0) {
            xreell = xscl;
        } else {
            xreell = 0;
        } 
        // The right end stays clear of the arrow: width 400 and 16 units give xUser(389) = 7.56,
        // so with xscl 1 the last tick is at 7.
        for (; xreell < xUser(getBreiteX() - lenPfeile +1); xreell += xscl) {
            int xpos = xPix(xreell);
            int ypos = yPix(yStellexAchse);
            grBufKos.drawLine(xpos, ypos - 3, xpos, ypos + 3);
            if(mitZahlen) {
            zeichneZahl(xreell, xpos, ypos, true);
         }
        }
    }
    
    private void zeichneySkala() {
        double yreell;
        // Teilung unter xAchse
        for (yreell = -yscl; yreell > ya; yreell -= yscl) {
            int xpos = xPix(xStelleyAchse);
            int ypos = yPix(yreell);
            grBufKos.drawLine(xpos -3, ypos, xpos + 3, ypos);
            if(mitZahlen) {
               zeichneZahl(yreell, xpos, ypos, false);
            } 
        }
        // Teilung über x-Achse
        if(mitxAchse && yStellexAchse == 0) {
           yreell = yscl;
        } else {
           yreell = 0;
        }
        // yUser(lenPfeile) is the world y of the arrow base, e.g. 8 - 12·0.04 = 7.52 for height
        // 400 and 16 units.
        for (; yreell < yUser(lenPfeile); yreell += yscl) {
            int xpos = xPix(xStelleyAchse);
            int ypos = yPix(yreell);
            grBufKos.drawLine(xpos -3, ypos, xpos + 3, ypos);
            if(mitZahlen) {
               zeichneZahl(yreell, xpos, ypos, false);
            } 
        }
    }
    
    /**
     * Picks a formatter and a digit argument by magnitude: below 1E-14 the result is "0", so
     * rounding leftovers near zero print cleanly; from 0.001 to below 10 the fixed formatter gets
     * 4, below 1000 it gets 2, below 100000 it gets 0; smaller and larger magnitudes go to the
     * scientific formatter.
     */
    public String doubleZuStr(double zahl) {
    double xTmp = Math.abs(zahl);
      
      if(xTmp < 1E-14) {
         return "0";
        }    
      if (xTmp < 0.0000001D) {
         return DatenZuString.rundeDoubleZuSci(zahl, 0);
         }    
        if(xTmp < 0.001D) {
            return DatenZuString.rundeDoubleZuSci(zahl, 1);
         }
        if(xTmp < 10D) {
            return DatenZuString.rundeDoubleZuFix(zahl, 4, true);
         }
        if(xTmp < 1000D) {
            return DatenZuString.rundeDoubleZuFix(zahl, 2, true);
        }
        if(xTmp < 100000D) {
         return DatenZuString.rundeDoubleZuFix(zahl, 0, true);
        }
        if(xTmp < 10000000000D) {
            return DatenZuString.rundeDoubleZuSci(zahl, 1);
        }
      return DatenZuString.rundeDoubleZuSci(zahl, 0);
    }
    
    /**
     * x-axis numbers are centred under the tick with their baseline fontHoeheSys + 3 pixels below;
     * y-axis numbers end 5 pixels left of the tick and sit about half a font height below it.
     */
    private void zeichneZahl(double zahl, int xp, int yp, boolean xAchsenZahl) {
      String kette = doubleZuStr(zahl);
      int lenKet = fontMetricsSys.stringWidth(kette);
        if(xAchsenZahl) {
         grBufKos.drawString(kette, xp -lenKet/2+1, yp +fontHoeheSys +3);
      } else {
         grBufKos.drawString(kette, xp -lenKet -5, yp +fontHoeheSys/2 -1);
      }
    }
    
    /**
     * Grid step in world units is a tenth of the scale unit times the width, e.g. xscl 1 and width
     * 5 give 0.5; lines are counted from 0 in both directions, so the grid lines up with the
     * origin, and the loops rely on xscl and yscl being positive.
     */
    private static void zeichneRaster(int rasterBreite) {    
        double dx = xscl/10D * rasterBreite;
        double dy = yscl/10D * rasterBreite;
        if(rasterBreite == 10) {
            grBufKos.setColor(farbeRaster);
        }
        else if(rasterBreite == 5) {
            grBufKos.setColor(farbeFeinraster);
        }
        else {
            grBufKos.setColor(farbeFeinstraster);
         }
        double xreell = dx;
        double yreell = dy;
        // Starts at dx because the left-hand loop below already draws the line at 0.
        for (; xreell <= xe; xreell += dx) {    // rechter Teil
            int xpos = xPix(xreell);
            grBufKos.drawLine(xpos, 0, xpos, hoeheY);
        }
        // The edge lines are drawn separately because the stepping loops need not land exactly on
        // the window edges.
        grBufKos.drawLine(breiteX, 0, breiteX, hoeheY);
        for (xreell = 0; xreell >= xa; xreell -= dx) {   // linker Teil
            int xpos = xPix(xreell);
            grBufKos.drawLine(xpos, 0, xpos, hoeheY);
        }
        grBufKos.drawLine(0, 0, 0, hoeheY);
        for (; yreell <= ye; yreell += dy) {    // oberer Teil
            int ypos = yPix(yreell);
            grBufKos.drawLine(0, ypos, getBreiteX(), ypos);
        }
        yreell = 0;
        grBufKos.drawLine(0, 0, getBreiteX(), 0);   // liegt auf rechtwinkligem Rahmen
        for (; yreell >= ya; yreell -= dy) {    // unter 0
            int ypos = yPix(yreell);
            grBufKos.drawLine(0, ypos, getBreiteX(), ypos);
        }
        grBufKos.drawLine(0, hoeheY, getBreiteX(), hoeheY); // liegt auf rechtwinkligem Rahmen
    }
    
    /**
     * The frame uses a fixed grey and then restores the axis colour for the axes drawn next.
     */
    private void zeichneRahmen() {
        grBufKos.setColor(new Color(169, 169, 169));
        grBufKos.drawRect(0, 0, getBreiteX(), hoeheY);
        grBufKos.setColor(farbeSys); 
    }
    
    /**
     * Pixel arrow from (xp,yp) to the tip (xq,yq): the shaft stops lenPfeile short of the tip and
     * a triangle with base half-width brPfeile fills the gap; e.g. from (0,0) to (30,40) the
     * length is 50, the shaft ends at (22.8, 30.4) and the base corners are (25.2, 28.6) and
     * (20.4, 32.2).
     */
    public void zeichnePfeil2D(int xp, int yp, int xq, int yq,
    		float dicke, LinienArt pen,
    		Color randFarbe, Color fuellFarbe, boolean gefuellt) {
      int dx = xq - xp;
      int dy = yq - yp;
      double phi = 0; // Steigungswinkel
    double xt = 0, yt = 0, xr = 0, yr = 0;
    double xm = 0, ym = 0;
    double lenGesamt  = Math.sqrt(dx * dx + dy * dy);
    double lenRestLinie = lenGesamt - lenPfeile;
    if(lenRestLinie < 0) return; // Pfeil soll verschwinden

        // Vertical and horizontal arrows are handled apart, because the general branch divides by
        // dx.
        if(dx == 0) {
           xm = xp;
         xr = xp +brPfeile;
         xt = xp -brPfeile;
           ym = yp + lenRestLinie *Math.signum(dy);
         yt = ym;
         yr = ym;
        }
        else if(dy == 0) {
           ym = yp;
         yr = yp +brPfeile;
         yt = yp - brPfeile;
         xm = xp + lenRestLinie *Math.signum(dx);
         xt = xm;
         xr = xm;
        }
        else {
            // phi is taken from absolute values, and signum restores the direction in each
            // quadrant; dx/lenGesamt and dy/lenGesamt form the unit vector, and swapping them
            // gives the perpendicular along which the base corners lie.
            phi = Math.atan(Math.abs(dy * 1D/dx));
         xm = xp + lenRestLinie * Math.cos(phi) *Math.signum(dx);// Math.signum : neg. Zahl wird zu -1, pos. zu +1
         ym = yp + lenRestLinie * Math.sin(phi) *Math.signum(dy);
         xr = xm + dy/lenGesamt *brPfeile;
         xt = xm - dy/lenGesamt *brPfeile;
         yr = ym - dx/lenGesamt *brPfeile;
         yt = ym + dx/lenGesamt *brPfeile;
      }
        int[] xListPf = {xq, (int)Math.rint(xr), (int)Math.rint(xt)};
        int[] yListPf = {yq, (int)Math.rint(yr), (int)Math.rint(yt)};
        grBufKos.setColor(randFarbe);
        setzeLinienStil(dicke,pen); 
        grBufKos.drawLine(xp, yp, (int)Math.rint(xm), (int)Math.rint(ym));
      // The head is always outlined solid with the same thickness, whatever pattern the shaft
      // uses.
      zeichnePolygon2DPix(xListPf, yListPf, dicke, LinienArt.SOLID, 
      		randFarbe, fuellFarbe, gefuellt);
   }
    
    /**
     * The solid style uses round caps; the patterned styles use butt caps, so the gaps are not
     * filled by cap ends. Miter limit 1 and dash phase 0 apply to all patterns, and the dash
     * lengths do not grow with the thickness.
     */
    public void setzeLinienStil(float dicke, LinienArt pen) {
        switch(pen) {
        case SOLID: 
         grBufKos.setStroke(new BasicStroke(dicke, 
         BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
         break;
        case DASH: 
         grBufKos.setStroke(new BasicStroke(dicke, 
         BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, dash, 0.0f));
         break; 
        case DOT: 
         grBufKos.setStroke(new BasicStroke(dicke, 
         BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, dot, 0.0f));
         break; 
        case DASH_DOT: 
         grBufKos.setStroke(new BasicStroke(dicke, 
         BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1.0f, dash_dot, 0.0f));
         break; 
      }
   }
    
    private void setzeLinienStilDefault() {
        grBufKos.setStroke(new BasicStroke(1.0f,
        BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    }
    
    /**
     * Keeps the RGB of f and replaces its alpha; an alpha outside 0 to 255 makes the Color
     * constructor throw IllegalArgumentException.
     */
    public Color farbeMitAlpha(Color f, int alpha) {
      return new Color(f.getRed(), f.getGreen(), f.getBlue(), alpha);
   }
    
    /**
     * Writes the pixel directly, with no stroke or blending; a point outside the image may make
     * setRGB throw ArrayIndexOutOfBoundsException.
     */
    public void zeichnePixel(double x, double y, Color col) {
     bufKos.setRGB(xPix(x), yPix(y), col.getRGB());
 }
 
 public void zeichnePixel(int sp, int ze, Color col) {
     bufKos.setRGB(sp, ze, col.getRGB());
 }
 
   /**
    * deckungsGrad is meant as 0 to 255; the shift by 24 keeps only its low 8 bits.
    */
   public void zeichnePixelMitAlpha(int sp, int ze, int farbInt, int deckungsGrad) { 
        // Only the low 24 RGB bits of farbInt are kept and deckungsGrad is placed in the top byte.
        // bufKos is TYPE_INT_RGB and keeps no alpha, so the pixel is blended over the picture.
        grBufKos.setColor(new Color((farbInt & 0xFFFFFF) | (deckungsGrad << 24), true));
        grBufKos.fillRect(sp, ze, 1, 1);
    }
   
  
    /**
     * End points are rounded to whole pixels before the Line2D is built; the stroke and colour
     * stay set on grBufKos afterwards.
     */
    public void zeichneLinie2D(double x1, double y1, double x2, double y2, float dicke, LinienArt pen, Color farbe) {
      setzeLinienStil(dicke,pen);
        Line2D.Double linie2d = new Line2D.Double(xPix(x1), yPix(y1), xPix(x2), yPix(y2));
        grBufKos.setColor(farbe);
        grBufKos.draw(linie2d);
   }
    
    /**
     * Segment of y = m·x + b between x1 and x2, e.g. m=2, b=1, x1=0, x2=3 draws (0,1) to (3,7).
     */
    public void zeichneStrecke_m_b(double x1, double x2, double m, double b,
            float dicke, LinienArt pen, Color farbe) {
        double y1 = m * x1 + b;
        double y2 = m * x2 + b;
        zeichneLinie2D(x1, y1, x2, y2, dicke, pen, farbe);
    }
    
    /**
     * Returns the two values swapped in a new array, e.g. (1,2) gives {2,1}; the caller's own
     * variables do not change, because Java passes doubles by value.
     */
    public static double[] vertausche(double a, double b) {
        double tmp = a;
        a = b;
        return new double[] {a, tmp};
    }
       
    /**
     * Lengthens the segment at both ends by proz percent of its length, e.g. (0,0)-(10,5) with
     * proz 10 becomes (-1,-0.5)-(11,5.5); vertical segments are not drawn at all.
     */
    public void zeichneLinie2Dplus(double x1, double y1, double x2, double y2,
         float dicke, LinienArt pen, Color farbe, int proz) {
    if(x1 == x2) {
            return;
        }
        // Ordering the points by x puts xs/ys at the left end and xr/yr at the right end.
        if(x1 > x2) {
           double tmp = x1;
           x1 = x2;
           x2 = tmp;
           tmp = y1;
           y1= y2;
           y2 = tmp;
         } 
        double dx = x2 - x1;
        double dy = y2 - y1;
        double faktor = proz/100D;
        double xs = x1 - dx*faktor;
        double ys = y1 - dy*faktor;
        double xr = x2 +dx*faktor;
        double yr = y2 +dy*faktor;
        zeichneLinie2D(xs, ys, xr, yr, dicke, pen, farbe);
    }
    
    /**
     * Vertical line through x0 over the whole window height.
     */
    public void zeichneSenkrechte(double x0, float dicke, LinienArt pen, Color farbe) {
      zeichneLinie2D(x0, ya, x0, ye, dicke, pen, farbe);
    }
    
    /**
     * Horizontal line through y0 over the whole window width.
     */
    public void zeichneWaagerechte(double y0, float dicke, LinienArt pen, Color farbe) {
       zeichneLinie2D(xa, y0, xe, y0, dicke, pen, farbe);
    }
    
    
   /**
    * Closed world polygon: an extra lineTo goes back to the first point; empty or unequal arrays
    * draw nothing. The outline is drawn after the optional fill, so it stays on top.
    */
   public void zeichnePolygon2D(double[] xListe, double[] yListe, float dicke, LinienArt pen,
         Color randFarbe, Color fuellFarbe, boolean gefuellt) {
      int xLen = xListe.length;
      int yLen = yListe.length;
      if(xLen == 0 || xLen != yLen) {
          return;
      }
      GeneralPath gp = new GeneralPath(); 
      gp.moveTo(xPix(xListe[0]), yPix(yListe[0]));
        for(int i = 1; i < xLen; i++) {
            gp.lineTo (xPix(xListe[i]), yPix(yListe[i]));
        }
        gp.lineTo(xPix(xListe[0]), yPix(yListe[0]));
        setzeLinienStil(dicke,pen);
        grBufKos.setColor(fuellFarbe);
        if(gefuellt) {
           grBufKos.fill(gp);
        }
        grBufKos.setColor(randFarbe);
        grBufKos.draw(gp); 
    }
    
  /**
   * Same as zeichnePolygon2D but with pixel coordinates; zeichnePfeil2D draws its arrow heads with
   * it.
   */
  public void zeichnePolygon2DPix(int[] xListe, int[] yListe, float dicke, LinienArt pen,
         Color randFarbe, Color fuellFarbe, boolean gefuellt) {
      int xLen = xListe.length;
      int yLen = yListe.length;
      if(xLen == 0 || xLen != yLen) {
          return;
      }
      GeneralPath gp = new GeneralPath(); 
      gp.moveTo(xListe[0], yListe[0]);
        for(int i = 1; i < xLen; i++) {
            gp.lineTo (xListe[i], yListe[i]);
        }
        gp.lineTo(xListe[0], yListe[0]);
        setzeLinienStil(dicke,pen);
        grBufKos.setColor(fuellFarbe);
        if(gefuellt) {
           grBufKos.fill(gp);
        }
        grBufKos.setColor(randFarbe);
        grBufKos.draw(gp); 
    }
        
   /**
    * Quadratic Bézier: the curve runs from P0 to P2, and P1 pulls it toward itself without lying
    * on it.
    */
   public void zeichneParabel(double xP0, double yP0, double xP1, double yP1,
         double xP2, double yP2, float dicke, LinienArt pen, Color farbe) {
      //Methode quadTo fordert zugleich die 2. Koordinaten ANfang/Endpkt. !!!!
      GeneralPath gp = new GeneralPath();
       // Anfangspunkt 
        gp.moveTo(xPix(xP0), yPix(yP0));
       // Hilfspunkt, Endpunkt  
        gp.quadTo(xPix(xP1), yPix(yP1), xPix(xP2), yPix(yP2));
        // Only the outline is drawn; the path is never filled.
        setzeLinienStil(dicke,pen);
        grBufKos.setColor(farbe);
        grBufKos.draw(gp);
    }
    
    /**
     * Cubic Bézier from P0 to P3 with P1 and P2 as control points, which the curve generally does
     * not pass through.
     */
    public void zeichneKubischeParabel(double xP0, double yP0, double xP1, double yP1,
         double xP2, double yP2, double xP3, double yP3, float dicke, LinienArt pen, Color farbe) {
      // mit curveTo und 4 Bezierpunkten lässt sich eine kubische Parabel zeichnen
      GeneralPath gp = new GeneralPath();
       // AnfangsPunkt 
        gp.moveTo(xPix(xP0), yPix(yP0));
       // 2 Hilfspunkte, Endpunkt ... Reihenfolge! 
        gp.curveTo(xPix(xP1), yPix(yP1), xPix(xP2), yPix(yP2), xPix(xP3), yPix(yP3));
        setzeLinienStil(dicke,pen);
        grBufKos.setColor(farbe);
        grBufKos.draw(gp);
    }
    
    
   /**
    * Corners may come in any order and are sorted into top-left and bottom-right; zero width or
    * height draws nothing, and fill and outline share one colour.
    */
   public void zeichneRechteck2DPix(int x1, int y1, int x2, int y2, float dicke, LinienArt pen,
         Color col, boolean gefuellt) {
      if(x1 == x2 || y1 == y2) return;
      if(x1 >= x2) {
         int tmp = x1;
         x1 = x2;
         x2 = tmp;
         }
      if(y1 >= y2) {
         int tmp = y1;
         y1 = y2;
         y2 = tmp;
         }
      setzeLinienStil(dicke, pen);
      Rectangle2D.Double recht2d = new Rectangle2D.Double(x1, y1, x2-x1, y2-y1);
        grBufKos.setColor(col);
        if(gefuellt) {
           grBufKos.fill(recht2d);
           }
        grBufKos.draw(recht2d);
    }

//Rechteck mit left-down u. right-up
   public void zeichneRechteck2D(double x1, double y1, double x2, double y2,
         float dicke, LinienArt pen, Color col, Color fuellFarbe, boolean gefuellt) {
        // World rectangle from two corners; y1 becomes the larger value because it maps to the top
        // pixel row, which Rectangle2D needs as its origin so the height is positive.
        if(x1 == x2 || y1 == y2) return;
        if(x1 > x2) {
           double tmp = x1;
           x1 = x2;
           x2 = tmp;
           }
        if(y1 < y2) {
          double tmp = y1;
          y1 = y2;
          y2 = tmp;
          }
     setzeLinienStil(dicke, pen);
     Rectangle2D.Double recht2d = new Rectangle2D.Double(xPix(x1), yPix(y1), xPix(x2)-xPix(x1), yPix(y2)-yPix(y1));
        if(gefuellt) {
           // Alpha 50 of 255 leaves the fill about 20 percent opaque, so the grid and earlier
           // shapes show through.
           int alpha = 50;
           grBufKos.setColor(farbeMitAlpha(fuellFarbe, alpha));
           grBufKos.fill(recht2d);
           }
        grBufKos.setColor(col);
        grBufKos.draw(recht2d);
    }
   
   /**
    * Pixel ellipse inside the sorted bounding box; zero width or height draws nothing.
    */
   public void zeichneEllipse2DPix(int x1, int y1, int x2, int y2, float dicke, LinienArt pen,
         Color col, boolean gefuellt) {
      if(x1 == x2 || y1 == y2) return;
      if(x1 >= x2) {
        int tmp = x1;
        x1 = x2;
        x2 = tmp;
        }
      if(y1 >= y2) {
         int tmp = y1;
         y1 = y2;
         y2 = tmp;
         }
     setzeLinienStil(dicke, pen);
     Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1, y1, x2-x1, y2-y1);
        if(gefuellt) {
           grBufKos.setColor(col);
           grBufKos.fill(ellip2d);
         }
        grBufKos.setColor(col);
        grBufKos.draw(ellip2d);
    }
   
   public void zeichneEllipse2D(double x1, double y1, double x2, double y2,
         float dicke, LinienArt pen, Color col, Color fuellFarbe, boolean gefuellt) {
        if(x1 == x2 || y1 == y2) return;
        if(x1 > x2) {
           double tmp = x1;
           x1 = x2;
           x2 = tmp;
           }
        // Same corner sorting as zeichneRechteck2D, so the ellipse's bounding box starts at its
        // top-left pixel.
        if(y1 < y2) {
           double tmp = y1;
           y1 = y2;
           y2 = tmp;
           }
        setzeLinienStil(dicke, pen);
        Ellipse2D.Double ellip2d = new Ellipse2D.Double(xPix(x1), yPix(y1), xPix(x2)-xPix(x1), yPix(y2)-yPix(y1));
        if(gefuellt) {
           int alpha = 50;
           grBufKos.setColor(farbeMitAlpha(fuellFarbe, alpha));
           grBufKos.fill(ellip2d);
        }
        grBufKos.setColor(col);
        grBufKos.draw(ellip2d);
    }
   
   
   /**
    * The radius is scaled with the x axis only, so the result is round in pixels even when x and y
    * units differ, e.g. 16 units across 400 pixels turn radius 1 into 25 pixels.
    */
   public void zeichneKreis2DDouble(double xM, double yM, double radius, float dicke, Color col, boolean gefuellt) {
      int rPix = xPix(radius) - xPix(0.0);
      int x1 = xPix(xM) - rPix;
      int y1 = yPix(yM) - rPix;
      zeichneEllipse2DPix(x1, y1, x1 +2*rPix,  y1 +2*rPix, dicke, LinienArt.SOLID, col, gefuellt);
   }
   
   /**
    * Marker with a radius in pixels, so its size does not depend on the window; when not filled it
    * is painted white inside and so hides the grid beneath it.
    */
   public void zeichneKringel(double xM, double yM, int radiusPix, float dicke, Color col, boolean gefuellt) {
      int x1 = xPix(xM) - radiusPix;
      int y1 = yPix(yM) - radiusPix;
      setzeLinienStil(dicke, LinienArt.SOLID);
      Ellipse2D.Double ellip2d = new Ellipse2D.Double(x1, y1, 2*radiusPix, 2*radiusPix);
      if(gefuellt) {
         grBufKos.setColor(col);
         }
      else {
         grBufKos.setColor(Color.WHITE);
         }
         grBufKos.fill(ellip2d);
       grBufKos.setColor(col);
       grBufKos.draw(ellip2d);
   }
   
   /**
    * Square marker sized and filled like zeichneKringel.
    */
   public void zeichneMiniQuadrat(double xM, double yM, int radiusPix, float dicke, Color col, boolean gefuellt) {
      int x1 = xPix(xM) - radiusPix;
      int y1 = yPix(yM) - radiusPix;
      setzeLinienStil(dicke, LinienArt.SOLID);
      Rectangle2D.Double rect2d = new Rectangle2D.Double(x1, y1, 2*radiusPix, 2*radiusPix);
      if(gefuellt) {
         grBufKos.setColor(col);
         }
      else {
         grBufKos.setColor(Color.WHITE);
         }
      grBufKos.fill(rect2d);
      grBufKos.setColor(col);
      grBufKos.draw(rect2d);
   }
   
   /**
    * Diagonal cross; unlike most drawing methods it resets the stroke to the default afterwards.
    */
   public void zeichneKreuz(double xM, double yM, int radiusPix, float dicke, Color col) {
      int x1 = xPix(xM) - radiusPix;
      int y1 = yPix(yM) - radiusPix;
      int x2 = xPix(xM) + radiusPix;
      int y2 = yPix(yM) + radiusPix;
      setzeLinienStil(dicke, LinienArt.SOLID);
      grBufKos.setColor(col);
      grBufKos.drawLine(x1, y1, x2, y2);
      grBufKos.drawLine(x1, y2, x2, y1);
      setzeLinienStilDefault();
   }
   
   /**
    * Upright cross through the centre pixel; it also resets the stroke afterwards.
    */
   public void zeichneKreuz2(double xM, double yM, int radiusPix, float dicke, Color col) {
      int xMPix = xPix(xM);
      int yMPix = yPix(yM);
      int x1 = xPix(xM) - radiusPix;
      int y1 = yPix(yM) - radiusPix;
      int x2 = xPix(xM) + radiusPix;
      int y2 = yPix(yM) + radiusPix;
      setzeLinienStil(dicke, LinienArt.SOLID);
      grBufKos.setColor(col);
      grBufKos.drawLine(x1, yMPix, x2, yMPix);
      grBufKos.drawLine(xMPix, y1, xMPix, y2);
      setzeLinienStilDefault();
   }
   
   
   /**
    * Styles 0 to 5 are filled circle, open circle, filled square, open square, diagonal cross and
    * upright cross; any other value draws nothing, and the crosses get one extra pixel of radius.
    */
   public void setzePunkt0(double x, double y, int punktStil, Color punktFarbe, int kringelRadius) {
      switch(punktStil) {
      case 0: zeichneKringel(x, y, kringelRadius, 1f, punktFarbe, true);
        break;
      case 1: zeichneKringel(x, y, kringelRadius, 1f, punktFarbe, false);
         break;
      case 2: zeichneMiniQuadrat(x, y, kringelRadius, 1f, punktFarbe, true);
        break;
      case 3: zeichneMiniQuadrat(x, y, kringelRadius, 1f, punktFarbe, false);
         break;
      case 4: zeichneKreuz(x, y, kringelRadius +1, 1f, punktFarbe);
         break;
      case 5: zeichneKreuz2(x, y, kringelRadius +1, 1f, punktFarbe);
         break;
      }
   }
   
   /**
    * (x, y) becomes the left end of the text's baseline; font and colour stay set on grBufKos
    * afterwards.
    */
   public void schreibeText(String text, double x, double y, Font fontTxt, Color col) {
        grBufKos.setFont(fontTxt);
        grBufKos.setColor(col);
        grBufKos.drawString(text, xPix(x), yPix(y));
    }
   
   /**
    * Pixel variant; text mode passes the clicked mouse position here.
    */
   public void schreibeText(String text, int xpos, int ypos, Font fontTxt, Color col) {
      grBufKos.setFont(fontTxt);
      grBufKos.setColor(col);
      grBufKos.drawString(text, xpos, ypos);
  }
   
   /**
    * Two decimals with DecimalFormat's default half-even rounding and the default locale's decimal
    * separator, e.g. 2.5 gives "2.50" where the separator is a dot.
    */
   public String rundeString(double x) {
     String s = "0.00";
        DecimalFormat df = new DecimalFormat(s);
        return df.format(x);
    }
      
   /**
    * A hidden JFrame owns the dialog and is disposed in finally, even on cancel, because return
    * inside try still runs finally. Names not ending in .png, checked case-insensitively, get .png
    * appended.
    */
   public static void speichereBild() { // Bild auf Festplatte abspeichern
      JFrame speicherFrame = new JFrame();
        try {
           FileDialog d = new FileDialog(speicherFrame,"Bild speichern: "
                    + "(Extension ist .png)",FileDialog.SAVE);
           d.setVisible(true);       
           if(d.getFile() == null) {
               return;
           }  
           String dateiName = d.getDirectory() + d.getFile();  
           // Extension .png ist notwendig
           if(!dateiName.toLowerCase().endsWith(".png")) {
              dateiName += ".png";    
           }
           ImageIO.write(bufKos, "png", new File(dateiName));  
        } 
        catch(IOException e) {
           JOptionPane.showMessageDialog(null, "Bild nicht gespeichert: " + e.getMessage());
        }      
        finally {
           speicherFrame.dispose();
        }
    }
   
   /**
    * Places the image on the system clipboard as an image; the copy keeps bufKos's colour model
    * and holds its own pixel data.
    */
   public void bildInsClipboard() { // Bild in die Zwischenablage
      Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // A copy of bufKos, so later drawing does not change what a paste delivers.
        ImageTransferable selection = new ImageTransferable(
              new BufferedImage(bufKos.getColorModel(), bufKos.copyData(null), false, null));
        clipboard.setContents(selection, null);
    } 
   
    /**
     * Offers its image in DataFlavor.imageFlavor and no other flavour.
     */
    public class ImageTransferable implements Transferable {
        private Image theImage;
        public ImageTransferable(Image image) {
            theImage = image;
        }
        public DataFlavor[] getTransferDataFlavors() {
            return new DataFlavor[] {DataFlavor.imageFlavor};
        }
        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return flavor.equals(DataFlavor.imageFlavor);
        }
        /**
         * Any other flavour is refused with UnsupportedFlavorException, as Transferable expects.
         */
        public Object getTransferData(DataFlavor flavor) 
        throws UnsupportedFlavorException {
          if(flavor.equals(DataFlavor.imageFlavor)){
             return theImage;
             }
          else {
             throw new UnsupportedFlavorException(flavor);
          }
        }
    }
    
    
      /**
       * Sets up cursors, stroke and the label when the pointer enters, and handles text stamping,
       * zoom start and end, and saving.
       */
      class MeinMausListener extends MouseAdapter {
         
         @Override
         public void mouseEntered(MouseEvent me) {
           setCursor(cursorFadenkreuz);
            // This dashed stroke outlines the zoom rectangle during drags; mouseExited resets it.
            setzeLinienStil(1.5f, LinienArt.DASH);
            
            if(!textModus && !zeigeMausPos && !zoomModus)
                     return;
            if(textModus || zeigeMausPos)
                     add(lblMausPosInfo);
            if(zeigeMausPos)
               setCursor(cursorFadenkreuz);
            if(zoomModus)
               setCursor(cursorZoom);
                  // fmTextEingabe is set only here, and mouseMoved needs it for sizing the preview
                  // in text mode.
                  if(textModus) {
                     setCursor(cursorText);
                    lblMausPosInfo.setForeground(farbeTextEingabe);
                    lblMausPosInfo.setFont(fontTextEingabe);
                    fmTextEingabe = lblMausPosInfo.getFontMetrics(fontTextEingabe);
                }
                  else if(zeigeMausPos) {
                    lblMausPosInfo.setForeground(Color.DARK_GRAY);
                     lblMausPosInfo.setFont(new Font("SANS_SERIF", Font.BOLD, 9));
                }
         }
         
         @Override
         public void mousePressed(MouseEvent me) {
            // The right button opens the save dialog instead of drawing or zooming.
            if(SwingUtilities.isRightMouseButton(me)) {
                if(bufKos != null) {
                    speichereBild();
                }
               return;
            }
            if(textModus) {
                     schreibeText(ketteTextEingabe, me.getX(), me.getY(), fontTextEingabe, farbeTextEingabe);
            } else {
                     xZ1 = me.getX(); yZ1 = me.getY();
                     xZ2 = xZ1; yZ2 = yZ1;
                     // The copy has the same size as bufKos, the panel size plus one.
                     bufZoom = new BufferedImage(getBreiteX() +1, hoeheY +1, BufferedImage.TYPE_INT_RGB);
                     grBufZoom = bufZoom.createGraphics();
                  grBufZoom.drawImage(bufKos, 0, 0, null);
                     grBufZoom.dispose();
                     // The zoom rectangle drawn in mouseDragged uses this colour.
                     grBufKos.setColor(Color.RED);
          
          }
         }
         
         @Override
         public void mouseReleased(MouseEvent me) {
            if(zoomModus && zoomBegonnen) {
                    zoomBegonnen = false;
                grBufKos.drawImage(bufZoom, 0, 0, null);
                    grBufZoom.dispose(); // grBufZoom ist jetzt nicht mehr verfügbar
                    zoomOK = xZ1 < xZ2 && yZ1 < yZ2;
               
            }
         }
         
         @Override
         public  void mouseExited(MouseEvent me) {
           setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
           remove(lblMausPosInfo);
           setzeLinienStilDefault();
         }
        }
         
    /**
     * Moves the position label and draws the rubber band while the button is held.
     */
    class MeinMausMotionListener extends MouseMotionAdapter {
        
      @Override  
        public void mouseDragged(MouseEvent me) {
            if(zeigeMausPos) {
                lblMausPosInfo.setBounds(me.getX() + 1, me.getY() - 1, 140, 15);
                if(pixelWerte) {
                    lblMausPosInfo.setText("(" + me.getX() + " | " + me.getY() + ")");
                } else {
                    lblMausPosInfo.setText("(" + rundeString(xUser(me.getX())) + " | "
                                                                    + rundeString(yUser(me.getY())) + ")");
             }
            }
            if(zoomModus && !textModus) {
                    zoomBegonnen = true;
                xZ2 = me.getX(); yZ2 = me.getY();
                // The saved copy is painted back before each rectangle, so earlier rectangles
                // disappear and only the current one is visible.
                grBufKos.drawImage(bufZoom, 0, 0, null);
                grBufKos.drawRect(xZ1, yZ1, xZ2 -xZ1, yZ2 -yZ1);
          
          }
        }
        
      @Override
        public void mouseMoved(MouseEvent me) {
            if(!textModus && !zeigeMausPos)
                return;
            if(textModus) {
                lblMausPosInfo.setBounds(me.getX(), me.getY() -fmTextEingabe.getAscent(),
                                            fmTextEingabe.stringWidth(ketteTextEingabe) + 6,
                                            fmTextEingabe.getHeight());
                lblMausPosInfo.setText(ketteTextEingabe);
            }
            else if(zeigeMausPos) {
                // The position readout is offset 10 pixels right of the pointer so the cursor does
                // not cover it.
                lblMausPosInfo.setBounds(me.getX() + 10, me.getY() + 2, 140, 15);
                if(pixelWerte) {
                    lblMausPosInfo.setText("(" + me.getX() + " | " + me.getY() + ")");
                } else {
                    lblMausPosInfo.setText("(" + rundeString(xUser(me.getX())) + " | "
                                                                    + rundeString(yUser(me.getY())) + ")");
                }
            }
        }
    }
}
