package calriDex;

import fktParser.FParser;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import punkteArrayListenTools.PunkteTabelle;

/*
 * This file is an excerpt of the class KarloPlot2DGUI. It handles point entry on the plot,
 * the text styling inside the graph, the validation of function terms, the per-function
 * checkbox and line-style settings, and redrawing of the t-dependent function.
 * Members used here but declared elsewhere in the class:
 *   private float linienDickeFKruemm
 *   private float linienDickeFIntegralfkt
 *   private MeinValvoTix.LinienArt linienArtGlobal
 *   private MeinValvoTix.LinienArt linienArtF
 *   private MeinValvoTix.LinienArt linienArtFKruemm
 *   private MeinValvoTix.LinienArt linienArtFIntegralfkt
 *   private MeinValvoTix.LinienArt linienArtFLinear
 *   private MeinValvoTix.LinienArt linienArtFParabel
 *   private MeinValvoTix.LinienArt linienArtFKubisch
 *   public String formatStr(double x)
 */

public class KarloPlot2DGUI extends JFrame {

    private final JPanel contentPane = new JPanel();

    MeinValvoTix kos = new MeinValvoTix();
    int kringelRadius = 3;

    private final JComboBox<Object> comboBoxPunkteStil;

    private final JCheckBox checkBoxFktf = new JCheckBox("f(x,t) =");
    private final JCheckBox checkBoxFktg = new JCheckBox("g(x,t) =");
    private final JCheckBox checkBoxFkth = new JCheckBox("h(x,t) =");

    private final JTextField tfTermf = new JTextField("tx(25t-x\u00b2)/50");
    private final JTextField tfTermg = new JTextField();
    private final JTextField tfTermh = new JTextField();

    JCheckBox checkBoxFLinear = new JCheckBox("y = ");
    JCheckBox checkBoxFQuadr = new JCheckBox("y = ");
    JCheckBox checkBoxFKubisch = new JCheckBox("y = ");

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

    LeinwandPnl pnlAttrF = new LeinwandPnl();
    LeinwandPnl pnlAttrG = new LeinwandPnl();
    LeinwandPnl pnlAttrH = new LeinwandPnl();

    LeinwandPnl pnlAttrLinear = new LeinwandPnl();
    LeinwandPnl pnlAttrParabel = new LeinwandPnl();
    LeinwandPnl pnlAttrKubisch = new LeinwandPnl();
    LeinwandPnl pnlAttrFInv = new LeinwandPnl();
    LeinwandPnl pnlAttrKruemm = new LeinwandPnl();
    LeinwandPnl pnlAttrF0 = new LeinwandPnl();
    LeinwandPnl pnlAttrXgleichA = new LeinwandPnl();
    LeinwandPnl pnlAttrXgleichB = new LeinwandPnl();

    JTextField tfTermSum = new JTextField("[4/(8k+1)-2/(8k+4)-1/(8k+5)-1/(8k+6)]/16^k");

    private final JTextField tfTermxt = new JTextField("6\u00b7cos(t)");
    private final JTextField tfTermyt = new JTextField("6\u00b7sin(t)");

    private Font fontTextInGrafik;
    private final JTextField tfTextInGrafik = new JTextField();

    private final JPanel pnlTextfarbe = new JPanel();

    private final JComboBox<String> comboBoxTextStil = new JComboBox<>();
    private final JComboBox<String> comboBoxTextFamilie = new JComboBox<>();
    private final JComboBox<Integer> comboBoxTextHoehe = new JComboBox<>();

    private Color plotFarbeGlobal = Color.BLUE;

    private Color punktFarbe = Color.RED;

    private Color plotFarbeF = Color.BLUE;
    private Color plotFarbeG = new Color(0x800080); // lila
    private Color plotFarbeH = new Color(0x006400);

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

    private float linienDickeGlobal = 1.5f;

    private float linienDickeF = 1.5f;
    private float linienDickeG = 1.5f;
    private float linienDickeH = 1.5f;

