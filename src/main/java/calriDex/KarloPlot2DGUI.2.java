package calriDex;
import java.awt.Color;
import java.awt.Font;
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

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import textFelderTools.MeinDoubleTextFeld;

/**
 * Main window of the 2D plotter. All layout is absolute (null layouts with fixed bounds), so every
 * child position is in pixels relative to its parent panel, and the frame is not resizable so
 * these coordinates stay valid.
 */
public class KarloPlot2DGUI extends JFrame 
           {
   
   private final JPanel contentPane = new JPanel();
   Color lavenderblush = new Color(255, 240, 245);
   Color hellgelb = new Color(16776931);
   Color mintcream = new Color(16121850);
   Color moccasin = new Color(16770229);
   private final JPanel pnlMenue = new JPanel();
   private final JPanel pnlKosRahmen = new JPanel();
   MeinValvoTix kos = new MeinValvoTix();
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
   private final JTextField tfRechtsAchse;
   private final JTextField tfHochAchse;
   private final JCheckBox checkBoxZoomModusEin = new JCheckBox("Zoom ein");
   private final JCheckBox checkBoxPunkteKlick = new JCheckBox("Punkte klicken ein");
   private final JPanel pnlPlotfarbe = new JPanel();
   int anzLinDicken = 5;
   private final Object[] itemsLiniendicke;
   private final JComboBox<Object> comboBoxLiniendicke;
   private final ButtonGroup buttonGroupLinienart = new ButtonGroup();
   private final JToggleButton tglBtnLinieSolid = new JToggleButton("", true);
   private final JToggleButton tglBtnLinieDash = new JToggleButton("", false);
   JPanel pnlPunktfarbe = new JPanel();
   int anzPktStile = 6;
   int kringelRadius = 3;
   int kringelMin = 1;
   Object[] itemsPunkteStil;
   private final JComboBox<Object> comboBoxPunkteStil;
   private final JComboBox<String> comboBoxPunkteRadius;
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

   /**
    * Builds the whole UI in one pass. Listeners registered here may fire during construction when
    * a later setter changes a component's state, so the order of setSelected/setSelectedIndex
    * calls relative to addItemListener matters.
    */
   public KarloPlot2DGUI() {
      // Resizing is disabled because every component uses fixed pixel bounds; a resizable frame
      // would leave the layout unchanged and expose empty space.
      setResizable(false);
      setTitle("JKarloPlot   4.69  (C) Xy 11-2010 bis 03-2023");
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      setBounds(150, 150, 1059, 868);
      // Called after setBounds, so the size 1059x868 is kept and the frame is centred on screen
      // instead of placed at (150,150).
      setLocationRelativeTo(null);
      contentPane.setBackground(Color.LIGHT_GRAY);
      contentPane.setBorder(new EmptyBorder(3, 3, 3, 3));
      // Null layout: children are placed only by their own setBounds calls.
      contentPane.setLayout(null);
      setContentPane(contentPane);
      
      
      pnlMenue.setOpaque(false);
      pnlMenue.setBackground( new Color(240, 255, 255));
      // The menu column is 401 px wide; pnlKosRahmen starts at x=402, leaving a 1 px gap.
      pnlMenue.setBounds(0, 1, 401, 825);
      pnlMenue.setLayout(null);
      contentPane.add(pnlMenue);
      
      pnlKosRahmen.setBackground(Color.LIGHT_GRAY);
      // The plot frame is square, 641x641, which the coordinate panel is added into at the end of
      // the constructor.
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

      this.tfyStellexAchse.setBounds(352, 18, 42, 18);
      // Axis position is applied on focus loss, not on every keystroke, so a half-typed value is
      // never drawn.
      this.tfyStellexAchse.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	// The field's value is written straight into kos and then everything selected is
        	// redrawn; the order must stay so the redraw sees the new position.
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
      // Changing xa also recomputes the x scale and copies xa into the start fields of f, g and
      // into tfa, so plotting and calculation intervals follow the new left edge.
      this.tfxa.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	kos.setXa(tfxa.getValue()); 
            // Scale is units per pixel over the picture width, e.g. xa=-8, xe=8, bildBreite=640
            // gives 16/640 = 0.025. If xe equals xa the scale becomes 0; if bildBreite were 0 the
            // result would be infinite or NaN.
            kos.setXscl( (tfxe.getValue() - tfxa.getValue() ) / kos.bildBreite );
            // The scale is read back from the static getter rather than from the value just
            // computed, so the field shows whatever kos actually stored.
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
      // Mirrors the xa handler for the right edge: xe is copied into the end fields of f, g and
      // into tfb before the scale is recomputed.
      this.tfxe.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
     	    kos.setXe(tfxe.getValue());
            tfEndeF.setValue(tfxe.getValue());
            tfEndeG.setValue(tfxe.getValue());
            tfb.setValue(tfxe.getValue());
            // Same formula as for xa; both handlers must stay identical so the scale never depends
            // on which edge was edited last.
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
      // The y handlers recompute only the y scale; unlike the x edges they copy no value into plot
      // or calculation fields.
      this.tfya.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
        	kos.setYa(tfya.getValue());
            // Units per pixel in y, e.g. ya=-8, ye=8, bildHoehe=640 gives 0.025.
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
      // Editing the scale directly sets it in kos without changing xa or xe, so scale and edges
      // can disagree until one edge is edited again.
      this.tfxscl.addFocusListener(new java.awt.event.FocusAdapter() {
         public void focusLost(java.awt.event.FocusEvent e) {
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
      // Numbers are only shown together with the tick scale: unchecking Skala also unchecks
      // Zahlen.
      this.checkBoxSkala.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            kos.mitSkala = checkBoxSkala.isSelected();
            // setSelected(false) on Zahlen fires its own listener, which sets kos.mitZahlen and
            // redraws once before this handler redraws again.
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
            // Reasserts the same rule from the other side: ticking Zahlen while Skala is off is
            // undone immediately, after kos.mitZahlen has already been set to true. The nested
            // setSelected(false) fires this listener again, which then stores false.
            if (!checkBoxSkala.isSelected())checkBoxZahlen.setSelected(false);
            zeichneSelektierteFunktionen();
         }
      });
      pnlKosEingaben.add(this.checkBoxZahlen);
      
      this.checkBoxZoomModusEin.setFont(new Font("Arial", Font.PLAIN, 9));
      this.checkBoxZoomModusEin.setOpaque(false);
      this.checkBoxZoomModusEin.setBounds(115, 109, 65, 17);
      this.checkBoxZoomModusEin.setToolTipText("ermöglicht Aufziehen eines Zoomrechteckes");
      // Zoom, text and point-click modes are mutually exclusive; turning one on clears the others.
      // checkBoxTextModus is created further down, but is a field, so it exists when this listener
      // runs.
      this.checkBoxZoomModusEin.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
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
        	 if (checkBoxPunkteKlick.isSelected()){
                 checkBoxTextModus.setSelected(false);
                 checkBoxZoomModusEin.setSelected(false);	 
        	 }
        	 // After clearing the other two boxes, both kos flags are read back from the boxes so
        	 // kos matches the UI whichever branch ran.
        	 kos.zoomModus = checkBoxZoomModusEin.isSelected();
        	 kos.textModus = checkBoxTextModus.isSelected();
          }
       });
      pnlKosEingaben.add(checkBoxPunkteKlick);
      
      
      JButton btnUrsprungLinksMitte = new JButton();
      btnUrsprungLinksMitte.setBounds(225, 66, 22, 22);
      // Icons are loaded through kos.loadImage with a relative path; a few buttons use
      // KarloPlot2DGUI.class.getResource with an absolute path instead. Both must point at the
      // same icons folder.
      btnUrsprungLinksMitte.setIcon(new ImageIcon(kos.loadImage("icons/UrsprungLinksMitte20x20.png")));
      btnUrsprungLinksMitte.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
        	     // The string keys passed to setzeUrsprung name the origin position: "LiMi",
        	     // "LiU", "Mi" and "MiU".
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
	  // Spinner range 3..16 with step 1, starting at the maximum 16; every change calls
	  // variiereKosBreite.
	  spinnerKosBreite.setModel(new SpinnerNumberModel(16, 3, 16, 1));
	  this.spinnerKosBreite.setFont(new Font("Monospaced", Font.PLAIN, 11));
      this.spinnerKosBreite.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent arg0) {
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
      // The return value of getAlignmentX is discarded, so this line has no effect.
      this.spinnerKosHoehe.getAlignmentX();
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
      
      String[] rasterFeld={"kein","1mm","2mm","5mm","10mm"};
      // rasterWert is indexed in parallel with rasterFeld, so both arrays must keep the same
      // length and order; index 0 ("kein") maps to 0.
      int[] rasterWert={0,1,2,5,10};
      this.comboBoxRaster.setBounds(44, 107, 55, 17);
      this.comboBoxRaster.setFont(new Font("Arial", Font.BOLD, 10));
      this.comboBoxRaster.setBackground( new Color(255, 255, 224));
      
      for(int i=0; i< rasterFeld.length; i++)comboBoxRaster.addItem(rasterFeld[i]); 
      // The default grid is "5mm" (index 3). It is applied to kos once here, before the listener
      // is attached, so no redraw happens during construction.
      comboBoxRaster.setSelectedItem(rasterFeld[3]);
      this.kos.setRasterBreite(rasterWert[comboBoxRaster.getSelectedIndex()]);
      comboBoxRaster.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
       	      // The selected index, not the label text, picks the grid width, so reordering
       	      // rasterFeld without rasterWert would draw the wrong grid.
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
      
      pnlPlotfarbe.setBounds(10, 20, 20, 18);
      pnlPlotfarbe.setToolTipText("Linienfarbe");
      pnlPlotfarbe.setBorder(new LineBorder(new Color(255, 240, 245), 2));
      pnlPlotfarbe.setBackground(Color.BLUE);
      pnlPlotfarbe.addMouseListener(new MouseAdapter() {
          @Override
          public void mousePressed(MouseEvent arg0) {
               plotFarbWahl();
               zeichneLinienInGrafikkontext();
               comboBoxLiniendicke.repaint();
          }
      });
      pnlLinienStilFarbeSetzen.add(pnlPlotfarbe);
      
      // The items array must be allocated before erzeugeComboBoxLinien fills it, and filled before
      // the combo box is built from it; the combo box takes its items at construction time.
      itemsLiniendicke = new Object[anzLinDicken];
      erzeugeComboBoxLinien(anzLinDicken);  
      comboBoxLiniendicke = new JComboBox<Object>(itemsLiniendicke);
      comboBoxLiniendicke.setToolTipText("Linienstil");
      comboBoxLiniendicke.setBounds(35, 20, 65, 18);
      comboBoxLiniendicke.setBackground( new Color(255, 255, 224));
      // The default index 2 gives a line width of 0.5+0.5*2 = 1.5. The listener is attached after
      // this call, so linienDickeGlobal is not set from this selection.
      comboBoxLiniendicke.setSelectedIndex(2);
      comboBoxLiniendicke.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            // Line width grows by 0.5 per index, starting at 0.5: with 5 entries the widths are
            // 0.5, 1.0, 1.5, 2.0 and 2.5.
            linienDickeGlobal = 0.5f+0.5f*comboBoxLiniendicke.getSelectedIndex();
           }
      });
      pnlLinienStilFarbeSetzen.add(comboBoxLiniendicke);

      tglBtnLinieSolid.setBounds(115, 15, 38, 13);
      pnlLinienStilFarbeSetzen.add(tglBtnLinieSolid);
      
      // Setting the UIManager key and then updating the component tree gives the selected toggle a
      // cyan background; it is only refreshed for tglBtnLinieSolid at this point.
      UIManager.put("ToggleButton.select", Color.CYAN);
      SwingUtilities.updateComponentTreeUI(tglBtnLinieSolid);
      tglBtnLinieSolid.setIcon(new ImageIcon(kos.loadImage("icons/Linie1mm 30x7.png")));
      // Both toggles share one ButtonGroup, so exactly one line style stays selected. Each
      // listener acts only on selection, so the deselect event of the other button changes
      // nothing.
      buttonGroupLinienart.add(tglBtnLinieSolid);
      
      tglBtnLinieSolid.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent arg) {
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
      
      // Same order as for line widths: allocate the array, fill it, then build the combo box.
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
      // Radii run from kringelMin (1) to 6, so list index i stands for radius kringelMin+i.
      for(iR = kringelMin;iR < 7; iR++)comboBoxPunkteRadius.addItem(Integer.toString(iR));
      // The default index 1 gives radius 2. It is computed once here because the listener is
      // attached afterwards.
      comboBoxPunkteRadius.setSelectedIndex(1);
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
        	  // pktTab is a separate frame that is only positioned and shown here; it is not
        	  // recreated, so its data survives between openings.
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
      // The colour field plotFarbeF is read here, so it must be initialised before the constructor
      // body runs.
      this.checkBoxFktf.setForeground(plotFarbeF);
      // f is selected when the window starts. steuereFktCheckBoxen is only attached afterwards, so
      // no handler runs for this preset.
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
         public void focusLost(java.awt.event.FocusEvent e) {
            // f is checked with flag false, g and h with true. An invalid term unticks the
            // function's checkbox so it is not plotted.
            if (!funktionsTermOk("f",false)) 
                    checkBoxFktf.setSelected(false);
         }
      });
      // typed '*' is shown as the multiplication dot
      tfTermf.addKeyListener(new KeyAdapter() {
          public void keyTyped(KeyEvent e) {
        	  // setKeyChar replaces the typed '*' before the field inserts it, so the term text
        	  // holds '·' and never '*'. The term checker has to accept '·' as multiplication.
        	  if(e.getKeyChar()=='*') {
                  e.setKeyChar('·');
          }    
          }
       });
      
      pnlPlot.add(tfTermf);
      
      pnlAttrF.setBounds(280, 23, 30, 10);
      pnlAttrF.setOpaque(false);
      // Only f's attribute preview is given colour, width and style here; the other preview panels
      // keep their own defaults.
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
      
      this.chckbxh_alsFolge.setForeground(Color.RED);
      this.chckbxh_alsFolge.setBounds(307, 58, 90, 20);
      this.chckbxh_alsFolge.setFont(new Font("Arial", Font.BOLD | Font.ITALIC, 9));
      // The tooltip says the sequence index starts at n0 = a, the lower bound in the "Tools"
      // panel.
      this.chckbxh_alsFolge.setToolTipText("n0 = a (siehe \"Tools\")");
      this.chckbxh_alsFolge.setOpaque(false);
      pnlPlot.add(this.chckbxh_alsFolge);
  
      checkBoxFLinear.setBounds(3, 85, 44, 17);
      checkBoxFLinear.setOpaque(false);
      checkBoxFLinear.setFont(new Font("SansSerif", Font.BOLD, 11));
      checkBoxFLinear.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
            steuereFktCheckBoxen(checkBoxFLinear);   
         }
      });
      pnlPlot.add(checkBoxFLinear);
      
      tfmGerade.setBounds(43, 85, 35, 18);
      pnlPlot.add(tfmGerade);
      
      // sMAL is a string field prepended to "x + "; the quadratic and cubic labels write the '·'
      // literally instead.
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
      // Family mode (t-Schar) and single-t mode (t_i) exclude each other: selecting one clears the
      // other.
      checkBoxtSchar.addItemListener(new ItemListener() {
         public void itemStateChanged(ItemEvent e) {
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

      // Default family range ends at 3.4 with step 0.2.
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
      // Pressing the slider switches to single-t mode and unticks g and h, so only f is redrawn
      // while t is dragged.
      scrBarScharT.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent e) {
            checkBoxFktg.setSelected(false);
            checkBoxFkth.setSelected(false);
            checkBox_ti.setSelected(true);
           }
       });
      // Every scrollbar adjustment redraws, including each step while dragging.
      scrBarScharT.addAdjustmentListener(new AdjustmentListener() {
          public void adjustmentValueChanged(AdjustmentEvent arg0) {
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
      
      checkBoxGrafikLoeschen.setSelected(true);
      checkBoxGrafikLoeschen.setToolTipText("Plot vorher löschen");
      checkBoxGrafikLoeschen.setOpaque(false);
      checkBoxGrafikLoeschen.setFont(new Font("SansSerif", Font.PLAIN, 9));
      checkBoxGrafikLoeschen.setBounds(320, 228, 78, 17);
      pnlPlot.add(checkBoxGrafikLoeschen); 
      
      comboBoxAbtastRate.setBounds(340, 252, 50, 17);
      comboBoxAbtastRate.setToolTipText("Zeichengenauigkeit");
	  // Sampling rates are read by index from this local array, which the listener captures, so
	  // the list order and combo box order must match. The jump from 64 to 256 is deliberate in
	  // the list.
	  int[] abtastRateFeld = {1,2,4,8,16,32,64,256};
	  comboBoxAbtastRate.setFont(new Font("Arial", Font.BOLD, 10));
	  comboBoxAbtastRate.setBackground( new Color(255, 255, 224));
	  for (int iRate : abtastRateFeld)comboBoxAbtastRate.addItem(iRate);
	  // Index 0 gives rate 1. The listener is attached afterwards, so abtastRate keeps its field
	  // initial value until the user makes a change.
	  comboBoxAbtastRate.setSelectedIndex(0);
	  comboBoxAbtastRate.addItemListener(new ItemListener() {
	         public void itemStateChanged(ItemEvent e) {      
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
        	 // Hatching is skipped when funktionsModus returns an empty string.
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
       	  if (checkBoxWaehlePolarDarstellung.isSelected()){
       		  lblTermxt.setText("r(t) = ");
       		  // Switching to polar mode overwrites the x(t) term with a sample r(t) and checks it
       		  // at once; switching back does not restore the previous x(t) text.
       		  tfTermxt.setText("2,5t·sin(7t)");
       		  if (!funktionsTermOk("xt",false)){ 
				 	tfTermxt.setBackground(Color.orange);
       		  }
       		  lblTermyt.setVisible(false);
     		 tfTermyt.setVisible(false);
     		 // The draw checkbox label follows the mode: "r(t)" for polar, "x(t),y(t)" for
     		 // parametric.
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
      // Angle bounds are entered as text such as "-pi" and "pi/720", so the field parser must
      // understand pi and fractions.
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
      
      fontTextInGrafik = new Font("Serif", Font.BOLD, 12);
      // kos keeps a reference to this Font object; setzeEigenschaftenTextInGrafik may change the
      // font later.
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
      // These selections happen before the listeners are attached, so
      // setzeEigenschaftenTextInGrafik is called once explicitly after the height is set.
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
      // The items are Integers 7..24, so selecting with the Integer 12 matches; a String "12"
      // would not.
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
      tfTextInGrafik.addKeyListener(new KeyAdapter() {
         // keyReleased is used instead of keyTyped so getText already contains the new character
         // when kos is updated.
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
        	 String sonderzeichen = (String) comboBoxSonderzeichen.getSelectedItem();
             // The chosen symbol is appended to the text and kos.ketteTextEingabe is updated
             // directly, without calling setzeEigenschaftenTextInGrafik.
             tfTextInGrafik.setText(tfTextInGrafik.getText() + sonderzeichen);
             kos.ketteTextEingabe = tfTextInGrafik.getText();
         }
      })
      ;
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
             // The first four entries are discrete distributions, which build a table; every later
             // index is handled as a continuous distribution.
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
      
      String[] dezimalenFeld = {"Fix0","Fix1","Fix2","Fix3","Fix4","Fix5","Fix6","Fix7","Fix8","Fix9","Fix10","Fix11","Fix12","Fix13","Fix14","Fix15","Sci1","Sci2","Sci3","Sci12","Auto"};
      this.comboBoxDezimalen.setBackground(new Color(255, 255, 224));
      this.comboBoxDezimalen.setBounds(20, 20, 60, 20);
      
      for (int i=0; i< dezimalenFeld.length;i++) {
         comboBoxDezimalen.addItem(dezimalenFeld[i]);        
      }
      // The default output format is index 3, "Fix3".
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
        	     // The help frame is constructed for its side effects before the static hilfeText
        	     // call; the instance itself is not kept.
        	     new KurzAnleitung();
        	     KurzAnleitung.hilfeText();             
          }
      });
      pnlOrganisation.add(btnHilfe);
      
      // The coordinate panel is built and initialised before it is added to pnlKosRahmen, so it is
      // added with its final settings.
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
     // 300, 200 and 1000 come first, then 1..25 are appended later, so the list is not sorted. The
     // listener is attached before those items are added.
     comboBoxAnzahlIter.addItem(300);
     comboBoxAnzahlIter.addItem(200);
     comboBoxAnzahlIter.addItem(1000);
     comboBoxAnzahlIter.addItemListener(new ItemListener() {
   	    public void itemStateChanged(ItemEvent e) {      
   		      // Iterations are counted by the selected Integer, not the index, so the unsorted
   		      // order does no harm.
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
     comboBoxIteration.setSelectedItem(iterationsFeld[0]);

     comboBoxIteration.addItemListener(new ItemListener() {
  	    public void itemStateChanged(ItemEvent e) {      
  	          // The method is identified by its display string; berechneIterationsVerfahren and
  	          // zeichneIteration receive that text, so renaming an entry changes which method is
  	          // matched.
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
        	// Both graph buttons draw only when sErrCodeKos returns "0"; any other code is shown
        	// as a message instead.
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

     
     // The default f term is checked once at the end, with every field built, so an invalid
     // default is caught before the first user action.
     funktionsTermOk("f",false);

   }
	
}