    private float linienDickeFstrich;
    private float linienDickeF2strich;
    private float linienDickeF3strich;
    private float linienDickeGstrich;
    private float linienDickeG2strich;

    PunkteTabelle pktTab = new PunkteTabelle("x", "y");

    /**
     * These field initializers run in declaration order, after the text fields above exist. That
     * order lets the default terms be scanned once at construction. If these lines are moved above
     * the text fields, the fields are still null when the terms are scanned.
     */
    String fStr = FParser.scan(tfTermf.getText());
    String gStr = FParser.scan(tfTermg.getText());
    String hStr = FParser.scan(tfTermh.getText());
    String sumStr = FParser.scan(tfTermSum.getText());
    String xtStr = FParser.scan(tfTermxt.getText());
    String ytStr = FParser.scan(tfTermyt.getText());

    /**
     * Converts the mouse position from pixels to user coordinates, draws the point and appends it
     * to the point table.
     */
    public void setzePunkt(MouseEvent me) {
        double x;
        double y;

        x = kos.xUser(me.getX());
        y = kos.yUser(me.getY());
        kos.setzePunkt0(x, y, comboBoxPunkteStil.getSelectedIndex(), punktFarbe, kringelRadius);

        // The point list window is opened on the first click that finds it hidden. Its title is
        // set at that moment too.
        if (!pktTab.pktFrame.isVisible()) {
            pktTab.pktFrame.setVisible(true);
            pktTab.pktFrame.setTitle("Punkteliste");
        }
        // The list is evaluated before the row index is read, so pos is the count of points
        // already in the table. The new point goes into the first free row after them.
        pktTab.punkteListeAuswerten();

        final int pos = pktTab.datXList.size();

        // Grows the table by exactly one row when it is full, so every click has a row to write
        // into.
        if (pos >= pktTab.tablePunkte.getRowCount())
            pktTab.setzeZeilenzahl(pktTab.tablePunkte.getRowCount() + 1);

        // Columns 1 and 2 receive x and y, formatted by formatStr.
        pktTab.tablePunkte.setValueAt(formatStr(x), pos, 1);
        pktTab.tablePunkte.setValueAt(formatStr(y), pos, 2);
    }

    public void textFarbWahl() {
        // showDialog returns null when the user cancels. In that case the text colour stays
        // unchanged.
        final Color coltmp = JColorChooser.showDialog(contentPane, "Textfarbe =", Color.black);
        if (coltmp != null) {
            pnlTextfarbe.setBackground(coltmp);
            tfTextInGrafik.setForeground(coltmp);
            // Pushes the new colour to the plot. The plot reads it from the text field's
            // foreground.
            setzeEigenschaftenTextInGrafik();
        }
    }

    /**
     * Builds the font from the three combo boxes and copies the text, colour and font settings
     * into the plot panel. The text field's foreground is the source of the colour, so the colour
     * must be set there before this call.
     */
    public void setzeEigenschaftenTextInGrafik() {
        // The style combo's index is passed as the Font style. Index 0 to 3 match PLAIN, BOLD,
        // ITALIC and BOLD|ITALIC only while the entries keep that order. The size cast fails if no
        // size is selected.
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
     * Validates the term of the function named by sfg ("f", "g", "h", "sum", "xt" or "yt"). On
     * success it stores the scanned, lower-cased form in the matching field. The stored form
     * changes only when the syntax check passes, so an invalid entry leaves the previously
     * accepted term in place. A dialog is shown only when fehlermeldung is true.
     */
    public boolean funktionsTermOk(String sfg, boolean fehlermeldung) {
        boolean ok = true;
        // Any key other than the five checked below falls back to the f field.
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

        // All spaces are removed, not just the outer ones. The cleaned text is written back into
        // its field, so the user sees the normalized term.
        ket = ket.replaceAll(" ", "");
        // An empty term returns false at once, with no dialog and no change to the stored string,
        // even when fehlermeldung is true.
        if (ket.equals("")) return false;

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

        // Lower-casing happens after scanning, so the syntax check and the stored term both use
        // the lower-case form.
        ket = FParser.scan(ket).toLowerCase();

        ok = FParser.syntaxOk(ket);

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
            // The error text is followed by the scanned term, not the raw input the user typed.
            JOptionPane.showMessageDialog(this, FParser.fehlerText + "  " + ket);
        }

        return ok;
    }

    public void steuereFktCheckBoxen(JCheckBox cb) {

        if (cb == checkBoxFktf) {

            // f, g and h are validated silently. An invalid or empty term unticks the box before
            // the branch below, so the else branch then hides the attribute panel.
            if (!funktionsTermOk("f", false)) checkBoxFktf.setSelected(false);
            // Ticking a box copies the current global colour, line width and line style into that
            // curve's settings. Unticking and ticking again therefore replaces any settings chosen
            // earlier for this curve.
            if (checkBoxFktf.isSelected()) {
                plotFarbeF = plotFarbeGlobal;
                checkBoxFktf.setForeground(plotFarbeF);

                linienDickeF = linienDickeGlobal;
                linienArtF = linienArtGlobal;

                pnlAttrF.setPnlSichtbar(true);
                pnlAttrF.setPlotFarbe(plotFarbeF);
                pnlAttrF.setLinienDicke(linienDickeF);
                // The panel shows only dashed or not dashed. Any style other than DASH is drawn as
                // solid in the preview.
                pnlAttrF.setGestrichelt(linienArtF == MeinValvoTix.LinienArt.DASH);
                pnlAttrF.repaint();
            } else {
                // An unticked box goes back to a black label so that its colour no longer suggests
                // a plotted curve.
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

            // The linear, parabola and cubic curves are not term-checked here. They are styled
            // whenever their box is ticked.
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

            // The derivative checkboxes have no attribute panel. Only the label colour and the
            // stored settings change.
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

    public void zeichneNeuesKos() {
        // The coordinate system is initialized before it is drawn, so any change to its ranges
        // takes effect before the grid is painted.
        kos.initKos();
        kos.zeichneKos();
    }

    public void zeichneFktT() {

        // The stored term is kept here because the substitution below rewrites fStr in place. It
        // must be restored after drawing so that the next redraw still finds the placeholder to
        // replace.
        final String stringTemp = fStr;
        // The scrollbar value is read as a position from 0 to 90 and mapped linearly onto the
        // range from the start field to the end field. For example, start 0, end 9 and scrollbar
        // 45 give t = 0 + 9 · 45 / 90 = 4.5. The values are read before any division, so the /
        // 90.0 keeps the result a floating-point value.
        double tNeu = tftStart.getValue() + (tftEnde.getValue() - tftStart.getValue()) * scrBarScharT.getValue() / 90.0;
        // Rounds t to three decimals, so 2.34567 becomes 2.346. This keeps the value written into
        // the slider field and into the term short.
        tNeu = Math.round(tNeu * 1000) / 1000.0;
        final String sNeu = String.valueOf(tNeu);

        // The family checkbox is cleared before drawing, so that only the single curve for the
        // current t is shown.
        checkBoxtSchar.setSelected(false);
        tftSchieberegler.setText(sNeu);
        // Every "k" in the scanned term is replaced by the current value as text. The result is
        // used only for this one drawing.
        fStr = fStr.replaceAll("k", sNeu);

        // The coordinate system is rebuilt first so the previous curve for another t is erased
        // before the new one is drawn.
        zeichneNeuesKos();
        zeichneFunktion(fStr, KarloPlot2DGUI.FunktionsTyp.FKT, plotFarbeF, linienDickeF, linienArtF, tfStartF.getValue(), tfEndeF.getValue());
        // Restores the term with its placeholder. If this is skipped, the first value of t stays
        // baked into f, and later slider moves have nothing left to replace.
        fStr = stringTemp;
    }

}
